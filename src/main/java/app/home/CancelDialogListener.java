/*
 * Dialog button handler that only dismisses the dialog; it holds no state, so the one INSTANCE is
 * shared by every caller.
 */
package app.home;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();
    @Override
    public final void onClick(DialogInterface v, int which) {
        v.dismiss();
    }
}
