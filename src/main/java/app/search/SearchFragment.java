/*
 * Hosts the search screen: a text field, a clear button, a loader and a pager of three tabs for
 * mcq, course and topic results. Results are shared through the static results list, which
 * SearchCallback fills and R() sets back to null. Each setupPager call installs a fresh pager
 * adapter whose pages filter that list by type, keeping the selected tab. f0 links the tabs to the
 * pager, attaches the text watcher and builds the first pages, and b0 posts FocusSearchRunnable to
 * focus the field.
 */
package app.search;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.privefen.api.model.SearchResult;
import com.privefen.app.R;
import com.mrtyvz.archedimageprogress.ArchedImageProgressBar;

import e.h.j.x;
import e.h.j.z;
import e.o.b.i0;

import java.util.ArrayList;

import app.binding.ListBinding;
import app.binding.SearchPagerBinding;
import app.main.StateClearer;
import app.search2.SearchTextWatcher;

public class SearchFragment extends StateClearer {
    /**
     * Read by every results page and written by SearchCallback; null means no results yet, which a
     * page handles by passing the no-data layout and stopping.
     */
    public static ArrayList<SearchResult> results = null;
    public SearchPagerBinding binding;
    /**
     * Current pager page, saved by setupPager before the adapter is replaced and set back after.
     */
    public int pagerPosition;

    @Override
    @SuppressLint({"StaticFieldLeak"})
    public View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // id always holds the view being looked up, so the exception names the first missing one;
        // a layout without the pager, for example, throws with R.id.pager's resource name.
        View rootView = inflater.inflate(R.layout.view_search, container, false);
        int id = R.id.clear;
        ImageView clear = rootView.findViewById(R.id.clear);
        if (clear != null) {
            id = R.id.loader;
            ArchedImageProgressBar loader = rootView.findViewById(R.id.loader);
            if (loader != null) {
                id = R.id.pager;
                ViewPager pager = rootView.findViewById(R.id.pager);
                if (pager != null) {
                    id = R.id.searchInput;
                    EditText search = rootView.findViewById(R.id.searchInput);
                    if (search != null) {
                        id = R.id.tabs;
                        TabLayout tabs = rootView.findViewById(R.id.tabs);
                        if (tabs != null) {
                            // The root is cast to LinearLayout, so view_search must have one as
                            // its root.
                            LinearLayout root = (LinearLayout) rootView;
                            this.binding = new SearchPagerBinding(root, clear, loader, pager, search, tabs);
                            return root;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public void R() {
        this.N = true;
        // Cleared so a later SearchFragment does not start with results left from this one.
        results = null;
    }

    @Override
    public void b0() {
        this.N = true;
        // Posted to the field's queue instead of run here, so focus and keyboard come on a later
        // pass of the UI thread.
        this.binding.searchField.post(new FocusSearchRunnable(this));
    }

    public final void setupPager() {
        this.binding.pager.setVisibility(View.VISIBLE);
        this.binding.loader.setVisibility(View.INVISIBLE);
        // Starts fully transparent; the animation built next from x.b is given 1.0f, an
        // AccelerateInterpolator and 300 before h() is called.
        this.binding.pager.setAlpha(0.0f);
        this.binding.clear.setOnClickListener(new ClearInputListener(this));
        z animation = x.b(this.binding.pager);
        animation.a(1.0f);
        animation.d(new AccelerateInterpolator());
        animation.c(300);
        animation.h();
        // Saved before the new adapter is installed and set back at the end, so the same tab stays
        // selected across rebuilds.
        this.pagerPosition = this.binding.pager.getCurrentItem();
        this.binding.pager.setAdapter(new i0(f().p()) {
            @Override
            public CharSequence e(int position) {
                if (position == 0) {
                    return "Mcq";
                }
                if (position == 1) {
                    return "Courses";
                }
                if (position == 2) {
                    return "Topics";
                }
                // c() reports 3 pages, so any position other than 0, 1 or 2 throws here.
                throw new IllegalStateException("Only 3 tabs defined");
            }

            @Override
            public int c() {
                return 3;
            }

            @Override
            public e.o.b.m getItem(int position) {
                // Each page lists the results of its tab's type, in the order of the titles.
                ResultsFragment page = new ResultsFragment();
                // Any position other than 0 or 1 maps to topic.
                page.type = position == 0 ? "mcq" : position == 1 ? "course" : "topic";
                return page;
            }
        });
        this.binding.pager.setCurrentItem(this.pagerPosition);
    }

    @Override
    public void f0(View view, Bundle savedInstanceState) {
        this.binding.tabs.setupWithViewPager(this.binding.pager);
        this.binding.searchField.addTextChangedListener(new SearchTextWatcher(new SearchTextListener(this)));
        // Runs while results may still be null, so the first pages take the no-data path until
        // SearchCallback rebuilds them.
        setupPager();
        // Child 0 of the TabLayout is cast to LinearLayout and used as the strip that holds the
        // tabs.
        LinearLayout tabStrip = (LinearLayout) this.binding.tabs.getChildAt(0);
        tabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A 1x1 gray drawable with padding 10 becomes the divider, shown only between tabs, not at
        // the ends.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.GRAY);
        drawable.setSize(1, 1);
        tabStrip.setDividerPadding(10);
        tabStrip.setDividerDrawable(drawable);
    }

    /**
     * One pager page listing results of a single type; type is set by the pager adapter's getItem,
     * and a null type means the shared list is shown unfiltered.
     */
    public static class ResultsFragment extends StateClearer {
        public f.e.a.b.a.a<SearchResult, BaseViewHolder> adapter;
        public ListBinding binding;
        public String type;

        /**
         * Binds each SearchResult to an item_search row with its title, its type text and a type
         * icon, and sends row clicks to SearchResultClickListener.
         */
        static class ResultsAdapter extends f.e.a.b.a.a<SearchResult, BaseViewHolder> {
            final ResultsFragment fragment;

            ResultsAdapter(ResultsFragment resultsFragment) {
                super(R.layout.item_search, null);
                this.fragment = resultsFragment;
                // k gets the click handler and l gets ConsumeLongClickListener.INSTANCE, whose a
                // method returns true for every long click.
                k = new SearchResultClickListener(this);
                l = ConsumeLongClickListener.INSTANCE;
            }

            @Override
            public void n(BaseViewHolder helper, SearchResult item) {
                helper.setText(R.id.title, item.title);
                helper.setText(R.id.desc, item.type);
                String type = item.type;
                int typeIndex = -1;
                int hashCode = type.hashCode();
                // Same hash-then-equals matching as SearchCallback, giving course 0, mcq 1 and
                // topic 2.
                if (hashCode != -1354571749) {
                    if (hashCode != 107931) {
                        if (hashCode == 110546223 && type.equals("topic")) {
                            typeIndex = 2;
                        }
                    } else if (type.equals("mcq")) {
                        typeIndex = 1;
                    }
                } else if (type.equals("course")) {
                    typeIndex = 0;
                }
                // Unknown types give -1, so no indicator image is set for them.
                int icon = typeIndex != 0 ? typeIndex != 1 ? typeIndex != 2 ? -1 : R.drawable.ic_topic_indicator : R.drawable.ic_mcq_indicator : R.drawable.ic_course_indicator;
                if (icon != -1) {
                    helper.setImageResource(R.id.indicator, icon);
                }
            }
        }

        @Override
        public View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            this.binding = ListBinding.inflate(inflater);
            return this.binding.rootView;
        }

        @Override
        public void f0(View view, Bundle savedInstanceState) {
            // w is called with three layouts in turn before any data is given to the adapter.
            ResultsAdapter resultsAdapter = new ResultsAdapter(this);
            this.adapter = resultsAdapter;
            resultsAdapter.w(R.layout.empty_view_no_data);
            this.binding.list.setAdapter(this.adapter);
            this.adapter.w(R.layout.empty_view_loading);
            // With no shared results the method stops after the no-data layout and never calls y,
            // so the list gets no items.
            if (SearchFragment.results == null) {
                this.adapter.w(R.layout.empty_view_no_data);
                return;
            }
            ArrayList<SearchResult> data = SearchFragment.results;
            // Keep only the results of this tab's type, if one is set.
            if (this.type != null) {
                // Filtering copies into a new list, so the shared static list is left unchanged;
                // type course over mcq, course, course gives two items.
                data = new ArrayList<>();
                for (SearchResult result : SearchFragment.results) {
                    if (result.type.equals(this.type)) {
                        data.add(result);
                    }
                }
            }
            this.adapter.y(data);
            this.adapter.w(R.layout.empty_view_search_no_data);
        }
    }
}
