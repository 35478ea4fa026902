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
 * Binding with two TabLayouts, tabs and bottomTabs, plus a list, a progress bar and header views.
 * Note that title is an image view; the header text is in titleText.
 */
public final class FullScreenBinding implements e.c0.a {
  @NonNull public final FrameLayout rootView;

  @NonNull public final TabLayout bottomTabs;

  @NonNull public final LinearLayout container;

  @NonNull public final RecyclerView list;

  @NonNull public final ArchedImageProgressBar progressBar;

  @NonNull public final AppCompatImageView sidemenu;

  @NonNull public final AppCompatImageView star;

  @NonNull public final TabLayout tabs;

  @NonNull public final AppCompatImageView title;

  @NonNull public final TextView titleText;

  /**
   * Every view is stored unchanged with no lookups, so the caller must pass views from the same
   * inflated layout.
   */
  public FullScreenBinding(@NonNull FrameLayout rootView, @NonNull TabLayout bottomTabs,
      @NonNull LinearLayout container, @NonNull RecyclerView list,
      @NonNull ArchedImageProgressBar progressBar, @NonNull AppCompatImageView sidemenu,
      @NonNull AppCompatImageView star, @NonNull TabLayout tabs, @NonNull AppCompatImageView title,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bottomTabs = bottomTabs;
    this.container = container;
    this.list = list;
    this.progressBar = progressBar;
    this.sidemenu = sidemenu;
    this.star = star;
    this.tabs = tabs;
    this.title = title;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View a() {
    return rootView;
  }
}
