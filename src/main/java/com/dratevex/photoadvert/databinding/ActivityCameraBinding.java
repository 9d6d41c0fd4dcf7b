/*
 * Binds the activity_camera layout, whose root FrameLayout is also the container field. inflate
 * inflates it without a parent and needs no lookups.
 */
package com.dratevex.photoadvert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dratevex.photoadvert.R;

// 相机
public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout cameraContainer;

  public ActivityCameraBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cameraContainer) {
    this.rootView = rootView;
    this.cameraContainer = cameraContainer;
  }

  /**
   * The layout's root is the container that the camera fragment goes into.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    FrameLayout root = (FrameLayout) inflater.inflate(R.layout.activity_camera, null, false);
    // Passing root twice makes cameraContainer and getRoot() the same FrameLayout; anything added
    // to the container is added to the root.
    return new ActivityCameraBinding(root, root);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
