package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root and the overlay are both ImageViews. The constructor accepts the same instance for
 * both.
 */
public final class ItemPhotoBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView ivOverlay;

  public ItemPhotoBinding(@NonNull ImageView rootView, @NonNull ImageView ivOverlay) {
    this.rootView = rootView;
    this.ivOverlay = ivOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
