/*
 * Runs the photo preview editor: it takes an image path, a display size and a record id from the
 * intent, fits that size to the screen, and shows the image in a crop view. The crop view sits
 * over a background frame, with a doodle layer, a sticker view and a magnifier beside it. initData
 * depends on fields that loadIntentData sets; when imageInfo is still null it finishes at once.
 * Choosing a background in onColorSelected stores selectedColorBean and calls refreshPreview.
 * refreshPreview first obtains a matte, then either hands off to task classes or paints a gradient
 * behind it. colorValue, matteBitmap, colorChanged and needsRefresh are shared state that the
 * save, doodle, reset and compare handlers read. Saving snapshots the composed views into the
 * application object and opens a photo-type dialog carrying resultIntent, and EventBus events
 * switch tabs, set stickers and toggle the compare preview.
 */
package com.dratevex.photoadvert.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.actions.PaintCallbackAdapter;
import app.actions.PaintPopupDismissListener;
import app.actions.PreviewBitmapTask;
import app.filter.handle.DrawingCacheCallback;
import app.actions.PreviewMaskTask;
import app.actions.PreviewOriginDispatchTask;
import app.actions.TabFirstClickListener;
import app.actions.TabSecondClickListener;
import app.common.ViewUtils;
import app.db.DatabaseHolder;
import app.pay.util.PayUtils;
import app.preview.PreviewHandler;
import app.util.DeviceUtils;
import app.util.IntPair;
import app.util.PrefsUtil;
import app.util.SignatureChecker;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.library.matting.Photo;
import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.R;
import com.dratevex.photoadvert.activity.me.BindPhoneAcDialog;
import com.dratevex.photoadvert.activity.submit.ChoicePhotoTypeDialog;
import com.dratevex.photoadvert.activity.submit.ElectronicsActivity;
import com.dratevex.photoadvert.adapter.fragment.FragmentViewAdapter;
import com.dratevex.photoadvert.base.BaseActivity;
import com.dratevex.photoadvert.bean.ColorBean;
import com.dratevex.photoadvert.bean.DrawableBean;
import com.dratevex.photoadvert.bean.ImageInfoBean;
import com.dratevex.photoadvert.bean.ImgMattingReceiveBean;
import com.dratevex.photoadvert.bean.ImgMattingRequestBean;
import com.dratevex.photoadvert.bean.ServeBean;
import com.dratevex.photoadvert.bean.event.BackContrastEvent;
import com.dratevex.photoadvert.bean.event.CropEvent;
import com.dratevex.photoadvert.bean.event.LoginEvent;
import com.dratevex.photoadvert.dao.ImageInfoBeanDao;
import com.dratevex.photoadvert.databinding.ActivityPreviewBinding;
import com.dratevex.photoadvert.fragment.BackVentFragment;
import com.dratevex.photoadvert.fragment.BackgroundFragment;
import com.dratevex.photoadvert.fragment.ClothFragment;
import com.dratevex.photoadvert.fragment.CropFragment;
import com.dratevex.photoadvert.fragment.FilterFragment;
import com.dratevex.photoadvert.service.OssService;
import com.dratevex.photoadvert.weight.BaseScaleView;
import com.dratevex.photoadvert.weight.BottomPaintPop;
import com.dratevex.photoadvert.weight.crop.util.FileUtil;
import com.dratevex.photoadvert.weight.idood.util.PaintFactory;
import com.dratevex.photoadvert.weight.idood.view.DrawView;
import com.dratevex.photoadvert.weight.mop.utils.PaintConfig;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;

import me.jessyan.autosize.internal.CustomAdapt;
import me.jessyan.autosize.utils.ScreenUtils;

/**
 * CustomAdapt makes screen adaptation use a fixed 640dp height, because getSizeInDp returns 640
 * and isBaseOnWidth returns false. ColorSelectListener lets the background fragment push each
 * colour choice into refreshPreview.
 */
public class PreViewActivity extends BaseActivity implements CustomAdapt, BackgroundFragment.ColorSelectListener {
    private PaintConfig curConfig = new PaintConfig();
    public ActivityPreviewBinding binding;
    public OssService ossService;
    /**
     * Top and bottom colours last painted behind the matte. For a single-colour value both entries
     * hold the same colour.
     */
    public IntPair gradientBackground;
    public List<Fragment> fragments = new ArrayList<>();    //Fragment容器
    public FragmentViewAdapter pagerAdapter;     //Fragmentadapter
    /**
     * Holds the current image source. initData pushes the path string and displays the top entry,
     * as a Drawable if it is one and otherwise as a file path.
     */
    public Stack<Object> state = new Stack<>();
    /**
     * Static, so one value is shared by every instance. loadIntentData shrinks these to the screen
     * width and the first layout pass shrinks them to the free height. The doodle view, the
     * magnifier layout and the result intent all use the shrunk values.
     */
    public static int picWidth ;//图片宽度
    public static int picHeight ;//图片高度
    /**
     * Person cutout produced by the local matting in refreshPreview. It is null until that
     * succeeds, and most background switches branch on whether it exists.
     */
    public Bitmap matteBitmap;
    /**
     * The ruler listener ignores scrolls until onInitFinish sets this, so the ruler's own initial
     * positioning never rotates the image.
     */
    public boolean scaleOk = false;//是否已初始化
    /**
     * Last ruler reading. Rotation is applied as the difference from this value, not as the
     * absolute scale.
     */
    public int scaleValue = 0;//刻度尺当前刻度
    /**
     * Grows by 90 on each rotate tap and is never wrapped, so every event reports it modulo 360.
     */
    public int rotation = 0;  // 图片累积旋转角度
    /**
     * Built from the date, the first five characters of the session id and a timestamp.
     * uploadImage reuses the last key for the matting request, so the upload has to run first.
     */
    public String ossObjectKey = "";//oss路径名字

    public ImageInfoBean imageInfo;
    public long dataId;//数据ID

    public String path = "";

    public PreviewHandler myHandler;

    /**
     * These four paint settings go to PaintFactory.createPaint when the doodle view is first
     * built, and brushSize also sizes undoIcon.
     */
    public int paintColorIndex = -1;
    public int paintColor = Color.parseColor("#00000000"); //画笔颜色
    public int paintType = 0;   //画笔类型
    public int brushSize = 36;  //画笔大小
    public DrawView drawView;   //画笔view
    public PaintFactory paintFactory;//画笔工厂
    /**
     * Guarantees drawView is created and added to frameDraw only once, however often the doodle
     * button is tapped.
     */
    public boolean paintCreated = false;
    public BottomPaintPop bottomPaintPop;
    public LinearLayout.LayoutParams drawViewLayoutParams;
    public ColorBean selectedColorBean;
    // 当前选中的背景值
    public String colorValue = "origin";
    /**
     * Only the hint-label handler clears this, after it has reapplied or reset the background. The
     * reset handler reads it but leaves it set.
     */
    public boolean colorChanged = false;
    // 为 true 时换背景会合并图层
    public boolean needsRefresh = false;

    /**
     * Empty means no matte has been produced yet, and refreshPreview then runs matting for any
     * non-origin choice. It becomes a marker string after local matting, or the returned URL in
     * imgMattingSuccess.
     */
    public String mattingUrl = "";

    //底部Tab当前索引 0：背景 1：图层
    public int currentTab = 0;

    /**
     * Matting engine. Process reads the source bitmap and writes the cutout into an output bitmap
     * of the same size.
     */
    public Photo photo = new Photo();
    /**
     * Reused across taps. The save handler fills its extras, and onLoginEvent later retargets it
     * to ElectronicsActivity and starts it.
     */
    public Intent resultIntent = new Intent();

    private ViewUtils viewUtils;

    @Override
    public void setContentLayout() {
        // Every view in this class is reached through binding, so binding has to exist before any
        // listener or layout code runs.
        binding = ActivityPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }


    @Override
    public void setStatusBarColor() {
        DeviceUtils.setStatusBarDarkMode(PreViewActivity.this);
        DeviceUtils.setStatusBarColor2(PreViewActivity.this, getResources().getColor(R.color.color_242933));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for the @Subscribe methods below, which all run on the main thread. onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    /**
     * 已上传时请求抠图，否则先上传到 OSS
     */
    public void uploadImage(boolean uploaded) {
        if (uploaded) {
            ImgMattingRequestBean requestBean = new ImgMattingRequestBean();
            requestBean.setSid(PrefsUtil.getSid(this));
            requestBean.setToken(PrefsUtil.getToken(this));
            requestBean.setImgurl("https://photo-bucket.example/" + ossObjectKey);
            presenter.imgMatting(requestBean);
        } else {
            ossObjectKey = "advert/ivpdimg/" + DeviceUtils.formatTime(System.currentTimeMillis(), "yyyyMMdd") + "/Android/v1/"
                    + PrefsUtil.getSid(this).substring(0, 5) + "_" + System.currentTimeMillis() + ".jpg";
            ossService.uploadImage(ossObjectKey, path);
        }
    }

    @Override
    public void initData() {
        // The server list is loaded only to check that it exists. A null list, or no imageInfo,
        // closes the screen with a loading toast.
        List<ServeBean> serverlist = DatabaseHolder.getSession().getServeBeanDao().queryBuilder().list();
        if (imageInfo == null || serverlist == null){
            DeviceUtils.showToast(MApplication.instance, "加载资源中,请稍候");
            finish();
            return;
        }
        //验证签名是否匹配
        SignatureChecker checker = new SignatureChecker(this, PrefsUtil.getSign(this));
        if (!checker.isSignatureValid()) {
            startActivity(new Intent(PreViewActivity.this, SmsActivity.class));
            finish();
            return;
        }

        // The handler is bound to the crop view and passed to OssService, so upload callbacks
        // reach this activity through it.
        myHandler = new PreviewHandler(binding.cropImage, this);

        String endpoint = "https://oss-cn-shanghai.aliyuncs.com";
        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider("http://203.0.113.10:9999/api/v1/getststoken");

        // Connection and socket timeouts are 15 seconds each, with up to 5 concurrent requests and
        // 2 retries on error.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);

        // The credential provider fetches temporary tokens from the configured endpoint, and the
        // client and bucket name are handed to OssService for uploads.
        OSSClient oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);
        OSSLog.enableLog();
        ossService = new OssService(oss, "photo-bucket", myHandler);

        // The path becomes the top of state, so the check below always takes the path branch on
        // first load.
        state.push(path);

        //设置图片
        if (state.peek() instanceof Drawable) {
            binding.cropImage.setDrawable((Drawable) state.peek());
        } else {
            String pa = (String) state.peek();
            if (pa != null) {
                binding.cropImage.setImageURI(FileUtil.getImageStreamFromExternal(pa));
            }
        }

        // With rotation and gestures disabled, the crop view changes only through postAnyRotate
        // and backToNormalScale calls in this class.
        binding.cropImage.setRotateEnable(false);
        binding.cropImage.setEnable(false);

        // Posted so frameSticker has been measured. frameBorder then fills its width, and its
        // height is the sticker height minus 105 px.
        binding.frameSticker.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams llp = (FrameLayout.LayoutParams) binding.frameBorder.getLayoutParams();
                llp.width = FrameLayout.LayoutParams.MATCH_PARENT;
                llp.height = binding.frameSticker.getMeasuredHeight() - 105;
                binding.frameBorder.setLayoutParams(llp);
            }
        });

        // Runs once after the first layout. It shrinks the picture to fit between the bottom of
        // layoutMosaic and the top of the crop bar, minus 105dp, and keeps the aspect ratio. For
        // example, 800x1000 with a maxHeight of 900 becomes 720x900, because the width is
        // 900*800/1000.
        binding.frameBorder.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int maxHeight = binding.bottomBinding.frameCrop.getTop() - binding.layoutMosaic.getBottom() - DeviceUtils.dpToPx(PreViewActivity.this, 105.0);
                if (picHeight > maxHeight) {
                    int oldHeight = picHeight;
                    picHeight = maxHeight;
                    picWidth = maxHeight * picWidth / oldHeight;
                }
                // The listener removes itself before resizing views. Otherwise the new layout pass
                // would trigger it again and shrink the picture again.
                binding.frameBorder.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                //调整与照片等大
                FrameLayout.LayoutParams ellp = (FrameLayout.LayoutParams) binding.frameAdjust.getLayoutParams();
                ellp.width = picWidth;
                ellp.height = picHeight;
                ellp.gravity = Gravity.CENTER;
                binding.frameAdjust.setLayoutParams(ellp);

                //画笔与照片等大
                FrameLayout.LayoutParams fllp = (FrameLayout.LayoutParams) binding.frameCustom.getLayoutParams();
                fllp.width = picWidth;
                fllp.height = picHeight;
                binding.frameCustom.setLayoutParams(fllp);

                //原图与照片等大
                FrameLayout.LayoutParams ivllp = (FrameLayout.LayoutParams) binding.compareIcon.getLayoutParams();
                ivllp.width = picWidth;
                ivllp.height = picHeight;
                binding.compareIcon.setLayoutParams(ivllp);

                FrameLayout.LayoutParams lllp = (FrameLayout.LayoutParams) binding.layoutBorder.getLayoutParams();
                // The top margin is a quarter of the half-gap around the photo minus
                // layoutBorder's height. With frameBorder 1200, picHeight 800 and layoutBorder 40,
                // that is ((1200-800)/2-40)/4 = 40.
                lllp.setMargins(0,((binding.frameBorder.getMeasuredHeight()-picHeight)/2 - binding.layoutBorder.getMeasuredHeight())/4,0,0);
                lllp.width = picWidth;
                binding.layoutBorder.setLayoutParams(lllp);

                FrameLayout.LayoutParams lllp2 = (FrameLayout.LayoutParams) binding.layoutFilters.getLayoutParams();
                // The left margin is a quarter of the horizontal free space minus half the photo
                // height, and the width equals the photo height. With a screen of 1080 and a
                // picture of 720x900, that is 90-450 = -360.
                lllp2.setMargins((ScreenUtils.getScreenSize(PreViewActivity.this)[0]-picWidth)/4 + -picHeight/2,0,0,0);
                lllp2.width = picHeight;
                binding.layoutFilters.setLayoutParams(lllp2);

                // Waits for frameAdjust to take its new size, because the text panel and the
                // doodle frame are computed from its measured height and top.
                binding.frameAdjust.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
                    @Override
                    public void onGlobalLayout() {
                        binding.frameAdjust.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        //文字管理Panel
                        FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams) binding.layoutText.getLayoutParams();
                        lp1.width = FrameLayout.LayoutParams.MATCH_PARENT;
                        // The text panel covers the bottom third of the photo area.
                        lp1.height = binding.frameAdjust.getMeasuredHeight()/3;
                        lp1.gravity = Gravity.BOTTOM;
                        binding.layoutText.setLayoutParams(lp1);
                        //画笔
                        FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) binding.frameDoodle.getLayoutParams();
                        // The doodle frame takes the height left in frameSticker below the photo:
                        // the sticker height minus picHeight minus frameAdjust's top.
                        lp2.height = binding.frameSticker.getMeasuredHeight()- picHeight -binding.frameAdjust.getTop();
                        binding.frameDoodle.setLayoutParams(lp2);
                    }
                });

            }
        });

        //拿到已创建的fragment
        BackgroundFragment backgroundFragment = null;
        FilterFragment filterFragment = null;
        ClothFragment clothFragment = null;
        CropFragment cropFragment = null;
        BackVentFragment backVentFragment = null;
        // Reuses fragments the manager already holds, such as after recreation, so new instances
        // are made only for the types that are missing.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BackgroundFragment) {
                backgroundFragment = (BackgroundFragment) fragment;
            } else if (fragment instanceof FilterFragment) {
                filterFragment = (FilterFragment) fragment;
            } else if (fragment instanceof ClothFragment) {
                clothFragment = (ClothFragment) fragment;
            } else if (fragment instanceof CropFragment) {
                cropFragment = (CropFragment) fragment;
            } else if (fragment instanceof BackVentFragment) {
                backVentFragment = (BackVentFragment) fragment;
            }
        }

        if (cropFragment == null) {
            cropFragment = new CropFragment();

            Bundle bundle = new Bundle();
            // The crop and background fragments get the record id under "colors", while the
            // back-vent fragment gets it under "iid".
            bundle.putLong("colors", dataId);
            cropFragment.setArguments(bundle);
        }

        if (filterFragment == null) {
            filterFragment = new FilterFragment();
        }

        if (backgroundFragment == null) {
            backgroundFragment = new BackgroundFragment();

            Bundle bundle = new Bundle();
            bundle.putLong("colors", dataId);
            backgroundFragment.setArguments(bundle);
        }

        if (clothFragment == null) {
            clothFragment = new ClothFragment();
        }

        com.dratevex.photoadvert.fragment.cloth.ClothFragment clothFragment2;
        clothFragment2 = new com.dratevex.photoadvert.fragment.cloth.ClothFragment();

        if (backVentFragment == null) {
            backVentFragment = new BackVentFragment();

            Bundle bundle = new Bundle();
            bundle.putLong("iid", dataId);
            backVentFragment.setArguments(bundle);
        }

        // Only two pages go into the pager, and their positions 0 and 1 match the two tabs that
        // selectTab handles.
        fragments = Arrays.asList(backVentFragment,clothFragment);
        pagerAdapter = new FragmentViewAdapter(getSupportFragmentManager(), fragments);
        binding.bottomBinding.viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both pages alive, so switching tabs never recreates a fragment.
        binding.bottomBinding.viewPager.setOffscreenPageLimit(2);//持有所有Fragment

        binding.bottomBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step when the user swipes, not only when a tab is
                // clicked.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.bottomBinding.viewPager.setCurrentItem(0);

        // Enables caching on frameAdjust ahead of the save handler, which rebuilds the cache and
        // copies it.
        binding.frameAdjust.setDrawingCacheEnabled(true);
        binding.scaleScroll.setOnScrollListener(new BaseScaleView.OnScrollListener() {
            @Override
            public void onScaleScroll(int scale) {
                // Only the change since the last reading is applied. For example, a move from 5 to
                // 12 rotates by 7. The event carries the absolute scale and the 90-degree rotation
                // modulo 360.
                if (scaleOk && scale != scaleValue) {
                    binding.cropImage.postAnyRotate(scale-scaleValue);
                    scaleValue = scale;
                    EventBus.getDefault().post(new CropEvent(scale, rotation % 360));
                    MobclickAgent.onEvent(MApplication.instance,"PREVIEW_SCALE_ROTATE");
                }
            }

            @Override
            public void onInitFinish() {
                // The ruler is set to zero first and rotation is enabled only after that, so
                // scaleValue and the ruler start in step at 0.
                binding.scaleScroll.setCurScale(0);
                scaleOk = true;
            }
        });

        // Shows the record's width and height in millimetres, with the second value of each in
        // parentheses.
        binding.countLabel.setText(imageInfo.getWidem() + "mm(" + imageInfo.getWidep() + ")");
        binding.subtitleLabel.setText("" + imageInfo.getHeightm() + "mm(" + imageInfo.getHeightp() + ")");

        // 照片尺寸
        binding.statusLabel.setText("照片宽度：" + imageInfo.getWidem() + "mm");
        binding.titleLabel.setText("照片长度：" + imageInfo.getHeightm() + "mm");


        //画笔
        paintFactory = PaintFactory.getInstance();
        paintFactory.getPaintInfoList();
        // One MATCH_PARENT params object is kept and reused when drawView is added to frameDraw.
        drawViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        // The magnifier frame is a fixed 450x300 px, which matches the window that showMagnifier
        // crops: 225 px each side of the finger horizontally and 150 px vertically.
        binding.frameMosaic.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams pip = (FrameLayout.LayoutParams) binding.frameMosaic.getLayoutParams();
                pip.width  = 450;
                pip.height = 300;
                binding.frameMosaic.setLayoutParams(pip);
            }
        });


        //默认选中第一个tab
        selectTab(0);
        //预览图
        binding.cropPreview.setImageURI(FileUtil.getImageStreamFromExternal(path));
    }

    @Override
    public void loadIntentData() {
        // Missing extras default to 0 and the path to null. Later layout code divides by the
        // original height, so a zero height from the intent is not handled.
        picWidth = getIntent().getIntExtra("PIC_WIDTH",0);
        picHeight = getIntent().getIntExtra("PIC_HEIGHT",0);
        dataId = getIntent().getLongExtra("DATA_ID", 0);
        path = getIntent().getStringExtra("IMG_PATH");

        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // The width is capped at 80% of the screen width and the height is scaled to match. On a
        // 1080 px screen, 1000x1200 becomes 864x1036.
        if (picWidth > getResources().getDisplayMetrics().widthPixels * 8 / 10) {
            int wi = picWidth;
            picWidth = getResources().getDisplayMetrics().widthPixels * 8 / 10;
            picHeight = picHeight * picWidth / wi;
        }

        // unique() gives the record with this iid or null. A null result makes initData close the
        // screen.
        imageInfo = DatabaseHolder.getSession().getImageInfoBeanDao().queryBuilder().where(ImageInfoBeanDao.Properties.Iid.eq(dataId)).unique();
        // Clears bitmaps that an earlier save left in the application object, so a later screen
        // cannot pick up a stale image.
        MApplication.instance.setCachedBitmap(null);
        MApplication.instance.setSavedBitmap(null);
    }

    @Override
    public void initListeners() {
        // The tab clicks are handled by separate listener classes that receive this activity.
        binding.bottomBinding.firstText.setOnClickListener(new TabFirstClickListener(this));
        binding.bottomBinding.secondText.setOnClickListener(new TabSecondClickListener(this));

        // If the colour changed and a matte exists, this reapplies the selected background.
        // Otherwise it reverts to the original file. The doodle paths are cleared and colorChanged
        // is reset on every path except the early return below.
        binding.hintLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (colorChanged) {
                    if(matteBitmap != null) {
                        // This branch reads selectedColorBean directly, so a colour must already
                        // have been chosen whenever colorChanged is set.
                        switch (selectedColorBean.getValue()) {
                            case "origin":
                                //原图
                                try {
                                    if (path != null) {
                                        binding.cropImage.setImageURI(FileUtil.getImageStreamFromExternal(path));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                colorValue = "origin";

                                if (drawView != null) {//remove all path
                                    drawView.clearAllPath();
                                }

                                ColorBean originBean = new ColorBean();
                                originBean.setName("原图");
                                originBean.setValue("origin");
                                selectedColorBean = originBean;
                                break;
                            case "none":
                                //抠图
                                binding.cropImage.setImageBitmap(matteBitmap);
                                Drawable tmpDrawable = getResources().getDrawable(R.drawable.shape_round_2_transparent);
                                binding.frameFilter.setBackground(tmpDrawable);
                                colorValue = "none";
                                break;
                            default:
                                binding.cropImage.setImageBitmap(matteBitmap);

                                // The value holds one or two hex colours separated by ';', and '#'
                                // is added for parseColor. "AAAAAA;BBBBBB" gives a top-to-bottom
                                // gradient, while a single colour becomes a two-stop gradient of
                                // the same colour.
                                String[] bgInfoList = selectedColorBean.getValue().split(";");
                                if (bgInfoList.length > 1) {
                                    GradientDrawable gd = new GradientDrawable(
                                            GradientDrawable.Orientation.TOP_BOTTOM,
                                            new int[] {Color.parseColor("#" + bgInfoList[0]), Color.parseColor("#" + bgInfoList[1])});
                                    binding.frameFilter.setBackground(gd);
                                    //保存当前背景渐变色信息
                                    gradientBackground = new IntPair(Color.parseColor("#" + bgInfoList[0]), Color.parseColor("#" + bgInfoList[1]));
                                } else {
                                    // This return leaves onClick before colorChanged is cleared
                                    // and before the doodle paths are cleared.
                                    if (DeviceUtils.isOriginMode(bgInfoList[0])) {
                                        return;
                                    }
                                    GradientDrawable gd = new GradientDrawable(
                                            GradientDrawable.Orientation.TOP_BOTTOM,
                                            new int[] {Color.parseColor("#" + bgInfoList[0]), Color.parseColor("#" + bgInfoList[0])});
                                    binding.frameFilter.setBackground(gd);
                                    //保存当前背景渐变色信息
                                    gradientBackground = new IntPair(Color.parseColor("#" + bgInfoList[0]), Color.parseColor("#" + bgInfoList[0]));
                                }
                                colorValue = selectedColorBean.getValue();
                                break;
                        }
                    }

                    if (drawView != null) {
                        drawView.clearAllPath();
                    }
                } else {
                    //原图
                    try {
                        if (path != null) {
                            binding.cropImage.setImageURI(FileUtil.getImageStreamFromExternal(path));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    colorValue = "origin";
                    if (drawView != null) {//remove all path
                        drawView.clearAllPath();
                    }
                    ColorBean originBean = new ColorBean();
                    originBean.setName("原图");
                    originBean.setValue("origin");
                    selectedColorBean = originBean;
                }
                colorChanged = false;
            }
        });

        // The body is empty, but setting a click listener makes these overlays clickable, so taps
        // on them do not fall through to the views underneath.
        binding.frameEraser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        binding.frameBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // 顶部
        binding.closeIcon.setOnClickListener(new View.OnClickListener() {
            // Stores is_show_tu_mo as false in the "app" preferences. It restores the dark status
            // bar that selectTab tinted for the guide overlay and hides the doodle guide frame.
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPreferences = getSharedPreferences("app", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("is_show_tu_mo", false);
                editor.apply();
                DeviceUtils.setStatusBarDarkMode(PreViewActivity.this);
                DeviceUtils.setStatusBarColor2(PreViewActivity.this, getResources().getColor(R.color.color_242933));
                binding.frameEraser.setVisibility(View.GONE);
            }
        });
        // Does the same for the is_show_cai_jian flag and hides frameBackground.
        binding.rotateIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPreferences = getSharedPreferences("app", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("is_show_cai_jian", false);
                editor.apply();
                DeviceUtils.setStatusBarDarkMode(PreViewActivity.this);
                DeviceUtils.setStatusBarColor2(PreViewActivity.this, getResources().getColor(R.color.color_242933));
                binding.frameBackground.setVisibility(View.GONE);
            }
        });

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.saveIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The doodle tool needs a painted background, so it is refused while the image is
                // the original or the bare matte.
                if (colorValue.equals("origin") || colorValue.equals("none")) {
                    DeviceUtils.showToast(PreViewActivity.this, "原图不可用，请先变更背景色");
                } else {
                    // This handler only ever sets processing to true, so once it is set, further
                    // taps return here until other code clears it.
                    if (processing) return;
                    MobclickAgent.onEvent(MApplication.instance,"PREVIEW_CLICK_TUMO");
                    //涂抹
                    binding.frameDoodle.setVisibility(View.INVISIBLE);
                    processing = true;

                    // The doodle view is created once at the photo size and added to frameDraw.
                    // undoIcon is resized to the brush size in pixels.
                    if (!paintCreated) {
                        paintCreated = true;
                        //初始大小等于照片尺寸
                        int minWidth = picWidth;
                        drawView = paintFactory.createPaint(PreViewActivity.this, paintType, minWidth, picHeight, brushSize, paintColorIndex, paintColor);
                        drawView.setPaint(brushSize, paintColorIndex);
                        drawView.setMinimumWidth(minWidth);
                        drawView.setMinimumHeight(picHeight);
                        binding.frameDraw.addView(drawView,drawViewLayoutParams);
                        FrameLayout.LayoutParams tp = (FrameLayout.LayoutParams) binding.undoIcon.getLayoutParams();
                        tp.width = brushSize;
                        tp.height = brushSize;
                        binding.undoIcon.setLayoutParams(tp);
                    }

                    // The popup is built once. On later openings it is given the current drawView
                    // and its restore and reset toggles are cleared.
                    if (bottomPaintPop == null) {
                        bottomPaintPop = new BottomPaintPop(PreViewActivity.this, drawView, brushSize, new PaintCallbackAdapter(PreViewActivity.this));
                        bottomPaintPop.setOnDismissListener(new PaintPopupDismissListener(PreViewActivity.this));
                    }else{
                        bottomPaintPop.setDrawView(drawView);
                        bottomPaintPop.setChongzhiSelect(false);
                        bottomPaintPop.setHuanyuanSelect(false);
                        bottomPaintPop.initHuanyuanChongzhi();
                        bottomPaintPop.setTuMo();
                    }

                    binding.saveIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_tu_mo_selected));
                    binding.frameDraw.setVisibility(View.VISIBLE);
                    binding.stickerView.setEnabled(false);
                    binding.compareIcon.setVisibility(View.INVISIBLE);
                    binding.titleText.setVisibility(View.GONE);
                    // The popup is shown only if it is not already showing, which avoids showing
                    // it twice.
                    if(!bottomPaintPop.isShowing()) {
                        bottomPaintPop.showAtLocation(binding.frameTop, Gravity.BOTTOM, 0, 0);
                    }

                    binding.frameCustom.setEditCloth(processing);
                    drawView.getCurrent();
                }
            }
        });

        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving is ignored while the original-image comparison is showing, so the
                // snapshot never captures the overlay.
                if (binding.cropPreview.getVisibility() == View.VISIBLE) {
                    return;
                }
                
                MobclickAgent.onEvent(MApplication.instance,"PREVIEW_CLICK_SAVE");
                // Turning the cache off and on discards stale content, so that buildDrawingCache
                // captures what is on screen now.
                binding.compareIcon.setDrawingCacheEnabled(false);
                binding.compareIcon.setDrawingCacheEnabled(true);
                binding.compareIcon.buildDrawingCache();

                binding.cropImage.setDrawingCacheEnabled(false);
                binding.cropImage.setDrawingCacheEnabled(true);
                binding.cropImage.buildDrawingCache();

                binding.stickerView.setDrawingCacheEnabled(false);
                binding.stickerView.setDrawingCacheEnabled(true);
                binding.stickerView.buildDrawingCache();

                binding.frameCustom.setDrawingCacheEnabled(false);
                binding.frameCustom.setDrawingCacheEnabled(true);
                binding.frameCustom.buildDrawingCache();

                binding.frameAdjust.setDrawingCacheEnabled(false);
                binding.frameAdjust.setDrawingCacheEnabled(true);
                binding.frameAdjust.buildDrawingCache();

                // Copies of the doodle layer and the whole photo area are stored in the
                // application object for the next screen. A null saved copy ends the save with a
                // toast.
                MApplication.instance.setCachedBitmap(DrawingCacheCallback.copyOf(binding.frameCustom.getDrawingCache()));
                MApplication.instance.setSavedBitmap(DrawingCacheCallback.copyOf(binding.frameAdjust.getDrawingCache()));

                if (MApplication.instance.savedBitmap == null) {
                    DeviceUtils.showToast(PreViewActivity.this, "保存图片失败，请重试");
                    return;
                }

                Bitmap temp = matteBitmap;
                if(temp != null) {
                    Bitmap.createBitmap(temp);
                }

                resultIntent.putExtra("DATA_ID", dataId);
                // A missing colour choice is sent as a bean named "原图" with the value "origin".
                if (selectedColorBean == null){
                    ColorBean tmp = new ColorBean();
                    tmp.setName("原图");
                    tmp.setValue("origin");
                    resultIntent.putExtra("COLOR_BEAN", tmp);
                }else {
                    resultIntent.putExtra("COLOR_BEAN", selectedColorBean);
                }
                resultIntent.putExtra("COLOR", colorValue);
                // CLOTH is true exactly when a sticker is visible.
                resultIntent.putExtra("CLOTH", binding.stickerView.getVisibility() == View.VISIBLE);
                resultIntent.putExtra("PIC_WIDTH", picWidth);
                resultIntent.putExtra("PIC_HEIGHT", picHeight);

                Intent pIntent = new Intent();
                pIntent.putExtra("DATA_ID", dataId);
                if (selectedColorBean==null){
                    ColorBean tmp = new ColorBean();
                    tmp.setName("原图");
                    tmp.setValue("origin");
                    pIntent.putExtra("COLOR_BEAN", tmp);
                }else {
                    pIntent.putExtra("COLOR_BEAN", selectedColorBean);
                }
                pIntent.putExtra("COLOR", colorValue);
                pIntent.putExtra("CLOTH", binding.stickerView.getVisibility() == View.VISIBLE);
                pIntent.putExtra("PIC_WIDTH", picWidth);
                pIntent.putExtra("PIC_HEIGHT", picHeight);

                // The dialog receives resultIntent with the extras set above.
                ChoicePhotoTypeDialog choicePhotoTypeDialog = new ChoicePhotoTypeDialog(1,resultIntent);
                choicePhotoTypeDialog.show(getSupportFragmentManager(), "type");
            }
        });

        binding.layoutAdjust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(MApplication.instance,"PREVIEW_CLICK_ROTATE");
                // Each tap adds 90 degrees, and the event reports the total modulo 360. Five taps
                // give 450, which is reported as 90.
                rotation += 90;
                binding.cropImage.postAnyRotate(90);
                EventBus.getDefault().post(new CropEvent(scaleValue, rotation % 360));
            }
        });

        binding.layoutStickers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(MApplication.instance,"PREVIEW_CLICK_RESET");
                binding.scaleScroll.setCurScale(0);
                // Rotating by 360 minus the total undoes the accumulated turns. A total of 270
                // rotates 90 more, and 450 rotates by -90.
                binding.cropImage.postAnyRotate(360-rotation);
                rotation = 0;
                binding.cropImage.backToNormalScale();
                EventBus.getDefault().post(new CropEvent(0,rotation % 360));

                // The image is restored 100 ms later, after the rotation and scale reset have been
                // posted. While colorChanged is set, only "origin" and "none" are handled and
                // other colours are left as they are.
                binding.layoutStickers.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (colorChanged) {
                            if(matteBitmap != null) {
                                switch (selectedColorBean.getValue()) {
                                    case "origin":
                                        //原图
                                        try {
                                            if (path != null) {
                                                binding.cropImage.setImageURI(FileUtil.getImageStreamFromExternal(path));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        colorValue = "origin";

                                        ColorBean originBean = new ColorBean();
                                        originBean.setName("原图");
                                        originBean.setValue("origin");
                                        selectedColorBean = originBean;
                                        break;
                                    case "none":
                                        //抠图
                                        binding.cropImage.setImageBitmap(matteBitmap);
                                        Drawable tmpDrawable = getResources().getDrawable(R.drawable.shape_round_2_transparent);
                                        binding.frameFilter.setBackground(tmpDrawable);
                                        colorValue = "none";
                                        break;
                                    default:
                                        break;
                                }
                            }
                        } else if (matteBitmap != null) {
                            switch (selectedColorBean.getValue()) {
                                case "origin":
                                    try {
                                        if (path != null) {
                                            // getBitmap decodes the whole file into a new bitmap.
                                            // The view is cleared first and then given the fresh
                                            // image.
                                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), FileUtil.getImageStreamFromExternal(path));
                                            binding.cropImage.setImageBitmap(null);
                                            binding.cropImage.setImageBitmap(bitmap);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    colorValue = "origin";

                                    ColorBean originBean = new ColorBean();
                                    originBean.setName("原图");
                                    originBean.setValue("origin");
                                    selectedColorBean = originBean;
                                    break;
                                case "none":
                                    binding.cropImage.setImageBitmap(null);
                                    // Displays a copy of the matte, so matteBitmap itself is never
                                    // attached to the view in this branch.
                                    binding.cropImage.setImageBitmap(Bitmap.createBitmap(matteBitmap));

                                    Drawable tmpDrawable = getResources().getDrawable(R.drawable.shape_round_2_transparent);
                                    binding.frameFilter.setBackground(tmpDrawable);
                                    colorValue = "none";
                                    break;
                                default:
                                    binding.cropImage.setImageBitmap(null);
                                    binding.cropImage.setImageBitmap(Bitmap.createBitmap(matteBitmap));
                                    String[] bgInfoList = selectedColorBean.getValue().split(";");
                                    if (bgInfoList.length > 1) {
                                        GradientDrawable gd = new GradientDrawable(
                                                GradientDrawable.Orientation.TOP_BOTTOM,
                                                new int[]{Color.parseColor("#" + bgInfoList[0]), Color.parseColor("#" + bgInfoList[1])});
                                        binding.frameFilter.setBackground(gd);
                                        //保存当前背景渐变色信息
                                        gradientBackground = new IntPair(Color.parseColor("#" + bgInfoList[0]), Color.parseColor("#" + bgInfoList[1]));
                                    } else {
                                        if (DeviceUtils.isOriginMode(bgInfoList[0])) {
                                            return;
                                        }
                                        GradientDrawable gd = new GradientDrawable(
                                                GradientDrawable.Orientation.TOP_BOTTOM,
                                                new int[]{Color.parseColor("#" + bgInfoList[0]), Color.parseColor("#" + bgInfoList[0])});
                                        binding.frameFilter.setBackground(gd);
                                        //保存当前背景渐变色信息
                                        gradientBackground = new IntPair(Color.parseColor("#" + bgInfoList[0]), Color.parseColor("#" + bgInfoList[0]));
                                    }
                                    colorValue = selectedColorBean.getValue();
                                    break;
                            }
                        } else {
                            // With no matte yet, the reset always falls back to the original file
                            // and the origin colour.
                            try {
                                if (path != null) {
                                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), FileUtil.getImageStreamFromExternal(path));
                                    binding.cropImage.setImageBitmap(null);
                                    binding.cropImage.setImageBitmap(bitmap);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            colorValue = "origin";

                            ColorBean originBean = new ColorBean();
                            originBean.setName("原图");
                            originBean.setValue("origin");
                            selectedColorBean = originBean;
                        }
                        binding.cropImage.backToNormalScale();
                    }
                }, 100);
            }
        });


    }

    @Override
    public void imgMattingSuccess(ImgMattingReceiveBean receiveBean, boolean b) {
        if (b) {
            receiveBean.getImgurl();
            binding.cropImage.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissLoading();
                }
            }, 1500);

            mattingUrl = receiveBean.getImgurl();
            refreshPreview();
        } else {
            dismissLoading();
            showToast("未识别到人像，生成图片失败，请重试");
        }
    }


    //合并涂抹后的图层
    public final void mergeLayers(){
        if (binding.cropImage.getDrawable() instanceof LayerDrawable) {
            binding.frameFilter.setDrawingCacheEnabled(false);
            binding.frameFilter.setDrawingCacheEnabled(true);
            binding.frameFilter.buildDrawingCache();
            LayerDrawable layerDrawable = (LayerDrawable) binding.cropImage.getDrawable();
            Drawable drawableTop = layerDrawable.getDrawable(1);
            Bitmap topBitmap = ((BitmapDrawable) drawableTop).getBitmap();
            Bitmap bitmap = PayUtils.copyPixels(topBitmap, binding.frameFilter.getDrawingCache(), points);
            Drawable drawLayer1 = layerDrawable.getDrawable(0);
            Bitmap cropBitmap = ((BitmapDrawable) drawLayer1).getBitmap();
            Drawable[] drawables = new Drawable[2];
            drawables[0]=new BitmapDrawable(cropBitmap);
            drawables[1]=new BitmapDrawable(bitmap);

            layerDrawable.setDrawableByLayerId(0,drawables[0]);
            layerDrawable.setDrawableByLayerId(1,drawables[1]);
            binding.cropImage.setImageDrawable(layerDrawable);
        }
    }

    /**
     * 换色，刷新预览图
     */
    public final void refreshPreview() {
        // selectedColorBean must be set before this runs. onColorSelected and the matting
        // callbacks are the callers that guarantee this.
        if (!selectedColorBean.getValue().equals("origin") && TextUtils.isEmpty(mattingUrl)) {
            showLoading();
            ossObjectKey = "advert/ivpdimg/" + DeviceUtils.formatTime(System.currentTimeMillis(), "yyyyMMdd") + "/Android/v1/"
                    + PrefsUtil.getSid(this).substring(0, 5) + "_" + System.currentTimeMillis() + ".jpg";
            // 本地抠图
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap;
                    try {
                        // The file is decoded at full size and copied as a mutable ARGB_8888
                        // bitmap. The output has the same size and config for Process to fill.
                        Bitmap source = FileUtil.decodeUri(PreViewActivity.this, FileUtil.getImageStreamFromExternal(path))
                                .copy(Bitmap.Config.ARGB_8888, true);
                        bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), source.getConfig());
                        photo.Process(source, bitmap, 0, false);
                    } catch (Exception e) {
                        showToast("生成图片失败，请重试");
                        bitmap = null;
                    }
                    // Written from the worker thread. A null value leaves mattingUrl empty, so the
                    // next colour choice tries matting again.
                    matteBitmap = bitmap;
                    if (matteBitmap != null) {
                        // The marker makes the delayed re-entry skip this branch. The 2 s delay is
                        // posted to the crop view, so the second phase runs on the main thread.
                        mattingUrl = "imatImg";
                        binding.cropImage.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoading();
                                refreshPreview();
                            }
                        }, 2000);
                    } else {
                        dismissLoading();
                    }
                }
            }).start();
            return;
        }

        // "origin" and a missing matte are handed to task classes. "none" with a matte clears the
        // background and turns off layer merging. Any other value paints a gradient and then
        // either merges the layers or shows the bare matte.
        switch (selectedColorBean.getValue()) {
            case "origin":
                DeviceUtils.subscribeNow(new PreviewOriginDispatchTask(PreViewActivity.this));
                break;
            case "none":
                //抠图
                if (matteBitmap == null) {
                    DeviceUtils.subscribeNow(new PreviewBitmapTask(this));
                }else{
                    colorValue = "none";
                    applyColorMode("none");
                    needsRefresh = false;
                }
                break;
            default:
                if (matteBitmap == null) {
                    DeviceUtils.subscribeNow(new PreviewMaskTask(this));
                }else{
                    String[] bgInfoList = selectedColorBean.getValue().split(";");
                    if (bgInfoList.length > 1) {
                        GradientDrawable gd = new GradientDrawable(
                                GradientDrawable.Orientation.TOP_BOTTOM,
                                new int[] {Color.parseColor("#" + bgInfoList[0]), Color.parseColor("#" + bgInfoList[1])});
                        binding.frameFilter.setBackground(gd);
                        //保存当前背景渐变色信息
                        gradientBackground = new IntPair(Color.parseColor("#" + bgInfoList[0]), Color.parseColor("#" + bgInfoList[1]));
                    } else {
                        // A single value that isOriginMode accepts returns without painting and
                        // without updating colorValue.
                        if (DeviceUtils.isOriginMode(bgInfoList[0])) {
                            return;
                        }
                        GradientDrawable gd = new GradientDrawable(
                                GradientDrawable.Orientation.TOP_BOTTOM,
                                new int[] {Color.parseColor("#" + bgInfoList[0]), Color.parseColor("#" + bgInfoList[0])});
                        binding.frameFilter.setBackground(gd);
                        //保存当前背景渐变色信息
                        gradientBackground = new IntPair(Color.parseColor("#" + bgInfoList[0]), Color.parseColor("#" + bgInfoList[0]));
                    }
                    colorValue = selectedColorBean.getValue();
                    if(needsRefresh){
                        mergeLayers();
                    } else {
                        binding.cropImage.setImageBitmap(matteBitmap);
                    }
                }
                break;
        }
    }

    /**
     * Every label is reset to white and both icons to unselected, then only the chosen tab is
     * highlighted, so no previous highlight survives.
     */
    public final void selectTab(int position) {
        currentTab = position;
        //底部标签设置白色
        binding.bottomBinding.frameFilter.setTextColor(ContextCompat.getColor(PreViewActivity.this, R.color.white));
        binding.bottomBinding.frameSticker.setTextColor(ContextCompat.getColor(PreViewActivity.this, R.color.white));
        binding.bottomBinding.firstText.setTextColor(ContextCompat.getColor(PreViewActivity.this, R.color.white));
        binding.bottomBinding.secondText.setTextColor(ContextCompat.getColor(PreViewActivity.this, R.color.white));

        binding.bottomBinding.leftImage.setImageResource(R.drawable.ic_back_select_no);
        binding.bottomBinding.rightImage.setImageResource(R.drawable.ic_jingpin_san);
        // Tab 0 (background) hides the doodle frame and locks the sticker view.
        if (position == 0) {
            //背景
            MobclickAgent.onEvent(MApplication.instance,"PREVIEW_CLICK_BACKGROUND");
            binding.bottomBinding.firstText.setTextColor(ContextCompat.getColor(PreViewActivity.this, R.color.app_color_status_bar2));
            binding.bottomBinding.leftImage.setImageResource(R.drawable.ic_back_select);
            binding.cropImage.setEnable(false);
            binding.stickerView.setEnabled(false);

            binding.frameText.setVisibility(View.VISIBLE);
            binding.frameDoodle.setVisibility(View.GONE);
            binding.layoutTools.setVisibility(View.GONE);
        } else if (position == 1) {
            //图层
            MobclickAgent.onEvent(MApplication.instance,"PREVIEW_CLICK_CROP");
            binding.bottomBinding.secondText.setTextColor(ContextCompat.getColor(PreViewActivity.this, R.color.app_color_status_bar2));
            binding.bottomBinding.rightImage.setImageResource(R.drawable.ic_jingpin_san_select);
            binding.cropImage.setEnable(false);
            binding.frameText.setVisibility(View.VISIBLE);
            binding.stickerView.setEnabled(true);


            if (colorValue.equals("origin") || colorValue.equals("none") ){
                binding.saveIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_tu_mo_not_available));
            }else{
                binding.saveIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_tu_mo_unselected));
            }

            binding.frameDoodle.setVisibility(View.VISIBLE);
            binding.layoutTools.setVisibility(View.GONE);

            // The doodle guide overlay is shown only when PrefsUtil.isShowTuMo is true, with the
            // status bar tinted to match it.
            if (PrefsUtil.isShowTuMo(this)){
                DeviceUtils.setStatusBarDarkMode(PreViewActivity.this);
                DeviceUtils.setStatusBarColor2(PreViewActivity.this,Color.parseColor("#BF292929"));
                binding.frameEraser.setVisibility(View.VISIBLE);
            }else{
                binding.frameEraser.setVisibility(View.GONE);
            }
        }
    }
    //放大镜位图
    public Bitmap magnifierBitmap;

    /**
     * 显示/隐藏手指处的放大镜
     */
    public void showMagnifier(boolean show, int tx, int ty) {
        if (show) {
            binding.frameFilter.setDrawingCacheEnabled(false);
            binding.frameFilter.setDrawingCacheEnabled(true);
            binding.frameFilter.buildDrawingCache();

            binding.cropImage.setDrawingCacheEnabled(false);
            binding.cropImage.setDrawingCacheEnabled(true);
            binding.cropImage.buildDrawingCache();

            binding.stickerView.setDrawingCacheEnabled(false);
            binding.stickerView.setDrawingCacheEnabled(true);
            binding.stickerView.buildDrawingCache();

            if (binding.compareIcon.getVisibility()!=View.VISIBLE) {
                binding.compareIcon.setVisibility(View.VISIBLE);
            }
            // The compare overlay is refreshed with the doodle bitmap, which makes it visible if
            // it was hidden.
            binding.compareIcon.setImageBitmap(drawView.getmBitmap());


            Bitmap bitmap_before_paint = PayUtils.overlayBitmap(PayUtils.overlayBitmap(binding.frameFilter.getDrawingCache(), binding.cropImage.getDrawingCache()), drawView.getmBitmap());
            if (binding.stickerView.getDrawingCache()!=null) {
                bitmap_before_paint = PayUtils.overlayBitmap(bitmap_before_paint, binding.stickerView.getDrawingCache());//贴纸
            }

            // 记录越界方向：100 左，10000 右，1000 上，100000 下
            int touchx = tx + 225;
            int w = 225;
            int x;
            int flag;
            if (touchx > bitmap_before_paint.getWidth()) {
                if (tx>=bitmap_before_paint.getWidth()){
                    x = bitmap_before_paint.getWidth()-225;
                }else{
                    x = tx-225;
                    w = bitmap_before_paint.getWidth() -x;
                }
                //横向右边超出界面
                flag = 10000;
            } else {
                x = tx - 225;
                //横向左边超出界面时调整宽度
                if (x < 0) {
                    w = tx < 0 ? 225 : touchx;
                    flag = 100;
                    x = 0;
                } else {
                    w = 450;
                    flag = 0;
                }
            }

            // The vertical axis works the same way with a half-height of 150. With ty 50, y
            // becomes 0 with height 200, and 1000 is added to flag.
            int touchy = ty + 150;
            int h = 150;
            int y;
            if (touchy > bitmap_before_paint.getHeight()) {
                if (ty>=bitmap_before_paint.getHeight()){
                    y = bitmap_before_paint.getHeight()-150;
                }else{
                    y = ty-150;
                    h = bitmap_before_paint.getHeight()-y;
                }
                //纵向下边超出界面
                flag += 100000;
            } else {
                y = ty - 150;
                //纵向上边超出界面时调整高度
                if (y < 0) {
                    if (ty >= 0) {
                        h = touchy;
                    }
                    flag += 1000;
                    y = 0;
                } else {
                    h = 300;
                }
            }
            FrameLayout.LayoutParams le = (FrameLayout.LayoutParams) binding.frameMosaic.getLayoutParams();

            // 防止放大镜挡住手指
            if ((binding.frameAdjust.getLeft() + tx) > ScreenUtils.getScreenSize(this)[0] - 450 && binding.frameAdjust.getTop() + ty < 400) {
                le.gravity = Gravity.LEFT;
            } else {
                le.gravity = Gravity.RIGHT;
            }

            binding.frameMosaic.setLayoutParams(le);

            //裁剪到手指周围区域
            magnifierBitmap = Bitmap.createBitmap(bitmap_before_paint, x, y, w, h);
            bitmap_before_paint.recycle();
            FrameLayout.LayoutParams magnifyLp =  (FrameLayout.LayoutParams) binding.magnifyImage.getLayoutParams();
            magnifyLp.width = magnifierBitmap.getWidth();
            magnifyLp.height = magnifierBitmap.getHeight();
            // The horizontal part is 0, 100 or 10000 and the vertical part is 0, 1000 or 100000,
            // so each of the nine sums has a case. A clipped window is pushed toward the edge
            // facing the finger. A left clip (100) aligns RIGHT, and a bottom clip (100000) aligns
            // TOP.
            switch (flag){
                case 0:
                    magnifyLp.gravity = Gravity.CENTER;
                    break;
                case 100:
                    magnifyLp.gravity = Gravity.RIGHT;
                    break;
                case 1000:
                    magnifyLp.gravity = Gravity.BOTTOM;
                    break;
                case 1100:
                    magnifyLp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                    break;
                case 10000:
                    magnifyLp.gravity = Gravity.LEFT;
                    break;
                case 11000:
                    magnifyLp.gravity = Gravity.LEFT | Gravity.BOTTOM;
                    break;
                case 100000:
                    magnifyLp.gravity = Gravity.TOP;
                    break;
                case 100100:
                    magnifyLp.gravity = Gravity.TOP | Gravity.RIGHT;
                    break;
                case 110000:
                    magnifyLp.gravity = Gravity.TOP | Gravity.LEFT;
                    break;
            }
            binding.magnifyImage.setLayoutParams(magnifyLp);
            binding.magnifyImage.setImageBitmap(magnifierBitmap);

            binding.frameMosaic.setVisibility(View.VISIBLE);
        } else {
            magnifierBitmap.recycle();
            binding.frameMosaic.setVisibility(View.GONE);
        }
    }

    /**
     * "origin" reloads the file and "none" shows the matte. Any other value only clears the
     * background and records the value. The doodle canvas is flushed and its current path removed,
     * so the compare overlay shows the emptied doodle. Failures are printed and ignored.
     */
    public final void applyColorMode(String bgColor) {
        try {
            if (bgColor.equals("origin")) {
                if (path != null) {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), FileUtil.getImageStreamFromExternal(path));
                    binding.cropImage.setImageBitmap(null);
                    binding.cropImage.setImageBitmap(bitmap);
                }
            } else if (bgColor.equals("none")) {
                binding.cropImage.setImageBitmap(null);
                binding.cropImage.setImageBitmap(matteBitmap);
            }
            Drawable tmpDrawable = getResources().getDrawable(R.drawable.shape_round_2_transparent);
            binding.frameFilter.setBackground(tmpDrawable);
            colorValue = bgColor;
            if (drawView != null) {
                drawView.flushCanvas();
                drawView.removeThisPath();
                binding.compareIcon.setImageBitmap(drawView.getmBitmap());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onColorSelected(ColorBean mCurC) {
        selectedColorBean = mCurC;
        refreshPreview();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);


        if (drawView != null) {
            drawView.destory();
        }

        PrefsUtil.setUserBackground(PreViewActivity.this,"-1");
        SharedPreferences sharedPreferences = getSharedPreferences("app", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("ClothPosition", "-1");
        editor.apply();
    }




    public boolean isDraw = false;
    public ArrayList<Path> paths = new ArrayList<Path>();
    public ArrayList<Path> undoPaths = new ArrayList<Path>();
    /**
     * Pixel positions that mergeLayers passes to PayUtils.copyPixels.
     */
    public ArrayList<Point> points = new ArrayList<Point>();
    /**
     * Set by the doodle handler, which returns early while it is true, and passed to
     * frameCustom.setEditCloth.
     */
    public boolean processing = false;



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DrawableBeanEvent(DrawableBean drawableBean) {
        binding.stickerView.setSticker(drawableBean.getPath());
        if (drawableBean.getName().equals("原图")) {
            binding.stickerView.setVisibility(View.GONE);
        } else {
            binding.stickerView.setVisibility(View.VISIBLE);
        }
        if (colorValue.equals("origin") || colorValue.equals("none") ){
            binding.saveIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_tu_mo_not_available));
        }else{
            binding.saveIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_tu_mo_unselected));
        }
    }

    @Override
    public float getSizeInDp() {
        return 640.0F;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public boolean isTranslucent() {
        return true;
    }

    public void clearState() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        if (viewUtils != null) {
            viewUtils.trackEvent("preview", event);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(event.getType().equals("1")){
                    if ("".equals(PrefsUtil.getPhone(PreViewActivity.this))){
                        Intent bindPhoneIntent = new Intent(PreViewActivity.this, BindPhoneAcDialog.class);
                        bindPhoneIntent.putExtra("type", "1");
                        startActivity(bindPhoneIntent);
                    }else{
                        resultIntent.setClass(PreViewActivity.this, ElectronicsActivity.class);
                        startActivity(resultIntent);
                    }
                }else if(event.getType().equals("2")){

                }else if(event.getType().equals("3")){
                    selectTab(0);
                    binding.bottomBinding.viewPager.setCurrentItem(0);
                }else if(event.getType().equals("4")){
                    selectTab(1);
                    binding.bottomBinding.viewPager.setCurrentItem(1);
                }
            }
        },500);
    }

    /**
     * 原图/效果图  对比事件
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOriginalDrawingEvent(BackContrastEvent event) {
        if(matteBitmap!=null){
            if(selectedColorBean!=null&&!selectedColorBean.getValue().equals("origin")){
                if (event.getType()==1){
                    binding.cropPreview.setVisibility(View.VISIBLE);
                }else if (event.getType()==2){
                    binding.cropPreview.setVisibility(View.GONE);
                }
            }
        }

    }

}
