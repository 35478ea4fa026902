/*
 * On any click of the bound view, calls b(3) on the snackbar given at construction.
 */
package app.practice;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarCloseListener implements View.OnClickListener {
    public final Snackbar snackbar;

    public SnackbarCloseListener(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public final void onClick(View view) {
        snackbar.b(3);
    }
}
