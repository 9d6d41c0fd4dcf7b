package com.dratevex.photoadvert.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

// 相机
public final class ActivityCameraBinding implements ViewBinding {


  /**
   * This binding holds no view fields, so no views are reachable through it.
   */
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
