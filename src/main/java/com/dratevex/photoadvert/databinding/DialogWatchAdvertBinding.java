package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * message, text and text2 are all TextViews, so the constructor's argument order must match the
 * layout's views.
 */
public final class DialogWatchAdvertBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text2;

  public DialogWatchAdvertBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView message, @NonNull TextView text, @NonNull TextView text2) {
    this.rootView = rootView;
    this.message = message;
    this.text = text;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
