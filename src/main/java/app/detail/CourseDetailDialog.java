/*
 * Bottom-sheet dialog that lists a course's topics. setupContent inflates the course layout, binds
 * its views, hides the content behind a branded loader, and enqueues the course detail request.
 * CourseDetailCallback later fills the title, sets adapter and expands the sheet. The course id
 * travels in the fragment arguments, so a dialog recreated through the no-arg constructor can read
 * it back and repeat the request.
 */
package app.detail;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privefen.api.Server;
import com.privefen.api.model.CourseDetail;
import com.privefen.app.R;
import com.mrtyvz.archedimageprogress.ArchedImageProgressBar;

import app.binding.ProgressListBinding;

public class CourseDetailDialog extends BaseBottomSheetDialog {
    /**
     * -1 until the constructor replaces it, or setupContent reads it back from the arguments.
     */
    public long courseId = -1;
    /**
     * Assigned in setupContent before the request starts; adapter stays null until the callback
     * succeeds and assigns it.
     */
    public ProgressListBinding binding;
    public f.e.a.b.a.a<CourseDetail.Topic, BaseViewHolder> adapter;

    /**
     * Used when the fragment manager recreates the dialog.
     */
    public CourseDetailDialog() {
    }

    /**
     * Writes the id to the field and to the arguments. setupContent reads the arguments again and
     * overwrites the field, so the arguments are the source of the id.
     */
    public CourseDetailDialog(long courseId) {
        this.courseId = courseId;
        Bundle arguments = new Bundle();
        arguments.putLong("course_id", courseId);
        setArguments(arguments);
    }

    @Override
    public void setupContent(AppCompatDialog dialog) {
        // Requires arguments to be set. getLong returns 0 when the key is absent, and that 0 is
        // then sent as the course id.
        courseId = getArguments().getLong("course_id");
        View view = dialog.getLayoutInflater().inflate(R.layout.view_course, null, false);
        // Id reported when a required view is missing from the layout.
        int missingId = R.id.contentRoot;
        // Each lookup first stores its id in missingId, so the first absent view stops the chain
        // and is named in the exception. For example, a layout lacking loader reports loader, and
        // title is never looked up.
        LinearLayout contentRoot = view.findViewById(R.id.contentRoot);
        if (contentRoot != null) {
            missingId = R.id.list;
            RecyclerView list = view.findViewById(R.id.list);
            if (list != null) {
                missingId = R.id.loader;
                ArchedImageProgressBar loader = view.findViewById(R.id.loader);
                if (loader != null) {
                    missingId = R.id.title;
                    TextView title = view.findViewById(R.id.title);
                    if (title != null) {
                        // The inflated root must be a FrameLayout or this cast throws
                        // ClassCastException.
                        FrameLayout root = (FrameLayout) view;
                        binding = new ProgressListBinding(root, contentRoot, list, loader, title);
                        dialog.setContentView(root);

                        // Invisible, not gone, until the callback reveals it and hides the loader.
                        binding.container.setVisibility(View.INVISIBLE);

                        // The brand icon and size, color, length, stroke and speed values set the
                        // loader's look; it shows until the response arrives.
                        Bitmap icon = BitmapFactory.decodeResource(x(), R.drawable.ic_brand);
                        binding.progressBar.a(icon, 14);
                        binding.progressBar.setCircleSize(30);
                        binding.progressBar.setArchSize(32.75f);
                        binding.progressBar.setCircleColor(Color.parseColor("#3949ab"));
                        binding.progressBar.setArchColor(Color.parseColor("#1a237e"));
                        binding.progressBar.setArchLength(210);
                        binding.progressBar.setArchStroke(8.85f);
                        binding.progressBar.setArchSpeed(5);
                        binding.progressBar.setVisibility(View.VISIBLE);

                        // Asynchronous: setupContent returns before any response, and the callback
                        // checks C() before it touches these views.
                        Server.api().getCourseDetail(courseId).enqueue(new CourseDetailCallback(this));
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into the
        // resource's full name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
