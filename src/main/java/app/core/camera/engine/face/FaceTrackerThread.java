package app.core.camera.engine.face;

import android.os.Looper;

/**
 * Holds the looper thread on which the face tracker reports faces.
 */
public class FaceTrackerThread {

    public static class Holder {
        public static final FaceTrackerThread INSTANCE = new FaceTrackerThread();
    }

    public final Object lock = new Object();
    public LooperThread thread;

    /** A thread running a looper; looper is set (and waiters woken) once it is ready. */
    public static class LooperThread extends Thread {
        public volatile Looper looper;

        public LooperThread(String name) {
            super(name);
        }

        @Override
        public void run() {
            Looper.prepare();
            synchronized (this) {
                looper = Looper.myLooper();
                notifyAll();
            }
            Looper.loop();
        }

        public synchronized void waitUntilReady() {
            while (looper == null) {
                try {
                    wait();
                } catch (InterruptedException e) {
                }
            }
        }
    }
}
