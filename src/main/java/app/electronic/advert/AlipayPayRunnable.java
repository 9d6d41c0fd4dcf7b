/*
 * Runs the Alipay SDK payment for a signed order string and sends the returned result map to the
 * presenter's handlerPayResult, tagged with the presenter's WHAT_PAY_RESULT code.
 */
package app.electronic.advert;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public final class AlipayPayRunnable implements Runnable {
    public final ElectronicsAdPresenter presenter;
    public final String paySign;
    @Override
    public final void run() {
        // payV2 blocks until the Alipay flow ends, so ElectronicsPayCallback runs this on its own
        // Thread; the message carries the result back to the handler's thread.
        Map<String, String> result = new PayTask(this.presenter.activity).payV2(this.paySign, true);
        Message message = new Message();
        message.what = this.presenter.WHAT_PAY_RESULT;
        message.obj = result;
        this.presenter.handlerPayResult.sendMessage(message);
    }

    public AlipayPayRunnable(ElectronicsAdPresenter electronicsAdPresenter, String str) {
        this.presenter = electronicsAdPresenter;
        this.paySign = str;
    }
}
