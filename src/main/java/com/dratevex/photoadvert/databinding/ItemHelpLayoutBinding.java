package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemHelpLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is a nested binding, not a view. Reach the line view through its getRoot or its own
   * fHorizontalLine field.
   */
  @NonNull
  public final PublicHorizontalLineBinding fHorizontalLine;

  @NonNull
  public final TextView tvHelpTitle;

  /**
   * The nested binding must already be built before it is passed in here.
   */
  public ItemHelpLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PublicHorizontalLineBinding fHorizontalLine, @NonNull TextView tvHelpTitle) {
    this.rootView = rootView;
    this.fHorizontalLine = fHorizontalLine;
    this.tvHelpTitle = tvHelpTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
