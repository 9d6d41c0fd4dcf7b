/*
 * Binds a camera bottom bar: a LinearLayout root with three LinearLayout containers and a capture
 * ImageView. bind finds all four by id, stopping with a NullPointerException that names the first
 * missing one.
 */
package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dratevex.photoadvert.R;

public final class ViewCameraBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout centerContainer;

  @NonNull
  public final ImageView captureImage;

  @NonNull
  public final LinearLayout rightContainer;

  /**
   * Parameter names differ from field names: btnAlbum becomes leftContainer, btnAlert
   * centerContainer, btnCapture captureImage and btnTurnAround rightContainer.
   */
  public ViewCameraBottomBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnAlbum,
      @NonNull LinearLayout btnAlert, @NonNull ImageView btnCapture,
      @NonNull LinearLayout btnTurnAround) {
    this.rootView = rootView;
    this.leftContainer = btnAlbum;
    this.centerContainer = btnAlert;
    this.captureImage = btnCapture;
    this.rightContainer = btnTurnAround;
  }

  @NonNull
  public static ViewCameraBottomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order left_container, center_container, capture_image, right_container;
    // id is set before each, so a break leaves it at the first view not found.
    missingId: {
      id = R.id.left_container;
      LinearLayout btnAlbum = rootView.findViewById(id);
      if (btnAlbum == null) {
        break missingId;
      }

      id = R.id.center_container;
      LinearLayout btnAlert = rootView.findViewById(id);
      if (btnAlert == null) {
        break missingId;
      }

      id = R.id.capture_image;
      ImageView btnCapture = rootView.findViewById(id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.right_container;
      LinearLayout btnTurnAround = rootView.findViewById(id);
      if (btnTurnAround == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new ViewCameraBottomBinding((LinearLayout) rootView, btnAlbum, btnAlert, btnCapture,
          btnTurnAround);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
