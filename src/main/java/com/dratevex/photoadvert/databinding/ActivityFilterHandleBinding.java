/*
 * Gathers the editor's views into final fields for its screen, taking each one as a constructor
 * argument rather than inflating anything itself. The second block of fields holds no new views:
 * each is assigned from a constructor argument, most of them arguments also stored in the first
 * block. A field and its counterpart are therefore one object, and a change made through one name,
 * such as visibility or a listener, shows through the other. getRoot returns the outer FrameLayout
 * rootView.
 */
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
 * Binding for activity_filter_handle, the alternate editor's layout (FrameLayout root). Built by
 * FilterViewActivity.inflateViews, which looks the views up itself; the same views are also kept
 * under the names the editor's listeners use.
 */
public final class ActivityFilterHandleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout paintLayout;

  @NonNull
  public final CusFrameLayout clothLayout;

  @NonNull
  public final FrameLayout backgroundLayout;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final FrameLayout editLayout;

  @NonNull
  public final FrameLayout photoLayout;

  @NonNull
  public final FrameLayout photoContainer;

  @NonNull
  public final FrameLayout previewLayout;

  @NonNull
  public final FrameLayout paintToolLayout;

  @NonNull
  public final FrameLayout tuMoGuide;

  @NonNull
  public final FrameLayout caiJianGuide;

  @NonNull
  public final HorizontalScaleScrollView scaleScrollView;

  @NonNull
  public final ImageView brushSizeView;

  @NonNull
  public final ImageView tuMoButton;

  @NonNull
  public final ImageView tuMoGuideClose;

  @NonNull
  public final ImageView caiJianGuideClose;

  @NonNull
  public final ImageView paintImage;

  @NonNull
  public final ImageView saveButton;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final LinearLayoutCompat sideLayout;

  @NonNull
  public final LinearLayout resetButton;

  @NonNull
  public final LinearLayout rotateButton;

  @NonNull
  public final LinearLayout cropToolLayout;

  @NonNull
  public final LinearLayout sizeLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final ViewPreviewBottomBinding bottomBar;

  /**
   * The same views under the names the editor's listeners use.
   */
  @NonNull
  public final FrameLayout flPaint;

  @NonNull
  public final FrameLayout editClothLayout;

  @NonNull
  public final CusFrameLayout photoView;

  @NonNull
  public final FrameLayout viewBackground;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final ImageView viewPaintCursor;

  @NonNull
  public final ImageView viewPaintSize;

  @NonNull
  public final ImageView editClothIcon;

  @NonNull
  public final ImageView ivPaint;

  @NonNull
  public final ImageView clothToolsLayout;

  @NonNull
  public final ImageView titleBar;

  @NonNull
  public final TextView restoreButton;

  @NonNull
  public final CropImageView ivPhoto;

  @NonNull
  public final LinearLayout bottomShadow;

  @NonNull
  public final TextView widthText;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final ViewPreviewBottomBinding filterContent;

  @NonNull
  public final ViewPreviewBottomBinding layoutTabs;

  /**
   * Matching is by position only, and many parameters share a type (FrameLayout, ImageView,
   * TextView, LinearLayout), so the caller's argument order must follow this list exactly.
   * Swapping two of one type compiles but rewires both the field and any alias built from it.
   */
  public ActivityFilterHandleBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout,
      @NonNull ImageView back, @NonNull FrameLayout paintLayout,
      @NonNull CusFrameLayout clothLayout, @NonNull FrameLayout backgroundLayout,
      @NonNull FrameLayout contentLayout, @NonNull FrameLayout editLayout,
      @NonNull FrameLayout photoLayout, @NonNull FrameLayout photoContainer,
      @NonNull FrameLayout previewLayout, @NonNull FrameLayout paintToolLayout,
      @NonNull FrameLayout tuMoGuide, @NonNull FrameLayout caiJianGuide,
      @NonNull HorizontalScaleScrollView scaleScrollView, @NonNull ImageView brushSizeView,
      @NonNull ImageView paintIcon, @NonNull ImageView tuMoButton,
      @NonNull ImageView tuMoGuideClose, @NonNull ImageView caiJianGuideClose,
      @NonNull ImageView paintImage, @NonNull ImageView saveButton, @NonNull TextView hintText,
      @NonNull CropImageView cropImageView, @NonNull LinearLayoutCompat sideLayout,
      @NonNull LinearLayout resetButton, @NonNull LinearLayout rotateButton,
      @NonNull LinearLayout cropToolLayout, @NonNull LinearLayout sizeLayout,
      @NonNull LinearLayout titleLayout, @NonNull LinearLayout optionLayout,
      @NonNull AppCompatSeekBar seekBar, @NonNull StickerView stickerView,
      @NonNull TextView labelText, @NonNull TextView tipText, @NonNull TextView noteText,
      @NonNull TextView captionText, @NonNull TextView infoText, @NonNull TextView detailText,
      @NonNull TextView statusText, @NonNull ViewPreviewBottomBinding bottomBar) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.back = back;
    this.paintLayout = paintLayout;
    this.clothLayout = clothLayout;
    this.backgroundLayout = backgroundLayout;
    this.contentLayout = contentLayout;
    this.editLayout = editLayout;
    this.photoLayout = photoLayout;
    this.photoContainer = photoContainer;
    this.previewLayout = previewLayout;
    this.paintToolLayout = paintToolLayout;
    this.tuMoGuide = tuMoGuide;
    this.caiJianGuide = caiJianGuide;
    this.scaleScrollView = scaleScrollView;
    this.brushSizeView = brushSizeView;
    this.tuMoButton = tuMoButton;
    this.tuMoGuideClose = tuMoGuideClose;
    this.caiJianGuideClose = caiJianGuideClose;
    this.paintImage = paintImage;
    this.saveButton = saveButton;
    this.cropImageView = cropImageView;
    this.sideLayout = sideLayout;
    this.resetButton = resetButton;
    this.rotateButton = rotateButton;
    this.cropToolLayout = cropToolLayout;
    this.sizeLayout = sizeLayout;
    this.titleLayout = titleLayout;
    this.stickerView = stickerView;
    this.bottomBar = bottomBar;
    // flPaint and editClothLayout both name paintLayout, so three fields hold that one
    // FrameLayout.
    this.flPaint = paintLayout;
    this.editClothLayout = paintLayout;
    // photoView keeps the CusFrameLayout type of clothLayout, so code using it can reach that
    // class's own members without a cast.
    this.photoView = clothLayout;
    this.viewBackground = backgroundLayout;
    this.bottomLayout = paintToolLayout;
    this.viewPaintCursor = brushSizeView;
    // viewPaintSize comes from paintIcon, while viewPaintCursor above comes from brushSizeView, so
    // the two names refer to different ImageViews.
    this.viewPaintSize = paintIcon;
    this.editClothIcon = tuMoButton;
    // ivPaint and clothToolsLayout are the same paintImage view, and clothToolsLayout is typed
    // ImageView.
    this.ivPaint = paintImage;
    this.clothToolsLayout = paintImage;
    // titleBar is the saveButton ImageView.
    this.titleBar = saveButton;
    // restoreButton is the TextView passed as hintText; this alias is the only field that reaches
    // it.
    this.restoreButton = hintText;
    // ivPhoto keeps the CropImageView type, so the crop view's own methods are reachable under
    // either name.
    this.ivPhoto = cropImageView;
    // bottomShadow, widthText and heightText are likewise the only fields for the optionLayout,
    // labelText and tipText arguments.
    this.bottomShadow = optionLayout;
    this.widthText = labelText;
    this.heightText = tipText;
    // filterContent, layoutTabs and bottomBar are one ViewPreviewBottomBinding, so all three reach
    // the same bottom bar views.
    this.filterContent = bottomBar;
    this.layoutTabs = bottomBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    // rootLayout comes from its own argument and is not what getRoot returns, unless the caller
    // passes the same view for both.
    return rootView;
  }
}
