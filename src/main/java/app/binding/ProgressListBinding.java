/*
 * Holds a FrameLayout root with a container, a list, an arched progress bar and a title, each
 * passed in and stored as is; a() returns the FrameLayout root. No view lookup happens here, so
 * whoever calls the constructor must supply views from the matching layout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mrtyvz.archedimageprogress.ArchedImageProgressBar;

public final class ProgressListBinding implements e.c0.a {
  @NonNull public final FrameLayout rootView;

  @NonNull public final LinearLayout container;

  @NonNull public final RecyclerView list;

  @NonNull public final ArchedImageProgressBar progressBar;

  @NonNull public final TextView title;

  public ProgressListBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
      @NonNull RecyclerView list, @NonNull ArchedImageProgressBar progressBar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.list = list;
    this.progressBar = progressBar;
    this.title = title;
  }

  @Override
  @NonNull
  public View a() {
    return rootView;
  }
}
