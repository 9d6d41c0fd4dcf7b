package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root and tvSelect are both TextViews. Nothing here stops them from being the same instance.
 */
public final class ItemOptionServiceLayoutBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvSelect;

  public ItemOptionServiceLayoutBinding(@NonNull TextView rootView, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
