/*
 * Cancels the order shown on the detail screen. It logs an analytics event, then builds a
 * CancelOrderParameter from the order's trade number and the controller's sid and token, and
 * passes it to the activity's AllAbPresenter.
 */
package app.order.callback;

import android.view.View;

import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.activity.order.ElectronicsOrderDetailActivity;
import com.dratevex.photoadvert.bean.order.CreatePhotoPrintingOrderBean;
import com.dratevex.photoadvert.bean.request.CancelOrderParameter;
import com.dratevex.photoadvert.net.presenter.AllAbPresenter;
import com.umeng.analytics.MobclickAgent;

public final class CancelOrderClickListener implements View.OnClickListener {
    public final ElectronicsOrderDetailActivity activity;
    @Override
    public final void onClick(View it) {
        MobclickAgent.onEvent(MApplication.appContext, "order_de_cancel_order");
        AllAbPresenter allAbPresenter = this.activity.allAbPresenter;
        OrderAdPayController presenter = this.activity.electronicsOrderDetailPersenter;
        // The controller's orderBean must already be loaded; getTradeoutno is called on it
        // directly.
        CreatePhotoPrintingOrderBean orderBean = presenter.orderBean;
        CancelOrderParameter parameter = new CancelOrderParameter(orderBean.getTradeoutno());
        // sid and token are read at click time, so they reflect whatever the controller holds
        // then.
        parameter.setSid(presenter.sid);
        parameter.setToken(presenter.token);
        allAbPresenter.getCancelOrder(parameter);
    }

    public CancelOrderClickListener(ElectronicsOrderDetailActivity electronicsOrderDetailActivity) {
        this.activity = electronicsOrderDetailActivity;
    }
}
