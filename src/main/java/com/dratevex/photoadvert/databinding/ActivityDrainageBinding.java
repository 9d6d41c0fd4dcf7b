package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dratevex.photoadvert.weight.ScrollTextView;

public final class ActivityDrainageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ScrollTextView scrollText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  /**
   * Argument order is rootView, handStartScrollText, scrollText, rootFrame, scrollTextContent,
   * titleText. handStartScrollText is kept as actionText and scrollTextContent as contentText.
   */
  public ActivityDrainageBinding(@NonNull FrameLayout rootView,
      @NonNull TextView handStartScrollText, @NonNull ScrollTextView scrollText,
      @NonNull FrameLayout rootFrame, @NonNull TextView scrollTextContent,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionText = handStartScrollText;
    this.scrollText = scrollText;
    this.contentText = scrollTextContent;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
