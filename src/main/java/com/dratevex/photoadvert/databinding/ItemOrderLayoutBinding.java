/*
 * Wraps one inflated order row. bind finds the photo and three texts by id and stores them,
 * keeping the root as rootLayout, which getRoot returns.
 */
package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dratevex.photoadvert.R;

/**
 * One row of the order list: the photo, the creation time, the amount and the status.
 */
public final class ItemOrderLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView statusText;

  /**
   * The three TextViews are positional: create time, then amount, then status.
   */
  public ItemOrderLayoutBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView productImage,
      @NonNull TextView createTimeText, @NonNull TextView amountText,
      @NonNull TextView statusText) {
    this.rootLayout = rootLayout;
    this.productImage = productImage;
    this.createTimeText = createTimeText;
    this.amountText = amountText;
    this.statusText = statusText;
  }

  @NonNull
  public static ItemOrderLayoutBinding bind(@NonNull View rootView) {
    // The lookups are not checked, so a missing id leaves its field null. A root that is not a
    // LinearLayout throws ClassCastException.
    return new ItemOrderLayoutBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.iv_product), rootView.findViewById(R.id.tv_create_time),
        rootView.findViewById(R.id.tv_amount), rootView.findViewById(R.id.tv_status));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
