/*
 * Reports a tap on a filter item to the adapter's ItemClickListener with the clicked view and the
 * holder's layout position. With no listener set, the tap is ignored.
 */
package app.filter.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import b.f.a.callback.ItemClickListener;

import com.dratevex.photoadvert.adapter.fragment.FilterAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class FilterItemClickListener implements View.OnClickListener {

    public final FilterAdapter adapter;
    public final FilterAdapter.ViewHolder holder;

    public FilterItemClickListener(FilterAdapter adapter, FilterAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        FilterAdapter adapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        int defaultValue = FilterAdapter.DEFAULT_VALUE;
        // These checks throw a NullPointerException if the adapter or holder passed at
        // construction was null.
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "this$1");
        ItemClickListener listener = adapter.listener;
        if (listener != null) {
            Intrinsics.checkNotNull(listener);
            Intrinsics.checkNotNullExpressionValue(it, "it");
            // Uses the holder's layout position, the index the row is currently laid out at, which
            // can differ from its adapter position while updates are pending.
            listener.onItemClick(it, viewHolder.getLayoutPosition());
        }
    }

}
