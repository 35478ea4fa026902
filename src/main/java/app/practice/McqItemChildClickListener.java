/*
 * Handles taps on a question row's child views. Only a tap on the image does anything: it wraps
 * the adapter's current question list in a presenter, then passes the tapped question's image URL
 * and a CoverImageLoader to f.n.a.a and calls show().
 */
package app.practice;

import android.view.View;

import com.privefen.api.model.McqQuestionItem;
import com.privefen.app.R;

import java.util.List;

/**
 * Taps on a question's registered child views: the image opens full screen.
 */
public final class McqItemChildClickListener implements f.e.a.b.a.d.a {
    public final f.e.a.b.a.a<McqQuestionItem, ?> adapter;

    public McqItemChildClickListener(f.e.a.b.a.a<McqQuestionItem, ?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(f.e.a.b.a.a baseAdapter, View view, int position) {
        if (view.getId() == R.id.image) {
            // The list comes from the adapter stored at construction, not from the baseAdapter
            // argument, and position must index into it.
            List<McqQuestionItem> items = adapter.c_3;
            SetViewerPresenter presenter = new SetViewerPresenter(items);
            new f.n.a.a<>(view.getContext(), items.get(position).questionImageUrl,
                    new CoverImageLoader(presenter, view)).show();
        }
    }
}
