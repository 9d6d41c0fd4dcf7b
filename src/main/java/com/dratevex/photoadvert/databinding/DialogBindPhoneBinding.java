package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout with six child views; only five of them are kept as fields.
 */
public final class DialogBindPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final TextView textGetCode;

  @NonNull
  public final TextView textSubTitle;

  @NonNull
  public final TextView textSure;

  /**
   * Argument order matters: textView sits between imageBack and textGetCode, and four TextViews in
   * a row let a swap compile silently.
   */
  public DialogBindPhoneBinding(@NonNull LinearLayoutCompat rootView, @NonNull EditText edCode,
      @NonNull EditText edPhone, @NonNull AppCompatImageView imageBack,
      @NonNull TextView textView, @NonNull TextView textGetCode, @NonNull TextView textSubTitle,
      @NonNull TextView textSure) {
    this.rootView = rootView;
    this.edCode = edCode;
    this.edPhone = edPhone;
    this.imageBack = imageBack;
    this.textGetCode = textGetCode;
    this.textSubTitle = textSubTitle;
    this.textSure = textSure;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
