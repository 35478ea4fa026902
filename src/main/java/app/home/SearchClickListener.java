/*
 * On click, hands a new ParcelableSearchKey to f on the navigator that AppLookups returns for
 * fragment.m0().
 */
package app.home;

import android.view.View;

import app.search.ParcelableSearchKey;
import app.search2.AppLookups;

public final class SearchClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    @Override
    public final void onClick(View v) {
        AppLookups.getNavigator(fragment.m0()).f(new ParcelableSearchKey());
    }

    public SearchClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
