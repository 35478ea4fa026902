/*
 * Handles the answer to the set request made in SetViewerFragment.loadSetAndBookmark. On success
 * it wires the PDF button to the returned set, passes its questions to the adapter and caches the
 * set for offline use. On failure it offers a retry, and both paths stop early when viewer.C() is
 * false.
 */
package app.practice;

import android.graphics.Color;

import com.google.android.material.snackbar.Snackbar;
import com.privefen.api.BaseCallback;
import com.privefen.api.model.SetDetail;
import com.privefen.app.R;
import com.privefen.db.common.DB;

import app.cache.CacheDao;
import app.cache.model.RecentSetEntry;

import retrofit2.Call;

public class SetDetailCallback extends BaseCallback {
	public final SetViewerFragment viewer;

	@Override
	public void onComplete(Object result) {
		final SetDetail setDetail = (SetDetail) result;
		if (!viewer.C()) return;
		viewer.binding.pdf.setOnClickListener(new DownloadClickListener(this, setDetail));
		viewer.adapter.w(R.layout.empty_view_no_data);
		viewer.adapter.y(setDetail.mcqs);

		CacheDao cacheDao = DB.getCacheDao();
		// The cache is keyed by set, chapter and topic id, the same triple the offline path in
		// SetViewerFragment.f0 looks up.
		RecentSetEntry item = cacheDao.getCachedItem(viewer.setId, viewer.chapterId, viewer.topicId);
		// Only the first copy of a set is stored, and a later load of the same set leaves the
		// existing row unchanged; topicDetail.title is non-null here because the online path
		// assigns topicDetail before any chapter tab exists.
		if (item == null) {
			// insert to cache DB
			DB.getCacheDao().insertCachedItem(
					new RecentSetEntry(
							viewer.topicId,
							viewer.topicDetail.title,
							viewer.chapterId,
							viewer.setId,
							setDetail));
		}
	}

	public SetDetailCallback(SetViewerFragment viewer) {
		this.viewer = viewer;
	}

	@Override
	public void onFailure(Call call, Throwable t) {
		// super.onFailure runs before the C() check, so it runs even when the snackbar is skipped.
		super.onFailure(call, t);
		if (!viewer.C()) return;
		Snackbar snackbar = Snackbar.j(
				viewer.binding.container,
				R.string.something_went_wrong,
				Snackbar.LENGTH_INDEFINITE);
		snackbar.k(R.string.retry, new SnackbarRetryListener(this, snackbar));
		snackbar.l(Color.BLACK);
		snackbar.m();
	}
}
