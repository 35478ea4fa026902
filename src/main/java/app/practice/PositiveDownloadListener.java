/*
 * Handles the dialog's "select" button. It stores a PdfDownloadListener for this fragment and set
 * as the HomeActivity's resultListener, calls folderPicker.a, then dismisses the dialog.
 */
package app.practice;

import android.content.DialogInterface;

import com.privefen.HomeActivity;
import com.privefen.api.model.SetDetail;

public final class PositiveDownloadListener implements DialogInterface.OnClickListener {
    public final SetViewerFragment fragment;
    public final SetDetail setDetail;

    public PositiveDownloadListener(SetViewerFragment setViewerFragment, SetDetail setDetail) {
        this.fragment = setViewerFragment;
        this.setDetail = setDetail;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The result of l0() must be a HomeActivity, or this cast throws ClassCastException.
        HomeActivity homeActivity = (HomeActivity) fragment.l0();
        homeActivity.resultListener = new PdfDownloadListener(fragment, setDetail);
        homeActivity.folderPicker.a(null, null);
        dialogInterface.dismiss();
    }
}
