/*
 * Base for Material bottom-sheet dialog fragments. onCreateDialog builds a BottomSheetDialog with
 * the dialog theme that dismisses on back press, sets h0 and i0, and passes the dialog to the
 * subclass's setupContent. It then installs the shared show listener. Saved state writes
 * KEEP_ON_RESTARTED as true, and on restore M calls A0 only when a bundle holds an explicit false
 * for that key.
 */
package app.detail;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatDialog;
import e.o.b.b0;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.privefen.app.R;

public abstract class BaseBottomSheetDialog extends BottomSheetDialogFragment {

    public static final int STYLE_NONE = 0;

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        BottomSheetDialog dialog = new BottomSheetDialog(this.m0(), R.style.DialogTheme) {
            @Override
            public void onBackPressed() {
                dismiss();
            }
        };
        // Style 0 with the dialog theme.
        if (b0.isLoggingEnabled(Log.VERBOSE)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 0, 2131886359");
        }
        h0 = STYLE_NONE;
        i0 = R.style.DialogTheme;
        // Runs before the show listener is attached, so the subclass's content exists when the
        // listener measures the sheet.
        setupContent(dialog);

        dialog.setOnShowListener(BottomSheetShowListener.INSTANCE);

        return dialog;
    }

    public abstract void setupContent(AppCompatDialog dialog);

    @Override
    public void M(Bundle bundle) {
        super.M(bundle);

        // A null bundle means a fresh creation. The key defaults to true when absent, so only a
        // stored false reaches A0.
        if (bundle != null) {
            if (!bundle.getBoolean("KEEP_ON_RESTARTED", true)) {
                A0();
            }
        }
    }

    @Override
    public void c0(Bundle bundle) {
        super.c0(bundle);

        // Every instance of this base stores true, unlike BaseDialogFragment, which stores false
        // for MessageDialog.
        bundle.putBoolean("KEEP_ON_RESTARTED", true);
    }
}
