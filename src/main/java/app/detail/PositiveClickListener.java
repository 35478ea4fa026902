/*
 * Click handler for MessageDialog's positive button. It calls B0(false, false) on the fragment,
 * then runs the positiveListener if one is set, passing the underlying dialog and BUTTON_POSITIVE.
 * The listener is read at click time, so it can be changed after setup.
 */
package app.detail;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

public final class PositiveClickListener implements View.OnClickListener {

    public final AppCompatDialog alertDialog;
    public final MessageDialog dialog;

    public PositiveClickListener(MessageDialog dialog, AppCompatDialog alertDialog) {
        this.dialog = dialog;
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.B0(false, false);
        DialogInterface.OnClickListener onClickListener = dialog.positiveListener;
        if (onClickListener != null) {
            onClickListener.onClick(alertDialog, DialogInterface.BUTTON_POSITIVE);
        }
    }
}
