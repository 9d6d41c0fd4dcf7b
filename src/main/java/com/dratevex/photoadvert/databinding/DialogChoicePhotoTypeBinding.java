package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps two texts and the close button; fromCamera and textView are taken but not stored.
 */
public final class DialogChoicePhotoTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView fromCameraText;

  @NonNull
  public final TextView fromCameraText2;

  @NonNull
  public final AppCompatImageView closeBtn;

  /**
   * fromCameraText and fromCameraText2 share a type, so swapping them compiles but binds the wrong
   * views.
   */
  public DialogChoicePhotoTypeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView fromCameraText, @NonNull TextView fromCameraText2,
      @NonNull AppCompatImageView closeBtn, @NonNull LinearLayoutCompat fromCamera,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.fromCameraText = fromCameraText;
    this.fromCameraText2 = fromCameraText2;
    this.closeBtn = closeBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
