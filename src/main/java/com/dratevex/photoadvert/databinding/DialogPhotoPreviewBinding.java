package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a preview dialog; dialogTip2 is taken by the constructor but not stored.
 */
public final class DialogPhotoPreviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final TextView dialogTip;

  @NonNull
  public final TextView dialogTvInfo;

  /**
   * Three TextViews in a row (dialogTip, dialogTip2, dialogTvInfo) mean a swap compiles silently.
   */
  public DialogPhotoPreviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView closeBtn, @NonNull ImageView dialogImage,
      @NonNull TextView dialogTip, @NonNull TextView dialogTip2, @NonNull TextView dialogTvInfo) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.dialogImage = dialogImage;
    this.dialogTip = dialogTip;
    this.dialogTvInfo = dialogTvInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
