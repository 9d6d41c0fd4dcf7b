package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final IncludeTopBlackBinding topBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView versionText;

  /**
   * The two FrameLayout arguments share a type, as do the two LinearLayout ones, so swapping
   * either pair compiles but binds the wrong views.
   */
  public ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull FrameLayout frameLayout2, @NonNull IncludeTopBlackBinding topLayout,
      @NonNull LinearLayout policyWebView, @NonNull LinearLayout privacyWebView,
      @NonNull TextView versionTextView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.frameLayout2 = frameLayout2;
    this.topBar = topLayout;
    // policyWebView is stored as contentLayout and privacyWebView as footerLayout.
    this.contentLayout = policyWebView;
    this.footerLayout = privacyWebView;
    this.versionText = versionTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
