/*
 * Acts on the payment method chosen in the PayDialog for an existing order. If the order's
 * ordertype already matches the choice, it pays at once with the stored data. Otherwise it asks
 * the activity to update the pay type first. Here ordertype 0 stands for WeChat and 1 for Alipay,
 * the same numbers passed to updatePayType.
 */
package app.order.callback;

import android.app.Dialog;

import com.dratevex.photoadvert.bean.order.CreatePhotoPrintingOrderBean;
import com.dratevex.photoadvert.weight.PayDialog;

import app.common.ViewUtils;

public final class PayDialogCallback implements PayDialog.OnClickBottomListener {
    public final OrderAdPayController presenter;
    @Override
    public final void onPay(Dialog dialog, boolean isWx) {
        OrderAdPayController presenter = this.presenter;
        if (isWx) {
            CreatePhotoPrintingOrderBean orderBean = presenter.orderBean;
            // A WeChat choice on a WeChat order pays right away; any other ordertype calls
            // updatePayType(0).
            if (orderBean.getOrdertype() == 0) {
                presenter.payWithWeChat(presenter.orderBean);
            } else {
                ViewUtils.log("aaaa",
                        "\u4fee\u6539\u4e86\u652f\u4ed8\u6570\u636e\u5219\u9700\u8981\u66f4\u65b0\u534f\u8bae");
                presenter.activity.updatePayType(0);
            }
        } else {
            CreatePhotoPrintingOrderBean orderBean = presenter.orderBean;
            // An Alipay choice on an Alipay order reuses the stored orderstr on a new thread; any
            // other ordertype calls updatePayType(1).
            if (orderBean.getOrdertype() == 1) {
                String orderstr = presenter.orderBean.getOrderstr();
                new Thread(new AlipayRunnable(presenter, orderstr)).start();
            } else {
                ViewUtils.log("aaaa",
                        "\u4fee\u6539\u4e86\u652f\u4ed8\u6570\u636e\u5219\u9700\u8981\u66f4\u65b0\u534f\u8bae");
                presenter.activity.updatePayType(1);
            }
        }
    }

    public PayDialogCallback(OrderAdPayController orderAdPayController) {
        this.presenter = orderAdPayController;
    }
}
