package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mrtyvz.archedimageprogress.ArchedImageProgressBar;

/**
 * Binding for a search layout with an EditText, a ViewPager with tabs, a clear icon and a
 * progress bar. Fields are stored unchecked; a() returns the LinearLayout root.
 */
public final class SearchPagerBinding implements e.c0.a {
  @NonNull public final LinearLayout rootView;

  @NonNull public final ImageView clear;

  @NonNull public final ArchedImageProgressBar loader;

  @NonNull public final ViewPager pager;

  @NonNull public final EditText searchField;

  @NonNull public final TabLayout tabs;

  public SearchPagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView clear,
      @NonNull ArchedImageProgressBar loader, @NonNull ViewPager pager,
      @NonNull EditText searchField, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.clear = clear;
    this.loader = loader;
    this.pager = pager;
    this.searchField = searchField;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public View a() {
    return rootView;
  }
}
