package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dratevex.photoadvert.weight.NiceImageView;

/**
 * Built only through its constructor, since there is no bind or inflate factory. getRoot returns
 * the LinearLayoutCompat root, not bgLayout.
 */
public final class ItemFilterStyleLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final TextView tvFilterName;

  public ItemFilterStyleLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull NiceImageView ivFilterImage, @NonNull LinearLayout bgLayout,
      @NonNull TextView tvFilterName) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
