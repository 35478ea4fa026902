/*
 * Wraps a LinearLayout root so it can be handed on through a(), which returns exactly the
 * LinearLayout given to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class LinearBinding implements e.c0.a {
  @NonNull public final LinearLayout rootView;

  public LinearBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View a() {
    return rootView;
  }
}
