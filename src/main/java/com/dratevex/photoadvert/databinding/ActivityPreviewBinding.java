/*
 * Inflates the activity_preview editor layout and holds its frames, icons, crop views, menus,
 * labels, sticker view and a nested bottom-bar binding. inflate looks up every id in constructor
 * parameter order and passes the results straight in, with no presence check, and
 * ViewPreviewBottomBinding.bind wraps the view_bottom view. The constructor first stores views
 * under layout-derived names, then assigns a second set of alias fields from the same arguments.
 * Several aliases share one source, so a listener writing through one name affects every other
 * name for that view.
 */
package com.dratevex.photoadvert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dratevex.photoadvert.R;
import com.dratevex.photoadvert.weight.CusFrameLayout;
import com.dratevex.photoadvert.weight.HorizontalScaleScrollView;
import com.dratevex.photoadvert.weight.crop.view.CropImageView;
import com.dratevex.photoadvert.weight.sticker.StickerView;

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
   * Set from the frameYs parameter; frameAdjust refers to the same frame.
   */
  @NonNull
  public final FrameLayout frame_ys;

  /**
   * Set from frameZt; frameBorder is the same object.
   */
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

  @NonNull
  public final CropImageView mCropImageView;

  /**
   * The m_crop_image_view_2 view, with magnifyImage as its alias. The m_crop_image_view_1 view is
   * kept only as cropPreview.
   */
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
   * A nested binding around the view_bottom layout, not a View. bottomBinding and tabs are the
   * same binding object.
   */
  @NonNull
  public final ViewPreviewBottomBinding viewBottom;

  /**
   * The same views under the names the editor and its listeners use.
   */
  @NonNull
  public final ImageView back;

  /**
   * Same frame as bgTop, found by bg_top.
   */
  @NonNull
  public final FrameLayout frameTop;

  /**
   * frameDraw and paintContainer both hold the frame_clip view.
   */
  @NonNull
  public final FrameLayout frameDraw;

  @NonNull
  public final FrameLayout paintContainer;

  /**
   * frameCustom and clothView both refer to the frame_container CusFrameLayout.
   */
  @NonNull
  public final CusFrameLayout frameCustom;

  @NonNull
  public final CusFrameLayout clothView;

  /**
   * The frame_filter view.
   */
  @NonNull
  public final FrameLayout photoBackground;

  @NonNull
  public final FrameLayout frameAdjust;

  @NonNull
  public final FrameLayout frameBorder;

  @NonNull
  public final FrameLayout frameMosaic;

  /**
   * frameDoodle and bottomBar are both the icon_dodlde frame, so a visibility change made through
   * one shows through the other.
   */
  @NonNull
  public final FrameLayout frameDoodle;

  @NonNull
  public final FrameLayout bottomBar;

  @NonNull
  public final FrameLayout frameEraser;

  /**
   * The icon_zt frame.
   */
  @NonNull
  public final FrameLayout frameBackground;

  @NonNull
  public final HorizontalScaleScrollView scaleScroll;

  /**
   * brushPreview and undoIcon are both the iv_reset ImageView.
   */
  @NonNull
  public final ImageView brushPreview;

  @NonNull
  public final ImageView undoIcon;

  /**
   * The iv_return ImageView.
   */
  @NonNull
  public final ImageView brushCursor;

  /**
   * saveIcon and paintIcon both hold iv_save.
   */
  @NonNull
  public final ImageView saveIcon;

  @NonNull
  public final ImageView paintIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView rotateIcon;

  /**
   * compareIcon and paintImage both hold ivicon_hf.
   */
  @NonNull
  public final ImageView compareIcon;

  @NonNull
  public final ImageView paintImage;

  /**
   * titleText, confirmButton and toolsLayout are three names for the one ivicon_zf ImageView. A
   * click listener set through any of them replaces a listener set through the others, because a
   * View keeps a single click listener.
   */
  @NonNull
  public final ImageView titleText;

  @NonNull
  public final ImageView confirmButton;

  @NonNull
  public final ImageView toolsLayout;

  @NonNull
  public final TextView hintLabel;

  /**
   * cropImage and photoView both hold m_crop_image_view.
   */
  @NonNull
  public final CropImageView cropImage;

  @NonNull
  public final CropImageView photoView;

  @NonNull
  public final CropImageView cropPreview;

  @NonNull
  public final CropImageView magnifyImage;

  /**
   * The menu_bar LinearLayoutCompat, stored only under this name.
   */
  @NonNull
  public final LinearLayoutCompat layoutFilters;

  /**
   * Aliases from here to layoutText pair with the next menu id in order: layoutStickers holds
   * menu_filter, layoutAdjust menu_layout_sticker, layoutTools menu_layout_text, layoutBorder
   * menu_layout_zt, layoutMosaic menu_ps, and layoutText menu_ys.
   */
  @NonNull
  public final LinearLayout layoutStickers;

  @NonNull
  public final LinearLayout layoutAdjust;

  @NonNull
  public final LinearLayout layoutTools;

  @NonNull
  public final LinearLayout layoutBorder;

  @NonNull
  public final LinearLayout layoutMosaic;

  @NonNull
  public final LinearLayout layoutText;

  /**
   * The preview_image StickerView, also held as previewImage.
   */
  @NonNull
  public final StickerView stickerView;

  /**
   * The texture TextView, kept only under this name.
   */
  @NonNull
  public final TextView countLabel;

  /**
   * Like the layout aliases, the label aliases pair with other ids: subtitleLabel is title_filter,
   * statusLabel is title_layout_sticker, and titleLabel is title_layout_text.
   */
  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final ViewPreviewBottomBinding bottomBinding;

  @NonNull
  public final ViewPreviewBottomBinding tabs;

  /**
   * Parameters are positional and many share a type. Swapping two FrameLayout or ImageView
   * arguments compiles and silently puts each view under the other's names.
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
    this.back = bgview;
    this.frameTop = bgTop;
    this.frameDraw = frameClip;
    this.paintContainer = frameClip;
    this.frameCustom = frameContainer;
    this.clothView = frameContainer;
    this.photoBackground = frameFilter;
    this.frameAdjust = frameYs;
    this.frameBorder = frameZt;
    this.frameMosaic = frammosaic;
    this.frameDoodle = iconDodlde;
    this.bottomBar = iconDodlde;
    this.frameEraser = iconErase;
    this.frameBackground = iconZt;
    this.scaleScroll = imgScaleScroll;
    this.brushPreview = ivReset;
    this.undoIcon = ivReset;
    this.brushCursor = ivReturn;
    this.saveIcon = ivSave;
    this.paintIcon = ivSave;
    this.closeIcon = iviconClose;
    this.rotateIcon = iviconFz;
    this.compareIcon = iviconHf;
    this.paintImage = iviconHf;
    this.titleText = iviconZf;
    this.confirmButton = iviconZf;
    this.toolsLayout = iviconZf;
    this.hintLabel = labelPreview;
    this.cropImage = mCropImageView;
    this.photoView = mCropImageView;
    this.cropPreview = mCropImageView1;
    this.magnifyImage = mCropImageView2;
    this.layoutFilters = menuBar;
    this.layoutStickers = menuFilter;
    this.layoutAdjust = menuLayoutSticker;
    this.layoutTools = menuLayoutText;
    this.layoutBorder = menuLayoutZt;
    this.layoutMosaic = menuPs;
    this.layoutText = menuYs;
    this.stickerView = previewImage;
    this.countLabel = texture;
    this.subtitleLabel = titleFilter;
    this.statusLabel = titleLayoutSticker;
    this.titleLabel = titleLayoutText;
    this.bottomBinding = viewBottom;
    this.tabs = viewBottom;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and not attached; the caller attaches getRoot().
    View root = inflater.inflate(R.layout.activity_preview, null, false);
    // findViewById is generic, so each result is cast to its parameter's type here. A view of the
    // wrong class throws ClassCastException, while a missing id is passed on as null. The list
    // must stay in the same order as the constructor's parameters.
    return new ActivityPreviewBinding((FrameLayout) root,
        root.findViewById(R.id.bg_top),
        root.findViewById(R.id.bgview),
        root.findViewById(R.id.frame_clip),
        root.findViewById(R.id.frame_container),
        root.findViewById(R.id.frame_filter),
        root.findViewById(R.id.frame_sticker),
        root.findViewById(R.id.frame_text),
        root.findViewById(R.id.frame_ys),
        root.findViewById(R.id.frame_zt),
        root.findViewById(R.id.frammosaic),
        root.findViewById(R.id.icon_dodlde),
        root.findViewById(R.id.icon_erase),
        root.findViewById(R.id.icon_zt),
        root.findViewById(R.id.img_scale_scroll),
        root.findViewById(R.id.iv_reset),
        root.findViewById(R.id.iv_return),
        root.findViewById(R.id.iv_save),
        root.findViewById(R.id.ivicon_close),
        root.findViewById(R.id.ivicon_fz),
        root.findViewById(R.id.ivicon_hf),
        root.findViewById(R.id.ivicon_zf),
        root.findViewById(R.id.label_preview),
        root.findViewById(R.id.m_crop_image_view),
        root.findViewById(R.id.m_crop_image_view_1),
        root.findViewById(R.id.m_crop_image_view_2),
        root.findViewById(R.id.menu_bar),
        root.findViewById(R.id.menu_filter),
        root.findViewById(R.id.menu_layout_sticker),
        root.findViewById(R.id.menu_layout_text),
        root.findViewById(R.id.menu_layout_zt),
        root.findViewById(R.id.menu_ps),
        root.findViewById(R.id.menu_ys),
        root.findViewById(R.id.mosaic_seekbar),
        root.findViewById(R.id.preview_image),
        root.findViewById(R.id.texture),
        root.findViewById(R.id.title_filter),
        root.findViewById(R.id.title_layout_sticker),
        root.findViewById(R.id.title_layout_text),
        root.findViewById(R.id.title_layout_zt),
        root.findViewById(R.id.tv_jxz),
        root.findViewById(R.id.tv_seekbar_text),
        root.findViewById(R.id.tv_sticker),
        root.findViewById(R.id.tv_text),
        ViewPreviewBottomBinding.bind(root.findViewById(R.id.view_bottom)));
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root FrameLayout passed as the first constructor argument.
    return rootView;
  }
}
