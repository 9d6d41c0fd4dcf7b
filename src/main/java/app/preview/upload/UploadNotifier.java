/*
 * Carries upload events from any thread to the main thread and turns success and failure into
 * calls on a three-flag callback. notifySuccess and notifyFailure post codes 3 and 4 with the two
 * flags in a Bundle, and the handler reads them back and calls onFlags with true or false as its
 * first argument. setProgress clamps a percentage to 0..100 and posts it as code 5, and sendText
 * posts a string as code 7.
 */
package app.preview.upload;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import b.f.a.callback.TripleFlagCallback;

public class UploadNotifier {
    /**
     * Main-looper handler, so onFlags is called on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override // android.os.Handler
        public void handleMessage(Message msg) {
            int i = msg.what;
            if (i == 3) {
                // These keys must match the ones written in notifySuccess and notifyFailure; a
                // missing key reads as false.
                boolean isFinal = msg.getData().getBoolean("IS_FINAL", false);
                boolean isImgMatting = msg.getData().getBoolean("IS_IMGMATTING", false);
                callback.onFlags(true, isFinal, isImgMatting);
            } else if (i == 4) {
                boolean isFinal = msg.getData().getBoolean("IS_FINAL", false);
                boolean isImgMatting = msg.getData().getBoolean("IS_IMGMATTING", false);
                callback.onFlags(false, isFinal, isImgMatting);
            } else if (i == 5) {
                String valueOf = String.valueOf(msg.arg1);
            } else if (i != 6) {
                if (i != 7) {
                    return;
                }
                String str = (String) msg.obj;
            } else {
                Bitmap bitmap = (Bitmap) msg.obj;
            }
        }
    };
    private final TripleFlagCallback callback;

    public UploadNotifier(ImageView imageView, TripleFlagCallback tripleFlagCallback) {
        this.callback = tripleFlagCallback;
    }

    public void sendText(String text) {
        handler.obtainMessage(7, text).sendToTarget();
    }

    public void setProgress(int progress) {
        // Clamped so the message carries 0 to 100, e.g. 130 becomes 100 and -5 becomes 0.
        int progress2 = progress;
        if (progress2 > 100) {
            progress2 = 100;
        } else if (progress2 < 0) {
            progress2 = 0;
        }
        Message obtain = handler.obtainMessage(5, Integer.valueOf(progress2));
        // The value travels both as obj and as arg1; the handler reads arg1.
        obtain.arg1 = progress2;
        obtain.sendToTarget();
    }

    public void notifySuccess(boolean isCompleted, boolean isImgMatting) {
        Message obtainMessage = handler.obtainMessage(3);
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_FINAL", isCompleted);
        bundle.putBoolean("IS_IMGMATTING", isImgMatting);
        obtainMessage.setData(bundle);
        obtainMessage.sendToTarget();
    }

    public void notifyFailure(String text, boolean isCompleted, boolean isImgMatting) {
        // The text is attached as obj, while the handler reads only the bundle flags for code 4.
        Message obtainMessage = handler.obtainMessage(4, text);
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_FINAL", isCompleted);
        bundle.putBoolean("IS_IMGMATTING", isImgMatting);
        obtainMessage.setData(bundle);
        obtainMessage.sendToTarget();
    }
}
