package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for a layout holding an EditText with its clear ImageView, a search LinearLayout, a
 * RecyclerView, and a TabLayout with a ViewPager.
 */
public final class ActivityPhotoTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etContentText;

  /**
   * include is a nested binding, not a View. Its own getRoot() returns the root of the included
   * layout.
   */
  @NonNull
  public final IncludeTopBlackBinding include;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final LinearLayout layoutSearchText;

  @NonNull
  public final RecyclerView rvLibraryBg;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Fields are assigned once from the arguments with no null checks.
   */
  public ActivityPhotoTypeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText etContentText, @NonNull IncludeTopBlackBinding include,
      @NonNull ImageView ivClearText, @NonNull LinearLayout layoutSearchText,
      @NonNull RecyclerView rvLibraryBg, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.etContentText = etContentText;
    this.include = include;
    this.ivClearText = ivClearText;
    this.layoutSearchText = layoutSearchText;
    this.rvLibraryBg = rvLibraryBg;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
