package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for a layout with a LinearLayoutCompat root, a nested IncludeTopBlackBinding, a
 * TabLayout and a ViewPager.
 */
public final class ActivityOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final IncludeTopBlackBinding include;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Each field is assigned once with no null checks.
   */
  public ActivityOrderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout statusBarView, @NonNull FrameLayout topBacView,
      @NonNull IncludeTopBlackBinding include, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.include = include;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
