/*
 * Binds a home type row whose ShadowLayout root holds one title text, exposed as both tvTitle and
 * labelText.
 */
package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dratevex.photoadvert.R;

import com.lihang.ShadowLayout;

public final class ItemHomeTypeLayoutBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final TextView tvTitle;

  // The name HomeTypeAdapter uses.
  @NonNull
  public final TextView labelText;

  public ItemHomeTypeLayoutBinding(@NonNull ShadowLayout rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.labelText = tvTitle;
  }

  @NonNull
  public static ItemHomeTypeLayoutBinding bind(@NonNull View rootView) {
    // tv_title is the only required child; if it is absent, the resource name of its id goes into
    // the NullPointerException message.
    int id = R.id.tv_title;
    TextView tvTitle = rootView.findViewById(id);
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Casting the root throws ClassCastException unless it is a ShadowLayout.
    return new ItemHomeTypeLayoutBinding((ShadowLayout) rootView, tvTitle);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
