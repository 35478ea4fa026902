// Stand-in for Material TabLayoutMediator (f.h.a.b.a0.e_2): keeps a TabLayout and a ViewPager2 in step.
package f.h.a.b.a0;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class e_2 {
    public final TabLayout a;
    public final ViewPager2 b;
    public final b c;
    /** The pager's adapter, attached flag, page callback, tab listener and adapter observer. */
    public RecyclerView.Adapter<?> d;
    public boolean e;
    public c f;
    public TabLayout.d_2 g;
    public RecyclerView.AdapterDataObserver h;

    public e_2(TabLayout tabs, ViewPager2 pager, b strategy) {
        a = tabs;
        b = pager;
        c = strategy;
    }

    /** Rebuilds the tabs from the adapter, one per page, each configured by the strategy, and selects the current page's tab. */
    public void a() {
        a.k();
        int count = d != null ? d.c() : 0;
        for (int i = 0; i < count; i++) {
            TabLayout.g_2 tab = a.i();
            c.a(tab, i);
            a.b(tab, false);
        }
        if (count > 0) {
            int current = Math.min(b.getCurrentItem(), a.getTabCount() - 1);
            if (current != a.getSelectedTabPosition()) a.l(a.h(current), true);
        }
    }

    /** Configures a new tab for its page. */
    public interface b {
        void a(TabLayout.g_2 tab, int position);
    }

    /** Rebuilds the tabs when the adapter's data changes. */
    public final class a extends RecyclerView.AdapterDataObserver {
        /**
         * Only onChanged rebuilds the tabs here; the range notifications keep the no-op defaults
         * of AdapterDataObserver, whereas Material's observer rebuilds on each of them.
         */
        @Override
        public void onChanged() {
            e_2.this.a();
        }
    }

    /** Selects the tab of the page the pager moved to. */
    public static final class c extends ViewPager2.OnPageChangeCallback {
        private final TabLayout tabs;

        public c(TabLayout tabs) {
            this.tabs = tabs;
        }

        @Override
        public void onPageSelected(int position) {
            if (position != tabs.getSelectedTabPosition() && position < tabs.getTabCount()) {
                tabs.l(tabs.h(position), true);
            }
        }
    }

    /** Moves the pager to the selected tab's page. */
    public static final class d_2 implements TabLayout.d_2 {
        private final ViewPager2 pager;

        /**
         * The smoothScroll argument is ignored and setCurrentItem always takes the pager's
         * default, whereas Material's listener passes it on.
         */
        public d_2(ViewPager2 pager, boolean smoothScroll) {
            this.pager = pager;
        }

        @Override
        public void a(TabLayout.g_2 tab) {
        }

        @Override
        public void b(TabLayout.g_2 tab) {
            pager.setCurrentItem(tab.d);
        }

        @Override
        public void c(TabLayout.g_2 tab) {
        }
    }
}
