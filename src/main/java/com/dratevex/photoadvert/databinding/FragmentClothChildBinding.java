/*
 * Holds a RecyclerView root and a RecyclerView child, the child also reachable as subRecyclerView;
 * only the constructor builds it, as no inflate or bind is declared.
 */
package com.dratevex.photoadvert.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentClothChildBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same views under the names their callers use.
   */
  @NonNull
  public final RecyclerView subRecyclerView;

  public FragmentClothChildBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    // rootView and recyclerView arrive as separate arguments and may be the same view if the
    // caller passes it twice.
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.subRecyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
