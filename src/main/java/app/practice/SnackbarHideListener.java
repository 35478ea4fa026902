/*
 * When clicked, and only if the fragment's C() returns true, reloads the topic details and then
 * calls b(3) on the snackbar; otherwise the click does nothing.
 */
package app.practice;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarHideListener implements View.OnClickListener {
    public final SetViewerFragment fragment;
    public final Snackbar snackbar;

    public SnackbarHideListener(SetViewerFragment setViewerFragment, Snackbar snackbar) {
        this.fragment = setViewerFragment;
        this.snackbar = snackbar;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.C()) {
            fragment.loadTopicDetails();
            snackbar.b(3);
        }
    }
}
