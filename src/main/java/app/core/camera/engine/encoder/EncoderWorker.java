package app.core.camera.engine.encoder;

import android.os.Handler;

/**
 * The encoder's worker, reached through the handler of its looper.
 */
public class EncoderWorker {
    public Handler handler;
}
