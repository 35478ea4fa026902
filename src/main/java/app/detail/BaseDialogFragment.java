/*
 * Base for full-width dialogs pinned to the bottom of the screen. onCreateDialog builds an
 * AppCompatDialog with theme i0 that dismisses on back press. It then styles the window's width,
 * gravity, background and animation, enables cancel on outside touch, and only then lets the
 * subclass fill the dialog through setupContent. Saved state records whether the fragment may be
 * kept. M reads that flag on restore and calls B0(false, false) when it is false.
 */
package app.detail;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.privefen.app.R;

public abstract class BaseDialogFragment extends AppCompatDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        AppCompatDialog dialog = new AppCompatDialog(this.j(), this.i0) {
            @Override
            public void onBackPressed() {
                dismiss();
            }
        };

        // Each window step fetches the window again and only logs when it is null, so a missing
        // window skips that styling but the dialog is still returned.
        Window window = dialog.getWindow();
        if (window == null) {
            android.util.Log.e("DialogUtil", "The Window of dialog is null.");
        } else {
            View decorView = window.getDecorView();
            // Left and right padding become zero, and top and bottom take the decor view's current
            // top and bottom positions. With the MATCH_PARENT width below, the content spans the
            // full window width.
            decorView.setPadding(0, decorView.getTop(), 0, decorView.getBottom());
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }

        Window gravityWindow = dialog.getWindow();
        if (gravityWindow == null) {
            android.util.Log.e("DialogUtil", "The Window of dialog is null.");
        } else {
            gravityWindow.setGravity(Gravity.BOTTOM);
        }

        Window backgroundWindow = dialog.getWindow();
        if (backgroundWindow == null) {
            android.util.Log.e("DialogUtil", "The Window of dialog is null.");
        } else {
            backgroundWindow.setBackgroundDrawableResource(R.drawable.bg_bottom_dialog);
        }

        Window animationWindow = dialog.getWindow();
        if (animationWindow == null) {
            android.util.Log.e("DialogUtil", "The Window of dialog is null.");
        } else {
            animationWindow.setWindowAnimations(R.style.BottomDialogTransition);
        }

        // Also applies to every subclass; a touch outside the window cancels the dialog.
        dialog.setCanceledOnTouchOutside(true);

        // Called after all window setup, so a subclass can replace these settings, as
        // MessageDialog does with its window animation.
        setupContent(dialog);

        return dialog;
    }

    public abstract void setupContent(AppCompatDialog dialog);

    @Override
    public void M(Bundle bundle) {
        super.M(bundle);

        if (bundle != null) {
            // Only an explicit false saved by c0 reaches B0; a missing key counts as true.
            if (!bundle.getBoolean("KEEP_ON_RESTARTED", true)) {
                B0(false, false);
            }
        }
    }

    @Override
    public void c0(Bundle bundle) {
        super.c0(bundle);

        // Only MessageDialog stores false. Its text, colors and listeners live in plain fields
        // that this bundle does not save, and a restored MessageDialog goes to B0 in M.
        bundle.putBoolean("KEEP_ON_RESTARTED", !(this instanceof MessageDialog));
    }
}
