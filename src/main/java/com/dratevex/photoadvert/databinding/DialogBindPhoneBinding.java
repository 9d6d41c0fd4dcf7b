/*
 * Binds an already inflated view whose root is a LinearLayoutCompat, fetching seven children by id
 * and exposing them both under the layout's names and under a second set of alias fields. bind
 * does no presence check, so each field holds whatever findViewById returns for its id.
 */
package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dratevex.photoadvert.R;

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

  // The names the dialog and its listeners use: codeEditText holds the phone number and
  // phoneEditText the code, as the listeners read them.
  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView actionText;

  /**
   * Parameter order must match the argument order in bind; the two EditTexts and the four
   * TextViews share types, so a swap would compile and wire the wrong views. textView is kept only
   * as titleText.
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
    this.codeEditText = edPhone;
    this.phoneEditText = edCode;
    this.titleText = textView;
    // ivClose, tvCode and actionText are second references to imageBack, textGetCode and textSure,
    // so either name reaches the same view.
    this.ivClose = imageBack;
    this.tvCode = textGetCode;
    this.actionText = textSure;
  }

  @NonNull
  public static DialogBindPhoneBinding bind(@NonNull View rootView) {
    // The root cast to LinearLayoutCompat throws ClassCastException if the view passed in is of
    // another class; each child lookup's type is inferred from the constructor parameter it feeds.
    return new DialogBindPhoneBinding((LinearLayoutCompat) rootView,
        rootView.findViewById(R.id.ed_code), rootView.findViewById(R.id.ed_phone),
        rootView.findViewById(R.id.image_back), rootView.findViewById(R.id.text_view),
        rootView.findViewById(R.id.text_get_code), rootView.findViewById(R.id.text_sub_title),
        rootView.findViewById(R.id.text_sure));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
