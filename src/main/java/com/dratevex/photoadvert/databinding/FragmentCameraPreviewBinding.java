package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dratevex.photoid.camerax.widget.CameraMeasureFrameLayout;
import com.dratevex.photoid.camerax.widget.RecordCountDownView;

/**
 * layoutBottom and layoutCameraTop hold bindings of included layouts, not views; reach their
 * children through each binding's own fields.
 */
public final class FragmentCameraPreviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CameraMeasureFrameLayout photoFrame;

  @NonNull
  public final RecordCountDownView countDownView;

  @NonNull
  public final FrameLayout layoutFlash;

  @NonNull
  public final FrameLayout layoutLine;

  @NonNull
  public final FrameLayout layoutPreview;

  @NonNull
  public final ImageView imageCameraSelect;

  @NonNull
  public final ImageView imageEqualDivision;

  @NonNull
  public final ImageView imageFlashLight;

  @NonNull
  public final LinearLayout contairView;

  @NonNull
  public final ViewCameraBottomBinding layoutBottom;

  @NonNull
  public final ViewCameraTopBinding layoutCameraTop;

  /**
   * Order matters: four FrameLayouts and three ImageViews share types, so a swap compiles
   * silently. frameLayout is taken but not stored.
   */
  public FragmentCameraPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull CameraMeasureFrameLayout photoFrame, @NonNull RecordCountDownView countDownView,
      @NonNull FrameLayout layoutFlash, @NonNull FrameLayout layoutLine,
      @NonNull FrameLayout layoutPreview, @NonNull ImageView imageCameraSelect,
      @NonNull ImageView imageEqualDivision, @NonNull ImageView imageFlashLight,
      @NonNull LinearLayout contairView, @NonNull FrameLayout frameLayout,
      @NonNull ViewCameraBottomBinding layoutBottom,
      @NonNull ViewCameraTopBinding layoutCameraTop) {
    this.rootView = rootView;
    this.photoFrame = photoFrame;
    this.countDownView = countDownView;
    this.layoutFlash = layoutFlash;
    this.layoutLine = layoutLine;
    this.layoutPreview = layoutPreview;
    this.imageCameraSelect = imageCameraSelect;
    this.imageEqualDivision = imageEqualDivision;
    this.imageFlashLight = imageFlashLight;
    this.contairView = contairView;
    this.layoutBottom = layoutBottom;
    this.layoutCameraTop = layoutCameraTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
