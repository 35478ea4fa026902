/*
 * Decides how a download click proceeds. With a saved download folder it downloads the set PDF at
 * once; otherwise it shows a dialog whose buttons hand the same viewer and set to the picker or
 * cancel listener.
 */
package app.practice;

import android.app.AlertDialog;
import android.view.View;

import com.privefen.api.model.SetDetail;
import com.privefen.app.R;
import com.privefen.base.AppHelpers;

import java.util.Objects;

/**
 * Starts a PDF download, asking for a folder first when none is saved.
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final SetDetailCallback owner;
    public final SetDetail setDetail;

    public DownloadClickListener(SetDetailCallback setDetailCallback, SetDetail setDetail) {
        this.owner = setDetailCallback;
        this.setDetail = setDetail;
    }

    @Override
    public final void onClick(View view) {
        SetViewerFragment viewer = owner.viewer;
        // Fails with a NullPointerException if the callback has no viewer attached.
        Objects.requireNonNull(viewer);
        if (AppHelpers.getDownloadFolderUri() != null) {
            viewer.downloadPdf(setDetail);
        } else {
            // "Select" goes through PositiveDownloadListener's folder picker, while "not now"
            // still calls downloadPdf directly.
            new AlertDialog.Builder(viewer.m0()).setTitle(R.string.save_as).setMessage(R.string.select_download_folder).setPositiveButton(R.string.select, new PositiveDownloadListener(viewer, setDetail)).setNegativeButton(R.string.not_now, new DownloadCancelListener(viewer, setDetail)).show();
        }
    }
}
