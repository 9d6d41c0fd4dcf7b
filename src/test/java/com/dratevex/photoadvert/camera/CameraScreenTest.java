/*
 * Robolectric tests on SDK 35 with native graphics, with PhotoCamera as the shadow for the
 * platform Camera, cover the camera screen from the spec detail through to the editor. setUp
 * stores one spec row under IID, installs a back and a front camera, grants permissions and
 * records every MediaPlayer created as a shutter sound. Each test opens the camera by tapping the
 * detail's button and building CameraXActivity from the intent it started. The preview must be
 * handed a surface by hand. settle then drains the camera thread before the main looper, and
 * editorStarted checks the extras passed to PreViewActivity. Gallery answers the picker's
 * MediaStore query with a single file path.
 */
package com.dratevex.photoadvert.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.camera.engine.device.CameraSettings;
import app.db.DatabaseHolder;

import com.dratevex.photoadvert.AppTest;
import com.dratevex.photoadvert.Screens;
import com.dratevex.photoadvert.Toasts;
import com.dratevex.photoadvert.activity.CameraXActivity;
import com.dratevex.photoadvert.activity.PreViewActivity;
import com.dratevex.photoadvert.activity.home.HomePhotoContentActivity;
import com.dratevex.photoadvert.bean.ImageInfoBean;
import com.dratevex.photoadvert.fragment.CameraPreviewFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The camera screen as the spec detail opens it (Home → spec → 立即拍摄), on Robolectric's camera
 * with a back and a front camera.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = PhotoCamera.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraScreenTest extends AppTest {
    /**
     * The spec's id: stored in the database in setUp, sent to the detail screen as "iid", and
     * expected back in the editor intent as "DATA_ID".
     */
    private static final long IID = 2;
    /**
     * Filled by the create listener: each MediaPlayer the screen makes counts as one shutter
     * sound, so the tests can check that none plays before the countdown ends and exactly one
     * plays after.
     */
    private final List<MediaPlayer> shutterSounds = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() {
        app = app();
        // Done before any screen opens, so camera id 0 is the back sensor and id 1 the front one.
        PhotoCamera.installBackAndFront();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Sets the shared static defaults each test starts from: back camera, and flash not marked
        // as supported.
        CameraSettings.DEFAULT.backCamera = true;
        CameraSettings.DEFAULT.flashSupported = false;
        // Drops any holder left from an earlier test before the spec is written through getSession
        // below.
        DatabaseHolder.instance = null;
        // The spec as Home stored it from the server: 二寸, 35×49 mm, 413×579 px.
        ImageInfoBean spec = new ImageInfoBean();
        spec.setIid(IID);
        spec.setName("二寸");
        spec.setType(1);
        spec.setTypename("常用尺寸");
        spec.setWidem(35);
        spec.setHeightm(49);
        spec.setWidep(413);
        spec.setHeightp(579);
        spec.setDpi(300);
        spec.setNotice("正面免冠\n露出眉毛和耳朵\n光线均匀\n背景干净");
        // insertOrReplace keeps one row per id, so writing the same IID again replaces the row
        // instead of adding a second one.
        DatabaseHolder.getSession().getImageInfoBeanDao().insertOrReplace(spec);
        // The device plays the shutter sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(80, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shutterSounds.add(player));
    }

    private CameraXActivity openCameraFromSpec() {
        // The detail screen looks the spec up by the "iid" extra. The camera screen is then built
        // from the exact intent the detail started, so it receives the same extras the app would
        // pass.
        HomePhotoContentActivity detail = Robolectric.buildActivity(HomePhotoContentActivity.class,
                new Intent(app, HomePhotoContentActivity.class).putExtra("iid", IID)).setup().get();
        tap(detail.findViewById(com.dratevex.photoadvert.R.id.tv_pat));
        Intent camera = shadowOf(detail).getNextStartedActivity();
        assertEquals(CameraXActivity.class.getName(), camera.getComponent().getClassName());
        return Robolectric.buildActivity(CameraXActivity.class, camera).setup().get();
    }

    /** The system hands the preview its surface; the camera thread opens the camera on it. */
    private void previewShown(CameraPreviewFragment fragment) {
        // Robolectric never creates a real surface, so the listener is called directly with a
        // 320×400 size, which triggers the camera open.
        fragment.cameraTextureView.getSurfaceTextureListener()
                .onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 400);
        settle(fragment);
    }

    private void settle(CameraPreviewFragment fragment) {
        // The camera thread's looper goes first, so camera work runs and posts its results. The
        // main looper is drained after it to deliver those results.
        shadowOf(fragment.cameraController.cameraThread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user's taps on the camera screen, which takes one per half second. */
    private static void press(View view) throws InterruptedException {
        // Both the wall clock (sleep) and the looper's clock (idleFor) are moved past half a
        // second, so the tap throttle lets the tap through whichever clock it reads.
        Thread.sleep(550);
        idleFor(Duration.ofMillis(600));
        tap(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent editorStarted(CameraXActivity activity) {
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertNotNull(editor);
        assertEquals(PreViewActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(IID, editor.getLongExtra("DATA_ID", 0));
        // Checked first because picWidth and picHeight are static: if both were still 0, the
        // equality checks below would pass on an intent with no size extras.
        assertTrue(CameraPreviewFragment.picWidth > 0);
        assertEquals(CameraPreviewFragment.picWidth, editor.getIntExtra("PIC_WIDTH", 0));
        assertEquals(CameraPreviewFragment.picHeight, editor.getIntExtra("PIC_HEIGHT", 0));
        return editor;
    }

    private static Bitmap photo(Intent editor) throws Exception {
        byte[] jpeg = Files.readAllBytes(Paths.get(editor.getStringExtra("IMG_PATH")));
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    @Test
    public void grantedCameraOpensOnePreview() {
        CameraXActivity activity = openCameraFromSpec();
        // Exactly one child, so opening the screen adds only a single preview view.
        assertEquals(1, activity.fragment.binding.measureFrame.getChildCount());
    }

    @Test
    public void backCameraPhotoWithCountdownFlashAndSoundGoesToTheEditor() throws Exception {
        CameraXActivity activity = openCameraFromSpec();
        CameraPreviewFragment fragment = activity.fragment;
        previewShown(fragment);
        // Id 0 is the back camera installed in setUp.
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        Screens.show(activity);

        press(fragment.binding.topBinding.lightImage);
        // Settling lets the camera thread apply the new flash parameter before the mode is read.
        settle(fragment);
        assertEquals(Camera.Parameters.FLASH_MODE_ON, fragment.cameraController.device.camera.getParameters().getFlashMode());
        press(fragment.binding.topBinding.delayImage);
        press(fragment.binding.bottomBinding.captureImage);
        // With the delay on, the shutter tap only starts the countdown: it shows "5" and no sound
        // has been made yet.
        assertEquals("5", fragment.binding.countDownView.getText().toString());
        assertTrue(shutterSounds.isEmpty());

        // Five seconds on the main looper run the countdown to its end. settle then completes the
        // capture on the camera thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        settle(fragment);
        assertEquals(1, shutterSounds.size());
        Intent editor = editorStarted(activity);
        // The sensor's landscape picture turned upright: its left (red) half is now on top.
        Bitmap photo = photo(editor);
        // The 80×60 landscape capture comes back 60 wide and 80 tall. At x = 30, y = 5 falls in
        // the top half (rows 0–39) and y = 75 in the bottom half (rows 40–79); the loose
        // thresholds allow for JPEG colour loss.
        assertEquals(PhotoCamera.HEIGHT, photo.getWidth());
        assertEquals(PhotoCamera.WIDTH, photo.getHeight());
        assertTrue(Color.red(photo.getPixel(30, 5)) > 200 && Color.blue(photo.getPixel(30, 5)) < 80);
        assertTrue(Color.blue(photo.getPixel(30, 75)) > 200 && Color.red(photo.getPixel(30, 75)) < 80);
    }

    @Test
    public void frontCameraPhotoIsMirroredLikeThePreview() throws Exception {
        CameraXActivity activity = openCameraFromSpec();
        CameraPreviewFragment fragment = activity.fragment;
        previewShown(fragment);

        // Switching reopens the camera on the camera thread, so the checks below wait for settle.
        press(fragment.binding.topBinding.switchCameraImage);
        settle(fragment);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(fragment.cameraController.device.isFrontCamera());
        // One press turns beauty off, so it starts enabled on the front camera.
        press(fragment.binding.topBinding.beautyImage);
        assertEquals(false, fragment.cameraController.settings.beautyEnabled);
        assertEquals("美颜已关闭", Toasts.latestText());
        // The delay is not set in this test, so the capture happens straight away and one settle
        // completes it.
        press(fragment.binding.bottomBinding.captureImage);
        settle(fragment);

        assertEquals(1, shutterSounds.size());
        Bitmap photo = photo(editorStarted(activity));
        assertEquals(PhotoCamera.HEIGHT, photo.getWidth());
        // Turned the front sensor's way and mirrored: the red half ends at the bottom.
        assertTrue(Color.blue(photo.getPixel(30, 5)) > 200 && Color.red(photo.getPixel(30, 5)) < 80);
        assertTrue(Color.red(photo.getPixel(30, 75)) > 200 && Color.blue(photo.getPixel(30, 75)) < 80);
    }

    /** The gallery: one picture, as MediaStore answers for the URI the picker returns. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; the test sets the path before
         * registering it.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // The DATA column gets the file path; every other column gets 7, matching the id
                // the picked URI ends with.
                row[i] = MediaStore.Images.Media.DATA.equals(projection[i]) ? path : 7;
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The provider supports no writes: insert returns null, and delete and update report 0
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void galleryPhotoGoesToTheEditor() throws Exception {
        File picture = new File(app.getCacheDir(), "gallery.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // The same 80×60 JPEG the camera produces, written to a real file whose path the
            // provider returns.
            out.write(PhotoCamera.jpeg());
        }
        Gallery.path = picture.getAbsolutePath();
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        CameraXActivity activity = openCameraFromSpec();
        CameraPreviewFragment fragment = activity.fragment;

        press(fragment.binding.bottomBinding.leftContainer);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        shadowOf(Looper.getMainLooper()).idle();

        // The editor receives the provider's DATA path unchanged as IMG_PATH.
        assertEquals(picture.getAbsolutePath(), editorStarted(activity).getStringExtra("IMG_PATH"));
    }

    /**
     * Depth-first search returning the first view whose text equals text exactly, or null if none
     * matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void withoutCameraPermissionTheDialogLeadsToTheSettings() throws Exception {
        // Overrides the camera grant from setUp before the screen opens, so its permission request
        // is refused.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        CameraXActivity activity = openCameraFromSpec();
        CameraPreviewFragment fragment = activity.fragment;
        String[] camera = {Manifest.permission.CAMERA};
        int[] refused = {PackageManager.PERMISSION_DENIED};

        // The request made on opening is refused: the cover stays, no dialog yet.
        fragment.onRequestPermissionsResult(1, camera, refused);
        assertEquals(View.VISIBLE, fragment.binding.frameThree.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());

        // A tap on the shutter asks again; refused again, the dialog offers the settings.
        press(fragment.binding.bottomBinding.captureImage);
        fragment.onRequestPermissionsResult(1, camera, refused);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Screens.show("CameraPermissionDialog", dialog);
        // The button is found by its label. If it were missing, withText would return null and the
        // click would fail the test.
        withText(dialog.getWindow().getDecorView(), "前往").performClick();

        // The button must open the app-details settings page, with a package URI naming this app.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals(Uri.fromParts("package", app.getPackageName(), null), settings.getData());
    }
}
