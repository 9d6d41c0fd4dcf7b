/*
 * Puts camera work on one HandlerThread: callers post numbered messages through getHandler, and
 * CameraHandler runs them one at a time against the controller's device and the shared settings.
 * The texture from message 1 is held weakly and only used by message 2, so message 1 must come
 * first.
 */
package app.core.camera.engine.thread;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import app.core.camera.engine.controller.CameraController;

import java.lang.ref.WeakReference;

/**
 * The thread that opens and drives the camera. Its handler takes: 1 the preview texture (obj),
 * 2 the view size (arg1 x arg2), which opens the camera on the texture, 3 the texture gone, and
 * 4 take a photo.
 */
public class CameraThread extends HandlerThread {
    public final CameraController controller;
    public boolean started = false;
    public WeakReference<SurfaceTexture> surfaceTextureRef;
    private Handler handler;

    public CameraThread(CameraController controller) {
        super("CameraThread");
        this.controller = controller;
    }

    /**
     * Created on first use under the lock, so two callers can't make two handlers; getLooper only
     * waits for the looper once the thread has been started.
     */
    public synchronized Handler getHandler() {
        if (handler == null) {
            handler = new CameraHandler(getLooper(), this);
        }
        return handler;
    }

    /** The looper once the thread runs, else null. */
    public Looper getThreadLooper() {
        // Null while started is false, even if the thread is running.
        return started ? getLooper() : null;
    }

    public static class CameraHandler extends Handler {
        public final CameraThread thread;

        public CameraHandler(Looper looper, CameraThread thread) {
            super(looper);
            this.thread = thread;
        }

        @Override
        public void handleMessage(Message msg) {
            CameraController controller = thread.controller;
            switch (msg.what) {
                case 1:
                    SurfaceTexture texture = (SurfaceTexture) msg.obj;
                    // Held weakly so this thread doesn't keep a texture alive on its own; settings
                    // keeps it for the screen.
                    thread.surfaceTextureRef = new WeakReference<>(texture);
                    controller.settings.previewTexture = texture;
                    break;
                case 2:
                    SurfaceTexture current = thread.surfaceTextureRef != null ? thread.surfaceTextureRef.get() : null;
                    if (current != null) {
                        // If the texture was never sent or has been collected, nothing opens.
                        controller.openCamera(current, msg.arg1, msg.arg2);
                    }
                    break;
                case 3:
                    if (thread.surfaceTextureRef != null) {
                        thread.surfaceTextureRef.clear();
                    }
                    // With the texture gone the preview has nothing to draw into, so the camera is
                    // released.
                    controller.device.closeCamera();
                    controller.settings.previewTexture = null;
                    break;
                case 4:
                    // Does nothing when no camera is open.
                    controller.device.takePicture();
                    break;
                default:
                    break;
            }
        }
    }
}
