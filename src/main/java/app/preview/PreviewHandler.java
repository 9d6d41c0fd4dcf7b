/*
 * Relays messages onto the main thread so a preview activity can react to upload outcomes: message
 * code 3 calls its uploadImage with true and code 4 with false. sendMessageText posts text under
 * code 7, so a caller on any thread can hand text to the main looper.
 */
package app.preview;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import com.dratevex.photoadvert.activity.PreViewActivity;

public class PreviewHandler {
    /**
     * Bound to the main looper, so handleMessage runs on the UI thread whichever thread posted the
     * message.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override // android.os.Handler
        public void handleMessage(Message msg) {
            int i = msg.what;
            if (i == 3) {
                activity.uploadImage(true);
            } else if (i == 4) {
                activity.uploadImage(false);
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
    /**
     * Target of the uploadImage calls made for codes 3 and 4.
     */
    private final PreViewActivity activity;

    public PreviewHandler(ImageView imageView, PreViewActivity preViewActivity) {
        this.activity = preViewActivity;
    }

    public void sendMessageText(String text) {
        handler.obtainMessage(7, text).sendToTarget();
    }
}
