// Stand-in for AndroidX FragmentStateAdapter: ViewPager2 pages that are fragments of the host fragment's child manager.
package androidx.viewpager2.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final FragmentManager fragmentManager;

    /**
     * Pages left in the host's child manager by an earlier adapter sit in containers that no longer
     * exist, so a new adapter drops them and makes its pages afresh.
     */
    public FragmentStateAdapter(e.o.b.m host) {
        fragmentManager = host.getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.getTag() != null && fragment.getTag().matches("f\\d+")) transaction.remove(fragment);
        }
        transaction.commitNowAllowingStateLoss();
    }

    /** Makes the fragment shown on page position. */
    public abstract e.o.b.m createFragment(int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setId(View.generateViewId());
        return new RecyclerView.ViewHolder(container);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String tag = "f" + position;
        int containerId = holder.itemView.getId();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null && fragment.getId() == containerId) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragment != null) transaction.remove(fragment);
        // No saved state is kept for a removed page, unlike AndroidX, which restores a page's
        // saved state when it is made again.
        transaction.add(containerId, createFragment(position), tag).commitNowAllowingStateLoss();
    }
}
