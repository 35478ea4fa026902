/*
 * Click handler for MessageDialog's negative button. It calls B0(false, false) on the fragment,
 * then runs the negativeListener if one is set, passing the underlying dialog and BUTTON_NEGATIVE.
 * The listener is read at click time, so it can be changed after setup.
 */
package app.detail;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

public final class NegativeClickListener implements View.OnClickListener {

    public final AppCompatDialog alertDialog;
    public final MessageDialog dialog;

    public NegativeClickListener(MessageDialog dialog, AppCompatDialog alertDialog) {
        this.dialog = dialog;
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.B0(false, false);
        DialogInterface.OnClickListener onClickListener = dialog.negativeListener;
        if (onClickListener != null) {
            onClickListener.onClick(alertDialog, DialogInterface.BUTTON_NEGATIVE);
        }
    }
}
