/*
 * Turns the camera's face callbacks into listener calls on the face tracker thread, posting each
 * report to the looper that FaceTrackerThread's single instance holds. A report is dropped while
 * enabled is false, while there is no listener, or before that thread's looper is ready.
 */
package app.core.camera.engine.face;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

/**
 * Receives the camera's face detection and hands the faces to its listener on the face tracker
 * thread, while enabled.
 */
public class FaceTracker implements Camera.FaceDetectionListener {

    public interface Listener {
        void onFacesDetected(Camera.Face[] faces);
    }

    public static class Holder {
        public static final FaceTracker INSTANCE = new FaceTracker();
    }

    public volatile boolean enabled = false;
    public volatile Listener listener;

    @Override
    public void onFaceDetection(final Camera.Face[] faces, Camera camera) {
        // Read once, so the check and the posted call use the same listener even if the field
        // changes in between.
        final Listener target = listener;
        FaceTrackerThread.LooperThread thread = FaceTrackerThread.Holder.INSTANCE.thread;
        Looper looper = thread != null ? thread.looper : null;
        if (!enabled || target == null || looper == null) {
            return;
        }
        new Handler(looper).post(new Runnable() {
            @Override
            public void run() {
                target.onFacesDetected(faces);
            }
        });
    }
}
