/*
 * Links the camera screen's fragment to the camera thread and the device. onResume and takePhoto
 * only queue messages on the camera thread, which calls back into openCamera or straight into the
 * device, and the device reports back through the four listener methods here. Work that touches
 * views (the preview shape, starting the editor) is posted to mainHandler, so it runs on the main
 * thread whichever thread the callback came on. settings is the shared DEFAULT instance, so the
 * camera side and flash support recorded here are seen by the screen too. savePhoto returns null
 * while context is null, and device must be set before any message reaches it.
 */
package app.core.camera.engine.controller;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.core.camera.engine.device.CameraDevice;
import app.core.camera.engine.device.CameraSettings;
import app.core.camera.engine.encoder.EncoderWorker;
import app.core.camera.engine.face.FaceTracker;
import app.core.camera.engine.frame.FrameCache;
import app.core.camera.engine.recorder.AudioRecorder;
import app.core.camera.engine.recorder.VideoRecorder;
import app.core.camera.engine.thread.CameraThread;

import com.dratevex.photoadvert.activity.PreViewActivity;
import com.dratevex.photoadvert.fragment.CameraPreviewFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Drives the camera of the camera screen: opens it on the preview texture from the camera thread,
 * applies the flash mode, takes the photo, turns it upright (mirrored for the front camera when
 * set), smooths it when beauty is on, saves it to the cache and opens the editor with it.
 */
public class CameraController implements CameraDevice.Callback, CameraDevice.OnFrameAvailableListener,
        CameraDevice.OnSurfaceTextureListener, FaceTracker.Listener {
    public final CameraPreviewFragment fragment;
    public Context context;
    public final CameraSettings settings = CameraSettings.DEFAULT;
    public final CameraThread cameraThread;
    public CameraDevice device;
    public final VideoRecorder videoRecorder = new VideoRecorder();
    public final AudioRecorder audioRecorder = new AudioRecorder();
    public EncoderWorker encoderWorker;
    /**
     * Number of faces in the last detection report; 0 until one arrives, and only onFacesDetected
     * writes it.
     */
    public int faceCount = 0;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CameraController(CameraPreviewFragment fragment) {
        this.fragment = fragment;
        // The thread is not started here; getHandler needs its looper, so start() must come before
        // onResume or takePhoto.
        this.cameraThread = new CameraThread(this);
    }

    /** Called on the camera thread once the texture and the view size are known. */
    public void openCamera(SurfaceTexture texture, int width, int height) {
        try {
            device.openCamera(texture, width, height);
            // Re-applies the device's stored flashMode through the same path as the flash button;
            // it only acts when a back camera with a flash is open.
            device.setFlashMode(device.flashMode);
        } catch (IOException | RuntimeException e) {
            // A missing camera, or one held by another app, throws here; the camera is released so
            // the next attempt starts from nothing open.
            e.printStackTrace();
            device.closeCamera();
        }
    }

    /** Reopens the camera after a pause when the preview texture is still there. */
    public void onResume() {
        // Without an available texture there is nothing to preview on, so nothing is queued.
        if (fragment.cameraTextureView != null && fragment.cameraTextureView.isAvailable()) {
            Handler handler = cameraThread.getHandler();
            // Message 1 must go before 2: message 2 opens the camera on the texture that message 1
            // stored, and finds none if the order is reversed.
            handler.sendMessage(handler.obtainMessage(1, fragment.cameraTextureView.getSurfaceTexture()));
            handler.sendMessage(handler.obtainMessage(2, fragment.cameraTextureView.getWidth(), fragment.cameraTextureView.getHeight()));
        }
    }

    public void setFlashMode(int mode) {
        device.setFlashMode(mode);
    }

    public void takePhoto() {
        Handler handler = cameraThread.getHandler();
        // Message 4 runs device.takePicture on the camera thread, so a capture is ordered with
        // opening and closing; the result comes back through onPictureTaken.
        handler.sendMessage(handler.obtainMessage(4));
    }

    @Override
    public void onCameraOpened(boolean front, boolean flashSupported) {
        // Flash support is only recorded for the back camera; opening the front one leaves the
        // last back-camera value in place.
        settings.backCamera = !front;
        if (!front) {
            settings.flashSupported = flashSupported;
        }
    }

    @Override
    public void onPictureTaken(byte[] jpeg, int rotation, boolean front) {
        // Decoding, rotating and compressing run on the calling thread; only starting the editor
        // goes to the main thread.
        File file = savePhoto(jpeg, rotation, front);
        if (file == null) {
            return;
        }
        final String path = file.getAbsolutePath();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                FragmentActivity activity = fragment.activity;
                // With no activity the saved photo is left on disk and no editor opens.
                if (activity == null) {
                    return;
                }
                // Same extras as a photo picked from the gallery.
                Intent intent = new Intent(activity, PreViewActivity.class);
                intent.putExtra("DATA_ID", CameraPreviewFragment.dataId);
                intent.putExtra("IMG_PATH", path);
                intent.putExtra("PIC_WIDTH", CameraPreviewFragment.picWidth);
                intent.putExtra("PIC_HEIGHT", CameraPreviewFragment.picHeight);
                fragment.startActivity(intent);
            }
        });
    }

    @Override
    public void onFrameAvailable(byte[] frame) {
        FrameCache frameCache = FrameCache.Holder.INSTANCE;
        synchronized (frameCache.lock) {
            // Only the newest frame is kept: clearing first means readers under the same lock see
            // at most one frame, and the list never grows with the preview rate.
            frameCache.frames.clear();
            frameCache.frames.add(frame);
        }
    }

    @Override
    public void onPreviewSizeChosen(final SurfaceTexture texture, final int width, final int height) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (fragment.cameraTextureView != null) {
                    // width and height arrive already swapped to portrait, so a 1920x1080 preview
                    // gives 1080x1920 here.
                    fragment.cameraTextureView.setAspectRatio(width, height);
                }
            }
        });
    }

    @Override
    public void onFacesDetected(Camera.Face[] faces) {
        faceCount = faces.length;
    }

    /** Writes the photo to <cache>/photo/<millis>.jpg; null when it can't be written. */
    public File savePhoto(byte[] jpeg, int rotation, boolean front) {
        Context ctx = context;
        if (ctx == null) {
            return null;
        }
        // The external cache is used when storage is mounted and the directory exists; otherwise
        // the internal cache is used.
        File dir = new File("mounted".equals(Environment.getExternalStorageState()) && ctx.getExternalCacheDir() != null
                ? ctx.getExternalCacheDir() : ctx.getCacheDir(), "photo");
        if (!dir.exists()) {
            // The result of mkdirs is not checked; if the directory can't be made, the stream
            // throws a FileNotFoundException, which is an IOException, and null is returned.
            dir.mkdirs();
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
            // Bytes that don't decode are written as they came, unrotated, so the file still holds
            // the capture.
            if (bitmap == null) {
                out.write(jpeg);
            } else {
                Matrix matrix = new Matrix();
                // The rotation comes first and the horizontal flip second, so the mirror is
                // applied to the upright image.
                matrix.postRotate(rotation);
                if (front && device.mirrored) {
                    matrix.postScale(-1f, 1f);
                }
                // filter true makes the rotated pixels interpolated rather than copied from the
                // nearest pixel.
                Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (settings.beautyEnabled) {
                    upright = smooth(upright);
                }
                upright.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    /** Beauty: a softened copy (scaled down and back up) laid over the photo at half strength. */
    public static Bitmap smooth(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        // Quarter size, never below 1 pixel: a 4000x3000 photo becomes 1000x750, and a 3-pixel
        // width becomes 1 instead of 0, which createScaledBitmap would reject.
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, width / 4), Math.max(1, height / 4), true);
        // Scaling back up with filtering spreads each small pixel over about 4x4 pixels, which
        // blurs fine detail.
        Bitmap soft = Bitmap.createScaledBitmap(small, width, height, true);
        // A mutable ARGB_8888 copy, so the Canvas can draw on it while source stays untouched.
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // Alpha 128 of 255 mixes blur and photo about half and half: a pixel of 200 under a
        // blurred 100 becomes about 150.
        paint.setAlpha(128);
        new Canvas(result).drawBitmap(soft, 0, 0, paint);
        return result;
    }
}
