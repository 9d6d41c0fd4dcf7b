package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dratevex.photoadvert.weight.ScrollTextView;

/**
 * Binding with a LinearLayout root. Besides the root it exposes only downloadButton, so other
 * views need findViewById on getRoot().
 */
public final class ActivitySmsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView downloadButton;

  public ActivitySmsBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollTextView permission, @NonNull TextView permissionNumber,
      @NonNull TextView scrollNumber) {
    this.rootView = rootView;
    this.downloadButton = permissionNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
