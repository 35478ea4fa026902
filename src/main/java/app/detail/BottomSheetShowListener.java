/*
 * Shared, stateless show listener for bottom-sheet dialogs. Once a dialog is shown, it finds the
 * Material sheet container, passes the sheet's measured height to the sheet behavior, and asks the
 * surrounding layout to lay out again.
 */
package app.detail;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.privefen.app.R;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {

    public static final BottomSheetShowListener INSTANCE = new BottomSheetShowListener();

    @Override
    public final void onShow(final DialogInterface dialogInterface) {
        BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
        // Assumes the dialog is a BottomSheetDialog whose design_bottom_sheet container sits
        // inside a CoordinatorLayout; otherwise a cast or the getParent call throws.
        FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bottomSheet.getParent();
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        // Peek at the full height of the sheet.
        behavior.M(bottomSheet.getHeight());
        // Requests layout on the coordinator's parent so the new height setting applies to the
        // sheet already on screen.
        coordinatorLayout.getParent().requestLayout();
    }
}
