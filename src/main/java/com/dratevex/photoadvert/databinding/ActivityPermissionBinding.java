package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a LinearLayoutCompat root, a nested IncludeTopBlackBinding and one TextView,
 * preference. Fields are set once and never reassigned.
 */
public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final IncludeTopBlackBinding include;

  @NonNull
  public final TextView preference;

  public ActivityPermissionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull IncludeTopBlackBinding include, @NonNull TextView preference) {
    this.rootView = rootView;
    this.include = include;
    this.preference = preference;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
