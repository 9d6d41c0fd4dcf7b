/*
 * Holds the root FrameLayout and an overlay view of a camera screen. The caller supplies them
 * through the constructor, which also takes a preview frame that is not kept as a field.
 */
package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

// 相机
public final class ActivityCameraNewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View overlayView;

  public ActivityCameraNewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout previewFrame, @NonNull View overlayView) {
    this.rootView = rootView;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
