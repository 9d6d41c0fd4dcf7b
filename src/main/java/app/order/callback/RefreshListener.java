/*
 * Reloads the order list from the start on pull-to-refresh, then ends the refresh animation.
 */
package app.order.callback;

import com.dratevex.photoadvert.activity.order.OrderFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class RefreshListener implements OnRefreshListener {
    public final OrderFragment fragment;
    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        OrderFragment fragment = this.fragment;
        // The list is cleared and the adapter notified before loading, so stale orders are not
        // shown alongside the reloaded ones.
        fragment.orders.clear();
        if (fragment.getBinding().recyclerView.getAdapter() != null) {
            fragment.getBinding().recyclerView.getAdapter().notifyDataSetChanged();
        }
        // Resetting the offset to 0 undoes what LoadMoreListener added, so loadData starts from
        // the first page.
        fragment.page = 0;
        // Next, finishRefresh(1000, true, FALSE) marks success with more data still available and
        // ends after a 1000 ms delay.
        fragment.loadData();
        ((SmartRefreshLayout) refreshLayout).finishRefresh(1000, true, Boolean.FALSE);
    }

    public RefreshListener(OrderFragment orderFragment) {
        this.fragment = orderFragment;
    }
}
