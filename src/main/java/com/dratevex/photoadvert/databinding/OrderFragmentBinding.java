/*
 * Inflates the order list screen and exposes its two frames, the RecyclerView, the
 * SmartRefreshLayout and the empty text. inflate builds the layout without a parent, looks up each
 * child by id and passes them to the constructor, which stores four of them under a second name as
 * well.
 */
package com.dratevex.photoadvert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratevex.photoadvert.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class OrderFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout flayoutContent;

  @NonNull
  public final FrameLayout flayoutEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvEmpty;

  // The names OrderFragment uses: the two ad frames, the refresh layout and the empty text.
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout feedContainer;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvNoData;

  /**
   * container is flayoutContent, feedContainer is flayoutEmpty, swipeRefresh is refreshLayout and
   * tvNoData is tvEmpty; each pair is the same view.
   */
  public OrderFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout flayoutContent, @NonNull FrameLayout flayoutEmpty,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.flayoutContent = flayoutContent;
    this.flayoutEmpty = flayoutEmpty;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvEmpty = tvEmpty;
    this.container = flayoutContent;
    this.feedContainer = flayoutEmpty;
    this.swipeRefresh = refreshLayout;
    this.tvNoData = tvEmpty;
  }

  @NonNull
  public static OrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached and gets no layout params from a parent, so the
    // caller must add it to a view hierarchy itself.
    View root = inflater.inflate(R.layout.order_fragment, null, false);
    // The root must be a LinearLayoutCompat; the refreshLayout result is cast through Object to
    // SmartRefreshLayout, and a view of another type there throws ClassCastException.
    return new OrderFragmentBinding((LinearLayoutCompat) root, root.findViewById(R.id.flayout_content),
        root.findViewById(R.id.flayout_empty), root.findViewById(R.id.recyclerView),
        (SmartRefreshLayout) (Object) root.findViewById(R.id.refreshLayout), root.findViewById(R.id.tv_empty));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
