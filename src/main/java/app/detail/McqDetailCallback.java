/*
 * Retrofit callback for the multiple-choice question request enqueued by McqDetailDialog. Both
 * paths return at once when dialog.C() is false. On failure it calls A0 and logs the error
 * message. On success it reveals the content and fills the question, options, answer, explanation
 * and optional image. It hides the parts the response leaves blank and logs a view event.
 */
package app.detail;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.privefen.api.BaseCallback;
import com.privefen.api.model.McqQuestionItem;
import com.privefen.base.App;
import com.privefen.base.AppHelpers;

import retrofit2.Call;

public class McqDetailCallback extends BaseCallback<McqQuestionItem> {
    public final McqDetailDialog dialog;

    public McqDetailCallback(McqDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        super.onFailure(call, t);

        // As in CourseDetailCallback, A0 closes the dialog before the error is reported.
        if (!dialog.C()) {
            return;
        }

        dialog.A0();

        AppHelpers.logRequestFailure("get_mcq_details", t.getMessage());
    }

    @Override
    public void onComplete(McqQuestionItem info) {
        if (!dialog.C()) {
            return;
        }

        // Reverses the state set in setupContent: content becomes visible and the loader
        // invisible.
        dialog.binding.contentRoot.setVisibility(View.VISIBLE);
        dialog.binding.loader.setVisibility(View.INVISIBLE);

        dialog.binding.question.setText("Q. " + info.question);
        // Replaced a few lines below by the answer key joined to the answer, so only that later
        // text is shown.
        dialog.binding.answer.setText(info.answer);

        // Each option gets its letter prefix; a null option shows as "null" after the prefix. For
        // C, D and E, the visibility rules below decide whether the row appears.
        dialog.binding.optionA.setText("A. " + info.A);
        dialog.binding.optionB.setText("B. " + info.B);
        dialog.binding.optionC.setText("C. " + info.C);
        dialog.binding.optionD.setText("D. " + info.D);
        dialog.binding.optionE.setText("E. " + info.E);

        if (info.questionImageUrl != null) {
            // Glide loads into the image view only when a URL exists, fading in; the view's
            // visibility is set further down.
            Glide.with(dialog.binding.image).load(info.questionImageUrl).transition(DrawableTransitionOptions.withCrossFade()).into(dialog.binding.image);
        }

        // For example, answerKey "b" and answer "Paris" produce "B.Paris". A null answerKey throws
        // NullPointerException.
        dialog.binding.answer.setText(info.answerKey.toUpperCase() + "." + info.answer);

        dialog.binding.explanation.setText(info.explanation);
        // Only a null explanation is hidden; an empty string still leaves the view visible.
        dialog.binding.explanation.setVisibility((info.explanation == null) ? View.GONE : View.VISIBLE);

        // C and D hide on empty text and throw when null. E, in contrast, hides only when null, so
        // an empty E still shows as "E. ".
        dialog.binding.optionC.setVisibility((info.C.isEmpty()) ? View.GONE : View.VISIBLE);
        dialog.binding.optionD.setVisibility((info.D.isEmpty()) ? View.GONE : View.VISIBLE);
        dialog.binding.optionE.setVisibility((info.E == null) ? View.GONE : View.VISIBLE);

        dialog.binding.image.setVisibility((info.questionImageUrl == null) ? View.GONE : View.VISIBLE);

        // The event carries the id read from the dialog's arguments and the raw question text
        // without the "Q. " prefix.
        Bundle bundle = new Bundle();
        bundle.putLong("mcq_id", dialog.mcqId);
        bundle.putString("question", info.question);
        App.logEvent("mcq_detail_view", bundle);
    }
}
