/*
 * Wraps one android.hardware.Camera and the choices made when opening it. It finds the camera
 * facing the current side and sets the display rotation, a preview size shaped like the view, the
 * largest picture size, continuous focus when offered and the flash. It then starts the preview
 * with frame and face callbacks. Results go out through three listeners: callback for opening and
 * photos, frameListener for raw frames and textureListener for the chosen size; set them before
 * opening so the first reports reach them. front, flashMode, texture and the view size survive
 * closeCamera, so switchCamera and setFlashMode can reuse them.
 */
package app.core.camera.engine.device;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

import app.core.camera.engine.face.FaceTracker;

import java.io.IOException;
import java.util.List;

/**
 * One android.hardware.Camera, back or front, previewing into a SurfaceTexture. The calls come
 * from the camera thread and the main thread, so they are synchronized.
 */
public class CameraDevice {

    public interface Callback {
        void onCameraOpened(boolean front, boolean flashSupported);

        /** The JPEG as the sensor took it, with the rotation that makes it upright. */
        void onPictureTaken(byte[] jpeg, int rotation, boolean front);
    }

    public interface OnFrameAvailableListener {
        void onFrameAvailable(byte[] frame);
    }

    public interface OnSurfaceTextureListener {
        /** The preview size chosen for the texture, as the screen shows it (portrait). */
        void onPreviewSizeChosen(SurfaceTexture texture, int width, int height);
    }

    public final Context context;
    public Camera camera;
    public Camera.CameraInfo cameraInfo;
    /**
     * The side the next openCamera uses; switchCamera flips it.
     */
    public boolean front = false;
    /**
     * Read when a photo is saved, where a front photo is flipped while this is set; the preview is
     * not touched here.
     */
    public boolean mirrored = false;
    /**
     * Kept while no camera is open and applied at the next openCamera.
     */
    public int flashMode = 0;
    public SurfaceTexture texture;
    public int viewWidth;
    public int viewHeight;

    public Callback callback;
    public OnFrameAvailableListener frameListener;
    public OnSurfaceTextureListener textureListener;

    public CameraDevice(Context context) {
        this.context = context;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setOnFrameAvailableListener(OnFrameAvailableListener listener) {
        this.frameListener = listener;
    }

    public void setOnSurfaceTextureListener(OnSurfaceTextureListener listener) {
        this.textureListener = listener;
    }

    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }

    public boolean isFrontCamera() {
        return front;
    }

    public synchronized boolean isOpened() {
        return camera != null;
    }

    /** Opens the camera facing the current side and starts its preview on the texture. */
    public synchronized void openCamera(SurfaceTexture texture, int viewWidth, int viewHeight) throws IOException {
        // Releases any camera already held, so reopening, as switchCamera does, never holds two at
        // once.
        closeCamera();
        this.texture = texture;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        int facing = front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        // info is reused for each camera; after the break it holds the matching camera's data,
        // which cameraInfo keeps.
        int id = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                id = i;
                break;
            }
        }
        if (id == -1) {
            // A device without, for example, a front camera ends here; the callers catch it.
            throw new IOException("No camera facing " + (front ? "front" : "back"));
        }
        camera = Camera.open(id);
        cameraInfo = info;
        // Must come after cameraInfo is set, because displayOrientation reads it.
        camera.setDisplayOrientation(displayOrientation());

        Camera.Parameters parameters = camera.getParameters();
        Camera.Size previewSize = choosePreviewSize(parameters.getSupportedPreviewSizes());
        if (previewSize != null) {
            parameters.setPreviewSize(previewSize.width, previewSize.height);
        }
        Camera.Size pictureSize = largest(parameters.getSupportedPictureSizes());
        if (pictureSize != null) {
            parameters.setPictureSize(pictureSize.width, pictureSize.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        // Only the back camera gets a flash mode, and only when it has a torch or a flash at
        // capture.
        boolean flashSupported = !front && supportsFlash(parameters);
        if (flashSupported) {
            parameters.setFlashMode(flashModeName(flashMode, parameters.getSupportedFlashModes()));
        }
        // All choices go in one setParameters; a value the driver rejects makes it throw a
        // RuntimeException, which the callers catch.
        camera.setParameters(parameters);

        camera.setPreviewTexture(texture);
        // setPreviewCallback without added buffers hands each frame over in a new array, in the
        // preview format (NV21 unless changed).
        camera.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera cam) {
                if (frameListener != null) {
                    frameListener.onFrameAvailable(data);
                }
            }
        });
        camera.startPreview();
        // Face detection only starts on cameras that report support, and only after startPreview,
        // as the Camera API requires.
        if (parameters.getMaxNumDetectedFaces() > 0) {
            camera.setFaceDetectionListener(FaceTracker.Holder.INSTANCE);
            camera.startFaceDetection();
        }
        if (textureListener != null && previewSize != null) {
            // Sizes are landscape, so width and height are swapped to give portrait: 1920x1080
            // goes out as 1080x1920.
            textureListener.onPreviewSizeChosen(texture, previewSize.height, previewSize.width);
        }
        if (callback != null) {
            // Reported last, once the preview is running.
            callback.onCameraOpened(front, flashSupported);
        }
    }

    /** Switches between back and front; an open camera is reopened on the same texture. */
    public synchronized void switchCamera() {
        // The side flips even when no camera is open, so the next openCamera uses the new side.
        front = !front;
        if (camera != null && texture != null) {
            try {
                // The lock is reentrant, so calling the synchronized openCamera from here doesn't
                // block.
                openCamera(texture, viewWidth, viewHeight);
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                closeCamera();
            }
        }
    }

    public synchronized void closeCamera() {
        if (camera != null) {
            // The frame callback is removed before release, so no frame is delivered to a released
            // camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** 0 off, 1 torch, 2 on at capture; kept for the next opening when no camera is open. */
    public synchronized void setFlashMode(int mode) {
        flashMode = mode;
        // The front camera never gets a flash mode; the value still applies when the back camera
        // opens.
        if (camera != null && !front) {
            Camera.Parameters parameters = camera.getParameters();
            if (supportsFlash(parameters)) {
                parameters.setFlashMode(flashModeName(mode, parameters.getSupportedFlashModes()));
                camera.setParameters(parameters);
            }
        }
    }

    public synchronized void takePicture() {
        if (camera == null) {
            return;
        }
        // Captured when the photo is requested, so switching sides before the picture arrives
        // doesn't change what the callback reports.
        final boolean takenFront = front;
        final int rotation = cameraInfo.orientation;
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera cam) {
                // The preview stops for the capture; it goes on for the next photo.
                cam.startPreview();
                if (callback != null) {
                    callback.onPictureTaken(data, rotation, takenFront);
                }
            }
        });
    }

    /**
     * Back camera: sensor 90 with the display at 0 gives (90 - 0 + 360) % 360 = 90. Front camera:
     * sensor 270 with the display at 0 gives (360 - 270) % 360 = 90; subtracting from 360 undoes
     * the front camera's mirroring.
     */
    private int displayOrientation() {
        int degrees = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (cameraInfo.orientation + degrees) % 360) % 360;
        }
        return (cameraInfo.orientation - degrees + 360) % 360;
    }

    /** The preview size whose shape is closest to the view's (sizes are landscape), largest first. */
    private Camera.Size choosePreviewSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        // The longer side over the shorter keeps the target at 1 or more, like the landscape
        // sizes; a 1080x2160 view gives 2.0, and with no view size yet the target is 4:3.
        float target = viewWidth > 0 && viewHeight > 0
                ? (float) Math.max(viewWidth, viewHeight) / Math.min(viewWidth, viewHeight) : 4f / 3f;
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float diff = Math.abs((float) size.width / size.height - target);
            // A size replaces the best one when it is closer by more than 0.01, or within 0.01 and
            // larger. With a target of 2.0, 1920x1080 and 1280x720 both differ by about 0.222, so
            // 1920x1080 wins, and a 2160x1080 size (difference 0) beats both.
            if (best == null || diff < bestDiff - 0.01f
                    || (Math.abs(diff - bestDiff) <= 0.01f && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    private static Camera.Size largest(List<Camera.Size> sizes) {
        Camera.Size best = null;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                // Strictly greater, so on equal area the first listed wins; null for a null or
                // empty list.
                if (best == null || size.width * size.height > best.width * best.height) {
                    best = size;
                }
            }
        }
        return best;
    }

    /** A camera has a flash when it can turn it on, as a torch or at capture. */
    private static boolean supportsFlash(Camera.Parameters parameters) {
        List<String> modes = parameters.getSupportedFlashModes();
        // A camera that offers only FLASH_MODE_AUTO doesn't count as having a flash.
        return modes != null && (modes.contains(Camera.Parameters.FLASH_MODE_TORCH)
                || modes.contains(Camera.Parameters.FLASH_MODE_ON));
    }

    /** 1 keeps the light on (the torch, or the flash at capture where there is no torch). */
    private static String flashModeName(int mode, List<String> supported) {
        // Both callers check supportsFlash first, so supported is not null here. 1 with a torch
        // gives torch, 1 without a torch gives on, 2 gives on, and 0 or any other value gives off.
        if (mode == 1 && supported.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            return Camera.Parameters.FLASH_MODE_TORCH;
        } else if (mode == 1 || mode == 2) {
            return Camera.Parameters.FLASH_MODE_ON;
        }
        return Camera.Parameters.FLASH_MODE_OFF;
    }
}
