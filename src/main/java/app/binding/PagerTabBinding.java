package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.scwang.wave.MultiWaveHeader;

/**
 * Binding for view_home: the about, logo and settings icons, the search bar, and a ViewPager2
 * with tabs; a() returns rootView.
 */
public final class PagerTabBinding implements e.c0.a {
  @NonNull public final LinearLayout rootView;

  @NonNull public final AppCompatImageView about;

  @NonNull public final AppCompatImageView logo;

  @NonNull public final ViewPager2 pager;

  @NonNull public final LinearLayout search;

  @NonNull public final AppCompatImageView settings;

  @NonNull public final TabLayout tabs;

  /**
   * space and waveHeader are accepted but never stored, so callers cannot reach them through
   * this binding.
   */
  public PagerTabBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView about,
      @NonNull AppCompatImageView logo, @NonNull ViewPager2 pager,
      @NonNull LinearLayout search, @NonNull AppCompatImageView settings,
      @NonNull View space, @NonNull TabLayout tabs, @NonNull MultiWaveHeader waveHeader) {
    this.rootView = rootView;
    this.about = about;
    this.logo = logo;
    this.pager = pager;
    this.search = search;
    this.settings = settings;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public View a() {
    return rootView;
  }
}
