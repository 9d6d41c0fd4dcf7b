/*
 * Inflates a layout whose root is a RecyclerView and exposes that one view under four field names.
 */
package com.dratevex.photoadvert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratevex.photoadvert.R;

import java.util.Objects;

public final class PublicRecyclerviewBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView fRecyclerView;

  /**
   * The same views under the names their callers use.
   */
  @NonNull
  public final RecyclerView recyclerView;

  // The name PhotoTypeFragment uses.
  @NonNull
  public final RecyclerView secondaryRecyclerView;

  /**
   * fRecyclerView is stored again as recyclerView and secondaryRecyclerView.
   */
  public PublicRecyclerviewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView fRecyclerView) {
    this.rootView = rootView;
    this.fRecyclerView = fRecyclerView;
    this.recyclerView = fRecyclerView;
    this.secondaryRecyclerView = fRecyclerView;
  }

  @NonNull
  public static PublicRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent for layout params; the view is
    // added only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.public_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    Objects.requireNonNull(root, "rootView");
    // The layout's root view is the recycler view itself.
    RecyclerView fRecyclerView = (RecyclerView) root;

    // The same RecyclerView is passed twice, so rootView and every alias refer to one object.
    return new PublicRecyclerviewBinding(fRecyclerView, fRecyclerView);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
