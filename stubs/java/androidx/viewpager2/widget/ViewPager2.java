// Stand-in for AndroidX ViewPager2: shows the current page of its adapter, one page view per position, and tells page callbacks.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPager2 extends FrameLayout {
    /** The registered page change callbacks (list a). */
    public final Callbacks l = new Callbacks();
    private final SparseArray<RecyclerView.ViewHolder> pages = new SparseArray<>();
    private FragmentStateAdapter adapter;
    private int current;
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public ViewPager2(Context context) {
        super(context);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentStateAdapter newAdapter) {
        if (adapter != null) adapter.a_4.unregisterObserver(observer);
        adapter = newAdapter;
        current = 0;
        if (adapter != null) adapter.a_4.registerObserver(observer);
        rebuild();
    }

    public FragmentStateAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.c() <= 0) return;
        item = Math.max(0, Math.min(item, adapter.c() - 1));
        if (item == current && pages.get(item) != null) return;
        current = item;
        show(item);
        // Only onPageSelected is sent, unlike AndroidX, which also calls onPageScrolled and
        // onPageScrollStateChanged.
        for (OnPageChangeCallback callback : new ArrayList<>(l.a)) callback.onPageSelected(item);
    }

    private void rebuild() {
        removeAllViews();
        pages.clear();
        if (adapter == null || adapter.c() <= 0) return;
        current = Math.min(current, adapter.c() - 1);
        show(current);
    }

    private void show(int position) {
        RecyclerView.ViewHolder page = pages.get(position);
        if (page == null) {
            page = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
            pages.put(position, page);
            addView(page.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            adapter.onBindViewHolder(page, position);
        }
        for (int i = 0; i < pages.size(); i++) {
            // Pages once made stay attached and are only hidden, unlike AndroidX, whose
            // RecyclerView can detach and recycle pages far from the current one.
            pages.valueAt(i).itemView.setVisibility(pages.keyAt(i) == position ? VISIBLE : GONE);
        }
    }

    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }

    public static final class Callbacks {
        public final List<OnPageChangeCallback> a = new ArrayList<>();
    }
}
