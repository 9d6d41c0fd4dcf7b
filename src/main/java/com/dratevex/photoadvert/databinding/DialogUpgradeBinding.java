/*
 * Holds the upgrade dialog's views as final fields set once in the constructor: the two buttons,
 * the scrolling change-log text, and the size, time, title, saved-length and version labels.
 * getRoot returns the root FrameLayout.
 */
package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dratevex.photoadvert.weight.ScrollTextView;
import com.lihang.ShadowLayout;

/**
 * Binding of the upgrade dialog; UpgradeActivity looks the views up itself and passes them in.
 */
public final class DialogUpgradeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ScrollTextView contentText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView savedLengthText;

  @NonNull
  public final TextView versionText;

  /**
   * Arguments are matched by position and five TextViews share a type. They must therefore arrive
   * as sizeText, timeText, titleText, savedLengthText, versionText, with downloadButton between
   * the first two, or labels land in the wrong fields.
   */
  public DialogUpgradeBinding(@NonNull FrameLayout rootView, @NonNull Button cancelButton,
      @NonNull ScrollTextView contentText, @NonNull FrameLayout rootFrame,
      @NonNull ShadowLayout shadowLayout, @NonNull TextView sizeText,
      @NonNull Button downloadButton, @NonNull TextView timeText, @NonNull TextView titleText,
      @NonNull TextView savedLengthText, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    // contentText is the project's ScrollTextView, not a plain TextView.
    this.contentText = contentText;
    this.sizeText = sizeText;
    this.downloadButton = downloadButton;
    this.timeText = timeText;
    this.titleText = titleText;
    this.savedLengthText = savedLengthText;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The root FrameLayout is the whole dialog content.
    return rootView;
  }
}
