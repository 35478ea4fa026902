/*
 * Runs from the save-as dialog's select button. It casts the fragment's l0() to HomeActivity, sets
 * a SettingsSaveCallback as its resultListener, calls folderPicker.a and then dismisses the
 * dialog.
 */
package app.home;

import android.content.DialogInterface;

import com.privefen.HomeActivity;

public final class SettingsDialogListener implements DialogInterface.OnClickListener {
    public final HomeFragment fragment;
    @Override
    public final void onClick(DialogInterface v, int which) {
        var activity = (HomeActivity) fragment.l0();
        // The callback is set before folderPicker.a is called, so it is already in place when a
        // result comes back.
        activity.resultListener = new SettingsSaveCallback(fragment);
        activity.folderPicker.a(null, null);
        v.dismiss();
    }

    public SettingsDialogListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
