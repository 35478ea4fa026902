/*
 * Dismisses the dialog whichever button is pressed.
 */
package app.home;

import android.content.DialogInterface;

public class NoOpDismissListener implements DialogInterface.OnClickListener{

    public NoOpDismissListener(HomeFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
