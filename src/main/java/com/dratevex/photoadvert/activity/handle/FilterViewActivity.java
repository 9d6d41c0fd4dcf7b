/*
 * Runs a photo editing screen: the photo sits in a crop view above a background layer, and the
 * user can rotate and scale it, swap the background for a solid colour or a two-colour gradient,
 * lay a clothing sticker over it, and paint on it. At the end it captures the composite into the
 * application object and passes the choices to a photo-type dialog. inflateViews builds the
 * binding that every other method reads. readIntentExtras supplies the sizes, paths and database
 * record that initViews lays out. Background choices arrive through onColorSelected and go to
 * refreshBackground. The first non-origin choice uploads the photo for matting, and
 * imgMattingSuccess re-enters refreshBackground. Shared fields such as currentMode, colorBean,
 * sourceBitmap and fromColorPicker connect the listeners, while EventBus carries clothing choices
 * in and crop changes out.
 */
package com.dratevex.photoadvert.activity.handle;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.R;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import common.helper.StringUtils;
import app.filter.handle.BackToFirstTabListener;
import app.filter.handle.CreateBitmapThenFilterTask;
import app.filter.handle.CreateViewBitmapTask;
import app.filter.handle.DrawingCacheCallback;
import app.filter.handle.FilterPopupDismissListener;
import app.filter.handle.NoOpClickListener;
import app.filter.handle.OriginFilterTask;
import app.filter.handle.PaintCallback;
import app.filter.handle.TabSwitchClickListener;
import app.filter.handle.ToSecondTabListener;
import app.db.DatabaseHolder;
import app.pay.util.PayUtils;
import app.preview.upload.TimedUploadCallback;
import app.preview.upload.UploadNotifier;
import app.preview.upload.UploadTask;
import app.util.DeviceUtils;
import app.util.NetworkUtils;
import app.util.PrefsUtil;
import app.util.SignatureChecker;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.activity.SmsActivity;
import com.dratevex.photoadvert.activity.submit.ChoicePhotoTypeDialog;
import com.dratevex.photoadvert.adapter.fragment.FragmentViewAdapter;
import com.dratevex.photoadvert.base.BaseActivity;
import com.dratevex.photoadvert.bean.ColorBean;
import com.dratevex.photoadvert.bean.DrawableBean;
import com.dratevex.photoadvert.bean.ImageInfoBean;
import com.dratevex.photoadvert.bean.ImgMattingReceiveBean;
import com.dratevex.photoadvert.bean.ImgMattingRequestBean;
import com.dratevex.photoadvert.bean.event.CropEvent;
import com.dratevex.photoadvert.dao.ImageInfoBeanDao;
import com.dratevex.photoadvert.databinding.ActivityFilterHandleBinding;
import com.dratevex.photoadvert.databinding.ViewPreviewBottomBinding;
import com.dratevex.photoadvert.fragment.BackgroundFragment;
import com.dratevex.photoadvert.fragment.ClothFragment;
import com.dratevex.photoadvert.fragment.CropFragment;
import com.dratevex.photoadvert.fragment.FilterFragment;
import com.dratevex.photoadvert.weight.BaseScaleView;
import com.dratevex.photoadvert.weight.BottomPaintPop;
import com.dratevex.photoadvert.weight.CusFrameLayout;
import com.dratevex.photoadvert.weight.HorizontalScaleScrollView;
import com.dratevex.photoadvert.weight.crop.util.FileUtil;
import com.dratevex.photoadvert.weight.crop.view.CropImageView;
import com.dratevex.photoadvert.weight.idood.util.PaintFactory;
import com.dratevex.photoadvert.weight.idood.view.DrawView;
import com.dratevex.photoadvert.weight.mop.utils.PaintConfig;
import com.dratevex.photoadvert.weight.sticker.StickerView;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;

import me.jessyan.autosize.internal.CustomAdapt;
import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Through CustomAdapt, the AutoSize library reads this screen's design size from getSizeInDp and
 * isBaseOnWidth. BackgroundFragment reports background choices through the ColorSelectListener
 * callback onColorSelected.
 */
public class FilterViewActivity extends BaseActivity implements CustomAdapt, BackgroundFragment.ColorSelectListener {

  /**
   * Key of the ImageInfoBean row for this photo. It is read from the intent, passed to the
   * background and crop fragments under the argument name "colors", and returned in the save
   * intent as DATA_ID.
   */
  public long dataId;
  public List<Fragment> fragments = new ArrayList<>();
  public FragmentViewAdapter fragmentAdapter;
  /**
   * Display size in pixels of the photo area. The fields are static, so every instance shares
   * them. readIntentExtras sets them and may shrink them, and bigPic may shrink them further. The
   * paint view and the photo, cloth and paint-image layouts are all sized from them.
   */
  public static int picWidth, picHeight;
  public boolean initFinished = false;
  /**
   * Last value reported by the scale scroll view. onScaleScroll rotates the crop view by the
   * difference from this value, so the value must track the image's current fine rotation.
   */
  public int scaleValue = 0;
  /**
   * Total degrees added by the rotate button. It is never wrapped. Events carry rotation % 360,
   * and the reset button rotates by 360 - rotation to undo it.
   */
  public int rotation = 0;
  public PaintFactory paintFactory;
  /**
   * URL returned by the matting request. While it is empty, refreshBackground uploads the photo
   * and requests matting before it applies any non-origin background.
   */
  public String imgUrl = "";
  public String imagePath = "";
  /**
   * Storage object key chosen in refreshBackground for the upload. The matting request refers to
   * the same key.
   */
  public String savePath = "";
  public ImageInfoBean imageInfo;
  public DrawView drawView;
  public LinearLayout.LayoutParams drawViewParams;

  public FilterViewActivity() {
    new PaintConfig();
    new ArrayList<>();
    new ArrayList<>();
  }

  public boolean editing = false;
  public BottomPaintPop bottomPaintPop;
  /**
   * PaintFactory.createPaint receives these, together with paintMode and brushSize, when the
   * DrawView is first built in the paint button handler.
   */
  public int paintColorIndex = -1;
  public int paintColor = Color.parseColor("#00000000");
  public int paintMode = 0;
  /**
   * Brush size used for the DrawView and the popup. It is also used as the width and height in
   * pixels of brushSizeView, which previews the brush.
   */
  public int brushSize = 36;
  /**
   * Set the first time the paint button builds the DrawView, so later clicks reuse the same view
   * instead of adding another one to paintLayout.
   */
  public boolean paintCreated = false;

  /**
   * Presenter callback for the matting request. On success it stores the returned URL and re-runs
   * refreshBackground. The progress dialog closes one second later, not at once.
   */
  @Override
  public void imgMattingSuccess(ImgMattingReceiveBean resultBean, boolean success) {
    if (success) {
      resultBean.getImgurl();
      this.binding.cropImageView.postDelayed(new Runnable() {
        @Override
        public void run() {
          dismissProgress();
        }
      }, 1000);
      // imgUrl must be non-empty before refreshBackground runs. If it were still empty,
      // refreshBackground would start another upload and matting round instead of applying the
      // background.
      imgUrl = resultBean.getImgurl();
      refreshBackground();
    } else {
      // On failure imgUrl stays empty, so the next background choice tries the upload and matting
      // again.
      dismissProgress();
      showToast("未识别到人像，生成图片失败，请重试");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registration lets DrawableBeanEvent receive clothing choices. onDestroy unregisters it.
    EventBus.getDefault().register(this);
  }

  /**
   * Called with the ViewPager page position and once from initViews. It first clears all four tab
   * styles, then styles one tab and sets the tool panels. Index 0 enables cropping, index 1 shows
   * the crop tools with cropping off, and indexes 2 and 3 enable the sticker and the paint tools.
   * Any other index leaves all tabs plain and the panels untouched.
   */
  public final void updateTabs(int index) {

    // All four tabs return to the normal colour and lose their background, so only the branch
    // below decides which one looks selected.
    binding.bottomBar.secondTab.setTextColor(ContextCompat.getColor(this, R.color.editor_tab_normal));
    binding.bottomBar.fourthTab.setTextColor(ContextCompat.getColor(this, R.color.editor_tab_normal));
    binding.bottomBar.firstTab.setTextColor(ContextCompat.getColor(this, R.color.editor_tab_normal));
    binding.bottomBar.thirdTab.setTextColor(ContextCompat.getColor(this, R.color.editor_tab_normal));

    binding.bottomBar.secondTab.setBackgroundResource(0);
    binding.bottomBar.fourthTab.setBackgroundResource(0);
    binding.bottomBar.firstTab.setBackgroundResource(0);
    binding.bottomBar.thirdTab.setBackgroundResource(0);

    if (index == 1) {
      MobclickAgent.onEvent(MApplication.instance, "PREVIEW_CLICK_BACKGROUND");
      binding.bottomBar.secondTab.setTextColor(ContextCompat.getColor(this, R.color.editor_tab_selected));
      binding.bottomBar.secondTab.setBackgroundResource(R.drawable.card_ffffff_8_top);
      // Cropping and sticker dragging are both turned off on this tab. Only the crop tool panel
      // with the rotate and reset controls stays active.
      this.binding.cropImageView.setEnable(false);
      binding.stickerView.setEnabled(false);
      this.binding.editLayout.setVisibility(View.VISIBLE);
      binding.paintToolLayout.setVisibility(View.GONE);
      this.binding.cropToolLayout.setVisibility(View.VISIBLE);
    } else if (index == 3) {
      MobclickAgent.onEvent(MApplication.instance, "PREVIEW_CLICK_CLOTH");
      binding.bottomBar.fourthTab.setTextColor(ContextCompat.getColor(this, R.color.editor_tab_selected));
      binding.bottomBar.fourthTab.setBackgroundResource(R.drawable.card_ffffff_8_top);
      this.binding.cropImageView.setEnable(false);
      this.binding.editLayout.setVisibility(View.VISIBLE);
      binding.stickerView.setEnabled(true);
      // The paint button shows a forbidden icon in "origin" and "none" modes. This matches the
      // paint button handler, which refuses to open the brush in those modes.
      if (this.currentMode.equals("origin") || this.currentMode.equals("none")) {
        binding.tuMoButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_edit_forbid_cloth));
      } else {
        binding.tuMoButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_edit_not_cloth));
      }
      binding.paintToolLayout.setVisibility(View.VISIBLE);
      binding.cropToolLayout.setVisibility(View.GONE);

      // The painting guide overlay appears until its close button clears the preference. The
      // status bar is darkened to the overlay's translucent colour while it is shown.
      if (PrefsUtil.isShowTuMo(this)) {
        DeviceUtils.setStatusBarDarkMode(this);
        DeviceUtils.setStatusBarColor2(this, Color.parseColor("#BF292929"));
        binding.tuMoGuide.setVisibility(View.VISIBLE);
      } else {
        binding.tuMoGuide.setVisibility(View.GONE);
      }
    } else if (index == 0) {
      MobclickAgent.onEvent(MApplication.instance, "PREVIEW_CLICK_CROP");
      binding.bottomBar.firstTab.setTextColor(ContextCompat.getColor(this, R.color.editor_tab_selected));
      binding.bottomBar.firstTab.setBackgroundResource(R.drawable.card_ffffff_8_top);
      this.binding.cropImageView.setEnable(true);
      binding.stickerView.setEnabled(false);
      this.binding.editLayout.setVisibility(View.VISIBLE);
      binding.paintToolLayout.setVisibility(View.GONE);
      this.binding.cropToolLayout.setVisibility(View.GONE);
      // The crop view's check is enabled only while the original photo is shown, that is, in
      // "origin" mode.
      if (this.currentMode.equals("origin")) {
        this.binding.cropImageView.enableCheck(true);
      } else {
        this.binding.cropImageView.enableCheck(false);
      }
      // The crop guide flag defaults to true, so the guide shows on first use. caiJianGuideClose
      // writes false to the same "app" preferences key.
      SharedPreferences sp = getSharedPreferences("app", MODE_PRIVATE);
      boolean cai_jian = sp.getBoolean("is_show_cai_jian", true);
      if (cai_jian) {
        DeviceUtils.setStatusBarDarkMode(this);
        DeviceUtils.setStatusBarColor2(this, Color.parseColor("#BF292929"));
        binding.caiJianGuide.setVisibility(View.VISIBLE);
      } else {
        binding.caiJianGuide.setVisibility(View.GONE);
      }
    } else if (index == 2) {
      MobclickAgent.onEvent(MApplication.instance, "PREVIEW_CLICK_CLOTH");
      binding.bottomBar.thirdTab.setTextColor(ContextCompat.getColor(this, R.color.editor_tab_selected));
      binding.bottomBar.thirdTab.setBackgroundResource(R.drawable.card_ffffff_8_top);
      this.binding.cropImageView.setEnable(false);
      this.binding.editLayout.setVisibility(View.VISIBLE);
      binding.stickerView.setEnabled(true);
      if (this.currentMode.equals("origin") || this.currentMode.equals("none")) {
        binding.tuMoButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_edit_forbid_cloth));
      } else {
        binding.tuMoButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_edit_not_cloth));
      }
      binding.paintToolLayout.setVisibility(View.VISIBLE);
      binding.cropToolLayout.setVisibility(View.GONE);

      if (PrefsUtil.isShowTuMo(this)) {
        DeviceUtils.setStatusBarDarkMode(this);
        DeviceUtils.setStatusBarColor2(this, Color.parseColor("#BF292929"));
        binding.tuMoGuide.setVisibility(View.VISIBLE);
      } else {
        binding.tuMoGuide.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void initListeners() {
    binding.bottomBar.secondTab.setOnClickListener(new TabSwitchClickListener(this));
    binding.bottomBar.fourthTab.setOnClickListener(new NoOpClickListener(this));
    binding.bottomBar.firstTab.setOnClickListener(new BackToFirstTabListener(this));
    binding.bottomBar.thirdTab.setOnClickListener(new ToSecondTabListener(this));

    // The restore button rebuilds the picture from state. When fromColorPicker is set and
    // sourceBitmap exists, it re-applies colorBean. Otherwise it reloads the original file and
    // resets colorBean to the origin entry. Paint paths are cleared in both cases, and
    // fromColorPicker is reset at the end unless a return happens earlier.
    binding.restoreButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (fromColorPicker) {
          if (sourceBitmap != null) {
            String value = colorBean.getValue();
            switch (value) {
              case "none":
                // "none" shows the cut-out bitmap over the default editor background.
                binding.cropImageView.setImageBitmap(sourceBitmap);
                Drawable drawable = getResources().getDrawable(R.color.editor_photo_background);
                binding.backgroundLayout.setBackground(drawable);
                currentMode = "none";
                break;
              // "origin" reloads the photo file and resets colorBean, so later calls treat the
              // picture as unedited.
              case "origin":
                try {
                  if (imagePath != null) {
                    binding.cropImageView.setImageURI(FileUtil.getImageStreamFromExternal(imagePath));
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                }
                currentMode = "origin";
                if (drawView != null) {
                  drawView.clearAllPath();
                }
                ColorBean bean = StringUtils.createColorBean("原图", "origin");
                colorBean = bean;
                break;
              default:
                binding.cropImageView.setImageBitmap(sourceBitmap);
                // The colour value holds one or two hex colours without "#", separated by ";". For
                // example, "FFFFFF;000000" gives white at the top fading to black at the bottom. A
                // single value is passed twice, which gives a flat fill.
                String[] split = colorBean.getValue().split(";");
                if (split.length > 1) {
                  //两种颜色的渐变
                  GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                    StringUtils.parseColor(StringUtils.newBuilder("#"), split[0]), StringUtils.parseColor(StringUtils.newBuilder("#"), split[1])});
                  binding.backgroundLayout.setBackground(gradientDrawable);
                  int startColor = Color.parseColor("#" + split[0]);
                  int endColor = Color.parseColor("#" + split[1]);
                } else {
                  // When a single value counts as origin mode, the handler returns here.
                  // currentMode, the paint paths and fromColorPicker are then left as they were.
                  if (DeviceUtils.isOriginMode(split[0])) {
                    return;
                  }
                  //单色
                  GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                    StringUtils.parseColor(StringUtils.newBuilder("#"), split[0]), StringUtils.parseColor(StringUtils.newBuilder("#"), split[0])});
                  binding.backgroundLayout.setBackground(gradientDrawable);
                  int startColor = Color.parseColor("#" + split[0]);
                  int endColor = Color.parseColor("#" + split[0]);
                }
                currentMode = colorBean.getValue();
                break;
            }
          }
          if (drawView != null) {
            drawView.clearAllPath();
          }
        } else {
          try {
            if (imagePath != null) {
              binding.cropImageView.setImageURI(FileUtil.getImageStreamFromExternal(imagePath));
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
          currentMode = "origin";
          if (drawView != null) {
            drawView.clearAllPath();
          }
          ColorBean bean = StringUtils.createColorBean("原图", "origin");
          colorBean = bean;
        }
        fromColorPicker = false;
      }
    });

    // An empty click listener still makes the overlay clickable. Taps on the guide are therefore
    // consumed and do not reach the editor views beneath it.
    this.binding.tuMoGuide.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
      }
    });
    this.binding.caiJianGuide.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
      }
    });
    // Closing the painting guide stores false under "is_show_tu_mo" in the "app" preferences. It
    // then restores the normal status bar colour and hides the overlay.
    this.binding.tuMoGuideClose.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        SharedPreferences sp = getSharedPreferences("app", MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean("is_show_tu_mo", false);
        edit.apply();
        DeviceUtils.setStatusBarDarkMode(FilterViewActivity.this);
        DeviceUtils.setStatusBarColor2(FilterViewActivity.this, getResources().getColor(R.color.top_status_bar_bac));
        binding.tuMoGuide.setVisibility(View.GONE);
      }
    });
    // This mirrors the painting guide close for the crop guide, using the "is_show_cai_jian" flag
    // that updateTabs reads.
    this.binding.caiJianGuideClose.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        SharedPreferences sp = getSharedPreferences("app", MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean("is_show_cai_jian", false);
        edit.apply();
        DeviceUtils.setStatusBarDarkMode(FilterViewActivity.this);
        DeviceUtils.setStatusBarColor2(FilterViewActivity.this, getResources().getColor(R.color.top_status_bar_bac));
        binding.caiJianGuide.setVisibility(View.GONE);
      }
    });
    this.binding.back.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        finish();
      }
    });
    // Opens painting mode. It is refused in "origin" and "none" modes and ignored while editing is
    // already true. The first time, it builds the DrawView and the brush popup. On later openings
    // it resets the popup's state, then shows the paint layer and hides the static paint image and
    // the save button.
    this.binding.tuMoButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        if (currentMode.equals("origin") || currentMode.equals("none")) {
          DeviceUtils.showToast(FilterViewActivity.this, "原图不可用，请先变更背景色");
          return;
        }

        if (editing) {
          return;
        }

        MobclickAgent.onEvent(MApplication.instance, "PREVIEW_CLICK_TUMO");
        binding.paintToolLayout.setVisibility(View.INVISIBLE);
        editing = true;
        // The DrawView is sized to picWidth by picHeight. The paint button can therefore only be
        // used after the layout pass has settled those sizes.
        if (!paintCreated) {
          paintCreated = true;
          int width = picWidth;
          int height = picHeight;
          drawView = paintFactory.createPaint(FilterViewActivity.this, paintMode, width, height, brushSize, paintColorIndex, paintColor);
          drawView.setPaint(brushSize, paintColorIndex);
          drawView.setMinimumWidth(width);
          drawView.setMinimumHeight(height);
          binding.paintLayout.addView(drawView, drawViewParams);
          // The brush preview is sized in raw pixels equal to brushSize. With the default of 36,
          // it is a 36 by 36 pixel view.
          FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.brushSizeView.getLayoutParams();
          lp.width = brushSize;
          lp.height = brushSize;
          binding.brushSizeView.setLayoutParams(lp);
        }

        // The popup is created once and keeps a reference to the DrawView. Later openings only
        // re-point it at drawView and clear its restore and reset selections.
        if (bottomPaintPop == null) {
          bottomPaintPop = new BottomPaintPop(FilterViewActivity.this, drawView, brushSize, new PaintCallback(FilterViewActivity.this));
          bottomPaintPop.setOnDismissListener(new FilterPopupDismissListener(FilterViewActivity.this));
        } else {
          bottomPaintPop.setDrawView(drawView);
          bottomPaintPop.setChongzhiSelect(false);
          bottomPaintPop.setHuanyuanSelect(false);
          bottomPaintPop.initHuanyuanChongzhi();
          bottomPaintPop.setTuMo();
        }

        binding.tuMoButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_edit_cloth));
        binding.paintLayout.setVisibility(View.VISIBLE);

        binding.stickerView.setEnabled(false);

        binding.paintImage.setVisibility(View.INVISIBLE);
        binding.saveButton.setVisibility(View.GONE);

        // The popup is only shown if it is not already showing, so repeated opens do not show it
        // twice.
        if (!bottomPaintPop.isShowing()) {
          bottomPaintPop.showAtLocation(binding.rootLayout, Gravity.BOTTOM, 0, 0);
        }

        // The cloth layout is told that editing has started, so it can change its behaviour while
        // painting.
        binding.clothLayout.setEditCloth(editing);
        drawView.getCurrent();
      }
    });
    // Save captures the views as bitmaps. The clothing layer goes to the application's cached
    // bitmap and the whole photo composite to its saved bitmap. A dialog then receives an intent
    // with the record id, the chosen colour entry (origin when none was chosen), the current mode
    // and whether the sticker is visible.
    this.binding.saveButton.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        MobclickAgent.onEvent(MApplication.instance, "PREVIEW_CLICK_SAVE");
        // Turning the drawing cache off destroys the previous cache. The following
        // buildDrawingCache therefore captures the views as they look now, not a stale frame.
        binding.paintImage.setDrawingCacheEnabled(false);
        binding.paintImage.setDrawingCacheEnabled(true);
        binding.paintImage.buildDrawingCache();
        binding.cropImageView.setDrawingCacheEnabled(false);
        binding.cropImageView.setDrawingCacheEnabled(true);
        binding.cropImageView.buildDrawingCache();
        binding.stickerView.setDrawingCacheEnabled(false);
        binding.stickerView.setDrawingCacheEnabled(true);
        binding.stickerView.buildDrawingCache();
        binding.clothLayout.setDrawingCacheEnabled(false);
        binding.clothLayout.setDrawingCacheEnabled(true);
        binding.clothLayout.buildDrawingCache();
        binding.photoLayout.setDrawingCacheEnabled(false);
        binding.photoLayout.setDrawingCacheEnabled(true);
        binding.photoLayout.buildDrawingCache();

        MApplication.instance.setCachedBitmap(DrawingCacheCallback.copyOf(binding.clothLayout.getDrawingCache()));
        MApplication.instance.setSavedBitmap(DrawingCacheCallback.copyOf(binding.photoLayout.getDrawingCache()));

        // Only the composite is checked. If it is missing, the save stops with a toast and the
        // dialog never opens.
        if (MApplication.instance.savedBitmap == null) {
          DeviceUtils.showToast(FilterViewActivity.this, "保存图片失败，请重试");
          return;
        }
        Intent intent = new Intent();
        intent.putExtra("DATA_ID", dataId);
        ColorBean colorBean1 = colorBean;
        if (colorBean1 == null) {
          ColorBean colorBean = new ColorBean();
          colorBean.setName("原图");
          colorBean.setValue("origin");
          intent.putExtra("COLOR_BEAN", colorBean);
        } else {
          intent.putExtra("COLOR_BEAN", colorBean1);
        }
        intent.putExtra("COLOR", currentMode);
        intent.putExtra("CLOTH", binding.stickerView.getVisibility() == View.VISIBLE);
        ChoicePhotoTypeDialog choicePhotoTypeDialog = new
          ChoicePhotoTypeDialog(1, intent);
        choicePhotoTypeDialog.show(getSupportFragmentManager(), "type");
      }

    });
    // Each press adds 90 degrees and posts the angle reduced mod 360. On the fifth press, rotation
    // is 450 and the event carries 90.
    this.binding.rotateButton.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        MobclickAgent.onEvent(MApplication.instance, "PREVIEW_CLICK_ROTATE");
        rotation = rotation + 90;

        binding.cropImageView.postAnyRotate(90.0F);
        EventBus.getDefault().post(new CropEvent(scaleValue, rotation % 360));
      }
    });
    // Reset returns the scale ruler to 0 and rotates the view back by 360 - rotation. For a
    // rotation of 180, it turns another 180 to reach a full turn. It also resets the view's scale
    // and posts a zero event, then restores the picture content after 100 ms.
    this.binding.resetButton.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        MobclickAgent.onEvent(MApplication.instance, "PREVIEW_CLICK_RESET");
        binding.scaleScrollView.setCurScale(0);
        binding.cropImageView.postAnyRotate(360 - rotation);
        rotation = 0;
        binding.cropImageView.backToNormalScale();
        EventBus.getDefault().post(new CropEvent(0, rotation % 360));

        // The content is restored 100 ms later, after the rotation and scale resets. The view's
        // scale is reset again once the new content is in place.
        binding.resetButton.postDelayed(new Runnable() {
          @Override
          public void run() {

            // With fromColorPicker set, only "none" and "origin" are restored here. Any colour
            // value leaves the current content as it is.
            if (fromColorPicker) {
              if (sourceBitmap != null) {
                String value = colorBean.getValue();
                switch (value) {
                  case "none":
                    binding.cropImageView.setImageBitmap(sourceBitmap);
                    Drawable drawable = getResources().getDrawable(R.color.editor_photo_background);
                    binding.backgroundLayout.setBackground(drawable);
                    currentMode = "none";
                    break;
                  case "origin":
                    try {
                      if (imagePath != null) {
                        binding.cropImageView.setImageURI(FileUtil.getImageStreamFromExternal(imagePath));
                      }
                    } catch (Exception e) {
                      e.printStackTrace();
                    }
                    currentMode = "origin";
                    ColorBean bean = StringUtils.createColorBean("原图", "origin");
                    colorBean = bean;
                    break;
                  default:
                    break;
                }
              }
            } else if (sourceBitmap != null) {
              String value = colorBean.getValue();
              switch (value) {
                case "none":
                  binding.cropImageView.setImageBitmap(null);
                  binding.cropImageView.setImageBitmap(Bitmap.createBitmap(sourceBitmap));
                  Drawable drawable = getResources().getDrawable(R.color.editor_photo_background);
                  binding.backgroundLayout.setBackground(drawable);
                  currentMode = "none";
                  break;
                case "origin":
                  try {
                    if (imagePath != null) {
                      Bitmap bitmap = MediaStore.Images.Media.getBitmap(
                        getContentResolver(), FileUtil.getImageStreamFromExternal(imagePath));
                      binding.cropImageView.setImageBitmap(null);
                      binding.cropImageView.setImageBitmap(bitmap);
                    }
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                  currentMode = "origin";
                  ColorBean bean = StringUtils.createColorBean("原图", "origin");
                  colorBean = bean;
                  break;
                default:
                  binding.cropImageView.setImageBitmap(null);
                  binding.cropImageView.setImageBitmap(
                    Bitmap.createBitmap(sourceBitmap)
                  );
                  // The value is split the same way as in the restore button: two hex colours make
                  // a gradient, and one colour makes a flat fill.
                  String[] split = colorBean.getValue().split(";");
                  if (split.length > 1) {
                    //两种颜色的渐变
                    GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                      StringUtils.parseColor(StringUtils.newBuilder("#"), split[0]), StringUtils.parseColor(StringUtils.newBuilder("#"), split[1])});
                    binding.backgroundLayout.setBackground(gradientDrawable);
                    int startColor = Color.parseColor(StringUtils.newBuilder("#").append(split[0]).toString());
                    int endColor = Color.parseColor("#" + split[1]);
                  } else {
                    if (DeviceUtils.isOriginMode(split[0])) {
                      return;
                    }
                    //单色
                    GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                      StringUtils.parseColor(StringUtils.newBuilder("#"), split[0]), StringUtils.parseColor(StringUtils.newBuilder("#"), split[0])});
                    binding.backgroundLayout.setBackground(gradientDrawable);
                    int startColor = Color.parseColor(StringUtils.newBuilder("#").append(split[0]).toString());
                    int endColor = Color.parseColor("#" + split[0]);
                  }
                  currentMode = colorBean.getValue();
                  break;
              }
            } else {
              try {
                if (imagePath != null) {
                  Bitmap bitmap = MediaStore.Images.Media.getBitmap(
                    getContentResolver(), FileUtil.getImageStreamFromExternal(imagePath));
                  binding.cropImageView.setImageBitmap(null);
                  binding.cropImageView.setImageBitmap(bitmap);
                }
              } catch (Exception e) {
                e.printStackTrace();
              }
              currentMode = "origin";
              ColorBean bean = StringUtils.createColorBean("原图", "origin");
              colorBean = bean;
            }
            binding.cropImageView.backToNormalScale();
          }
        }, 100);
      }
    });

  }

  /**
   * Builds the view binding by hand. Each required view is looked up in order, and the first one
   * missing leaves the labelled block. After the block, an exception names that view's resource.
   * When all views are found, the binding gets its constructor arguments in a fixed order and the
   * root becomes the content view.
   */
  @Override
  public void inflateViews() {
    View rootView = getLayoutInflater().inflate(R.layout.activity_filter_handle, null, false);
    FrameLayout rootLayout = (FrameLayout) rootView;
    int id;
    missingId:
    {
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }
      id = R.id.fh_paint_layout;
      FrameLayout paintLayout = (FrameLayout) rootView.findViewById(id);
      if (paintLayout == null) {
        break missingId;
      }
      id = R.id.fh_cloth_layout;
      CusFrameLayout clothLayout = (CusFrameLayout) rootView.findViewById(id);
      if (clothLayout == null) {
        break missingId;
      }
      id = R.id.fh_background_layout;
      FrameLayout backgroundLayout = (FrameLayout) rootView.findViewById(id);
      if (backgroundLayout == null) {
        break missingId;
      }
      id = R.id.fh_content_layout;
      FrameLayout contentLayout = (FrameLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.fh_edit_layout;
      FrameLayout editLayout = (FrameLayout) rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }
      id = R.id.image_layout;
      FrameLayout photoLayout = (FrameLayout) rootView.findViewById(id);
      if (photoLayout == null) {
        break missingId;
      }
      id = R.id.fh_photo_container;
      FrameLayout photoContainer = (FrameLayout) rootView.findViewById(id);
      if (photoContainer == null) {
        break missingId;
      }
      id = R.id.fh_preview_layout;
      FrameLayout previewLayout = (FrameLayout) rootView.findViewById(id);
      if (previewLayout == null) {
        break missingId;
      }
      id = R.id.fh_paint_tool_layout;
      FrameLayout paintToolLayout = (FrameLayout) rootView.findViewById(id);
      if (paintToolLayout == null) {
        break missingId;
      }
      id = R.id.fh_tu_mo_guide;
      FrameLayout tuMoGuide = (FrameLayout) rootView.findViewById(id);
      if (tuMoGuide == null) {
        break missingId;
      }
      id = R.id.fh_cai_jian_guide;
      FrameLayout caiJianGuide = (FrameLayout) rootView.findViewById(id);
      if (caiJianGuide == null) {
        break missingId;
      }
      id = R.id.fh_scale_scroll_view;
      HorizontalScaleScrollView scaleScrollView = (HorizontalScaleScrollView) rootView.findViewById(id);
      if (scaleScrollView == null) {
        break missingId;
      }
      id = R.id.fh_brush_size_view;
      ImageView brushSizeView = (ImageView) rootView.findViewById(id);
      if (brushSizeView == null) {
        break missingId;
      }
      id = R.id.fh_paint_icon;
      ImageView paintIcon = (ImageView) rootView.findViewById(id);
      if (paintIcon == null) {
        break missingId;
      }
      id = R.id.fh_tu_mo_button;
      ImageView tuMoButton = (ImageView) rootView.findViewById(id);
      if (tuMoButton == null) {
        break missingId;
      }
      id = R.id.fh_tu_mo_guide_close;
      ImageView tuMoGuideClose = (ImageView) rootView.findViewById(id);
      if (tuMoGuideClose == null) {
        break missingId;
      }
      id = R.id.fh_cai_jian_guide_close;
      ImageView caiJianGuideClose = (ImageView) rootView.findViewById(id);
      if (caiJianGuideClose == null) {
        break missingId;
      }
      id = R.id.fh_paint_image;
      ImageView paintImage = (ImageView) rootView.findViewById(id);
      if (paintImage == null) {
        break missingId;
      }
      id = R.id.fh_save_button;
      ImageView saveButton = (ImageView) rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }
      id = R.id.fh_hint_text;
      TextView hintText = (TextView) rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }
      id = R.id.fh_crop_image_view;
      CropImageView cropImageView = (CropImageView) rootView.findViewById(id);
      if (cropImageView == null) {
        break missingId;
      }
      id = R.id.fh_side_layout;
      LinearLayoutCompat sideLayout = (LinearLayoutCompat) rootView.findViewById(id);
      if (sideLayout == null) {
        break missingId;
      }
      id = R.id.fh_reset_button;
      LinearLayout resetButton = (LinearLayout) rootView.findViewById(id);
      if (resetButton == null) {
        break missingId;
      }
      id = R.id.l4;
      LinearLayout rotateButton = (LinearLayout) rootView.findViewById(id);
      if (rotateButton == null) {
        break missingId;
      }
      id = R.id.fh_crop_tool_layout;
      LinearLayout cropToolLayout = (LinearLayout) rootView.findViewById(id);
      if (cropToolLayout == null) {
        break missingId;
      }
      id = R.id.fh_size_layout;
      LinearLayout sizeLayout = (LinearLayout) rootView.findViewById(id);
      if (sizeLayout == null) {
        break missingId;
      }
      id = R.id.fh_title_layout;
      LinearLayout titleLayout = (LinearLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      id = R.id.fh_option_layout;
      LinearLayout optionLayout = (LinearLayout) rootView.findViewById(id);
      if (optionLayout == null) {
        break missingId;
      }
      id = R.id.fh_seek_bar;
      AppCompatSeekBar seekBar = (AppCompatSeekBar) rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }
      id = R.id.fh_sticker_view;
      StickerView stickerView = (StickerView) rootView.findViewById(id);
      if (stickerView == null) {
        break missingId;
      }
      id = R.id.fh_label_text;
      TextView labelText = (TextView) rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }
      id = R.id.fh_tip_text;
      TextView tipText = (TextView) rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }
      id = R.id.fh_note_text;
      TextView noteText = (TextView) rootView.findViewById(id);
      if (noteText == null) {
        break missingId;
      }
      id = R.id.fh_caption_text;
      TextView captionText = (TextView) rootView.findViewById(id);
      if (captionText == null) {
        break missingId;
      }
      id = R.id.fh_info_text;
      TextView infoText = (TextView) rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }
      id = R.id.fh_detail_text;
      TextView detailText = (TextView) rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }
      id = R.id.fh_status_text;
      TextView statusText = (TextView) rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }
      id = R.id.fh_bottom_bar_view;
      View bottomBarView = rootView.findViewById(id);
      if (bottomBarView == null) {
        break missingId;
      }
      // The bottom bar is bound as its own binding, which provides the tabs, the ViewPager and
      // bottomLayout used elsewhere.
      ViewPreviewBottomBinding bottomBar = ViewPreviewBottomBinding.bind(bottomBarView);
      binding = new ActivityFilterHandleBinding(rootLayout,
        rootLayout, back, paintLayout, clothLayout,
        backgroundLayout, contentLayout, editLayout, photoLayout,
        photoContainer, previewLayout, paintToolLayout, tuMoGuide,
        caiJianGuide, scaleScrollView, brushSizeView, paintIcon, tuMoButton,
        tuMoGuideClose, caiJianGuideClose, paintImage, saveButton, hintText,
        cropImageView, sideLayout, resetButton, rotateButton,
        cropToolLayout, sizeLayout, titleLayout, optionLayout,
        seekBar, stickerView, labelText, tipText, noteText,
        captionText, infoText, detailText, statusText, bottomBar);
      setContentView(rootLayout);
      return;
    }
    // This line is reached only through a break. By then id holds the last lookup attempted, which
    // is the missing view, so the message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  /**
   * Reads the photo's pixel size, record id and file path from the launching intent. It limits the
   * width to 80% of the screen and loads the size record. Missing size extras default to 0.
   */
  @Override
  public void readIntentExtras() {
    Intent intent = getIntent();
    picWidth = intent.getIntExtra("PIC_WIDTH", 0);

    picHeight = intent.getIntExtra("PIC_HEIGHT", 0);
    dataId = intent.getLongExtra("DATA_ID", 0);
    imagePath = intent.getStringExtra("IMG_PATH");
    Intent intent2 = getIntent();
    intent2.getStringExtra("IMG_PATH");

    DisplayMetrics dm1 = getResources().getDisplayMetrics();
    final int screenHeight = dm1.heightPixels;

    //限制图片尺寸宽度
    if (picWidth > (dm1.widthPixels * 8) / 10) {
      int duiBi = picWidth;
      picWidth = (dm1.widthPixels * 8) / 10;
      picHeight = (picWidth * picHeight) / duiBi;
    }

    // greenDAO's unique() returns null when no row matches. initViews checks for that and closes
    // the screen.
    imageInfo = DatabaseHolder.getSession()
      .getImageInfoBeanDao().queryBuilder()
      .where(ImageInfoBeanDao.Properties.Iid.eq(dataId))
      .unique();

    // The application-wide result bitmaps are cleared at the start. A save then only finds bitmaps
    // captured on this screen, and it checks the saved one for null.
    MApplication.instance.setCachedBitmap(null);
    MApplication.instance.setSavedBitmap(null);
  }

  @Override
  public void setupStatusBar() {
    DeviceUtils.setStatusBarDarkMode(this);
    DeviceUtils.setStatusBarColor2(this, getResources().getColor(R.color.top_status_bar_bac));
  }

  /**
   * Sizes the photo once the layout is known. The photo may take the space between the title and
   * the bottom bar, minus 105 dp. If picHeight exceeds that space, bigPic shrinks the photo. The
   * photo, cloth and paint-image layers are set to the resulting size, and the size and side
   * labels are placed around them.
   */
  private void initLinearLayoutBottom() {
    ViewTreeObserver observer = this.binding.photoContainer.getViewTreeObserver();
    observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        int measuredHeight = binding.titleLayout.getBottom();
        int measuredHeight2 = binding.bottomBar.bottomLayout.getTop();
        int i = measuredHeight2 - measuredHeight;
        int px = (DeviceUtils.dpToPx(FilterViewActivity.this, 105.0));

        // For example, with 1500 pixels between the title and the bar and 105 dp equal to 315
        // pixels, the limit is 1185. A 1209 pixel tall photo would then be shrunk.
        int min = i - px;
        if (picHeight > min) {
          bigPic(min);
        }
        String currentTag = tag;
        // The listener removes itself, so this sizing runs only on the first layout pass.
        binding.photoContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)
          binding.photoLayout.getLayoutParams();

        lp.width = picWidth;
        lp.height = picHeight;
        lp.gravity = Gravity.CENTER;
        binding.photoLayout.setLayoutParams(lp);

        FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams)
          binding.clothLayout.getLayoutParams();
        lp2.width = picWidth;
        lp2.height = picHeight;
        binding.clothLayout.setLayoutParams(lp2);

        FrameLayout.LayoutParams lp5 = (FrameLayout.LayoutParams)
          binding.paintImage.getLayoutParams();
        lp5.width = picWidth;
        lp5.height = picHeight;
        binding.paintImage.setLayoutParams(lp5);

        FrameLayout.LayoutParams lp3 = (FrameLayout.LayoutParams)
          binding.sizeLayout.getLayoutParams();

        // The size labels sit a quarter of the way into the free space above the photo. With a
        // 1200 pixel container, a 900 pixel photo and a 60 pixel label, the top margin is ((1200 -
        // 900) / 2 - 60) / 4 = 22.
        int top = ((binding.photoContainer.getMeasuredHeight() - picHeight) / 2 - binding.sizeLayout.getMeasuredHeight()) / 4;
        lp3.setMargins(0, top, 0, 0);
        lp3.width = picWidth;

        binding.sizeLayout.setLayoutParams(lp3);

        FrameLayout.LayoutParams lp4 = (FrameLayout.LayoutParams)
          binding.sideLayout.getLayoutParams();

        // The side layout's width is the photo height. Its left margin is minus half the photo
        // height, plus a quarter of the horizontal space beside the photo. For a 1080 pixel screen
        // and an 864 by 800 photo, that is -400 + 216 / 4 = -346.
        lp4.setMargins(-picHeight / 2 + (ScreenUtils.getScreenSize(FilterViewActivity.this)[0] - picWidth) / 4, 0, 0, 0);
        lp4.width = picHeight;
        binding.sideLayout.setLayoutParams(lp4);

        // A second one-shot listener waits until photoLayout has been laid out with its new size.
        // It then sets the bottom shadow to a third of the photo height, and the paint tool panel
        // to the content height left below the photo.
        binding.photoLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            binding.photoLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.bottomShadow.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = binding.photoLayout.getMeasuredHeight() / 3;
            lp.gravity = Gravity.BOTTOM;
            binding.bottomShadow.setLayoutParams(lp);

            FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) binding.paintToolLayout.getLayoutParams();
            lp2.height = binding.contentLayout.getMeasuredHeight() - picHeight - binding.photoLayout.getTop();
            binding.paintToolLayout.setLayoutParams(lp2);
          }
        });
      }
    });
  }

  /**
   * 图片尺寸太大就缩小
   */
  private void bigPic(int i) {
    // Scales the width by the same ratio as the height. For an 864 by 1209 photo limited to a
    // height of 1000, the width becomes 864 * 1000 / 1209 = 714.
    int i2 = picHeight;
    picHeight = i;
    picWidth = (picWidth * i) / i2;
  }

  /**
   * Requires the record loaded in readIntentExtras. Without it, the screen shows a toast and
   * finishes. Otherwise it shows the photo, sizes the containers, builds the three pages, wires
   * the scale ruler, fills the size labels, prepares the paint factory and selects tab state 0.
   */
  @Override
  public void initViews() {

    if (imageInfo == null) {
      DeviceUtils.showToast(MApplication.instance, "当前尺寸有误，请返回重选");
      finish();
      return;
    }

    // When the stored signature check fails, the SMS screen is started on top. Setup of this
    // screen still continues.
    boolean signatureValid = new SignatureChecker(this, PrefsUtil.getSign(this)).isSignatureValid();
    if (!signatureValid) {
      startActivity(new Intent(this, SmsActivity.class));
    }

    // The stack holds either path strings or Drawables. Paths are decoded through FileUtil, and
    // Drawables are handed straight to the crop view.
    historyStack.push(imagePath);
    if (historyStack.peek() instanceof Drawable) {
      this.binding.cropImageView.setDrawable((Drawable) historyStack.peek());
    } else {
      if (historyStack.peek() != null) {
        this.binding.cropImageView.setImageURI(FileUtil.getImageStreamFromExternal((String) historyStack.peek()));
      }
    }

    this.binding.cropImageView.setRotateEnable(false);
    this.binding.cropImageView.setEnable(false);

    // This runs after layout, when contentLayout has a measured height. The container gets that
    // height minus 105 pixels. These are raw pixels, unlike the 105 dp used in
    // initLinearLayoutBottom.
    this.binding.contentLayout.post(new Runnable() {
      @Override
      public void run() {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.photoContainer.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = binding.contentLayout.getMeasuredHeight() - 105;
        binding.photoContainer.setLayoutParams(lp);
      }
    });
    initLinearLayoutBottom();
    ArrayList<Fragment> tempFragments = new ArrayList<>();
    CropFragment cropFragment = null;
    FilterFragment filterFragment = null;
    BackgroundFragment backgroundFragment = null;
    ClothFragment clothFragment = null;

    // Fragments the FragmentManager already holds, for example after the activity is recreated,
    // are reused, so no second copy of a page is made.
    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
      if (fragment instanceof BackgroundFragment) {
        backgroundFragment = (BackgroundFragment) fragment;
      } else if (fragment instanceof FilterFragment) {
        filterFragment = (FilterFragment) fragment;
      } else if (fragment instanceof ClothFragment) {
        clothFragment = (ClothFragment) fragment;
      } else if (fragment instanceof CropFragment) {
        cropFragment = (CropFragment) fragment;
      }
    }

    if (cropFragment == null) {
      new CropFragment();
      cropFragment = new CropFragment();
      Bundle cropArgs = new Bundle();
      cropArgs.putLong("colors", dataId);
      cropFragment.setArguments(cropArgs);
    }

    if (filterFragment == null) {
      new FilterFragment();
    }

    if (backgroundFragment == null) {
      backgroundFragment = new BackgroundFragment();
      Bundle backgroundArgs = new Bundle();
      backgroundArgs.putLong("colors", dataId);
      backgroundFragment.setArguments(backgroundArgs);
    }

    if (clothFragment == null) {
      clothFragment = new ClothFragment();
    }

    // The pager order is background at position 0, crop at 1 and cloth at 2. onPageSelected passes
    // these positions straight to updateTabs.
    tempFragments.add(backgroundFragment);
    tempFragments.add(cropFragment);
    tempFragments.add(clothFragment);
    fragments = Arrays.asList(tempFragments.get(0),
      tempFragments.get(1),
      tempFragments.get(2));
    fragmentAdapter = new FragmentViewAdapter(getSupportFragmentManager(), fragments);
    binding.bottomBar.viewPager.setAdapter(fragmentAdapter);
    // A limit of 3 keeps all three pages alive while the user switches between them.
    binding.bottomBar.viewPager.setOffscreenPageLimit(3);
    binding.bottomBar.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        updateTabs(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });
    binding.bottomBar.viewPager.setCurrentItem(0);

    binding.photoLayout.setDrawingCacheEnabled(true);
    // Fine rotation from the ruler. Values are ignored until onInitFinish sets initFinished. After
    // that, the crop view turns by the change only. For example, going from 5 to 8 rotates 3
    // degrees, then 8 is stored.
    this.binding.scaleScrollView.setOnScrollListener(new BaseScaleView.OnScrollListener() {
      @Override
      public void onScaleScroll(int curScale) {
        String currentTag = tag;
        if (initFinished) {
          if (curScale != scaleValue) {
            binding.cropImageView.postAnyRotate(curScale - scaleValue);
            scaleValue = curScale;
            EventBus.getDefault().post(new CropEvent(curScale, rotation % 360));
            MobclickAgent.onEvent(MApplication.instance, "PREVIEW_SCALE_ROTATE");
          }
        }
      }

      // The ruler is set to 0 before initFinished becomes true, so that setup value does not
      // rotate the image.
      @Override
      public void onInitFinish() {
        String currentTag = tag;
        binding.scaleScrollView.setCurScale(0);
        initFinished = true;
      }
    });

    // The labels show the record's width and height in millimetres, followed by the pixel value in
    // brackets.
    this.binding.widthText.setText(this.imageInfo.getWidem() + "mm(" + this.imageInfo.getWidep() + ")");
    this.binding.heightText.setText("" + this.imageInfo.getHeightm() + "mm(" + this.imageInfo.getHeightp() + ")");
    paintFactory = PaintFactory.getInstance();
    paintFactory.getPaintInfoList();
    drawViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    // After layout, the preview area is fixed at 450 by 300 raw pixels.
    binding.previewLayout.post(new Runnable() {
      @Override
      public void run() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.previewLayout.getLayoutParams();
        layoutParams.width = 450;
        layoutParams.height = 300;
        binding.previewLayout.setLayoutParams(layoutParams);
      }
    });

    updateTabs(0);
  }

  public ActivityFilterHandleBinding binding;

  /**
   * Cut-out bitmap used for the "none" and colour backgrounds. While it is null, refreshBackground
   * starts a task to produce it before it can apply those modes.
   */
  public Bitmap sourceBitmap;
  /**
   * Read by the restore button and the delayed reset step to choose how to rebuild the picture.
   * The restore button clears it.
   */
  public boolean fromColorPicker = false;

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    // The DrawView only exists once painting has been opened, hence the null check.
    if (drawView != null) drawView.destory();
  }

  /**
   * AutoSize scales this screen against a design height of 640 dp, since isBaseOnWidth returns
   * false.
   */
  @Override
  public float getSizeInDp() {
    return 640;
  }

  @Override
  public boolean isBaseOnWidth() {
    return false;
  }

  @Override
  public boolean enableAutoSize() {
    return true;
  }

  @Override
  public boolean supportsAutoSize() {
    return true;
  }

  /**
   * Clothing choice delivered on the main thread. The sticker takes the bean's path. It is hidden
   * when the bean's name equals the name used for the origin ColorBean, and shown otherwise. The
   * paint button icon is then updated for the current mode.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void DrawableBeanEvent(DrawableBean bean) {

    this.binding.stickerView.setSticker(bean.getPath());

    if (bean.getName().equals("原图")) {
      this.binding.stickerView.setVisibility(View.GONE);
    } else {
      this.binding.stickerView.setVisibility(View.VISIBLE);
    }

    if (this.currentMode.equals("origin") || this.currentMode.equals("none")) {
      binding.tuMoButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_edit_forbid_cloth));
    } else {
      binding.tuMoButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_edit_not_cloth));
    }
  }

  /**
   * Stores the choice before calling refreshBackground, which reads colorBean to pick the mode.
   */
  @Override
  public void onColorSelected(ColorBean colorBean) {
    this.colorBean = colorBean;
    refreshBackground();
  }

  /**
   * "origin", "none" or the colour value string of the applied background. Tab setup, the paint
   * button and the save intent all read it.
   */
  public String currentMode = "origin";
  public ColorBean colorBean;

  public Stack<Object> historyStack = new Stack<>();
  /**
   * When true, refreshBackground merges the layers in the crop view instead of replacing the image
   * with sourceBitmap.
   */
  public boolean needsMerge = false;

  /**
   * Works only when the crop view holds a LayerDrawable. It captures the background layout, then
   * gives the top layer's bitmap and that capture to PayUtils.copyPixels, together with
   * touchPoints. The result becomes the new top layer over the unchanged bottom bitmap.
   */
  public final void mergeLayers() {
    long s = System.currentTimeMillis();
    if (binding.cropImageView.getDrawable() instanceof LayerDrawable) {

      // Toggling the cache off first drops any old capture, so copyPixels reads the background as
      // it is now drawn.
      binding.backgroundLayout.setDrawingCacheEnabled(false);
      binding.backgroundLayout.setDrawingCacheEnabled(true);
      binding.backgroundLayout.buildDrawingCache();

      LayerDrawable layerDrawable = (LayerDrawable) binding.cropImageView.getDrawable();
      BitmapDrawable bitmapBottomDrawable = (BitmapDrawable) layerDrawable.getDrawable(1);
      Bitmap sourceBitmap = bitmapBottomDrawable.getBitmap();

      long t4 = System.currentTimeMillis();
      sourceBitmap = PayUtils.copyPixels(
        sourceBitmap,
        binding.backgroundLayout.getDrawingCache(),
        touchPoints);
      long t5 = System.currentTimeMillis();

      BitmapDrawable bottomDrawable;
      BitmapDrawable topDrawable;
      Drawable drawable0, drawable1;
      Drawable[] layerDrawables = new Drawable[2];

      bottomDrawable = new BitmapDrawable(
        ((BitmapDrawable) layerDrawable.getDrawable(0)).getBitmap());
      topDrawable = new BitmapDrawable(sourceBitmap);

      drawable0 = bottomDrawable;
      drawable1 = topDrawable;

      layerDrawables[0] = drawable0;//底层
      layerDrawables[1] = drawable1;//顶层
      // The layers are replaced by id, not by index. The LayerDrawable's layers must therefore
      // carry the ids 0 and 1 for the new drawables to take effect.
      layerDrawable.setDrawableByLayerId(0, layerDrawables[0]);
      layerDrawable.setDrawableByLayerId(1, layerDrawables[1]);

      binding.cropImageView.setImageDrawable(layerDrawable);
      long e = System.currentTimeMillis();
    }
  }

  public boolean pendingFlag = false;
  /**
   * True while a filter is being applied; the filter callbacks clear it.
   */
  public boolean isFiltering = false;
  public final String tag = "FilterViewActivity";
  /**
   * Points passed to copyPixels when the layers are merged.
   */
  public ArrayList<Point> touchPoints = new ArrayList<>();

  /**
   * "origin" reloads the photo file and "none" shows sourceBitmap. Any other mode keeps the
   * current image. Every mode then resets the background to the editor colour and records the
   * mode. If a DrawView exists, its canvas is flushed and its current path is dropped. Any
   * exception is printed, so a mode can be left half applied.
   */
  public final void applyMode(String mode) {
    try {
      if (mode.equals("origin")) {
        if (imagePath != null) {
          Bitmap bitmap = MediaStore.Images.Media.getBitmap(
            getContentResolver(), FileUtil.getImageStreamFromExternal(imagePath));
          binding.cropImageView.setImageBitmap(null);
          binding.cropImageView.setImageBitmap(bitmap);
        }
      } else if (mode.equals("none")) {
        binding.cropImageView.setImageBitmap(null);
        binding.cropImageView.setImageBitmap(sourceBitmap);
      }
      // Reset background and mode
      Drawable drawable = getResources().getDrawable(R.color.editor_photo_background);
      binding.backgroundLayout.setBackground(drawable);
      currentMode = mode;

      if (drawView != null) {
        drawView.flushCanvas();
        drawView.removeThisPath();
        binding.paintImage.setImageBitmap(drawView.getmBitmap());
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Requires a non-null colorBean. A non-origin choice without a network shows a toast and does
   * nothing else. When no matting URL exists yet, it uploads the photo and returns.
   * imgMattingSuccess calls back into it once the matting is done. After that, the choice is
   * applied by value.
   */
  public final void refreshBackground() {

    if (!colorBean.getValue().equals("origin")) {
      if (!NetworkUtils.isNetworkAvailable()) {
        DeviceUtils.showToast(FilterViewActivity.this, getString(R.string.network_error_tip));
        return;
      } else {
        if (TextUtils.isEmpty(imgUrl)) {
          showLoading();
          // The key groups uploads by day and starts with the first five characters of the session
          // id. substring(0, 5) needs a session id at least five characters long.
          savePath = "ivpdimg/" + DeviceUtils.formatTime(System.currentTimeMillis(), "yyyyMMdd") +
            "/Android/" + PrefsUtil.getSid(FilterViewActivity.this).substring(0, 5) + "_" + System.currentTimeMillis() + ".jpg";
          // The photo goes up to savePath, then the server is asked for its matting. After a failed
          // upload the matting fails too, and imgMattingSuccess reports it.
          ImgMattingRequestBean requestBean = new ImgMattingRequestBean();
          requestBean.setSid(PrefsUtil.getSid(FilterViewActivity.this));
          requestBean.setToken(PrefsUtil.getToken(FilterViewActivity.this));
          requestBean.setImgurl("https://photo-bucket.example/" + savePath);
          // A new storage client is made for each upload. It fetches temporary credentials from a
          // token endpoint.
          OSSClient oss = new OSSClient(getApplicationContext(), "https://oss-cn-shanghai.aliyuncs.com", new OSSAuthCredentialsProvider("http://203.0.113.10:9999/api/v1/getststoken"), new ClientConfiguration());
          oss.asyncPutObject(new PutObjectRequest("photo-bucket", savePath, imagePath), new TimedUploadCallback(new UploadTask(oss, "photo-bucket",
            new UploadNotifier(null, (uploaded, isFinal, isImgMatting) -> presenter.imgMatting(requestBean))), System.currentTimeMillis()));
          return;
        }
      }
    }

    String value = colorBean.getValue();
    switch (value) {
      case "none":
        // Without the cut-out bitmap, a task is started to produce it. The mode is only applied
        // directly once sourceBitmap exists.
        if (sourceBitmap == null) {
          DeviceUtils.subscribeNow(new
            CreateBitmapThenFilterTask(this));
        } else {
          currentMode = "none";
          applyMode("none");
          needsMerge = false;
        }
        break;
      // "origin" is always handled by OriginFilterTask, whatever state sourceBitmap is in.
      case "origin":
        DeviceUtils.subscribeNow(new
          OriginFilterTask(this));
        break;
      default:

        if (sourceBitmap == null) {

          DeviceUtils.subscribeNow(new
            CreateViewBitmapTask(FilterViewActivity.this));
        } else {
          // The same two-colour or single-colour rule as the restore button decides between a
          // gradient and a flat fill.
          String[] split = colorBean.getValue().split(";");

          if (split.length > 1) {
            //两种颜色的渐变
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
              StringUtils.parseColor(StringUtils.newBuilder("#"), split[0]), StringUtils.parseColor(StringUtils.newBuilder("#"), split[1])});
            binding.backgroundLayout.setBackground(gradientDrawable);
            int startColor = Color.parseColor("#" + split[0]);
            int endColor = Color.parseColor("#" + split[1]);
          } else {
            // If the single value counts as origin mode, nothing more changes: currentMode and the
            // crop view stay as they were.
            if (DeviceUtils.isOriginMode(split[0])) {
              return;
            }
            //单色
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
              StringUtils.parseColor(StringUtils.newBuilder("#"), split[0]), StringUtils.parseColor(StringUtils.newBuilder("#"), split[0])});
            binding.backgroundLayout.setBackground(gradientDrawable);
            int startColor = Color.parseColor("#" + split[0]);
            int endColor = Color.parseColor("#" + split[0]);
          }

          currentMode = colorBean.getValue();

          // With needsMerge set, the existing layers are merged over the new background. Otherwise
          // the plain cut-out bitmap is shown.
          if (needsMerge) {
            mergeLayers();
          } else {
            binding.cropImageView.setImageBitmap(sourceBitmap);
          }

        }
        break;

    }
  }

}
