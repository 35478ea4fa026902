/*
 * Stateless dismiss-only handler, set as the cancel button of the starred-topic removal dialog;
 * the one INSTANCE is shared.
 */
package app.home;

import android.content.DialogInterface;

public final class CancelTopicDialogListener implements DialogInterface.OnClickListener {
    public static final CancelTopicDialogListener INSTANCE = new CancelTopicDialogListener();
    @Override
    public final void onClick(DialogInterface v, int which) {
        v.dismiss();
    }
}
