/*
 * Adapter item click handler that reads the McqQuestionItem at the clicked position from the
 * presenter's questionItems, so the position must fall inside that collection.
 */
package app.practice;

import android.view.View;

import com.privefen.api.model.McqQuestionItem;

public final class QuestionItemClickListener implements f.e.a.b.a.d.a {
    public final SetViewerPresenter presenter;

    public QuestionItemClickListener(SetViewerPresenter setViewerPresenter) {
        this.presenter = setViewerPresenter;
    }

    @Override // f.e.a.b.a.d.a
    public final void a(f.e.a.b.a.a adapter, View view, int i) {
        McqQuestionItem mcqQuestionItem = this.presenter.questionItems.get(i);
    }
}
