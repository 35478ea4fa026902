/*
 * Dialog button handler that starts the PDF download of its set through the fragment's
 * downloadPdf, whatever button index fired it; DownloadClickListener wires it to the "not now"
 * button.
 */
package app.practice;

import android.content.DialogInterface;

import com.privefen.api.model.SetDetail;

public final class DownloadCancelListener implements DialogInterface.OnClickListener {
    public final SetViewerFragment fragment;
    public final SetDetail setDetail;

    public DownloadCancelListener(SetViewerFragment setViewerFragment, SetDetail setDetail) {
        this.fragment = setViewerFragment;
        this.setDetail = setDetail;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.downloadPdf(this.setDetail);
    }
}
