/*
 * Handles clicks on result rows: it takes the SearchResult at the clicked position from the
 * adapter's c_3 list, opens a screen chosen by its type, then logs a search_result_click event.
 */
package app.search;

import android.os.Bundle;
import android.view.View;

import com.privefen.api.model.SearchResult;
import com.privefen.base.App;

import e.o.b.b0;

import app.detail.CourseDetailDialog;
import app.detail.McqDetailDialog;
import app.practice.ViewerState;
import app.search2.AppLookups;

public final class SearchResultClickListener implements f.e.a.b.a.d.a {
    public final SearchFragment.ResultsFragment.ResultsAdapter adapter;

    public SearchResultClickListener(SearchFragment.ResultsFragment.ResultsAdapter resultsAdapter) {
        this.adapter = resultsAdapter;
    }

    @Override
    public final void a(f.e.a.b.a.a baseAdapter, View view, int position) {
        SearchResult result = adapter.c_3.get(position);
        // Open the matching detail screen for the clicked result type.
        switch (result.type) {
            case "course": {
                // Course and mcq results open a dialog built from the result's id on the fragment
                // manager from l0().p(), with no tag.
                b0 fragmentManager = adapter.fragment.l0().p();
                new CourseDetailDialog(result.courseId).F0(fragmentManager, null);
                break;
            }
            case "mcq": {
                b0 fragmentManager = adapter.fragment.l0().p();
                new McqDetailDialog(result.mcqId).F0(fragmentManager, null);
                break;
            }
            case "topic":
                // Topics go through the navigator from AppLookups, with a ViewerState made from
                // the topic id, an empty string and -1L.
                AppLookups.getNavigator(adapter.fragment.m0()).f(ViewerState.create(result.topicId, "", -1L));
                break;
        }
        // Logged for every click, even when no case matched; type is the page's filter type, not
        // the clicked result's.
        Bundle bundle = new Bundle();
        bundle.putString("type", adapter.fragment.type);
        bundle.putLong("position", position);
        App.logEvent("search_result_click", bundle);
    }
}
