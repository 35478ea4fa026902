/*
 * Same retry flow as SnackbarHideListener, but it reaches the fragment through a ViewerCallback.
 * When C() on that fragment returns true it reloads topic details, then calls b(3) on the
 * snackbar.
 */
package app.practice;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarTopicRetryListener implements View.OnClickListener {
    public final ViewerCallback owner;
    public final Snackbar snackbar;

    public SnackbarTopicRetryListener(ViewerCallback viewerCallback, Snackbar snackbar) {
        this.owner = viewerCallback;
        this.snackbar = snackbar;
    }

    @Override
    public final void onClick(View view) {
        if (owner.fragment.C()) {
            owner.fragment.loadTopicDetails();
            snackbar.b(3);
        }
    }
}
