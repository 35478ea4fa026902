/*
 * List adapter for a course's topics. It numbers each row from its adapter position, hides the row
 * description, and installs TopicClickListener as the item handler. It keeps the
 * CourseDetailCallback so a click can reach the dialog.
 */
package app.detail;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privefen.api.model.CourseDetail;
import com.privefen.app.R;

import java.util.List;

public class TopicAdapter extends f.e.a.b.a.a<CourseDetail.Topic, BaseViewHolder> {

    public final CourseDetailCallback callback;

    public TopicAdapter(CourseDetailCallback callback, int layoutResId, List<CourseDetail.Topic> data) {
        super(layoutResId, data);
        this.callback = callback;
        k = new TopicClickListener(this);
    }

    @Override
    public void n(BaseViewHolder viewHolder, CourseDetail.Topic topic) {
        // Numbering is one-based: position 0 shows as "1. " followed by the topic title.
        viewHolder.setText(R.id.title, (viewHolder.getAdapterPosition() + 1) + ". " + topic.title);
        viewHolder.setGone(R.id.desc, true);
    }
}
