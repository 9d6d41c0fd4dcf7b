package com.dratevex.photoadvert.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root is a plain View, so the line may itself be the root. Both fields accept the same
 * instance.
 */
public final class PublicHorizontalLineBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View fHorizontalLine;

  public PublicHorizontalLineBinding(@NonNull View rootView, @NonNull View fHorizontalLine) {
    this.rootView = rootView;
    this.fHorizontalLine = fHorizontalLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
