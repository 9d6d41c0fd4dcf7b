/*
 * Holds final references to the order screen's views so callers use fields rather than repeated
 * lookups. The constructor sets each field once, and getRoot returns the root LinearLayoutCompat.
 */
package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the order screen; ElectronicsActivity looks the views up itself and passes them in
 * layout order.
 */
public final class ActivityPhotoElectronicsBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout feedContainer;

  @NonNull
  public final IncludeTopBlackBinding incTop;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayoutCompat photoContainer;

  @NonNull
  public final RecyclerView rvBackgroundColor;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final RecyclerView rvServe;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvPixel;

  @NonNull
  public final TextView tvDpi;

  @NonNull
  public final TextView tvFormat;

  @NonNull
  public final TextView tvAdvert;

  @NonNull
  public final TextView tvPay;

  /**
   * Arguments are matched by position, and many share a type (seven TextViews, four ImageViews,
   * three FrameLayouts). A swapped pair therefore still compiles but puts the wrong view into a
   * field.
   */
  public ActivityPhotoElectronicsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout fullscreenContent, @NonNull FrameLayout adContainer,
      @NonNull FrameLayout centerAdContainer, @NonNull IncludeTopBlackBinding includeToolbar,
      @NonNull ImageView previewIv, @NonNull ImageView materialCancel,
      @NonNull ImageView modelCancel, @NonNull ImageView setMeal,
      @NonNull LinearLayoutCompat linearLayout, @NonNull LinearLayoutCompat rootLayout,
      @NonNull RecyclerView rlvBgColor, @NonNull RecyclerView rlvPhotoVent,
      @NonNull RecyclerView rlvPrice, @NonNull TextView tvPrice, @NonNull TextView amaps,
      @NonNull TextView amapp, @NonNull TextView amapd, @NonNull TextView cmyk,
      @NonNull TextView advert, @NonNull TextView lastPrice) {
    this.rootView = rootView;
    // container comes from the adContainer argument and feedContainer from centerAdContainer.
    this.container = adContainer;
    this.feedContainer = centerAdContainer;
    this.incTop = includeToolbar;
    this.ivPreview = previewIv;
    // ivPhoto is the same ImageView object as ivPreview, so an image loaded or a listener set
    // through either field acts on that one view.
    this.ivPhoto = previewIv;
    this.photoContainer = linearLayout;
    this.rvBackgroundColor = rlvBgColor;
    this.rvPhoto = rlvPhotoVent;
    // rvServe is the list passed as rlvPrice.
    this.rvServe = rlvPrice;
    this.tvPrice = tvPrice;
    // The size, pixel, dpi and format labels are taken from the amaps, amapp, amapd and cmyk
    // arguments, in that order.
    this.tvSize = amaps;
    this.tvPixel = amapp;
    this.tvDpi = amapd;
    this.tvFormat = cmyk;
    this.tvAdvert = advert;
    // tvPay is the lastPrice argument, while tvPrice keeps its own name.
    this.tvPay = lastPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
