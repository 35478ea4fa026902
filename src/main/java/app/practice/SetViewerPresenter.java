package app.practice;

import com.privefen.api.model.McqQuestionItem;

import java.util.List;

/**
 * Holds the questions of the set on screen.
 */
public final class SetViewerPresenter {
    public final List<McqQuestionItem> questionItems;

    public SetViewerPresenter(List<McqQuestionItem> questionItems) {
        this.questionItems = questionItems;
    }
}
