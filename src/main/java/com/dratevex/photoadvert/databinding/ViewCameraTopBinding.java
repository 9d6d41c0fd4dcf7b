/*
 * Wraps the camera top bar's inflated view. bind finds its five icons by id in a fixed order,
 * stops at the first missing one and throws; otherwise it builds the binding, whose root
 * LinearLayout also serves as topContainer.
 */
package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dratevex.photoadvert.R;

/**
 * The camera screen's top bar: switch camera, beauty, flash, shutter sound and countdown.
 */
public final class ViewCameraTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final ImageView switchCameraImage;

  @NonNull
  public final ImageView beautyImage;

  @NonNull
  public final ImageView lightImage;

  @NonNull
  public final ImageView voiceImage;

  @NonNull
  public final ImageView delayImage;

  /**
   * The five ImageViews are positional, so the call in bind must keep the switch-camera, beauty,
   * light, voice, delay order.
   */
  public ViewCameraTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView switchCameraImage,
      @NonNull ImageView beautyImage, @NonNull ImageView lightImage,
      @NonNull ImageView voiceImage, @NonNull ImageView delayImage) {
    this.rootView = rootView;
    // topContainer is the root view itself, not a separate child.
    this.topContainer = rootView;
    this.switchCameraImage = switchCameraImage;
    this.beautyImage = beautyImage;
    this.lightImage = lightImage;
    this.voiceImage = voiceImage;
    this.delayImage = delayImage;
  }

  @NonNull
  public static ViewCameraTopBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so breaking out leaves the id of the failing view.
    // For example, a layout lacking voice_image passes the first three checks and the message
    // names voice_image.
    missingId: {
      id = R.id.switch_camera_image;
      ImageView switchCameraImage = rootView.findViewById(id);
      if (switchCameraImage == null) {
        break missingId;
      }

      id = R.id.beauty_image;
      ImageView beautyImage = rootView.findViewById(id);
      if (beautyImage == null) {
        break missingId;
      }

      id = R.id.light_image;
      ImageView lightImage = rootView.findViewById(id);
      if (lightImage == null) {
        break missingId;
      }

      id = R.id.voice_image;
      ImageView voiceImage = rootView.findViewById(id);
      if (voiceImage == null) {
        break missingId;
      }

      id = R.id.delay_image;
      ImageView delayImage = rootView.findViewById(id);
      if (delayImage == null) {
        break missingId;
      }

      return new ViewCameraTopBinding((LinearLayout) rootView, switchCameraImage, beautyImage,
          lightImage, voiceImage, delayImage);
    }
    // The resource name puts a readable id into the NullPointerException message instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
