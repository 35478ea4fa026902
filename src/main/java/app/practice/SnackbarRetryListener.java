/*
 * On click, if C() on the callback's viewer returns true, reloads the set and bookmark state
 * through SetViewerFragment.loadSetAndBookmark, then calls b(3) on the snackbar; otherwise nothing
 * happens.
 */
package app.practice;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarRetryListener implements View.OnClickListener {
    public final SetDetailCallback owner;
    public final Snackbar snackbar;

    public SnackbarRetryListener(SetDetailCallback setDetailCallback, Snackbar snackbar) {
        this.owner = setDetailCallback;
        this.snackbar = snackbar;
    }

    @Override
    public final void onClick(View view) {
        if (owner.viewer.C()) {
            SetViewerFragment.loadSetAndBookmark(owner.viewer);
            snackbar.b(3);
        }
    }
}
