package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dratevex.photoadvert.weight.CusFrameLayout;
import com.dratevex.photoadvert.weight.HorizontalScaleScrollView;
import com.dratevex.photoadvert.weight.crop.view.CropImageView;
import com.dratevex.photoadvert.weight.sticker.StickerView;

/**
 * Binding for a FrameLayout-rooted layout. It exposes two CropImageView fields, a StickerView, a
 * HorizontalScaleScrollView, several menu LinearLayouts with their title TextViews, and a nested
 * ViewPreviewBottomBinding.
 */
public final class ActivityPreviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout bgTop;

  @NonNull
  public final ImageView bgview;

  @NonNull
  public final FrameLayout frameClip;

  @NonNull
  public final CusFrameLayout frameContainer;

  @NonNull
  public final FrameLayout frameFilter;

  @NonNull
  public final FrameLayout frameSticker;

  @NonNull
  public final FrameLayout frameText;

  /**
   * The fields frame_ys and frame_zt keep underscores, while their constructor parameters are
   * frameYs and frameZt. Outside code reaches them only by the field names.
   */
  @NonNull
  public final FrameLayout frame_ys;

  @NonNull
  public final FrameLayout frame_zt;

  @NonNull
  public final FrameLayout frammosaic;

  @NonNull
  public final FrameLayout iconDodlde;

  @NonNull
  public final FrameLayout iconErase;

  @NonNull
  public final FrameLayout iconZt;

  @NonNull
  public final HorizontalScaleScrollView imgScaleScroll;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView iviconClose;

  @NonNull
  public final ImageView iviconFz;

  @NonNull
  public final ImageView iviconHf;

  @NonNull
  public final ImageView iviconZf;

  @NonNull
  public final TextView labelPreview;

  /**
   * mCropImageView and mCropImageView2 both have the type CropImageView. Which view lands in which
   * field depends only on argument position.
   */
  @NonNull
  public final CropImageView mCropImageView;

  @NonNull
  public final CropImageView mCropImageView2;

  @NonNull
  public final LinearLayout menuFilter;

  @NonNull
  public final LinearLayout menuLayoutSticker;

  @NonNull
  public final LinearLayout menuLayoutText;

  @NonNull
  public final LinearLayout menuLayoutZt;

  @NonNull
  public final LinearLayout menuPs;

  @NonNull
  public final LinearLayout menuYs;

  @NonNull
  public final StickerView previewImage;

  @NonNull
  public final TextView titleFilter;

  @NonNull
  public final TextView titleLayoutSticker;

  @NonNull
  public final TextView titleLayoutText;

  @NonNull
  public final TextView titleLayoutZt;

  @NonNull
  public final TextView tvSticker;

  @NonNull
  public final TextView tvText;

  /**
   * viewBottom is a nested binding. Its getRoot() gives the root of the included layout, not a
   * view of this class.
   */
  @NonNull
  public final ViewPreviewBottomBinding viewBottom;

  /**
   * Arguments are positional and many share a type, such as FrameLayout, ImageView, TextView and
   * LinearLayout. Swapping two of them still compiles and silently puts views in the wrong fields.
   */
  public ActivityPreviewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bgTop,
      @NonNull ImageView bgview, @NonNull FrameLayout frameClip,
      @NonNull CusFrameLayout frameContainer, @NonNull FrameLayout frameFilter,
      @NonNull FrameLayout frameSticker, @NonNull FrameLayout frameText,
      @NonNull FrameLayout frameYs, @NonNull FrameLayout frameZt,
      @NonNull FrameLayout frammosaic, @NonNull FrameLayout iconDodlde,
      @NonNull FrameLayout iconErase, @NonNull FrameLayout iconZt,
      @NonNull HorizontalScaleScrollView imgScaleScroll, @NonNull ImageView ivReset,
      @NonNull ImageView ivReturn, @NonNull ImageView ivSave, @NonNull ImageView iviconClose,
      @NonNull ImageView iviconFz, @NonNull ImageView iviconHf, @NonNull ImageView iviconZf,
      @NonNull TextView labelPreview, @NonNull CropImageView mCropImageView,
      @NonNull CropImageView mCropImageView1, @NonNull CropImageView mCropImageView2,
      @NonNull LinearLayoutCompat menuBar, @NonNull LinearLayout menuFilter,
      @NonNull LinearLayout menuLayoutSticker, @NonNull LinearLayout menuLayoutText,
      @NonNull LinearLayout menuLayoutZt, @NonNull LinearLayout menuPs,
      @NonNull LinearLayout menuYs, @NonNull AppCompatSeekBar mosaicSeekbar,
      @NonNull StickerView previewImage, @NonNull TextView texture,
      @NonNull TextView titleFilter, @NonNull TextView titleLayoutSticker,
      @NonNull TextView titleLayoutText, @NonNull TextView titleLayoutZt,
      @NonNull TextView tvJxz, @NonNull TextView tvSeekbarText, @NonNull TextView tvSticker,
      @NonNull TextView tvText, @NonNull ViewPreviewBottomBinding viewBottom) {
    this.rootView = rootView;
    this.bgTop = bgTop;
    this.bgview = bgview;
    this.frameClip = frameClip;
    this.frameContainer = frameContainer;
    this.frameFilter = frameFilter;
    this.frameSticker = frameSticker;
    this.frameText = frameText;
    this.frame_ys = frameYs;
    this.frame_zt = frameZt;
    this.frammosaic = frammosaic;
    this.iconDodlde = iconDodlde;
    this.iconErase = iconErase;
    this.iconZt = iconZt;
    this.imgScaleScroll = imgScaleScroll;
    this.ivReset = ivReset;
    this.ivReturn = ivReturn;
    this.ivSave = ivSave;
    this.iviconClose = iviconClose;
    this.iviconFz = iviconFz;
    this.iviconHf = iviconHf;
    this.iviconZf = iviconZf;
    this.labelPreview = labelPreview;
    this.mCropImageView = mCropImageView;
    this.mCropImageView2 = mCropImageView2;
    this.menuFilter = menuFilter;
    this.menuLayoutSticker = menuLayoutSticker;
    this.menuLayoutText = menuLayoutText;
    this.menuLayoutZt = menuLayoutZt;
    this.menuPs = menuPs;
    this.menuYs = menuYs;
    this.previewImage = previewImage;
    this.titleFilter = titleFilter;
    this.titleLayoutSticker = titleLayoutSticker;
    this.titleLayoutText = titleLayoutText;
    this.titleLayoutZt = titleLayoutZt;
    this.tvSticker = tvSticker;
    this.tvText = tvText;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
