/*
 * Wraps a LinearLayout root and a RecyclerView, the RecyclerView also reachable as
 * filterRecyclerView, which holds the same reference; only the constructor creates it, as no
 * inflate or bind method is declared, so the caller supplies every view.
 */
package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same views under the names their callers use.
   */
  @NonNull
  public final RecyclerView filterRecyclerView;

  public FragmentFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout filterLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.filterRecyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
