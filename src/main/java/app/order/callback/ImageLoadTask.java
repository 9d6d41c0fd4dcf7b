/*
 * Resolves the order image URL, downloads the picture and hands it to the presenter's handler,
 * starting background matting when the order has an id. The suffix on activity.imgUrl also sets
 * activity.payState, which ImageExportTask later reads to choose save quality.
 */
package app.order.callback;

import android.graphics.Bitmap;
import android.os.Message;

import com.dratevex.photoadvert.activity.order.ElectronicsOrderDetailActivity;

import app.pay.util.PayUtils;
import app.util.OnCompleteCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ImageLoadTask implements OnCompleteCallback {
    public final ElectronicsOrderDetailActivity activity;

    public ImageLoadTask(ElectronicsOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        ElectronicsOrderDetailActivity activity = this.activity;
        int defaultZero = ElectronicsOrderDetailActivity.DEFAULT_ZERO;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            Bitmap tBitmap = null;
            // ".xor1" and ".xor2" are tested before the bare ".xor" because removing ".xor" first
            // would leave a stray digit; e.g. "srcimg/a.jpg.xor2" becomes "ivpdimg/a.jpg" with
            // payState 2, and with no digit payState is left unchanged.
            if (StringsKt.indexOf(activity.imgUrl, ".xor1", 0, false) != -1) {
                activity.imgUrl = StringsKt.replace(activity.imgUrl, ".xor1", "", false);
                activity.payState = 1;

            } else if (StringsKt.indexOf(activity.imgUrl, ".xor2", 0, false) != -1) {
                activity.imgUrl = StringsKt.replace(activity.imgUrl, ".xor2", "", false);
                activity.payState = 2;
            } else {
                activity.imgUrl = StringsKt.replace(activity.imgUrl, ".xor", "", false);
            }
            activity.imgUrl = StringsKt.replace(activity.imgUrl, "srcimg/", "ivpdimg/", false);
            String tUrl = "https://photo-bucket.example/" + activity.imgUrl;
            // The download flag is true when the final URL still contains ".bs" or ".xor".
            tBitmap = Bitmap.createBitmap(PayUtils.downloadBitmap(tUrl, StringsKt.contains(tUrl, ".bs", false) ||
                    StringsKt.contains(tUrl, ".xor", false)));
            String orderUrl = "https://photo-bucket.example/" + activity.electronicsOrderDetailPersenter.orderId;
            //图片抠图
            if (!Intrinsics.areEqual(activity.electronicsOrderDetailPersenter.orderId, "")) {
                // Matting runs on its own thread over the same bitmap, and only for a non-empty
                // orderId.
                new Thread(new MattingRunnable(activity, tBitmap)).start();
            }
            // what = 2 carries the downloaded bitmap to the presenter's handler; an exception
            // anywhere above skips this message and is only printed.
            Message message = new Message();
            message.what = 2;
            message.obj = tBitmap;
            activity.electronicsOrderDetailPersenter.handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
