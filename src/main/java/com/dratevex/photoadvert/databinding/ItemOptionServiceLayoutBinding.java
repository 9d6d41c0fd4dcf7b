/*
 * Binds an option row made of TextViews, giving the root and the tv_select view second names.
 */
package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dratevex.photoadvert.R;

public final class ItemOptionServiceLayoutBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  /**
   * The root is also titleText and tvSelect is also descriptionText.
   */
  public ItemOptionServiceLayoutBinding(@NonNull TextView rootView, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.tvSelect = tvSelect;
    this.titleText = rootView;
    this.descriptionText = tvSelect;
  }

  /**
   * The row is the one TextView tv_select, so it is both the root and tvSelect.
   */
  @NonNull
  public static ItemOptionServiceLayoutBinding bind(@NonNull View rootView) {
    // View.findViewById returns the view itself when its own id matches, so when the root is
    // tv_select both arguments are one TextView and all four fields point to it.
    return new ItemOptionServiceLayoutBinding((TextView) rootView,
        (TextView) rootView.findViewById(R.id.tv_select));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
