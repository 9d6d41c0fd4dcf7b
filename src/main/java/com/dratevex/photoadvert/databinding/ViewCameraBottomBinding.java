package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The capture button is an ImageView, while the album, alert and turn-around buttons are
 * LinearLayouts. Code that types them as one kind must allow both.
 */
public final class ViewCameraBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAlbum;

  @NonNull
  public final LinearLayout btnAlert;

  @NonNull
  public final ImageView btnCapture;

  @NonNull
  public final LinearLayout btnTurnAround;

  public ViewCameraBottomBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnAlbum,
      @NonNull LinearLayout btnAlert, @NonNull ImageView btnCapture,
      @NonNull LinearLayout btnTurnAround) {
    this.rootView = rootView;
    this.btnAlbum = btnAlbum;
    this.btnAlert = btnAlert;
    this.btnCapture = btnCapture;
    this.btnTurnAround = btnTurnAround;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
