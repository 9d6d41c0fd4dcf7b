/*
 * Decides how to act when the user picks a payment method in the PayDialog. Without a network it
 * only hides loading and shows a toast. Otherwise it shows loading and chooses among creating a
 * new order, updating the existing order's pay type, or paying again with the existing order's
 * data. Which one depends on presenter.printingOrder, presenter.pendingFlag and presenter.payType.
 * The int passed to createOrder and updateOrder follows the payType convention.
 */
package app.electronic.advert;

import android.app.Dialog;

import com.dratevex.photoadvert.R;
import com.dratevex.photoadvert.activity.submit.ElectronicsActivity;
import com.dratevex.photoadvert.bean.order.CreatePhotoPrintingOrderBean;
import com.dratevex.photoadvert.weight.PayDialog;

import app.common.ViewUtils;
import app.util.DeviceUtils;
import app.util.NetworkUtils;

public final class ElectronicsPayCallback implements PayDialog.OnClickBottomListener {
    public final ElectronicsAdPresenter presenter;
    @Override
    public final void onPay(Dialog dialog, boolean isWx) {
        ElectronicsAdPresenter presenter = this.presenter;
        // Checked before showLoading, so an offline tap never leaves a loading indicator on
        // screen.
        if (!NetworkUtils.isNetworkAvailable()) {
            ElectronicsActivity activity = presenter.activity;
            String message = activity.getString(R.string.network_error_tip);
            activity.hideLoading();
            DeviceUtils.showToast(activity, message);
        } else {
            presenter.activity.showLoading("\u63d0\u4ea4\u8ba2\u5355\u4e2d");
            // With no order yet, the else-if at the end creates one with the chosen method.
            if (presenter.printingOrder != null) {
                // pendingFlag forces a new order even when one exists, so the submitted payment
                // data matches the changed price or service.
                if (presenter.pendingFlag) {
                    ViewUtils.log("aaaa",
                            "\u4fee\u6539\u4e86\u4ef7\u683c/\u4fee\u6539\u4e86\u670d\u52a1\uff0c\u63d0\u4ea4\u7684\u652f\u4ed8\u6570\u636e\u5219\u9700\u8981\u66f4\u65b0\u534f\u8bae");
                    if (isWx) {
                        presenter.activity.createOrder(0);
                    } else {
                        presenter.activity.createOrder(1);
                    }
                } else {
                    // pay type of the existing order: 0 WeChat, 1 Alipay
                    int payType = presenter.payType;
                    // The four cases: Alipay order plus WeChat choice calls updateOrder(0); Alipay
                    // plus Alipay reuses orderstr; WeChat plus WeChat reuses the order in
                    // startWechatPay; WeChat plus Alipay calls updateOrder(1).
                    if (payType == 1) {
                        if (isWx) {
                            ViewUtils.log("aaaa",
                                    "\u7b2c\u4e8c\u6b21\u66f4\u6539\u4e86\u652f\u4ed8\u65b9\u5f0fWX\uff0c\u8c03\u7528\u66f4\u65b0\u8ba2\u5355\u534f\u8bae");
                            presenter.activity.updateOrder(0);
                        } else {
                            ViewUtils.log("aaaa",
                                    "\u7b2c\u4e8c\u6b21\u8fd8\u662f\u652f\u4ed8\u5b9d\u652f\u4ed8\uff0c\u7528\u539f\u6765\u7684\u652f\u4ed8\u6570\u636e");
                            CreatePhotoPrintingOrderBean orderBean = presenter.printingOrder;
                            String orderstr = orderBean.getOrderstr();
                            // Reusing the stored orderstr skips a server round trip. The Alipay
                            // call blocks, so it runs on a new thread.
                            new Thread(new AlipayPayRunnable(presenter, orderstr)).start();
                        }
                    } else if (payType == 0) {
                        if (isWx) {
                            ViewUtils.log("aaaa",
                                    "\u7b2c\u4e8c\u6b21\u8fd8\u662fWX\u652f\u4ed8\uff0c\u7528\u539f\u6765\u7684\u652f\u4ed8\u6570\u636e");
                            CreatePhotoPrintingOrderBean orderBean = presenter.printingOrder;
                            presenter.startWechatPay(orderBean);
                        } else {
                            presenter.activity.updateOrder(1);
                        }
                    }
                }
            } else if (isWx) {
                presenter.activity.createOrder(0);
            } else {
                presenter.activity.createOrder(1);
            }
        }
    }

    public ElectronicsPayCallback(ElectronicsAdPresenter electronicsAdPresenter) {
        this.presenter = electronicsAdPresenter;
    }
}
