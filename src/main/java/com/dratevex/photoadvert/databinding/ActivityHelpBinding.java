/*
 * Holds the views of a help screen: a LinearLayoutCompat root, an included top bar and a
 * RecyclerView list. The caller supplies all three through the constructor.
 */
package com.dratevex.photoadvert.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

// 帮助
public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final IncludeTopBlackBinding topBar;

  @NonNull
  public final RecyclerView helpList;

  // The root under the name the help screen uses.
  @NonNull
  public final LinearLayoutCompat rootLayout;

  public ActivityHelpBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull IncludeTopBlackBinding topLayout, @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.topBar = topLayout;
    this.helpList = mRecyclerView;
    // rootLayout is the same object as rootView, so either name reaches the screen's root.
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
