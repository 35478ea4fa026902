/*
 * Keeps every view of one inflated MCQ detail layout in a final field, so callers reach each view
 * directly without a lookup. The constructor takes the views in a fixed order and a() gives back
 * the same root each time. Nothing here inflates, fills or shows the views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mrtyvz.archedimageprogress.ArchedImageProgressBar;

/**
 * Binding for dialog_mcq: the question, its options, the keyed answer, the explanation and the
 * image, with a loader shown until they are filled. a() returns the FrameLayout root.
 */
public final class McqDetailBinding implements e.c0.a {
  @NonNull public final FrameLayout rootView;

  @NonNull public final TextView answer;

  @NonNull public final LinearLayout contentRoot;

  @NonNull public final TextView explanation;

  @NonNull public final ImageView image;

  @NonNull public final ArchedImageProgressBar loader;

  @NonNull public final TextView optionA;

  @NonNull public final TextView optionB;

  @NonNull public final TextView optionC;

  @NonNull public final TextView optionD;

  @NonNull public final TextView optionE;

  @NonNull public final TextView question;

  /**
   * After rootView, the parameters run alphabetically by field name, from answer to question. Two
   * TextViews passed in swapped order, such as optionB and optionC, still compile but land in the
   * wrong fields.
   */
  public McqDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView answer,
      @NonNull LinearLayout contentRoot, @NonNull TextView explanation, @NonNull ImageView image,
      @NonNull ArchedImageProgressBar loader, @NonNull TextView optionA, @NonNull TextView optionB,
      @NonNull TextView optionC, @NonNull TextView optionD, @NonNull TextView optionE,
      @NonNull TextView question) {
    this.rootView = rootView;
    this.answer = answer;
    this.contentRoot = contentRoot;
    this.explanation = explanation;
    this.image = image;
    this.loader = loader;
    this.optionA = optionA;
    this.optionB = optionB;
    this.optionC = optionC;
    this.optionD = optionD;
    this.optionE = optionE;
    this.question = question;
  }

  @Override
  @NonNull
  public View a() {
    // Returns the FrameLayout given to the constructor on every call; this class never attaches it
    // to a parent.
    return rootView;
  }
}
