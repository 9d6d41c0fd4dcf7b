package app.order.callback;

import android.graphics.Bitmap;
import android.os.Message;

import com.dratevex.photoadvert.activity.order.ElectronicsOrderDetailActivity;

import app.pay.util.PayUtils;
import app.util.OnCompleteCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Downloads the order image, sets payState from the URL suffix, starts matting, and passes the
 * bitmap to the presenter handler as message 2.
 */
public final class ImageLoadTask implements OnCompleteCallback {
    public final ElectronicsOrderDetailActivity activity;

    public ImageLoadTask(ElectronicsOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        ElectronicsOrderDetailActivity activity = this.activity;
        int defaultZero = ElectronicsOrderDetailActivity.DEFAULT_ZERO;
        Intrinsics.e(activity, "this$0");
        try {
            Bitmap tBitmap = null;
            // Keep this order: ".xor1" and ".xor2" are tested before the bare ".xor". Otherwise
            // stripping ".xor" would leave a trailing "1" or "2". With neither suffix, payState is
            // left as it was.
            if (StringsKt.i(activity.imgUrl, ".xor1", 0, false, 6) != -1) {
                activity.imgUrl = StringsKt.m(activity.imgUrl, ".xor1", "", false, 4);
                activity.payState = 1;

            } else if (StringsKt.i(activity.imgUrl, ".xor2", 0, false, 6) != -1) {
                activity.imgUrl = StringsKt.m(activity.imgUrl, ".xor2", "", false, 4);
                activity.payState = 2;
            } else {
                activity.imgUrl = StringsKt.m(activity.imgUrl, ".xor", "", false, 4);
            }
            activity.imgUrl = StringsKt.m(activity.imgUrl, "srcimg/", "ivpdimg/", false, 4);
            String tUrl = "https://photo-bucket.example/" + activity.imgUrl;
            // The ".bs"/".xor" flag is computed on the URL after the suffix has already been
            // stripped.
            tBitmap = Bitmap.createBitmap(PayUtils.downloadBitmap(tUrl, StringsKt.b(tUrl, ".bs", false, 2) ||
                    StringsKt.b(tUrl, ".xor", false, 2)));
            String orderUrl = "https://photo-bucket.example/" + activity.electronicsOrderDetailPersenter.orderId;
            //图片抠图
            if (!Intrinsics.a(activity.electronicsOrderDetailPersenter.orderId, "")) {
                new Thread(new MattingRunnable(activity, tBitmap)).start();
            }
            Message message = new Message();
            message.what = 2;
            message.obj = tBitmap;
            activity.electronicsOrderDetailPersenter.handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
