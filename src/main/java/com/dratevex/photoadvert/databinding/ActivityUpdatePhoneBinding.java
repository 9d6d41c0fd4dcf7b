/*
 * Keeps final references to the phone bind and change form: the code and new-phone inputs, their
 * labels, the two get-code buttons, the back and confirm buttons, and the title. Every field is
 * set once by the constructor, and getRoot supplies the root LinearLayout.
 */
package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the bind / change phone layout; UpdatePhoneActivity looks the views up itself. The
 * countdowns are shown on the code buttons themselves.
 */
public final class ActivityUpdatePhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final EditText oldCodeEdit;

  @NonNull
  public final EditText newPhoneEdit;

  @NonNull
  public final LinearLayout oldPhoneRow;

  @NonNull
  public final TextView codeLabel;

  @NonNull
  public final TextView newPhoneLabel;

  @NonNull
  public final TextView newCodeButton;

  @NonNull
  public final TextView oldCodeButton;

  @NonNull
  public final TextView newCodeCountdown;

  @NonNull
  public final TextView oldCodeCountdown;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View oldCodeRow;

  /**
   * Arguments are matched by position and seven of them are TextViews, so reordering them compiles
   * but wires the wrong view into a field.
   */
  public ActivityUpdatePhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText codeEdit,
      @NonNull EditText oldCodeEdit, @NonNull EditText newPhoneEdit,
      @NonNull LinearLayout oldPhoneRow, @NonNull TextView codeLabel,
      @NonNull TextView newPhoneLabel, @NonNull TextView newCodeButton,
      @NonNull TextView oldCodeButton, @NonNull TextView backButton,
      @NonNull TextView confirmButton, @NonNull TextView titleText, @NonNull View oldCodeRow,
      @NonNull LinearLayout bottomLayout) {
    this.rootView = rootView;
    this.codeEdit = codeEdit;
    this.oldCodeEdit = oldCodeEdit;
    this.newPhoneEdit = newPhoneEdit;
    this.oldPhoneRow = oldPhoneRow;
    this.codeLabel = codeLabel;
    this.newPhoneLabel = newPhoneLabel;
    this.newCodeButton = newCodeButton;
    this.oldCodeButton = oldCodeButton;
    // newCodeCountdown and oldCodeCountdown are the very objects held in newCodeButton and
    // oldCodeButton. Countdown text written through either field therefore replaces that button's
    // own label.
    this.newCodeCountdown = newCodeButton;
    this.oldCodeCountdown = oldCodeButton;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    // oldCodeRow is a plain View, so without a cast only View methods such as setVisibility apply
    // to it.
    this.oldCodeRow = oldCodeRow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
