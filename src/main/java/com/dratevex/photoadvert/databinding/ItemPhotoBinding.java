/*
 * Binds a photo row whose root is an ImageView, exposing it and the view found by the id image
 * under two names each.
 */
package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dratevex.photoadvert.R;

public final class ItemPhotoBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView ivOverlay;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ImageView overlayImage;

  /**
   * photoImage is the root and overlayImage is ivOverlay; when the root carries the id image,
   * findViewById returns the root itself, so all four fields name one ImageView.
   */
  public ItemPhotoBinding(@NonNull ImageView rootView, @NonNull ImageView ivOverlay) {
    this.rootView = rootView;
    this.ivOverlay = ivOverlay;
    this.photoImage = rootView;
    this.overlayImage = ivOverlay;
  }

  /**
   * The row is the one ImageView "image", so it is both the root and the overlay.
   */
  @NonNull
  public static ItemPhotoBinding bind(@NonNull View rootView) {
    return new ItemPhotoBinding((ImageView) rootView, (ImageView) rootView.findViewById(R.id.image));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
