package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

// 反馈
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText contactInput;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final IncludeTopBlackBinding topBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView submitText;

  /**
   * contactEdit and contentEdit are both EditText, so their order is unchecked. helpText becomes
   * hintText and submitButton becomes submitText.
   */
  public ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText contactEdit, @NonNull EditText contentEdit,
      @NonNull IncludeTopBlackBinding topLayout, @NonNull TextView title,
      @NonNull TextView helpText, @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.contactInput = contactEdit;
    this.contentInput = contentEdit;
    this.topBar = topLayout;
    this.titleText = title;
    this.hintText = helpText;
    this.submitText = submitButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
