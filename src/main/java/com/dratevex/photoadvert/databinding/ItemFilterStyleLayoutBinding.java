/*
 * Inflates a filter style row and exposes its background layout and name text, each under two
 * field names.
 */
package com.dratevex.photoadvert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dratevex.photoadvert.R;
import com.dratevex.photoadvert.weight.NiceImageView;

/**
 * getRoot returns the LinearLayoutCompat root, not bgLayout.
 */
public final class ItemFilterStyleLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final TextView tvFilterName;

  /**
   * The same views under the names their callers use.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView labelText;

  /**
   * bgLayout is stored again as container and tvFilterName as labelText, so each pair is one
   * object.
   */
  public ItemFilterStyleLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull NiceImageView ivFilterImage, @NonNull LinearLayout bgLayout,
      @NonNull TextView tvFilterName) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.tvFilterName = tvFilterName;
    this.container = bgLayout;
    this.labelText = tvFilterName;
  }

  @NonNull
  public static ItemFilterStyleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params from the
    // parent without adding the view; the view is added afterwards only when asked, so parent must
    // be non-null in that case or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_filter_style_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root is cast to LinearLayoutCompat, which throws ClassCastException for any
    // other root type.
    return new ItemFilterStyleLayoutBinding((LinearLayoutCompat) root,
        root.findViewById(R.id.iv_filter_image), root.findViewById(R.id.bg_layout),
        root.findViewById(R.id.tv_filter_name));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
