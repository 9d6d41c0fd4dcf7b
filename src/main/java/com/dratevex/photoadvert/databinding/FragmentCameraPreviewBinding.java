/*
 * Inflates or binds the fragment_camera_preview layout, whose root is a LinearLayout, and wraps
 * nine of its views along with bindings for two included sub-layouts. inflate creates the tree,
 * attaches it when asked, then hands the root to bind. bind looks up twelve ids in a fixed order,
 * stopping at the first absent one and throwing a NullPointerException that names it. The layout's
 * ids survive only as constructor parameter names, since the fields use generic names such as
 * frameOne and imageTwo.
 */
package com.dratevex.photoadvert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratevex.photoadvert.R;

import com.dratevex.photoid.camerax.widget.CameraMeasureFrameLayout;
import com.dratevex.photoid.camerax.widget.RecordCountDownView;

public final class FragmentCameraPreviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the photo_frame view.
   */
  @NonNull
  public final CameraMeasureFrameLayout measureFrame;

  @NonNull
  public final RecordCountDownView countDownView;

  /**
   * frameOne, frameTwo and frameThree hold layout_flash, layout_line and layout_preview, in that
   * order.
   */
  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final FrameLayout frameThree;

  /**
   * imageOne, imageTwo and imageThree hold image_camera_select, image_equal_division and
   * image_flash_light, in that order.
   */
  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  /**
   * Holds the contair_view view.
   */
  @NonNull
  public final LinearLayout controlLayout;

  /**
   * Built by ViewCameraBottomBinding.bind from the view found as layout_bottom; topBinding is
   * built the same way from layout_camera_top.
   */
  @NonNull
  public final ViewCameraBottomBinding bottomBinding;

  @NonNull
  public final ViewCameraTopBinding topBinding;

  public FragmentCameraPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull CameraMeasureFrameLayout photoFrame, @NonNull RecordCountDownView countDownView,
      @NonNull FrameLayout layoutFlash, @NonNull FrameLayout layoutLine,
      @NonNull FrameLayout layoutPreview, @NonNull ImageView imageCameraSelect,
      @NonNull ImageView imageEqualDivision, @NonNull ImageView imageFlashLight,
      @NonNull LinearLayout contairView, @NonNull FrameLayout frameLayout,
      @NonNull ViewCameraBottomBinding layoutBottom,
      @NonNull ViewCameraTopBinding layoutCameraTop) {
    this.rootView = rootView;
    this.measureFrame = photoFrame;
    this.countDownView = countDownView;
    this.frameOne = layoutFlash;
    this.frameTwo = layoutLine;
    this.frameThree = layoutPreview;
    this.imageOne = imageCameraSelect;
    this.imageTwo = imageEqualDivision;
    this.imageThree = imageFlashLight;
    this.controlLayout = contairView;
    this.bottomBinding = layoutBottom;
    this.topBinding = layoutCameraTop;
  }

  @NonNull
  public static FragmentCameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and added by hand only when attachToParent is true; in that
    // case parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_camera_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind, so if bind throws for a missing id the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Looks the views up in a fixed order; the first one missing is named in the exception.
   */
  @NonNull
  public static FragmentCameraPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // For example, if layout_line is missing, id still equals R.id.layout_line when the block is
      // left, so the message names layout_line and the later ids are never checked.
      id = R.id.photo_frame;
      // findViewById infers its type from the local variable; a view of another class under this
      // id fails with ClassCastException at this assignment, not with the missing-view error.
      CameraMeasureFrameLayout photoFrame = rootView.findViewById(id);
      if (photoFrame == null) {
        break missingId;
      }

      id = R.id.count_down_view;
      RecordCountDownView countDownView = rootView.findViewById(id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.layout_flash;
      FrameLayout layoutFlash = rootView.findViewById(id);
      if (layoutFlash == null) {
        break missingId;
      }

      id = R.id.layout_line;
      FrameLayout layoutLine = rootView.findViewById(id);
      if (layoutLine == null) {
        break missingId;
      }

      id = R.id.layout_preview;
      FrameLayout layoutPreview = rootView.findViewById(id);
      if (layoutPreview == null) {
        break missingId;
      }

      id = R.id.image_camera_select;
      ImageView imageCameraSelect = rootView.findViewById(id);
      if (imageCameraSelect == null) {
        break missingId;
      }

      id = R.id.image_equal_division;
      ImageView imageEqualDivision = rootView.findViewById(id);
      if (imageEqualDivision == null) {
        break missingId;
      }

      id = R.id.image_flash_light;
      ImageView imageFlashLight = rootView.findViewById(id);
      if (imageFlashLight == null) {
        break missingId;
      }

      id = R.id.contair_view;
      LinearLayout contairView = rootView.findViewById(id);
      if (contairView == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      View layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }
      // The included sub-layout is bound right after its own null check and before
      // layout_camera_top is looked up, so an exception from that nested bind propagates out of
      // this one first.
      ViewCameraBottomBinding binding_layoutBottom = ViewCameraBottomBinding.bind(layoutBottom);

      id = R.id.layout_camera_top;
      View layoutCameraTop = rootView.findViewById(id);
      if (layoutCameraTop == null) {
        break missingId;
      }
      ViewCameraTopBinding binding_layoutCameraTop = ViewCameraTopBinding.bind(layoutCameraTop);

      // The root cast to LinearLayout comes last, after every child lookup has passed.
      return new FragmentCameraPreviewBinding((LinearLayout) rootView, photoFrame, countDownView,
          layoutFlash, layoutLine, layoutPreview, imageCameraSelect, imageEqualDivision,
          imageFlashLight, contairView, frameLayout, binding_layoutBottom, binding_layoutCameraTop);
    }
    // getResourceName gives the package:type/entry form, ending in id/layout_line for the case
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
