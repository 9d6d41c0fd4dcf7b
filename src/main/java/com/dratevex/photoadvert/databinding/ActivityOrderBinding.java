/*
 * Inflates the activity_order layout and keeps its top bar binding, tab layout and view pager,
 * each also under a second field name. inflate passes each findViewById result straight to the
 * constructor, with no presence check between lookup and assignment.
 */
package com.dratevex.photoadvert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dratevex.photoadvert.R;
import com.google.android.material.tabs.TabLayout;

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
   * Same IncludeTopBlackBinding object as include.
   */
  @NonNull
  public final IncludeTopBlackBinding inTopToolBar;

  /**
   * Same ViewPager as viewpager; the two fields differ only in letter case.
   */
  @NonNull
  public final ViewPager viewPager;

  public ActivityOrderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout statusBarView, @NonNull FrameLayout topBacView,
      @NonNull IncludeTopBlackBinding include, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.include = include;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
    this.inTopToolBar = include;
    this.viewPager = viewpager;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_order, null, false);
    // Arguments follow the constructor's parameter order. IncludeTopBlackBinding.bind wraps the
    // view found by R.id.include, and the resulting binding is stored under both include and
    // inTopToolBar.
    return new ActivityOrderBinding((LinearLayoutCompat) root, root.findViewById(R.id.status_bar_view),
        root.findViewById(R.id.top_bac_view), IncludeTopBlackBinding.bind(root.findViewById(R.id.include)),
        root.findViewById(R.id.tab_layout), root.findViewById(R.id.viewpager));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
