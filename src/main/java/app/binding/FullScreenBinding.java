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
 * Binding with two TabLayouts, tabs (chapters) and secondTabs (sets), plus a list, a progress bar
 * and header views. Note that badge is an image view; the header text is in title.
 */
public final class FullScreenBinding implements e.c0.a {
  @NonNull public final FrameLayout rootView;

  @NonNull public final TabLayout tabs;

  @NonNull public final LinearLayout container;

  @NonNull public final RecyclerView list;

  @NonNull public final ArchedImageProgressBar progressBar;

  @NonNull public final AppCompatImageView icon;

  @NonNull public final AppCompatImageView secondaryIcon;

  @NonNull public final TabLayout secondTabs;

  @NonNull public final AppCompatImageView badge;

  @NonNull public final TextView title;

  /**
   * Every view is stored unchanged with no lookups, so the caller must pass views from the same
   * inflated layout.
   */
  public FullScreenBinding(@NonNull FrameLayout rootView, @NonNull TabLayout tabs,
      @NonNull LinearLayout container, @NonNull RecyclerView list,
      @NonNull ArchedImageProgressBar progressBar, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView secondaryIcon, @NonNull TabLayout secondTabs, @NonNull AppCompatImageView badge,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.container = container;
    this.list = list;
    this.progressBar = progressBar;
    this.icon = icon;
    this.secondaryIcon = secondaryIcon;
    this.secondTabs = secondTabs;
    this.badge = badge;
    this.title = title;
  }

  @Override
  @NonNull
  public View a() {
    return rootView;
  }
}
