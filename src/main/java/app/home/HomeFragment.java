/*
 * Builds the home screen. P inflates view_home and binds eight child views plus the root. f0 then
 * wires the header buttons to their listeners, gives the pager two pages and ties the pager to the
 * tabs. Each page is a nested StateClearer that fills its list from DB.getCacheDao() every time d0
 * runs, and again after a long-press delete. Row clicks open the viewer for that entry. History
 * rows also show how long ago the entry was created, built from the time-ago message bundle.
 */
package app.home;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.privefen.app.R;
import com.privefen.db.common.DB;
import com.scwang.wave.MultiWaveHeader;

import app.binding.ListBinding;
import app.binding.PagerTabBinding;
import app.cache.model.RecentTopicEntry;
import app.cache.model.TopicEntry;
import app.main.StateClearer;

import java.text.MessageFormat;
import java.util.List;
import java.util.ResourceBundle;

public class HomeFragment extends StateClearer {

    /**
     * Set only by P and read by f0, so f0 needs a P call that has returned normally.
     */
    public PagerTabBinding binding;


    /**
     * Looks up each required view in turn and updates id before each lookup, so that on the first
     * miss the failure path below can name the missing view. When every view is found, the root
     * LinearLayout and the views are wrapped in a PagerTabBinding and the root is returned.
     */
    @SuppressLint("StaticFieldLeak")
    @Override
    public View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.view_home, container, false);
        int id = R.id.about;
        AppCompatImageView about = rootView.findViewById(id);
        if (about != null) {
            id = R.id.logo;
            AppCompatImageView logo = rootView.findViewById(id);
            if (logo != null) {
                id = R.id.pager;
                ViewPager2 pager = rootView.findViewById(id);
                if (pager != null) {
                    id = R.id.search;
                    LinearLayout search = rootView.findViewById(id);
                    if (search != null) {
                        id = R.id.settings;
                        AppCompatImageView settings = rootView.findViewById(id);
                        if (settings != null) {
                            id = R.id.space;
                            View space = rootView.findViewById(id);
                            if (space != null) {
                                id = R.id.tabs;
                                TabLayout tabs = rootView.findViewById(id);
                                if (tabs != null) {
                                    id = R.id.waveHeader;
                                    MultiWaveHeader waveHeader = rootView.findViewById(id);
                                    if (waveHeader != null) {
                                        // The cast requires the layout's root to be a
                                        // LinearLayout.
                                        LinearLayout root = (LinearLayout)rootView;
                                        binding = new PagerTabBinding(root, about, logo, pager, search, settings, space, tabs, waveHeader);
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // id still holds the ID that failed. For example, if R.id.search is absent, the message
        // names search and the views after it are never looked up.
        String id2 = rootView.getResources().getResourceName(id);
        String missingId = "Missing required view with ID: ".concat(id2);
        throw new NullPointerException(missingId);
    }


    /**
     * Wires each header button to its own listener and then binds the pager and tabs. setAdapter
     * must come before the attach steps, because they read the adapter back from the pager.
     */
    @Override
    public void f0(View view, Bundle savedInstanceState) {

        binding.logo.setOnClickListener(new OpenWebsiteListener(this));
        binding.settings.setOnClickListener(new SaveAsClickListener(this));
        binding.about.setOnClickListener(new AboutClickListener(this));
        binding.search.setOnClickListener(new SearchClickListener(this));
        binding.pager.setAdapter(new HomePagerAdapter(this, this));

        // Attach the tabs to the pager through the mediator.
        TabLayout tabs = binding.tabs;
        ViewPager2 pager = binding.pager;
        var mediator = new f.h.a.b.a0.e_2(tabs, pager, new HomeTabConfigurator(this));
        // A second attach would add the page callback and observers again, so it is refused.
        if (mediator.e) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        // Stores the pager's adapter in mediator.d and fails when the pager has none.
        if ((mediator.d = pager.getAdapter()) == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        // e is set only after both checks pass, so a failed attach leaves it false and a later
        // attach can be retried.
        mediator.e = true;
        f.h.a.b.a0.e_2.c pageCallback = mediator.f = new f.h.a.b.a0.e_2.c(tabs);
        pager.l.a.add(pageCallback);
        tabs.a(mediator.g = new f.h.a.b.a0.e_2.d_2(pager, true));
        f.h.a.b.a0.e_2.a observer = (f.h.a.b.a0.e_2.a) (mediator.h = mediator.new a());
        // The observer is registered on the adapter stored in d, which is the one just read from
        // the pager.
        mediator.d.a_4.registerObserver(observer);
        mediator.a();

        binding.tabs.n(binding.pager.getCurrentItem(), 0, true, true);
        // The tabs' first child is cast to LinearLayout. SHOW_DIVIDER_MIDDLE draws dividers only
        // between tabs, not at either end.
        LinearLayout tabStrip = (LinearLayout) binding.tabs.getChildAt(0);
        tabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The 1x1 gray drawable gives a thin divider line, with 10 px divider padding.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.GRAY);
        drawable.setSize(1, 1);
        tabStrip.setDividerPadding(10);
        tabStrip.setDividerDrawable(drawable);

    }


    /**
     * Page 0 lists starred topics. d0 calls loadTopics, which uses adapter, so f0 must have run
     * before d0.
     */
    public static class TopicFragment extends StateClearer {

        public ListBinding binding;
        public f.e.a.b.a.a<TopicEntry, BaseViewHolder> adapter;

        @Override
        public View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = ListBinding.inflate(inflater);
            return binding.rootView;
        }

        @Override
        public void b0() {
            N = true;
        }

        /**
         * Reloads on every call, so starred topics changed since the last call show up.
         */
        @Override
        public void d0() {
            N = true;
            loadTopics();
        }

        /**
         * Sets the loading layout, reads all starred topics in the same call, hands them to
         * adapter.v and then sets the bookmarks empty layout.
         */
        public final void loadTopics() {
            adapter.w(R.layout.empty_view_loading);
            List<TopicEntry> topics = DB.getCacheDao().getAllStarred();
            adapter.v(topics);
            adapter.w(R.layout.empty_view_bookmarks);
        }


        @Override
        public void f0(View view, Bundle savedInstanceState) {

            // Builds the adapter with item_topic rows and no initial data. The instance block
            // installs the click listener, an item comparer and the long-click listener, each
            // bound to this adapter and this fragment.
            adapter = new f.e.a.b.a.a<>(R.layout.item_topic, null) {
                {
                    k = new TopicItemClickListener(this, TopicFragment.this);
                    u(new e.u.b.m.d_2<>() {
                        @Override
                        public boolean b(TopicEntry oldItem, TopicEntry newItem) {
                            return newItem.topicId == oldItem.topicId &&
                                    newItem.setId == oldItem.setId &&
                                    newItem.chapterId.equals(oldItem.chapterId);
                        }

                        // Returns true for every pair, so only b tells entries apart.
                        @Override
                        public boolean a(TopicEntry oldItem, TopicEntry newItem) {
                            return true;
                        }
                    });
                    l = new TopicItemLongClickListener(this, TopicFragment.this);
                }

                // Binds a row: the title shows topicName, and setGone is called on desc with true
                // for each starred topic.
                @Override
                public void n(BaseViewHolder helper, TopicEntry item) {
                    helper.setText(R.id.title, item.topicName);
                    helper.setGone(R.id.desc, true);
                }
            };

            adapter.w(R.layout.empty_view_bookmarks);
            binding.list.setAdapter(adapter);

        }
    }



    /**
     * Page 1 lists recent entries the same way TopicFragment lists starred ones, using its own row
     * layout, RecentTopicEntry.matches as the same-item test and a time-ago description.
     */
    public static class HistoryFragment extends StateClearer {

        public ListBinding binding;
        public f.e.a.b.a.a<RecentTopicEntry, BaseViewHolder> adapter;

        @Override
        public View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = ListBinding.inflate(inflater);
            return binding.rootView;
        }

        @Override
        public void b0() {
            N = true;
        }

        @Override
        public void d0() {
            N = true;
            loadHistory();
        }

        /**
         * Follows the same order as loadTopics, but reads getHistory and ends on the no-data empty
         * layout.
         */
        public final void loadHistory() {
            adapter.w(R.layout.empty_view_loading);
            List<RecentTopicEntry> items = DB.getCacheDao().getHistory();
            adapter.v(items);
            adapter.w(R.layout.empty_view_no_data);
        }

        @Override
        public void f0(View view, Bundle savedInstanceState) {

            adapter = new f.e.a.b.a.a<>(R.layout.item_history, null) {
                {
                    k = new HistoryItemClickListener(this, HistoryFragment.this);
                    u(new e.u.b.m.d_2<>() {
                        @Override
                        public boolean b(RecentTopicEntry oldItem, RecentTopicEntry newItem) {
                            return oldItem.matches(newItem);
                        }

                        @Override
                        public boolean a(RecentTopicEntry oldItem, RecentTopicEntry newItem) {
                            return true;
                        }
                    });
                    l = new HistoryItemLongClickListener(this, HistoryFragment.this);
                }

                @Override
                public void n(BaseViewHolder helper, RecentTopicEntry item) {
                    helper.setText(R.id.title, item.topicName);
                    // A chapterName equal to "more mcqs" in any letter case hides setId and blanks
                    // its text. Otherwise chapterName "Algebra" with setId 3 gives "Algebra • Set
                    // 3".
                    helper.setGone(R.id.setId, item.chapterName.equalsIgnoreCase("more mcqs"));
                    helper.setText(R.id.setId, item.chapterName.equalsIgnoreCase("more mcqs") ? "" :
                            item.chapterName + " • Set " + item.setId);

                    long date = item.createdAt.getTime();
                    // getBundle with only a name loads the messages for the default locale, and it
                    // is called again on every row bind.
                    ResourceBundle lang = ResourceBundle.getBundle("com.github.marlonlom.utilities.timeago.messages");
                    // Whole minutes come from long division, which truncates before Math.round
                    // sees the value. For example, 119,000 ms gives 119 s and then 1 minute.
                    long minutes = Math.round((System.currentTimeMillis() - date) / 1000L / 60L);
                    StringBuilder result = new StringBuilder();

                    // Pick the first period whose predicate matches the elapsed minutes.
                    f.g.b.a.a.b[] periods = f.g.b.a.a.b.values();
                    int index = 0;
                    f.g.b.a.a.b period;
                    while (true) {
                        // If no period among the first 25 accepts minutes, period is null, nothing
                        // is appended and desc is set to an empty string.
                        if (index >= 25) {
                            period = null;
                            break;
                        }
                        period = periods[index];
                        if (period.K.a(minutes)) {
                            break;
                        }
                        index++;
                    }

                    if (period != null) {
                        String labelKey = period.J;
                        String text = null;
                        // Set when a count of exactly one uses its own singular message.
                        String singleKey = null;
                        int count = 0;

                        // Formatting is chosen by the period's ordinal. Ordinals not listed use
                        // the label's message as is, with no count.
                        switch (period.ordinal()) {
                            case 2:
                                // The pattern gets the minute count itself, e.g. 5 minutes formats
                                // with 5.
                                text = MessageFormat.format(lang.getString(labelKey), new Object[]{minutes});
                                break;
                            case 4:
                                // Hours come from long division, so 119 minutes gives count 1 and
                                // the singular about-an-hour message.
                                count = Math.round(minutes / 60L);
                                singleKey = "ml.timeago.aboutanhour.past";
                                break;
                            case 6:
                                // Days of 1440 minutes: 2880 minutes gives count 2 and formats the
                                // label with 2, while 1440 to 2879 minutes gives the one-day
                                // message.
                                count = Math.round(minutes / 1440L);
                                singleKey = "ml.timeago.oneday.past";
                                break;
                            case 8:
                                // Months of 30 days (43200 minutes), and in case 12 years of 365
                                // days (525600 minutes), both by truncating division.
                                count = Math.round(minutes / 43200L);
                                singleKey = "ml.timeago.aboutamonth.past";
                                break;
                            case 12:
                                text = MessageFormat.format(lang.getString(labelKey),
                                        new Object[]{Math.round(minutes / 525600L)});
                                break;
                            case 14:
                                // Passes the absolute minute count, as a float, to the pattern.
                                // The later cases also take absolute values, because minutes is
                                // negative when createdAt lies ahead of the current time.
                                text = MessageFormat.format(lang.getString(labelKey),
                                        new Object[]{Math.abs((float) minutes)});
                                break;
                            case 16:
                                // Float division rounds to the nearest hour. For -90 minutes, -1.5
                                // rounds to -1 and its absolute value is 1, which gives the
                                // singular future message. A count of 24 uses the one-day future
                                // text instead.
                                count = Math.abs(Math.round(minutes / 60.0F));
                                if (count == 24) {
                                    text = lang.getString("ml.timeago.oneday.future");
                                } else {
                                    singleKey = "ml.timeago.aboutanhour.future";
                                }
                                break;
                            case 18:
                                int days = Math.abs(Math.round(minutes / 1440.0F));
                                // Exactly one day ahead has its own text, and any other day count
                                // is formatted into the label.
                                if (days == 1) {
                                    text = lang.getString("ml.timeago.oneday.future");
                                } else {
                                    text = MessageFormat.format(lang.getString(labelKey), new Object[]{days});
                                }
                                break;
                            case 20:
                                count = Math.abs(Math.round(minutes / 43200.0F));
                                // Twelve months ahead reads as the about-a-year future text. Other
                                // counts go through the singular/plural step below.
                                if (count == 12) {
                                    text = lang.getString("ml.timeago.aboutayear.future");
                                } else {
                                    singleKey = "ml.timeago.aboutamonth.future";
                                }
                                break;
                            case 24:
                                text = MessageFormat.format(lang.getString(labelKey),
                                        new Object[]{Math.abs(Math.round(minutes / 525600.0F))});
                                break;
                            default:
                                text = lang.getString(labelKey);
                                break;
                        }

                        // Cases that set singleKey share this step: count 1 uses singleKey's
                        // message, and any other count, including 0, formats labelKey with count.
                        // Case 16 with count 24 and case 20 with count 12 leave singleKey null, so
                        // their text stays.
                        if (singleKey != null) {
                            if (count == 1) {
                                text = lang.getString(singleKey);
                            } else {
                                text = MessageFormat.format(lang.getString(labelKey), new Object[]{count});
                            }
                        }
                        result.append(text);
                    }

                    helper.setText(R.id.desc, result.toString());
                }
            };
            adapter.w(R.layout.empty_view_no_data);
            binding.list.setAdapter(adapter);
        }
    }

}
