// Stand-in for Material TabLayout: a scrolling strip of tabs (child 0, a LinearLayout) with selection listeners and count badges.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import e.o.b.i0;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends HorizontalScrollView {
    private static final int SELECTED_COLOR = 0xFF1A237E, NORMAL_COLOR = 0xFF757575, INDICATOR_COLOR = 0xFF3949AB;
    /** The tabs, in order. */
    public final ArrayList<g_2> k_2 = new ArrayList<>();
    /** The selection listeners. */
    public final ArrayList<d_2> R = new ArrayList<>();
    private final LinearLayout strip;
    private g_2 selected;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** New tab, not yet added. */
    public g_2 i() {
        return new g_2(this);
    }

    /** Adds the tab at the end, selecting it when asked. */
    public void b(g_2 tab, boolean select) {
        if (tab.parent != this) throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
        tab.d = k_2.size();
        k_2.add(tab);
        strip.addView(tab.view, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f));
        tab.paint(false);
        if (select) l(tab, true);
    }

    /** Removes all tabs. */
    public void k() {
        strip.removeAllViews();
        for (g_2 tab : k_2) tab.d = -1;
        k_2.clear();
        selected = null;
    }

    /** Adds a selection listener. */
    public void a(d_2 listener) {
        if (!R.contains(listener)) R.add(listener);
    }

    /** Tab at index, or null. */
    public g_2 h(int index) {
        return index < 0 || index >= k_2.size() ? null : k_2.get(index);
    }

    public int getTabCount() {
        return k_2.size();
    }

    public int getSelectedTabPosition() {
        return selected != null ? selected.d : -1;
    }

    /** Selects the tab: listeners hear the old one unselected and the new one selected, or a reselection. */
    public void l(g_2 tab, boolean updateIndicator) {
        g_2 old = selected;
        List<d_2> listeners = new ArrayList<>(R);
        if (old == tab) {
            if (old != null) for (d_2 listener : listeners) listener.c(tab);
            return;
        }
        selected = tab;
        if (tab != null) n(tab.d, 0f, true, updateIndicator);
        if (old != null) for (d_2 listener : listeners) listener.a(old);
        if (tab != null) for (d_2 listener : listeners) listener.b(tab);
    }

    /** Marks the tab at position + offset and scrolls the strip to it. */
    public void n(int position, float offset, boolean updateSelectedTabView, boolean updateIndicatorPosition) {
        int index = Math.round(position + offset);
        if (index < 0 || index >= k_2.size()) return;
        if (updateSelectedTabView) for (g_2 tab : k_2) tab.paint(tab.d == index);
        if (updateIndicatorPosition) {
            View tabView = k_2.get(index).view;
            post(() -> scrollTo(Math.max(0, tabView.getLeft() - (getWidth() - tabView.getWidth()) / 2), 0));
        }
    }

    /** Tabs follow the pager's adapter titles and current page, and a tab selection moves the pager. */
    public void setupWithViewPager(ViewPager pager) {
        // A null pager throws here, and a second call adds a second set of listeners; the real
        // method accepts null to unhook the pager and removes its earlier listeners first.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position != getSelectedTabPosition() && position < getTabCount()) l(h(position), true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        a(new d_2() {
            @Override
            public void a(g_2 tab) {
            }

            @Override
            public void b(g_2 tab) {
                pager.setCurrentItem(tab.d);
            }

            @Override
            public void c(g_2 tab) {
            }
        });
        // Only an adapter swap retitles the tabs; the real TabLayout also watches the adapter's
        // data, so notifyDataSetChanged refreshes its tabs, which does not happen here.
        pager.addOnAdapterChangeListener((viewPager, oldAdapter, newAdapter) -> fromPager(viewPager));
        fromPager(pager);
    }

    /** Retitles the tabs from the pager's adapter; existing tabs are kept, with their badges. */
    private void fromPager(ViewPager pager) {
        i0 adapter = pager.getAdapter();
        int count = adapter != null ? adapter.c() : 0;
        // Only surplus tabs are dropped; the real TabLayout removes all tabs and rebuilds them, so
        // its badges do not survive a refresh.
        while (k_2.size() > count) {
            g_2 tab = k_2.remove(k_2.size() - 1);
            strip.removeView(tab.view);
            if (tab == selected) selected = null;
            tab.d = -1;
        }
        for (int i = 0; i < count; i++) {
            if (i == k_2.size()) b(i(), false);
            k_2.get(i).e(adapter.e(i));
        }
        int current = pager.getCurrentItem();
        if (current < count && current != getSelectedTabPosition()) l(h(current), true);
    }

    /** Tab selection listener: a unselected, b selected, c reselected. */
    public interface d_2 {
        void a(g_2 tab);

        void b(g_2 tab);

        void c(g_2 tab);
    }

    /** A tab: d its position, e(text) its title, a() its badge, c() removes the badge. */
    public static class g_2 {
        public int d = -1;
        private final TabLayout parent;
        private final LinearLayout view;
        private final TextView title, count;
        private final View indicator;
        private Badge badge;

        g_2(TabLayout parent) {
            this.parent = parent;
            Context context = parent.getContext();
            view = new LinearLayout(context);
            view.setOrientation(LinearLayout.VERTICAL);
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER);
            row.setPadding(parent.dp(12), parent.dp(10), parent.dp(12), parent.dp(10));
            title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            title.setSingleLine();
            count = new TextView(context);
            count.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            count.setTextColor(Color.WHITE);
            count.setGravity(Gravity.CENTER);
            count.setMinWidth(parent.dp(18));
            count.setPadding(parent.dp(5), 0, parent.dp(5), 0);
            GradientDrawable pill = new GradientDrawable();
            pill.setColor(0xFFE53935);
            pill.setCornerRadius(parent.dp(9));
            count.setBackground(pill);
            count.setVisibility(GONE);
            LinearLayout.LayoutParams countParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, parent.dp(18));
            countParams.leftMargin = parent.dp(6);
            row.addView(title);
            row.addView(count, countParams);
            view.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
            indicator = new View(context);
            indicator.setBackgroundColor(INDICATOR_COLOR);
            view.addView(indicator, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, parent.dp(2)));
            view.setOnClickListener(v -> {
                if (d != -1) parent.l(this, true);
            });
        }

        public g_2 e(CharSequence text) {
            title.setText(text);
            return this;
        }

        /** The tab's badge, made on first use. */
        public Badge a() {
            if (badge == null) badge = new Badge(this);
            showBadge();
            return badge;
        }

        /** Removes the badge. */
        public void c() {
            badge = null;
            showBadge();
        }

        private void showBadge() {
            count.setVisibility(badge == null ? GONE : VISIBLE);
            count.setText(badge != null && badge.number > 0 ? String.valueOf(badge.number) : "");
        }

        void paint(boolean on) {
            view.setSelected(on);
            title.setTextColor(on ? SELECTED_COLOR : NORMAL_COLOR);
            title.setTypeface(on ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            indicator.setVisibility(on ? VISIBLE : INVISIBLE);
        }
    }

    /** A tab's count badge: f(n) sets the number shown. */
    public static final class Badge {
        private final g_2 tab;
        private int number;

        Badge(g_2 tab) {
            this.tab = tab;
        }

        public void f(int number) {
            this.number = number;
            tab.showBadge();
        }
    }
}
