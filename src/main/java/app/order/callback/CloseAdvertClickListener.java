/*
 * Click handler that records an analytics event and then passes the fragment's feed container to
 * ViewUtils.removeAdvert.
 */
package app.order.callback;

import android.view.View;
import android.widget.FrameLayout;

import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.activity.order.OrderFragment;
import com.umeng.analytics.MobclickAgent;

import app.common.ViewUtils;

public final class CloseAdvertClickListener implements View.OnClickListener {
    public final OrderFragment fragment;
    @Override
    public final void onClick(View it) {
        MobclickAgent.onEvent(MApplication.appContext, "order_ks_advert_close");
        // The container comes from the fragment's current binding at click time.
        FrameLayout feedContainer = this.fragment.getBinding().feedContainer;
        ViewUtils.removeAdvert(feedContainer);
    }

    public CloseAdvertClickListener(OrderFragment orderFragment) {
        this.fragment = orderFragment;
    }
}
