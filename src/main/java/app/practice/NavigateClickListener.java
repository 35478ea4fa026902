/*
 * On click, passes a fresh ParcelableSearchKey to f on the navigator that AppLookups returns for
 * the fragment's j().
 */
package app.practice;

import android.view.View;

import app.search.ParcelableSearchKey;
import app.search2.AppLookups;

import java.util.Objects;

public final class NavigateClickListener implements View.OnClickListener {
    public final SetViewerFragment fragment;

    public NavigateClickListener(SetViewerFragment setViewerFragment) {
        this.fragment = setViewerFragment;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(fragment);
        AppLookups.getNavigator(fragment.j()).f(new ParcelableSearchKey());
    }
}
