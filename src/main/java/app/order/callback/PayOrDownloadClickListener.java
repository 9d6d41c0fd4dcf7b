/*
 * Handles the order page's main button, whose role follows presenter.count: 0 opens the payment
 * dialog, 1, 4 and 13 export the photos, and any other value reports the deal as closed. Both the
 * pay and download paths first refuse orders whose ordertype is 2, with a toast saying to pay on
 * an iPhone. The download path checks storage permissions and, once they are held, shows a loading
 * indicator and runs ImageExportTask.
 */
package app.order.callback;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.activity.order.ElectronicsOrderDetailActivity;
import com.dratevex.photoadvert.bean.order.CreatePhotoPrintingOrderBean;
import com.dratevex.photoadvert.bean.order.ElectronicsOrderDetailBean;
import com.dratevex.photoadvert.weight.PayDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import app.util.DeviceUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PayOrDownloadClickListener implements View.OnClickListener {

    public final ElectronicsOrderDetailActivity activity;

    public PayOrDownloadClickListener(ElectronicsOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ElectronicsOrderDetailActivity activity = this.activity;
        int defaultZero = ElectronicsOrderDetailActivity.DEFAULT_ZERO;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        switch (activity.electronicsOrderDetailPersenter.count) {
            case 0:
                //支付
                MobclickAgent.onEvent(MApplication.instance, "order_de_click_pay");
                //判断ios提单
                if (activity.orderDetail.getOrderinfo().getOrdertype() == 2) {
                    DeviceUtils.showToast(activity, "该订单为iOS系统创建，请前往苹果手机支付");
                    return;
                }
                OrderAdPayController payPresenter = activity.electronicsOrderDetailPersenter;
                // A null orderBean means there is no payable order, so loading is hidden and a
                // closed-transaction toast is shown instead of a dialog.
                if (payPresenter.orderBean != null) {
                    // Any earlier dialog is dismissed before a new one replaces it in
                    // payPresenter.payDialog, so repeated taps do not stack dialogs.
                    Dialog oldDialog = payPresenter.payDialog;
                    if (oldDialog != null) {
                        oldDialog.dismiss();
                    }
                    ElectronicsOrderDetailActivity dialogActivity = payPresenter.activity;
                    CreatePhotoPrintingOrderBean createOrderBean = payPresenter.orderBean;
                    int ordertype = createOrderBean.getOrdertype();
                    ElectronicsOrderDetailBean orderDetail = payPresenter.activity.orderDetail;
                    // The dialog is built from the order bean's type and the detail's amount, with
                    // an empty last argument, and PayDialogCallback gets the presenter so it can
                    // act on the chosen option.
                    int amount = orderDetail.getAmount();
                    payPresenter.payDialog = new PayDialog(dialogActivity, ordertype, amount, "");
                    payPresenter.payDialog.setOnClickBottomListener(new PayDialogCallback(payPresenter));
                    PayDialog payDialog = payPresenter.payDialog;
                    if (payDialog != null) {
                        payDialog.show();
                    }
                } else {
                    activity.hideLoading();
                    DeviceUtils.showToast(activity, "交易已关闭,支付失败");
                }
                break;
            case 1:
            case 4:
            case 13:
                if (activity.orderDetail.getOrderinfo().getOrdertype() == 2) {
                    DeviceUtils.showToast(activity, "该订单为iOS系统创建，请前往苹果手机支付");
                    return;
                }
                //下载
                MobclickAgent.onEvent(MApplication.instance, "order_de_click_download");
                // Only permissions not yet granted are collected; if any are missing they are
                // requested with code 1113, and the export is not started on this tap.
                ArrayList<String> permissionsList = new ArrayList();
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                boolean success = true;
                if (permissionsList.size() != 0) {
                    String[] strings = new String[permissionsList.size()];
                    permissionsList.toArray(strings);
                    activity.requestPermissions(strings, 1113);
                    success = false;
                }
                // With both read and write storage granted, loading is shown before the export
                // starts, and SaveCompleteCallback hides it at the end.
                if (success) {
                    activity.showLoading("下载图片中");
                    DeviceUtils.subscribeNow(new ImageExportTask(activity));
                }
                break;
            default:
                activity.hideLoading();
                DeviceUtils.showToast(activity, "交易已关闭");
                break;
        }
    }
}
