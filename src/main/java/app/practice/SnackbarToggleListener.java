package app.practice;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Reloads topic details and closes the snackbar.
 */
public final class SnackbarToggleListener implements View.OnClickListener {
    public final ViewerCallback owner;
    public final Snackbar snackbar;

    public SnackbarToggleListener(ViewerCallback viewerCallback, Snackbar snackbar) {
        this.owner = viewerCallback;
        this.snackbar = snackbar;
    }

    @Override
    public final void onClick(View view) {
        ViewerCallback viewerCallback = this.owner;
        Snackbar bar = this.snackbar;
        // The reload runs only when C() is true; otherwise the click does nothing and the snackbar
        // stays.
        if (viewerCallback.fragment.C()) {
            viewerCallback.fragment.loadTopicDetails();
            bar.b(3);
        }
    }
}
