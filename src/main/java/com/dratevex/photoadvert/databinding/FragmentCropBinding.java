package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the back and next titles; titleText is taken by the constructor but not stored.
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
  public final TextView confirmText;

  @NonNull
  public final TextView titleText;

  public FragmentCropBinding(@NonNull LinearLayout rootView, @NonNull TextView titleBack,
      @NonNull TextView titleNext, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleBack = titleBack;
    this.titleNext = titleNext;
    this.confirmText = titleBack;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
