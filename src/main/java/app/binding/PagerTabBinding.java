package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.scwang.wave.MultiWaveHeader;

/**
 * Binding for a layout with a ViewPager2, tabs and three icons; a() returns rootView.
 */
public final class PagerTabBinding implements e.c0.a {
  @NonNull public final LinearLayout rootView;

  @NonNull public final AppCompatImageView iconLeft;

  @NonNull public final AppCompatImageView iconRight;

  @NonNull public final ViewPager2 pager;

  @NonNull public final LinearLayout parent;

  @NonNull public final AppCompatImageView profileIcon;

  @NonNull public final TabLayout tabs;

  /**
   * statusClear and waveHeader are accepted but never stored, so callers cannot reach them through
   * this binding.
   */
  public PagerTabBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView iconLeft,
      @NonNull AppCompatImageView iconRight, @NonNull ViewPager2 pager,
      @NonNull LinearLayout parent, @NonNull AppCompatImageView profileIcon,
      @NonNull View statusClear, @NonNull TabLayout tabs, @NonNull MultiWaveHeader waveHeader) {
    this.rootView = rootView;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.pager = pager;
    this.parent = parent;
    this.profileIcon = profileIcon;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public View a() {
    return rootView;
  }
}
