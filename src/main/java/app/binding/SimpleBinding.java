/*
 * Keeps just one LinearLayout and returns it from a(); it adds no child views or lookup.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class SimpleBinding implements e.c0.a {
  @NonNull public final LinearLayout rootView;

  public SimpleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View a() {
    return rootView;
  }
}
