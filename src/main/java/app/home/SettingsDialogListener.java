package app.home;

import android.content.DialogInterface;

import com.privefen.HomeActivity;

public final class SettingsDialogListener implements DialogInterface.OnClickListener {
    public final HomeFragment fragment;
    @Override
    public final void onClick(DialogInterface v, int which) {
        var fragment_ = fragment;
        var activity = (HomeActivity) fragment_.l0();
        var callback = new SettingsSaveCallback(fragment_);
        // The callback is set before the picker starts so the result has a receiver. The cast
        // needs the host to be a HomeActivity.
        activity.resultListener = callback;
        activity.folderPicker.a(null, null);
        v.dismiss();
    }

    public SettingsDialogListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
