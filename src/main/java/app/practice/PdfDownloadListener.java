package app.practice;

import com.privefen.HomeActivity;
import com.privefen.api.model.SetDetail;
import com.privefen.base.AppHelpers;

/**
 * Starts the PDF download once the permission result arrives. downloadPdf is called whatever the
 * result contains.
 */
public class PdfDownloadListener implements HomeActivity.ResultCallback {
	public final SetViewerFragment viewer;
	public final SetDetail setDetail;

	@Override
	public void onResult(e.l.a.a permissions) {
		AppHelpers.saveDownloadFolder(((e.l.a.b) permissions).b.toString());
		viewer.downloadPdf(setDetail);
	}

	public PdfDownloadListener(SetViewerFragment viewer, SetDetail setDetail) {
		this.viewer = viewer;
		this.setDetail = setDetail;
	}
}
