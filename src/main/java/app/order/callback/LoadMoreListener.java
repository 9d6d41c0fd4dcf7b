/*
 * Loads the next page of orders when the list is pulled up. It advances the fragment's page
 * offset, asks the fragment to load data, then ends the load-more animation.
 */
package app.order.callback;

import com.dratevex.photoadvert.activity.order.OrderFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class LoadMoreListener implements OnLoadMoreListener {
    public final OrderFragment fragment;
    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        OrderFragment fragment = this.fragment;
        // page works as an offset, not a page number: with pageSize 10 it goes 0, 10, 20.
        fragment.page += fragment.pageSize;
        // finishLoadMore(1000) ends the animation after a 1000 ms delay, without waiting for
        // loadData's result.
        fragment.loadData();
        ((SmartRefreshLayout) refreshLayout).finishLoadMore(1000);
    }

    public LoadMoreListener(OrderFragment orderFragment) {
        this.fragment = orderFragment;
    }
}
