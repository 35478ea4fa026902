/*
 * Bridges HomeActivity's folder result to the PDF download. The SetDetail is captured when the
 * listener is built, so the download uses that set even if the viewer has since moved to another
 * one.
 */
package app.practice;

import com.privefen.HomeActivity;
import com.privefen.api.model.SetDetail;
import com.privefen.base.AppHelpers;

/**
 * Saves the picked download folder, then starts the PDF download.
 */
public class PdfDownloadListener implements HomeActivity.ResultCallback {
	public final SetViewerFragment viewer;
	public final SetDetail setDetail;

	@Override
	public void onResult(e.l.a.a folder) {
		// The cast to e.l.a.b means any folder of another type throws ClassCastException here,
		// before the download starts.
		AppHelpers.saveDownloadFolder(((e.l.a.b) folder).b.toString());
		viewer.downloadPdf(setDetail);
	}

	public PdfDownloadListener(SetViewerFragment viewer, SetDetail setDetail) {
		this.viewer = viewer;
		this.setDetail = setDetail;
	}
}
