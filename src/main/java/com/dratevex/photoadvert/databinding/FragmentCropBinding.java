package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The crop screen's three angle labels: titleBack, titleNext and the third, with the first and the
 * third under the names CropFragment uses, scaleText and pointScaleText.
 */
public final class FragmentCropBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleBack;

  @NonNull
  public final TextView titleNext;

  /**
   * The same views under the names their callers use.
   */
  @NonNull
  public final TextView scaleText;

  @NonNull
  public final TextView pointScaleText;

  public FragmentCropBinding(@NonNull LinearLayout rootView, @NonNull TextView titleBack,
      @NonNull TextView titleNext, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleBack = titleBack;
    this.titleNext = titleNext;
    this.scaleText = titleBack;
    this.pointScaleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
