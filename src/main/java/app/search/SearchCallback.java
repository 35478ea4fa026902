/*
 * Handles the outcome of a search request for a SearchFragment. On success it publishes the list
 * through the static SearchFragment.results, counts results per type, puts those counts on the
 * matching tabs, rebuilds the pager so each page filters the new list, and logs a
 * search_result_view event. On failure it still rebuilds the pager, then shows a connectivity
 * toast and logs the error message. Both paths do their work only when fragment.C() returns true.
 */
package app.search;

import android.os.Bundle;

import com.privefen.api.BaseCallback;
import com.privefen.api.model.SearchResult;
import com.privefen.app.R;
import com.privefen.base.App;
import com.privefen.base.AppHelpers;

import java.util.ArrayList;

import app.search2.ToastHelper;
import retrofit2.Call;

public class SearchCallback extends BaseCallback {
    public final SearchFragment fragment;
    public final String query;

    @Override
    public void onComplete(Object o) {
        ArrayList<SearchResult> searchResults = (ArrayList<SearchResult>) o;
        if (this.fragment.C()) {
            // Stored before setupPager below, because the pages rebuilt there read this static
            // list.
            SearchFragment.results = searchResults;
            int mcqCount = 0;
            int courseCount = 0;
            int topicCount = 0;
            for (SearchResult result : searchResults) {
                String type = result.type;
                // Hash codes are compared first and each hit is confirmed with equals; a type
                // matching none of the three strings keeps -1 and falls through every count below.
                int typeIndex = -1;
                int hashCode = type.hashCode();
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
                if (typeIndex != 0) {
                    if (typeIndex != 1) {
                        if (typeIndex == 2) {
                            topicCount++;
                        }
                    } else {
                        mcqCount++;
                    }
                } else {
                    courseCount++;
                }
            }
            // Show the per-type counts as badges on the tabs.
            if (mcqCount > 0) {
                // Tab indexes 0, 1 and 2 follow the pager titles Mcq, Courses and Topics; a zero
                // count makes no call for that tab.
                this.fragment.binding.tabs.h(0).a().f(mcqCount);
            }
            if (courseCount > 0) {
                this.fragment.binding.tabs.h(1).a().f(courseCount);
            }
            if (topicCount > 0) {
                this.fragment.binding.tabs.h(2).a().f(topicCount);
            }
            this.fragment.setupPager();
            // Taken from the whole list, so results of other types count here too; types mcq, mcq,
            // topic, video give total 4, mcq 2, course 0, topic 1.
            long totalCount = searchResults.size();
            Bundle bundle = new Bundle();
            bundle.putString("query", this.query);
            bundle.putLong("total_count", totalCount);
            bundle.putLong("course_count", courseCount);
            bundle.putLong("topic_count", topicCount);
            bundle.putLong("mcq_count", mcqCount);
            App.logEvent("search_result_view", bundle);
        }
    }

    public void onFailure(Call call, Throwable t) {
        super.onFailure(call, t);
        if (this.fragment.C()) {
            // Rebuilt even on failure so the loader is hidden and the pager shown again, with its
            // pages reading whatever results holds.
            this.fragment.setupPager();
            ToastHelper.showToast(R.string.check_internet);
            AppHelpers.logRequestFailure("search", t.getMessage());
        }
    }

    public SearchCallback(SearchFragment searchFragment, String query) {
        this.fragment = searchFragment;
        this.query = query;
    }
}
