/*
 * Holds direct references to every view of the order detail layout, so the screen can fill them
 * without repeated lookups. inflate builds the view tree, looks each id up once and hands the
 * results to the constructor in a fixed positional order. getRoot then returns the tree's root,
 * which the caller must install as its content itself. The fields are final, so the references
 * never change after construction.
 */
package com.dratevex.photoadvert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratevex.photoadvert.R;

/**
 * Binding of the order detail screen: the photo and its print sheet, the order facts, the product
 * list, the action buttons and the two ad containers.
 */
public final class ActivityElectronicsOrderDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final IncludeTopBinding incTop;

  @NonNull
  public final IncludeProductDetailsBinding incProductDetails;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout feedContainer;

  @NonNull
  public final LinearLayout lAdvertModel;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout lPhotoLayout;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvPixelSize;

  @NonNull
  public final TextView tvDpi;

  @NonNull
  public final TextView tvFormat;

  @NonNull
  public final TextView tvTradeNo;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvAction;

  /**
   * Arguments are matched by position only; most are TextView or RecyclerView, so passing two of
   * the same type in swapped order still compiles but points each field at the wrong view.
   */
  public ActivityElectronicsOrderDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull IncludeTopBinding incTop, @NonNull IncludeProductDetailsBinding incProductDetails,
      @NonNull FrameLayout container, @NonNull FrameLayout feedContainer,
      @NonNull LinearLayout lAdvertModel, @NonNull ImageView ivPhoto,
      @NonNull LinearLayout lPhotoLayout, @NonNull RecyclerView rvPhoto,
      @NonNull RecyclerView rvColor, @NonNull RecyclerView rvProduct, @NonNull TextView tvSize,
      @NonNull TextView tvPixelSize, @NonNull TextView tvDpi, @NonNull TextView tvFormat,
      @NonNull TextView tvTradeNo, @NonNull TextView tvCopy, @NonNull TextView tvTime,
      @NonNull TextView tvTotal, @NonNull TextView tvService, @NonNull TextView tvCancel,
      @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.incTop = incTop;
    this.incProductDetails = incProductDetails;
    this.container = container;
    this.feedContainer = feedContainer;
    this.lAdvertModel = lAdvertModel;
    this.ivPhoto = ivPhoto;
    this.lPhotoLayout = lPhotoLayout;
    this.rvPhoto = rvPhoto;
    this.rvColor = rvColor;
    this.rvProduct = rvProduct;
    this.tvSize = tvSize;
    this.tvPixelSize = tvPixelSize;
    this.tvDpi = tvDpi;
    this.tvFormat = tvFormat;
    this.tvTradeNo = tvTradeNo;
    this.tvCopy = tvCopy;
    this.tvTime = tvTime;
    this.tvTotal = tvTotal;
    this.tvService = tvService;
    this.tvCancel = tvCancel;
    this.tvAction = tvAction;
  }

  @NonNull
  public static ActivityElectronicsOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the tree is built detached, and the root's
    // layout_ attributes are dropped because there is no parent to generate LayoutParams from; the
    // caller attaches it later, for example through setContentView(getRoot()).
    View root = inflater.inflate(R.layout.activity_electronics_order_detail, null, false);
    // The cast requires the layout's root element to be a LinearLayoutCompat, and each
    // findViewById result is cast to its parameter's type, so a type change in the layout throws
    // ClassCastException here. An id absent from the layout makes findViewById return null, which
    // the @NonNull annotations do not check at runtime.
    return new ActivityElectronicsOrderDetailBinding((LinearLayoutCompat) root,
        IncludeTopBinding.bind(root.findViewById(R.id.inc_top)),
        IncludeProductDetailsBinding.bind(root.findViewById(R.id.inc_product_details)),
        root.findViewById(R.id.container), root.findViewById(R.id.feed_container),
        root.findViewById(R.id.l_advert_model), root.findViewById(R.id.iv_photo),
        root.findViewById(R.id.l_photo_layout), root.findViewById(R.id.rv_photo),
        root.findViewById(R.id.rv_color), root.findViewById(R.id.rv_product),
        root.findViewById(R.id.tv_size), root.findViewById(R.id.tv_pixel_size),
        root.findViewById(R.id.tv_dpi), root.findViewById(R.id.tv_format),
        root.findViewById(R.id.tv_trade_no), root.findViewById(R.id.tv_copy),
        root.findViewById(R.id.tv_time), root.findViewById(R.id.tv_total),
        root.findViewById(R.id.tv_service), root.findViewById(R.id.tv_cancel),
        root.findViewById(R.id.tv_action));
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same LinearLayoutCompat that was passed in, typed as View to satisfy
    // ViewBinding.
    return rootView;
  }
}
