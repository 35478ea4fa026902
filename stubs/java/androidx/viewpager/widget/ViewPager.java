// Stand-in for AndroidX ViewPager: shows the current fragment page of its e.o.b.i0 adapter inside itself.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import e.o.b.i0;

import java.util.ArrayList;

public class ViewPager extends FrameLayout {
    private final ArrayList<OnPageChangeListener> pageListeners = new ArrayList<>();
    private final ArrayList<OnAdapterChangeListener> adapterListeners = new ArrayList<>();
    private i0 adapter;
    private int current;
    private boolean populatePending;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getId() == NO_ID) setId(generateViewId());
    }

    /** Replaces the adapter: the old one's pages are detached, and the new one's current page is shown once laid out. */
    public void setAdapter(i0 newAdapter) {
        i0 old = adapter;
        if (old != null) old.detachAll(this);
        adapter = newAdapter;
        current = 0;
        for (OnAdapterChangeListener listener : new ArrayList<>(adapterListeners)) listener.onAdapterChanged(this, old, newAdapter);
        populateLater();
    }

    public i0 getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.c() <= 0) return;
        item = Math.max(0, Math.min(item, adapter.c() - 1));
        if (item == current) return;
        current = item;
        populateLater();
        for (OnPageChangeListener listener : new ArrayList<>(pageListeners)) {
            listener.onPageSelected(item);
            // onPageScrollStateChanged is never called and no scroll runs, unlike AndroidX
            // ViewPager, which reports dragging, settling and idle states.
            listener.onPageScrolled(item, 0f, 0);
        }
    }

    /**
     * Fragment transactions cannot run inside another (setAdapter is called from onViewCreated), so pages
     * are placed from the message queue, as the real pager places them on layout.
     */
    private void populateLater() {
        if (populatePending) return;
        populatePending = true;
        post(() -> {
            populatePending = false;
            // Only the current page is shown, with no offscreen neighbours kept as in AndroidX.
            if (adapter != null && adapter.c() > 0 && isAttachedToWindow()) adapter.show(this, current);
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        populateLater();
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        pageListeners.add(listener);
    }

    public void addOnAdapterChangeListener(OnAdapterChangeListener listener) {
        adapterListeners.add(listener);
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public interface OnAdapterChangeListener {
        void onAdapterChanged(ViewPager viewPager, i0 oldAdapter, i0 newAdapter);
    }
}
