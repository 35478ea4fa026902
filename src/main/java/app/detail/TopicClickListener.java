package app.detail;

import android.view.View;

import app.practice.ViewerState;
import app.search2.AppLookups;
import com.privefen.api.model.CourseDetail;

public final class TopicClickListener implements f.e.a.b.a.d.a {

    public final TopicAdapter adapter;

    public TopicClickListener(TopicAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void a(f.e.a.b.a.a quickAdapter, View view, int position) {
        // The click position indexes c_3 directly, with no header offset.
        CourseDetail.Topic topic = adapter.c_3.get(position);

        CourseDetailDialog dialog = adapter.callback.dialog;

        dialog.A0();
        // Opens the topic with no chapter or set chosen, after A0 closes the dialog.
        AppLookups.getNavigator(dialog.m0()).f(ViewerState.create(topic.id, "", -1));
    }
}
