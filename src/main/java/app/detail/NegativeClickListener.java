package app.detail;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

/**
 * B0 runs first, then the optional negative listener gets the AppCompatDialog.
 */
public final class NegativeClickListener implements View.OnClickListener {

    public final AppCompatDialog alertDialog;
    public final MessageDialog dialog;

    public NegativeClickListener(MessageDialog dialog, AppCompatDialog alertDialog) {
        this.dialog = dialog;
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        MessageDialog messageDialog = this.dialog;
        AppCompatDialog appCompatDialog = this.alertDialog;
        messageDialog.B0(false, false);
        DialogInterface.OnClickListener onClickListener = messageDialog.negativeListener;
        if (onClickListener != null) {
            // -2 equals DialogInterface.BUTTON_NEGATIVE.
            onClickListener.onClick(appCompatDialog, -2);
        }
    }
}
