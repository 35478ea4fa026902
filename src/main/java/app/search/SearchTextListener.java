/*
 * Passes the SearchFragment to SearchTextWatcher as its SearchHost; SearchFragment.f0 creates it.
 */
package app.search;

import app.search2.SearchTextWatcher;

public final class SearchTextListener implements SearchTextWatcher.SearchHost {
    public final SearchFragment fragment;

    public SearchTextListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }
}
