/*
 * Runs the camera screen: the preview lives in a CameraTextureView whose surface events become
 * messages for the camera thread, and every camera action is gated on runtime camera and storage
 * permissions. The overlay is sized through the Front or Back layout listeners, photos are taken
 * with an optional countdown and shutter sound, and a gallery pick is sent on to PreViewActivity.
 * onAttach sets up the controller's output files, camera thread, device, brightness and face
 * tracker thread; onPause closes the camera, and onDetach and onDestroy stop the loopers. The
 * static size fields are written by the layout code and read when launching the preview.
 */
package com.dratevex.photoadvert.fragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import app.core.camera.engine.controller.CameraController;
import app.core.camera.engine.device.CameraDevice;
import app.core.camera.engine.device.CameraSettings;
import app.core.camera.engine.encoder.EncoderWorker;
import app.core.camera.engine.face.FaceTracker;
import app.core.camera.engine.face.FaceTrackerThread;
import app.core.camera.engine.frame.FrameCache;
import app.core.camera.engine.recorder.AudioRecorder;
import app.core.camera.engine.recorder.VideoRecorder;
import app.core.camera.engine.thread.CameraThread;
import app.core.camera.engine.widget.FrameMeasureListener;
import app.db.DatabaseHolder;
import app.ui.listeners.CameraCloseClickListener;
import app.ui.listeners.CameraBackKeyListener;
import app.ui.listeners.CameraDialogListener;
import app.ui.listeners.CameraHomeClickListener;
import app.ui.listeners.CameraSettingsDialogListener;
import app.ui.listeners.ShowToastRunnable;
import app.ui.listeners.CameraBackKeyDismissListener;
import app.common.ViewUtils;
import app.base.update.BasePresenter;
import app.util.AnimatorEndListener;
import app.util.DeviceUtils;
import app.util.NetworkUtils;
import app.util.PrefsUtil;

import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.R;
import com.dratevex.photoadvert.activity.CameraXActivity;
import com.dratevex.photoadvert.activity.PreViewActivity;
import com.dratevex.photoadvert.activity.me.UserActivity;
import com.dratevex.photoadvert.base.BaseFragment;
import com.dratevex.photoadvert.bean.ImageInfoBean;
import com.dratevex.photoadvert.dao.ImageInfoBeanDao;
import com.dratevex.photoadvert.databinding.FragmentCameraPreviewBinding;
import com.dratevex.photoadvert.weight.CheckDialog;
import com.dratevex.photoid.camerax.model.GalleryType;
import com.dratevex.photoid.camerax.picker.loader.AlbumDataLoader;
import com.dratevex.photoid.camerax.widget.CameraTextureView;
import com.dratevex.photoid.camerax.widget.RecordCountDownView;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Implements the raw LoaderCallbacks type, so onLoadFinished receives an Object that is cast to
 * Cursor before handleAlbumCursor reads it.
 */
public class CameraPreviewFragment extends BaseFragment<BasePresenter> implements View.OnClickListener, LoaderManager.LoaderCallbacks {
    public FragmentCameraPreviewBinding binding;
    public CameraTextureView cameraTextureView;
    /**
     * Static, so whichever instance last ran onActivityCreated decides what every instance sends
     * as DATA_ID to PreViewActivity.
     */
    public static Long dataId;
    public FragmentActivity activity;
    public CameraXActivity cameraActivity;
    public CheckDialog permissionDialog;
    public List<ImageInfoBean> imageInfos = new ArrayList<>();
    public ImageInfoBean imageInfo;
    /**
     * picWidth and picHeight hold the frameOne size in pixels set by the frame runnables and
     * travel as PIC_WIDTH and PIC_HEIGHT extras. The float fields below are set by the layout
     * listeners and frame runnables too. Being static, all of them outlive any single fragment
     * instance.
     */
    public static int picWidth;
    public static int picHeight;
    public static float screenWidth;
    public static float previewHeight;
    public static float previewLeftMargin;

    /**
     * Index into imageInfos used to size the overlay; index 5 is the appended entry that
     * applyPreviewLayout skips.
     */
    public int selectedIndex = 1;
    public boolean beautyEnabled = true;
    /**
     * The light button toggles this between 0 and 1; the icon code shows ic_flash_off for 1 and
     * ic_flash_on for 0 or 2.
     */
    public int flashMode = 0;
    /**
     * countdownEnabled decides, through cameraSettings.countdownEnabled, whether takePhoto starts
     * a countdown, while delayTimerOn only drives the delay icon. Both mirror whether the stored
     * delay is non-zero, and the delay button flips them together.
     */
    public boolean countdownEnabled = false;
    /**
     * While true, onClick drops every click; takePhoto sets it when a countdown starts, and so
     * does CountDownCallback.onCountDownStart.
     */
    public boolean capturing = false;
    public boolean voiceEnabled = true;
    public boolean delayTimerOn = false;

    public Toast toast;
    public CheckDialog cameraErrorDialog;

    public CameraTextureView.MultiClickListener multiClickListener = new CameraTextureView.MultiClickListener() {

        @Override
        public void onMultiClick(int x, int y, int clicks) {
        }
    };

    /**
     * Forwards TextureView events to the camera thread handler as messages: 1 carries the
     * SurfaceTexture, 2 carries width and height in arg1 and arg2, and 3 reports destruction.
     */
    public TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            {
                // Message 1 is sent before message 2 on the same handler, so the thread receives
                // the surface before its size.
                Handler handler = cameraController.cameraThread.getHandler();
                handler.sendMessage(handler.obtainMessage(1, surface));
            }
            {
                Handler handler = cameraController.cameraThread.getHandler();
                handler.sendMessage(handler.obtainMessage(2, width, height));
            }
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            {
                Handler handler = cameraController.cameraThread.getHandler();
                handler.sendMessage(handler.obtainMessage(3));
            }
            // Returning true tells the TextureView to release the SurfaceTexture itself after this
            // callback.
            return true;
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            Handler handler = cameraController.cameraThread.getHandler();
            handler.sendMessage(handler.obtainMessage(2, width, height));
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    };

    /**
     * Flags cached from the last permission check; onResume refreshes both from the system.
     */
    public boolean cameraPermissionGranted = false;
    public boolean storagePermissionGranted = false;
    /**
     * Set to 4 when the album button is pressed without storage permission, so openPendingAlbum
     * can launch the picker once permission is granted.
     */
    public int pendingAction = 0;
    /**
     * Starts at 1 and becomes 2 on album, capture, switch, flash or beauty clicks. A camera denial
     * shows the settings dialog only when this is not 1, so the automatic request from initData
     * stays silent.
     */
    public int permissionRequestState = 1;
    /**
     * Counts storage denials; the settings dialog appears from the second denial onward.
     */
    public int storageDeniedCount = 0;

    /**
     * Holds the object referenced by CameraSettings.DEFAULT, so every field the fragment writes
     * here, such as countdownEnabled or flashMode, changes that shared object.
     */
    public CameraSettings cameraSettings = CameraSettings.DEFAULT;
    /**
     * Bound to the main looper; showToast posts here, and onDestroy removes everything still
     * queued.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Created together with the fragment; onAttach fills in its context, recorder paths, thread
     * and device, and onDetach sets this field to null.
     */
    public CameraController cameraController = new CameraController(this);

    /**
     * With camera permission held, this only checks that the controller still exists and throws
     * NullPointerException if it does not; onStop does the same.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (hasCameraPermission()) {
            Objects.requireNonNull(cameraController);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (hasCameraPermission()) {
            Objects.requireNonNull(cameraController);
        }
    }


    public CheckDialog storageDialog;

    /**
     * Uses request code 2, which onRequestPermissionsResult matches; when permission is already
     * granted it goes straight to openPendingAlbum.
     */
    public final void checkStoragePermission() {
        if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        } else {
            storagePermissionGranted = true;
            openPendingAlbum();
        }
    }

    /**
     * Request code 1 brings the chosen image back to onActivityResult, which opens
     * PreViewActivity. Returning from that activity with code 8 calls this again, so the user
     * cycles between gallery and preview.
     */
    public final void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 1);
    }

    /**
     * Checks run in this order: camera permission, then storage permission, then either a stored
     * imageInfo or a network connection. Each failing step requests the missing permission or
     * shows a toast instead of capturing.
     */
    private void handleCapture() {
        // Marks the request as user-started, so a camera denial will show the settings dialog.
        permissionRequestState = 2;
        if (cameraPermissionGranted) {
            if (storagePermissionGranted) {
                try {
                    if (imageInfo != null || NetworkUtils.isNetworkAvailable()) {
                        MobclickAgent.onEvent(MApplication.instance, "CAMERA_CLICK_CAMERA");
                        HashMap<String, String> map1 = new HashMap<>();
                        map1.put("camera_switch", cameraController.device.isFrontCamera() ? "Front" : "Back");
                        MobclickAgent.onEvent(MApplication.instance, "CAMERA_SWITCH", map1);
                        HashMap<String, String> map2 = new HashMap<>();
                        map2.put("camera_meiyan", beautyEnabled ? "Open" : "Close");
                        MobclickAgent.onEvent(MApplication.instance, "CAMERA_MEIYAN", map2);
                        // takePhoto reads the countdown choice from cameraSettings, so it must be
                        // copied there first.
                        cameraSettings.countdownEnabled = this.countdownEnabled;
                        takePhoto();
                    } else {
                        DeviceUtils.showToast(getContext(), "\u8bf7\u8054\u7f51\u540e\u4f7f\u7528\u8be5\u529f\u80fd");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                checkStoragePermission();
            }
        } else {
            checkCameraPermission();
        }
    }

    /**
     * Only pendingAction 4 leads anywhere. It is reset to 0 only after the picker opens, so
     * without a stored imageInfo or a network the request stays pending for the next storage
     * grant.
     */
    public final void openPendingAlbum() {
        if (pendingAction != 1 && pendingAction != 2) {
            if (pendingAction == 4 && (imageInfo != null || NetworkUtils.isNetworkAvailable())) {
                pickImage();
                pendingAction = 0;
            }
        }
    }

    // onStart 之前
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            // Falls back to getActivity when the attached context is not an Activity.
            activity = (FragmentActivity) context;
        } else {
            activity = getActivity();
        }
        CameraController controller = this.cameraController;
        FragmentActivity attachedActivity = this.activity;
        FaceTracker faceTracker = FaceTracker.Holder.INSTANCE;
        controller.context = attachedActivity;

        // Temporary output files for video and audio recording
        VideoRecorder videoRecorder = controller.videoRecorder;
        // Recordings go to the external cache directory when external storage is mounted and that
        // directory exists, otherwise to the internal cache. The fixed names temp.mp4 and temp.aac
        // give every recording the same path.
        String videoDir = "mounted".equals(Environment.getExternalStorageState())
                && attachedActivity.getExternalCacheDir() != null
                ? attachedActivity.getExternalCacheDir().getAbsolutePath()
                : attachedActivity.getCacheDir().getAbsolutePath();
        String separator = File.separator;
        String videoPath = videoDir + separator + "temp.mp4";
        File videoFile = new File(videoPath);
        if (!videoFile.getParentFile().exists()) {
            videoFile.getParentFile().mkdirs();
        }
        videoRecorder.outputPath = videoPath;
        AudioRecorder audioRecorder = controller.audioRecorder;
        // controller.context was set to the attached activity above, so the audio file follows the
        // same directory rule as the video file.
        Context controllerContext = controller.context;
        String audioPath = ("mounted".equals(Environment.getExternalStorageState())
                && controllerContext.getExternalCacheDir() != null
                ? controllerContext.getExternalCacheDir().getAbsolutePath()
                : controllerContext.getCacheDir().getAbsolutePath()) + separator + "temp.aac";
        File audioFile = new File(audioPath);
        if (!audioFile.getParentFile().exists()) {
            audioFile.getParentFile().mkdirs();
        }
        audioRecorder.outputPath = audioPath;

        CameraThread cameraThread = controller.cameraThread;
        // A Java thread can be started only once, so the started flag, checked and set under the
        // thread's own lock, keeps a repeated onAttach from calling start again.
        synchronized (cameraThread) {
            if (!cameraThread.started) {
                cameraThread.start();
                cameraThread.started = true;
            }
        }
        // A fresh CameraDevice is created on each attach, with the controller as its callback and
        // as its frame-available and surface-texture listener.
        CameraDevice device = new CameraDevice(controller.context);
        controller.device = device;
        device.setCallback(controller);
        controller.device.setOnFrameAvailableListener(controller);
        controller.device.setOnSurfaceTextureListener(controller);

        // -1 marks automatic screen brightness
        Context brightnessModeContext = controller.context;
        int brightnessMode = 0;
        // If the system setting cannot be read, the mode stays 0 and the manual branch runs, with
        // 255 as the fallback brightness.
        try {
            brightnessMode = Settings.System.getInt(brightnessModeContext.getContentResolver(), "screen_brightness_mode");
        } catch (Exception e) {
        }
        if (brightnessMode == 1) {
            controller.settings.brightness = -1;
        } else {
            CameraSettings settings = controller.settings;
            Context brightnessContext = controller.context;
            int brightness = 255;
            try {
                brightness = Settings.System.getInt(brightnessContext.getContentResolver(), "screen_brightness");
            } catch (Exception e) {
            }
            settings.brightness = brightness;
        }

        // Wires the face tracker to the controller, then starts a new LooperThread and blocks in
        // waitUntilReady while holding the tracker lock; onDestroy takes the same lock to stop it.
        FaceTrackerThread trackerThread = FaceTrackerThread.Holder.INSTANCE;
        Objects.requireNonNull(trackerThread);
        faceTracker.listener = controller;
        faceTracker.enabled = true;
        synchronized (trackerThread.lock) {
            (trackerThread.thread = new FaceTrackerThread.LooperThread("FaceTrackerThread")).start();
            trackerThread.thread.waitUntilReady();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a CameraXActivity; any other activity makes this cast throw
        // ClassCastException.
        cameraActivity = (CameraXActivity) getActivity();
        Objects.requireNonNull(cameraController);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Defaults to 0 when the arguments carry no iid; getArguments must not be null here.
        dataId = getArguments().getLong("iid", 0L);
        String idText = dataId + "ssss";
        // Builds the preview now only if permission is already held and no earlier grant path has
        // set the flag.
        if (hasCameraPermission() && !cameraPermissionGranted) {
            initCamera();
        }
        Context context = this.activity;
        // If the package lookup fails, the target SDK stays 1, which selects the PermissionChecker
        // branch.
        int targetSdkVersion = 1;
        try {
            targetSdkVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
        }
        boolean readGranted = targetSdkVersion >= 23
                ? ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                : PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PermissionChecker.PERMISSION_GRANTED;
        // Loader 1 runs only with read permission; the LoaderManager is kept so handleAlbumCursor
        // or onDestroy can destroy it.
        if (readGranted) {
            (loaderManager = LoaderManager.getInstance(this)).initLoader(1, null, this);
        }
        try {
            // Looks up the stored ImageInfoBean whose Iid matches dataId; greenDAO's unique
            // returns null for no match and throws for several. Any exception leaves imageInfo
            // null, which makes capture and the album require a network connection.
            imageInfo = DatabaseHolder.getSession().getImageInfoBeanDao().queryBuilder()
                    .where(ImageInfoBeanDao.Properties.Iid.eq(dataId)).unique();
            ViewUtils.d("camer", imageInfo);
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
        }
    }

    // onStop 之后
    @Override
    public void onDetach() {
        // The controller is used before it is set to null: its context is cleared, and the camera
        // thread's looper, if present, quits under the thread's lock after processing messages
        // already due.
        CameraController controller = this.cameraController;
        controller.context = null;
        CameraThread cameraThread = controller.cameraThread;
        synchronized (cameraThread) {
            Looper looper = cameraThread.getThreadLooper();
            if (looper != null) {
                looper.quitSafely();
            }
        }
        this.cameraController = null;
        activity = null;
        super.onDetach();
    }

    public LoaderManager loaderManager;

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentCameraPreviewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    public void placeholder() {

    }

    @Override
    public void initViews() {
        // Reads the voice and delay preferences, then builds five ImageInfoBean entries with Iid 0
        // to 4 from four parallel resource arrays, each of which must hold at least five items. An
        // entry's list position is the index the layout listeners look up.
        voiceEnabled = PrefsUtil.isVoiceCheck(getActivity());
        int delayTime = PrefsUtil.getDelayTime(getContext());
        delayTimerOn = (delayTime != 0);
        String[] names = getResources().getStringArray(R.array.checkSizes);
        String[] note = getResources().getStringArray(R.array.checkSize_notes);
        int[] widths = getResources().getIntArray(R.array.widths);
        int[] heights = getResources().getIntArray(R.array.heights);

        for (int i = 0; i < 5; i++) {
            ImageInfoBean imageInfo = new ImageInfoBean();
            imageInfo.setIid((long) i);
            imageInfo.setName(names[i]);
            imageInfo.setWidem(widths[i]);
            imageInfo.setHeightm(heights[i]);
            imageInfo.setNotice(note[i]);

            imageInfos.add(imageInfo);
        }
    }

    @Override
    public void initData() {
        // Appends an entry with only a name, which lands at index 5 after the five sized entries;
        // applyPreviewLayout returns early for that index.
        ImageInfoBean more = new ImageInfoBean();
        more.setName("更多");
        imageInfos.add(more);

        cameraController.device.setMirrored(true);
        applyPreviewLayout(selectedIndex);
        updateVoiceIcon();
        updateDelayIcon();

        // permissionRequestState is still 1 here, so denying this first request shows no settings
        // dialog.
        checkCameraPermission();
    }

    @Override
    public void initListeners() {
        //切换镜头
        binding.topBinding.switchCameraImage.setOnClickListener(this);
        //切换美颜
        binding.topBinding.beautyImage.setOnClickListener(this);
        //切换闪光灯
        binding.topBinding.lightImage.setOnClickListener(this);
        //切换语音
        binding.topBinding.voiceImage.setOnClickListener(this);
        //切换倒计时延时
        binding.topBinding.delayImage.setOnClickListener(this);

        binding.bottomBinding.centerContainer.setOnClickListener(this);
        //点击拍照
        binding.bottomBinding.captureImage.setOnClickListener(this);
        binding.bottomBinding.leftContainer.setOnClickListener(this);
    }

    /**
     * Every call creates a new CameraTextureView, routes its surface events through
     * surfaceTextureListener and adds it to measureFrame; the two image buttons get close and home
     * listeners.
     */
    public final void initCamera() {
        cameraTextureView = new CameraTextureView(activity);
        cameraTextureView.addMultiClickListener(multiClickListener);
        cameraTextureView.setSurfaceTextureListener(surfaceTextureListener);
        binding.measureFrame.addView(cameraTextureView);

        binding.measureFrame.setOnMeasureListener(new FrameMeasureListener(binding.measureFrame));

        binding.imageOne.setOnClickListener(new CameraCloseClickListener(this));
        binding.imageThree.setOnClickListener(new CameraHomeClickListener(this));
    }

    /**
     * Returns true when back is consumed: either a child fragment tagged FRAGMENT_TAG is showing,
     * or a running countdown is cancelled. False leaves back handling to the caller.
     */
    public boolean handleBack() {
        if (getChildFragmentManager().findFragmentByTag("FRAGMENT_TAG") != null) {
            return true;
        }
        RecordCountDownView countDownView = binding.countDownView;
        if (countDownView != null && countDownView.counting) {
            binding.countDownView.cancelCountdown();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        // Clicks are dropped during a countdown and within 500 ms of the last accepted click:
        // after a click accepted at 1000 ms, one at 1400 ms is ignored and one at 1600 ms is
        // handled.
        if (capturing) return;
        long now = Calendar.getInstance().getTimeInMillis();
        if (now - lastClickTime > 500) {
            lastClickTime = now;
            int id = view.getId();
            if (id == R.id.left_container) {
                permissionRequestState = 2;
                MobclickAgent.onEvent(MApplication.instance, "CAMERA_CLICK_ALUBM");
                if (cameraPermissionGranted) {
                    if (storagePermissionGranted) {
                        if (imageInfo == null && !NetworkUtils.isNetworkAvailable()) {
                            DeviceUtils.showToast(getContext(), "\u8bf7\u8054\u7f51\u540e\u4f7f\u7528\u8be5\u529f\u80fd");
                        } else {
                            pickImage();
                        }
                    } else {
                        // Remembered so openPendingAlbum opens the picker once storage permission
                        // is granted.
                        pendingAction = 4;
                        checkStoragePermission();
                        return;
                    }
                } else {
                    checkCameraPermission();
                    return;
                }
            } else if (id == R.id.center_container) {
                MobclickAgent.onEvent(MApplication.instance, "CAMERA_CLICK_MINE");
                Context context = getActivity();
                context.startActivity(new Intent(context, UserActivity.class));
            } else if (id == R.id.capture_image) {
                handleCapture();
            } else if (id == R.id.switch_camera_image) {
                permissionRequestState = 2;
                if (cameraPermissionGranted) {
                    // After switching, backCamera is read back from the device rather than
                    // toggled, and the flash mode in cameraSettings becomes 0 for the back camera
                    // and 1 for the front. applyPreviewLayout then registers the matching Front or
                    // Back listener to resize the overlay.
                    cameraController.device.switchCamera();
                    cameraSettings.backCamera = !cameraController.device.isFrontCamera();
                    if (cameraSettings.backCamera) {
                        cameraSettings.flashMode = 0;
                    } else {
                        cameraSettings.flashMode = 1;
                    }
                    applyPreviewLayout(selectedIndex);
                    ImageView imageView = binding.topBinding.switchCameraImage;
                    // The icon turns to 90° over 500 ms; showAnimator, handed to
                    // AnimatorEndListener, brings it from -90° back to 0 with an overshoot.
                    ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(imageView, "rotationY", 0.f, 90f);
                    ObjectAnimator showAnimator = ObjectAnimator.ofFloat(imageView, "rotationY", -90f, 0f);
                    showAnimator.setInterpolator(new OvershootInterpolator(2f));
                    hideAnimator.addListener(new AnimatorEndListener(imageView, showAnimator, 500, imageView));
                    hideAnimator.setDuration(500).start();
                } else {
                    checkCameraPermission();
                    return;
                }
            } else if (id == R.id.delay_image) {
                // Stores a delay of 0 or 5 under delay_time in the app preferences and flips both
                // countdown flags together, so the icon and the capture path agree.
                if (this.delayTimerOn) {
                    SharedPreferences sp = getActivity().getSharedPreferences("app", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putInt("delay_time", 0);
                    edit.apply();

                    this.countdownEnabled = false;
                    this.delayTimerOn = false;
                } else {
                    SharedPreferences sp = getActivity().getSharedPreferences("app", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putInt("delay_time", 5);
                    edit.apply();

                    this.countdownEnabled = true;
                    this.delayTimerOn = true;
                }
                updateDelayIcon();
                if (this.delayTimerOn) {
                    DeviceUtils.showToast(getContext(), "\u5df2\u5f00\u542f\u62cd\u7167\u5012\u8ba1\u65f6");
                } else {
                    DeviceUtils.showToast(getContext(), "\u5df2\u5173\u95ed\u62cd\u7167\u5012\u8ba1\u65f6");
                }
            } else if (id == R.id.light_image) {
                permissionRequestState = 2;
                if (cameraPermissionGranted) {
                    try {
                        // Flash toggling needs the back camera and flashSupported. flashMode flips
                        // between 0 and 1, any other value is left as it is, and the result is
                        // pushed to the controller either way.
                        if (!cameraSettings.backCamera) {
                            DeviceUtils.showToast(getContext(), "\u8bf7\u5207\u6362\u4e3a\u540e\u7f6e\u6444\u50cf\u5934\u5f00\u542f\u95ea\u5149\u706f");
                        } else if (!cameraSettings.flashSupported) {
                            DeviceUtils.showToast(getContext(), "\u5f53\u524d\u6444\u50cf\u5934\u4e0d\u652f\u6301\u95ea\u5149\u706f\u914d\u7f6e");
                        } else {
                            HashMap<String, String> map3 = new HashMap<>();
                            if (flashMode == 0) {
                                flashMode = 1;
                                binding.topBinding.lightImage.setImageResource(R.drawable.ic_flash_off_16dp);
                                DeviceUtils.showToast(getContext(), "\u95ea\u5173\u706f\u5e38\u4eae");
                                map3.put("camera_light", "Light");
                                MobclickAgent.onEvent(MApplication.instance, "CAMERA_LIGHT", map3);
                            } else if (flashMode == 1) {
                                flashMode = 0;
                                binding.topBinding.lightImage.setImageResource(R.drawable.ic_flash_on_16dp);
                                DeviceUtils.showToast(getContext(), "\u95ea\u5173\u706f\u5173\u95ed");
                                map3.put("camera_light", "Close");
                                MobclickAgent.onEvent(MApplication.instance, "CAMERA_LIGHT", map3);
                            }
                            cameraController.setFlashMode(flashMode);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    checkCameraPermission();
                }
            } else if (id == R.id.beauty_image) {
                permissionRequestState = 2;
                if (cameraPermissionGranted) {
                    try {
                        // The new value goes to controller.settings; the icon shows
                        // ic_action_beauty_off when beauty is off.
                        beautyEnabled = !beautyEnabled;
                        DeviceUtils.showToast(getContext(), beautyEnabled ? "\u7f8e\u989c\u5df2\u6253\u5f00" : "\u7f8e\u989c\u5df2\u5173\u95ed");
                        if (!beautyEnabled) {
                            binding.topBinding.beautyImage.setImageResource(R.drawable.ic_action_beauty_off_24dp);
                        } else {
                            binding.topBinding.beautyImage.setImageResource(R.drawable.ic_action_beauty_on_24dp);
                        }
                        cameraController.settings.beautyEnabled = beautyEnabled;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    checkCameraPermission();
                }
            } else if (id == R.id.voice_image) {
                MobclickAgent.onEvent(MApplication.instance, "CAMERA_CLICK_HELP");

                // The preference is written with the negated value before the field is flipped, so
                // both end up equal; takePhoto reads PrefsUtil.isVoiceCheck for the shutter sound
                // rather than this field.
                SharedPreferences sp = getActivity().getSharedPreferences("app", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                edit.putBoolean("voiceCheck", !voiceEnabled);
                edit.apply();

                voiceEnabled = !voiceEnabled;
                updateVoiceIcon();
                if (voiceEnabled) {
                    DeviceUtils.showToast(getContext(), "\u5df2\u5f00\u542f\u62cd\u7167\u63d0\u793a\u97f3");
                } else {
                    DeviceUtils.showToast(getContext(), "\u5df2\u5173\u95ed\u62cd\u7167\u63d0\u793a\u97f3");
                }
            }
        }
    }

    /**
     * Reads the first row of the album cursor, then closes it, destroys loader 1 and drops
     * loaderManager, so the album query is handled at most once; a null or closed cursor is
     * ignored.
     */
    public void handleAlbumCursor(Cursor data) {
        if (data != null && !data.isClosed()) {
            data.moveToFirst();
            int columnIndex = data.getColumnIndex("uri");
            int columnIndex2 = data.getColumnIndex("count");
            String str = columnIndex >= 0 ? data.getString(columnIndex) : null;
            data.getString(data.getColumnIndex("bucket_id"));
            Uri uri = Uri.parse(str != null ? str : "");
            data.getString(data.getColumnIndex("bucket_display_name"));
            if (columnIndex2 > 0) {
                data.getLong(columnIndex2);
            }
            data.close();
            LoaderManager loaderManager = this.loaderManager;
            if (loaderManager != null) {
                loaderManager.destroyLoader(1);
                this.loaderManager = null;
            }
        }
    }

    @Override
    @NonNull
    public Loader<Cursor> onCreateLoader(int i, @Nullable Bundle bundle) {
        // Selects rows whose media_type equals 1 and whose size is above zero, newest datetaken
        // first.
        return new AlbumDataLoader(this.activity, "media_type=? AND _size>0", new String[]{String.valueOf(1)}, "datetaken DESC");
    }

    @Override
    public void onLoaderReset(@NonNull Loader loader) {
    }

    @Override
    public void onLoadFinished(@NonNull Loader loader, Object data) {
        handleAlbumCursor((Cursor) data);
    }

    /**
     * Index 5 returns without any layout. Otherwise a one-shot listener for the current camera is
     * added to controlLayout's tree observer. The front branch always shows ic_flash_on and leaves
     * the flash untouched; the back branch picks the icon from flashMode (1 gives ic_flash_off, 0
     * or 2 give ic_flash_on) and sends flashMode to the controller.
     */
    public final void applyPreviewLayout(int defaultCheck) {
        if (defaultCheck == 5) {
            return;
        }
        if (cameraController.device.isFrontCamera()) {
            binding.controlLayout.getViewTreeObserver().addOnGlobalLayoutListener(new FrontLayoutListener(this, defaultCheck));
            binding.topBinding.lightImage.setImageResource(R.drawable.ic_flash_on_16dp);
        } else {
            binding.controlLayout.getViewTreeObserver().addOnGlobalLayoutListener(new BackLayoutListener(this, defaultCheck));
            if (flashMode != 0) {
                if (flashMode == 1) {
                    binding.topBinding.lightImage.setImageResource(R.drawable.ic_flash_off_16dp);
                } else if (flashMode == 2) {
                    binding.topBinding.lightImage.setImageResource(R.drawable.ic_flash_on_16dp);
                }
            } else {
                binding.topBinding.lightImage.setImageResource(R.drawable.ic_flash_on_16dp);
            }
            cameraController.setFlashMode(flashMode);
        }
    }

    /**
     * Uses request code 1; when permission is already granted it hides the frameThree overlay,
     * builds the preview and continues straight into the storage check.
     */
    public final void checkCameraPermission() {
        if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            cameraPermissionGranted = true;
            binding.frameThree.setVisibility(View.GONE);
            initCamera();
            checkStoragePermission();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // An empty grantResults, as from an interrupted request, counts as a denial; 0 is
            // PackageManager.PERMISSION_GRANTED.
            if (grantResults.length <= 0 || grantResults[0] != 0) {
                cameraPermissionGranted = false;
                // frameThree stays visible while camera permission is missing; onResume hides it
                // and builds the preview once permission is back.
                binding.frameThree.setVisibility(View.VISIBLE);
                if (permissionRequestState != 1) {
                    String message = getString(R.string.m_camera_permission_tips);

                    permissionDialog = new CheckDialog(cameraActivity, 3, false, message, "拒绝", "前往", false);
                    permissionDialog.setOnKeyListener(CameraBackKeyListener.instance);

                    permissionDialog.setOnClickBottomListener(new CameraDialogListener(this));
                    permissionDialog.show();
                    MobclickAgent.onEvent(MApplication.instance, "CAMERA_SHOW_DIALOG");
                }
            } else {
                // Unlike checkCameraPermission, a grant here builds the preview without requesting
                // storage.
                cameraPermissionGranted = true;
                binding.frameThree.setVisibility(View.GONE);
                initCamera();
            }
        } else if (requestCode == 2) {
            if (grantResults.length <= 0 || grantResults[0] != 0) {
                storagePermissionGranted = false;
                // On the first denial the count is 0, so no dialog appears and the count becomes
                // 1; on the second denial the count is 1, so the dialog is shown and the count
                // becomes 2.
                if (storageDeniedCount > 0) {
                    String message = getString(R.string.m_camera_permission_tips);

                    storageDialog = new CheckDialog(cameraActivity, 3, false, message, "拒绝", "前往", false);
                    storageDialog.setOnKeyListener(CameraBackKeyDismissListener.instance);

                    storageDialog.setOnClickBottomListener(new CameraSettingsDialogListener(this));
                    storageDialog.show();
                    MobclickAgent.onEvent(MApplication.instance, "CAMERA_SHOW_DIALOG");
                }
                storageDeniedCount++;
            } else {
                storagePermissionGranted = true;
                openPendingAlbum();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resuming the controller can throw; the restart dialog is created once, reused, and shown
        // only if it is not already visible.
        if (hasCameraPermission()) {
            cameraPermissionGranted = true;
            try {
                cameraController.onResume();
            } catch (Exception e) {
                if (this.cameraErrorDialog == null) {
                    this.cameraErrorDialog = new CheckDialog(cameraActivity, false, "相机异常，需重启软件", "不重启", "重启", false);
                    this.cameraErrorDialog.setOnClickBottomListener(new CheckDialog.OnClickBottomListener() {
                        @Override
                        public void onRefuseClick(Dialog dialog) {
                            dialog.dismiss();
                            try {
                                // Relaunches the app's launch intent and finishes the current
                                // activity; any failure, such as a null launch intent, is only
                                // printed.
                                Intent intent = CameraPreviewFragment.this.getActivity().getPackageManager().getLaunchIntentForPackage(CameraPreviewFragment.this.getActivity().getPackageName());
                                intent.addFlags(67108864);
                                CameraPreviewFragment.this.startActivity(intent);
                                CameraPreviewFragment.this.getActivity().finish();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onAgreeClick(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
                }
                Dialog dialog2 = this.cameraErrorDialog;
                if (dialog2 != null && !dialog2.isShowing()) {
                    this.cameraErrorDialog.show();
                }
                e.printStackTrace();
            }
        } else {
            cameraPermissionGranted = false;
        }

        // Returning from system settings with camera permission closes the permission dialog. If
        // the frameThree overlay is still up, it is hidden and the preview is built.
        if (cameraPermissionGranted) {
            Dialog dialog = this.permissionDialog;
            if (dialog != null && dialog.isShowing()) {
                this.permissionDialog.dismiss();
            }
            if (binding.frameThree.getVisibility() == View.VISIBLE) {
                binding.frameThree.setVisibility(View.GONE);
                initCamera();
            }
        }

        // Storage permission is re-read on every resume, and its dialog is closed once the
        // permission exists.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            storagePermissionGranted = true;
        } else {
            storagePermissionGranted = false;
        }

        if (storagePermissionGranted && storageDialog != null && storageDialog.isShowing()) {
            storageDialog.dismiss();
        }

        // Re-derives countdownEnabled from the stored delay, so a delay of 0 turns the countdown
        // off and 5 turns it on.
        int delayTime = PrefsUtil.getDelayTime(getContext());
        countdownEnabled = (delayTime != 0);

        if (hasCameraPermission()) {
            try {
                Activity activity = this.activity;
                Objects.requireNonNull(cameraSettings);
                int brightness = cameraSettings.brightness;
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                if (brightness == -1) {
                    lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
                } else {
                    // A stored brightness of 255 gives a window brightness of 1.0 and 102 gives
                    // 0.4; -1 lets the window follow the system setting.
                    lp.screenBrightness = (float) brightness / 255;
                }
                activity.getWindow().setAttributes(lp);
                // Uses the same icon rule as applyPreviewLayout's back branch, then pushes
                // flashMode to the controller.
                if (flashMode != 0) {
                    if (flashMode == 1) {
                        binding.topBinding.lightImage.setImageResource(R.drawable.ic_flash_off_16dp);
                    } else if (flashMode == 2) {
                        binding.topBinding.lightImage.setImageResource(R.drawable.ic_flash_on_16dp);
                    }
                } else {
                    binding.topBinding.lightImage.setImageResource(R.drawable.ic_flash_on_16dp);
                }
                cameraController.setFlashMode(flashMode);
            } catch (Exception e2) {
                if (this.cameraErrorDialog == null) {
                    this.cameraErrorDialog = new CheckDialog(cameraActivity, false, "相机异常，需重启软件", "不重启", "重启", false);
                    this.cameraErrorDialog.setOnClickBottomListener(new CheckDialog.OnClickBottomListener() {
                        @Override
                        public void onRefuseClick(Dialog dialog) {
                            dialog.dismiss();
                            try {
                                Intent intent = CameraPreviewFragment.this.getActivity().getPackageManager().getLaunchIntentForPackage(CameraPreviewFragment.this.getActivity().getPackageName());
                                intent.addFlags(67108864);
                                CameraPreviewFragment.this.startActivity(intent);
                                CameraPreviewFragment.this.getActivity().finish();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onAgreeClick(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
                }
                Dialog dialog3 = this.cameraErrorDialog;
                if (dialog3 != null && !dialog3.isShowing()) {
                    this.cameraErrorDialog.show();
                }
                e2.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the camera thread's weak reference to the old surface texture, closes the device,
        // and drops the preview texture and surface from controller.settings.
        if (hasCameraPermission()) {
            CameraController controller = this.cameraController;
            WeakReference<SurfaceTexture> textureRef = controller.cameraThread.surfaceTextureRef;
            if (textureRef != null) {
                textureRef.clear();
            }
            controller.device.closeCamera();
            CameraSettings settings = controller.settings;
            settings.previewTexture = null;
            settings.previewSurface = null;
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // Any running countdown is cancelled while the binding still refers to its view.
        binding.countDownView.cancelCountdown();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Destroys loader 1 if handleAlbumCursor has not already done so.
        LoaderManager loaderManager = this.loaderManager;
        if (loaderManager != null) {
            loaderManager.destroyLoader(1);
            this.loaderManager = null;
        }
        {
            // Stop the face tracker thread once its looper is available
            FaceTrackerThread trackerThread = FaceTrackerThread.Holder.INSTANCE;
            synchronized (trackerThread.lock) {
                FaceTrackerThread.LooperThread thread = trackerThread.thread;
                Looper looper;
                // A dead thread has no looper to stop. For a live one, the code waits on the
                // thread object until its looper is set or the thread dies; a Thread's monitor is
                // notified when it terminates, and an interrupt only restarts the wait.
                if (!thread.isAlive()) {
                    looper = null;
                } else {
                    synchronized (thread) {
                        while (thread.isAlive() && thread.looper == null) {
                            try {
                                thread.wait();
                            } catch (InterruptedException e) {
                            }
                        }
                    }
                    looper = thread.looper;
                }
                if (looper != null) {
                    looper.quitSafely();
                }
            }
        }
        // With camera permission, cached frames are cleared under the FrameCache lock. The encoder
        // worker's looper is then quit, and both its handler and the controller's reference to it
        // are dropped.
        if (hasCameraPermission()) {
            CameraController controller = this.cameraController;
            Objects.requireNonNull(controller);
            FrameCache frameCache = FrameCache.Holder.INSTANCE;
            synchronized (frameCache.lock) {
                frameCache.frames.clear();
            }
            EncoderWorker encoderWorker = controller.encoderWorker;
            if (encoderWorker != null) {
                Handler workerHandler = encoderWorker.handler;
                if (workerHandler != null) {
                    workerHandler.getLooper().quitSafely();
                    encoderWorker.handler = null;
                }
                controller.encoderWorker = null;
            }
        }
        // Discards any toasts posted through showToast that have not run yet.
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On request 1 with RESULT_OK (-1), the picked Uri is resolved to a file path through the
        // MediaStore DATA column and the cursor is closed in finally. PreViewActivity is then
        // started under request 8 with the data id, the path and the static frame size; a null
        // Intent or cursor throws and is only printed.
        if (requestCode == 1) {
            if (resultCode == -1) {
                try {
                    Uri uri = data.getData();
                    String[] filePathColumns = {MediaStore.Images.Media.DATA};
                    Cursor c = getActivity().getContentResolver().query(uri, filePathColumns, null, null, null);
                    String picturePath;
                    try {
                        c.moveToFirst();
                        int columnIndex = c.getColumnIndex(filePathColumns[0]);
                        picturePath = c.getString(columnIndex);
                    } finally {
                        c.close();
                    }
                    String idText = dataId + "s";
                    Intent intent = new Intent(activity, PreViewActivity.class);
                    intent.putExtra("DATA_ID", CameraPreviewFragment.dataId);
                    intent.putExtra("IMG_PATH", picturePath);
                    intent.putExtra("PIC_WIDTH", picWidth);
                    intent.putExtra("PIC_HEIGHT", picHeight);
                    startActivityForResult(intent, 8);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 8) {
            // Coming back from PreViewActivity reopens the gallery, whatever the result.
            pickImage();
        }
    }

    /**
     * The shutter sound plays only without a countdown and with the voice preference on. A null
     * MediaPlayer from create means no sound, and a playing one releases itself on completion.
     */
    public final void takePhoto() {
        if (!countdownEnabled && PrefsUtil.isVoiceCheck(getContext())) {
            Context context = getContext();
            MediaPlayer create = MediaPlayer.create(context, R.raw.photo);
            if (create != null) {
                create.setOnCompletionListener(MediaPlayer::release);
                create.start();
            }
        }
        // Only the PICTURE gallery type is handled. With a countdown, a new CountDownCallback is
        // added, message 1 with the stored delay in arg1 starts the view's handler, and capturing
        // blocks further clicks.
        if (cameraSettings.galleryType == GalleryType.PICTURE) {
            if (!cameraSettings.countdownEnabled) {
                cameraController.takePhoto();
            } else {
                binding.countDownView.addOnCountDownListener(new CountDownCallback(this));
                // Start the countdown with the stored delay
                RecordCountDownView countDownView = binding.countDownView;
                countDownView.counting = true;
                Handler countDownHandler = countDownView.handler;
                countDownHandler.sendMessage(countDownHandler.obtainMessage(1, PrefsUtil.getDelayTime(countDownView.getContext()), 0));
                capturing = true;
            }
        }
    }

    /**
     * The countdown view's listener; when the countdown ends, the view's handler takes the photo
     * through fragment.
     */
    public static class CountDownCallback implements RecordCountDownView.CountDownListener {
        public final CameraPreviewFragment fragment;

        public CountDownCallback(CameraPreviewFragment fragment) {
            this.fragment = fragment;
        }

        public void onCountDownCancel(RecordCountDownView recordCountDownView) {
        }

        public void onCountDownFinish(RecordCountDownView recordCountDownView) {
        }

        /**
         * Marks the fragment as capturing so onClick ignores taps during the countdown.
         */
        public void onCountDownStart(RecordCountDownView recordCountDownView) {
            fragment.capturing = true;
        }
    }

    // region Delay / Voice Icons

    public final void updateDelayIcon() {
        // shape_counttime_2 shows the delay as on and shape_counttime_1 as off.
        if (delayTimerOn) {
            binding.topBinding.delayImage.setImageResource(R.drawable.shape_counttime_2);
        } else {
            binding.topBinding.delayImage.setImageResource(R.drawable.shape_counttime_1);
        }
    }

    @Override
    public void showToast(String message) {
        // Posting to the main-thread handler lets this be called from any thread.
        mainHandler.post(new ShowToastRunnable(this, message));
    }

    public final void updateVoiceIcon() {
        if (voiceEnabled) {
            binding.topBinding.voiceImage.setImageResource(R.drawable.ic_voice_on_18dp);
        } else {
            binding.topBinding.voiceImage.setImageResource(R.drawable.ic_voice_off_18dp);
        }
    }

    // endregion
}
