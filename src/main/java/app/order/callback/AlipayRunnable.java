/*
 * Runs the Alipay SDK payment for a signed order string on the calling thread and posts the result
 * map to the controller's handler.
 */
package app.order.callback;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public final class AlipayRunnable implements Runnable {
    public final OrderAdPayController presenter;
    public final String paySign;
    @Override
    public final void run() {
        Map<String, String> result = new PayTask(this.presenter.activity).payV2(this.paySign, true);
        Message message = new Message();
        // The handler tells this message apart by what code 1; payV2 blocks, so PayDialogCallback
        // starts this on a new Thread.
        message.what = 1;
        message.obj = result;
        this.presenter.handler.sendMessage(message);
    }

    public AlipayRunnable(OrderAdPayController orderAdPayController, String str) {
        this.presenter = orderAdPayController;
        this.paySign = str;
    }
}
