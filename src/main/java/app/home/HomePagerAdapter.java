package app.home;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public class HomePagerAdapter extends FragmentStateAdapter {
    /**
     * fragment is unused; only host reaches the superclass.
     */
    public HomePagerAdapter(HomeFragment fragment, e.o.b.m host) {
        super(host);
    }

    @Override
    public int c() {
        return 2;
    }

    /**
     * Page 0 lists the bookmarks, page 1 the history.
     */
    @Override
    public e.o.b.m createFragment(int position) {
        return position == 0 ? new HomeFragment.TopicFragment() : new HomeFragment.HistoryFragment();
    }
}
