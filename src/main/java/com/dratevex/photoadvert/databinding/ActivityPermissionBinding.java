/*
 * Holds the views of the permission screen: a nested top bar binding and one text view, each under
 * two field names. There is no inflate method, so the binding is built by calling the constructor
 * with views the caller already has.
 */
package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final IncludeTopBlackBinding include;

  @NonNull
  public final TextView preference;

  // The names the permission screen uses.
  @NonNull
  public final IncludeTopBlackBinding topBar;

  @NonNull
  public final TextView tvSetting;

  public ActivityPermissionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull IncludeTopBlackBinding include, @NonNull TextView preference) {
    this.rootView = rootView;
    this.include = include;
    this.preference = preference;
    this.topBar = include;
    this.tvSetting = preference;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
