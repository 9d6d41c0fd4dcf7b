/*
 * A ViewBinding that holds no views; its getRoot returns null on every call.
 */
package com.dratevex.photoadvert.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PayResultBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
