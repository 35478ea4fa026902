/*
 * Gives callers direct access to the tabs, list, progress bar and header icons through final
 * public fields, so no view lookup is repeated later. The constructor takes all ten views in field
 * order and only assigns them; it finds nothing itself, so the caller must pass views that are
 * already built. a() hands back rootView, the FrameLayout passed first.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.mrtyvz.archedimageprogress.ArchedImageProgressBar;

/**
 * Binding for view_viewer: the chapter and set tabs, the question list, a progress bar and the
 * header's title, pdf, search and star views.
 */
public final class FullScreenBinding implements e.c0.a {
  @NonNull public final FrameLayout rootView;

  @NonNull public final TabLayout chapters;

  @NonNull public final LinearLayout container;

  @NonNull public final RecyclerView list;

  @NonNull public final ArchedImageProgressBar progressBar;

  @NonNull public final AppCompatImageView pdf;

  @NonNull public final AppCompatImageView search;

  @NonNull public final TabLayout sets;

  @NonNull public final AppCompatImageView star;

  @NonNull public final TextView title;

  public FullScreenBinding(@NonNull FrameLayout rootView, @NonNull TabLayout chapters,
      @NonNull LinearLayout container, @NonNull RecyclerView list,
      @NonNull ArchedImageProgressBar progressBar, @NonNull AppCompatImageView pdf,
      @NonNull AppCompatImageView search, @NonNull TabLayout sets, @NonNull AppCompatImageView star,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.chapters = chapters;
    this.container = container;
    this.list = list;
    this.progressBar = progressBar;
    this.pdf = pdf;
    this.search = search;
    this.sets = sets;
    this.star = star;
    this.title = title;
  }

  @Override
  @NonNull
  public View a() {
    return rootView;
  }
}
