package app.home;

import com.google.android.material.tabs.TabLayout;
import com.privefen.app.R;

/**
 * Titles each home tab: page 0 the bookmarks, page 1 the history.
 */
public final class HomeTabConfigurator implements f.h.a.b.a0.e_2.b {
    public final HomeFragment fragment;

    public HomeTabConfigurator(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(TabLayout.g_2 tab, int position) {
        tab.e(fragment.B(position == 0 ? R.string.tab_bookmarks : R.string.tab_history));
    }
}
