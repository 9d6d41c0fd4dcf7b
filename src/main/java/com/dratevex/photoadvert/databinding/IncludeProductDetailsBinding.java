/*
 * Wraps an already inflated discount row. bind takes its root, finds the label and value TextViews
 * by id, and keeps them as final fields beside the root returned by getRoot.
 */
package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dratevex.photoadvert.R;

/**
 * The discount row included in the order detail screen.
 */
public final class IncludeProductDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDiscountLabel;

  @NonNull
  public final TextView tvDiscount;

  public IncludeProductDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDiscountLabel, @NonNull TextView tvDiscount) {
    this.rootView = rootView;
    this.tvDiscountLabel = tvDiscountLabel;
    this.tvDiscount = tvDiscount;
  }

  @NonNull
  public static IncludeProductDetailsBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout throws ClassCastException, and a missing id leaves its
    // field null.
    return new IncludeProductDetailsBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.tv_discount_label), rootView.findViewById(R.id.tv_discount));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
