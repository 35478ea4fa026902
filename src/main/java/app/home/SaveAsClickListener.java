package app.home;

import android.app.AlertDialog;
import android.provider.DocumentsContract;
import android.view.View;

import com.privefen.app.R;
import com.privefen.base.AppHelpers;

public final class SaveAsClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    @Override
    public final void onClick(View v) {
        String message = fragment.B(R.string.select_download_folder);
        e.l.a.a savePath = AppHelpers.getDownloadFolder();
        // With no saved location, only the prompt is shown. Otherwise the display name read for
        // that location is added on a new line.
        if (savePath != null) {
            e.l.a.b file = (e.l.a.b) savePath;
            message += "\nSaving to '" + e.h.b.g_2.U(file.a, file.b, DocumentsContract.Document.COLUMN_DISPLAY_NAME, null) + "'";
        }
        new AlertDialog.Builder(fragment.m0())
                .setTitle(R.string.save_as)
                .setMessage(message)
                .setPositiveButton(R.string.select, new SettingsDialogListener(fragment))
                .setNegativeButton(R.string.not_now, null)
                .show();
    }

    public SaveAsClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
