package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;

/**
 * The spec detail screen: sizes, dpi, the four shooting tips and the button to the camera. The
 * views are looked up by HomePhotoContentActivity, which passes them in layout order.
 */
public final class ActivityHomePhotoContentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IncludeTopBinding inTop;

  @NonNull
  public final AppCompatImageView ivExample;

  @NonNull
  public final ShadowLayout firstShadow;

  @NonNull
  public final ShadowLayout secondShadow;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final TextView tvSizeMm;

  @NonNull
  public final TextView tvSizePx;

  @NonNull
  public final TextView tvDpi;

  @NonNull
  public final TextView tvNotice1;

  @NonNull
  public final TextView tvNotice2;

  @NonNull
  public final TextView tvNotice3;

  @NonNull
  public final TextView tvNotice4;

  @NonNull
  public final TextView tvPat;

  /**
   * The nine TextViews share a type, so their order must match the caller's: sizes, dpi, the four
   * tips, the camera button, and the tips' heading (not kept).
   */
  public ActivityHomePhotoContentBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeTopBinding inTop, @NonNull AppCompatImageView ivExample,
      @NonNull ShadowLayout firstShadow, @NonNull ShadowLayout secondShadow,
      @NonNull LinearLayoutCompat contentLayout, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull TextView fifthText, @NonNull TextView sixthText, @NonNull TextView seventhText,
      @NonNull TextView eighthText, @NonNull TextView ninthText) {
    this.rootView = rootView;
    this.inTop = inTop;
    this.ivExample = ivExample;
    this.firstShadow = firstShadow;
    this.secondShadow = secondShadow;
    this.contentLayout = contentLayout;
    this.tvSizeMm = firstText;
    this.tvSizePx = secondText;
    this.tvDpi = thirdText;
    this.tvNotice1 = fourthText;
    this.tvNotice2 = fifthText;
    this.tvNotice3 = sixthText;
    this.tvNotice4 = seventhText;
    this.tvPat = eighthText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
