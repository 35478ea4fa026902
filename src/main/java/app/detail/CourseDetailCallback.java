/*
 * Retrofit callback for the course detail request enqueued by CourseDetailDialog. Both paths first
 * check dialog.C() and return when it is false. On failure it calls A0 and logs the error message.
 * On success it swaps the loader for the content, sets the title and topic list, expands the sheet
 * and logs a view event.
 */
package app.detail;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.privefen.api.BaseCallback;
import com.privefen.api.model.CourseDetail;
import com.privefen.app.R;
import com.privefen.base.App;
import com.privefen.base.AppHelpers;

import retrofit2.Call;

public class CourseDetailCallback extends BaseCallback<CourseDetail> {

    public final CourseDetailDialog dialog;

    public CourseDetailCallback(CourseDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        super.onFailure(call, t);

        if (!dialog.C()) {
            return;
        }

        dialog.A0();

        // The message comes from the throwable and may be null; it is logged under the request
        // name get_course_details.
        AppHelpers.logRequestFailure("get_course_details", t.getMessage());
    }

    @Override
    public void onComplete(CourseDetail info) {
        if (!dialog.C()) {
            return;
        }

        // Content was made invisible in setupContent; here it appears and the loader hides,
        // keeping its space.
        dialog.binding.container.setVisibility(View.VISIBLE);
        dialog.binding.progressBar.setVisibility(View.INVISIBLE);

        dialog.binding.title.setText(info.title);

        // The adapter keeps this callback, so a topic click can reach the dialog through
        // adapter.callback.dialog.
        dialog.adapter = new TopicAdapter(this, R.layout.item_topic, info.topics);
        dialog.binding.list.setAdapter(dialog.adapter);

		/*
		 Expand the bottom sheet.
		 */
        View bottomSheet = ((BottomSheetDialog) dialog.o0).findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.N(BottomSheetBehavior.STATE_EXPANDED);

        // The event takes the id from the dialog's restored arguments and the name from the
        // response title.
        Bundle bundle = new Bundle();
        bundle.putLong("course_id", dialog.courseId);
        bundle.putString("course_name", info.title);
        App.logEvent("course_detail_view", bundle);
    }
}
