package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;

/**
 * Binding for a layout with a ConstraintLayout root. It exposes a Banner, the phone and code
 * EditTexts with their clear ImageViews, a CheckBox and several TextViews as final fields.
 */
public final class ActivityOtherLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView goToLoginTv;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText phone;

  @NonNull
  public final EditText loginCode;

  @NonNull
  public final ImageView btClearPhone;

  @NonNull
  public final ImageView btClearCode;

  @NonNull
  public final RelativeLayout loginCodeView;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLoginXy;

  /**
   * view is declared as a plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View view;

  public ActivityOtherLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout frame, @NonNull TextView goToLoginTv, @NonNull CheckBox checkBox,
      @NonNull EditText phone, @NonNull EditText loginCode, @NonNull ImageView btClearPhone,
      @NonNull ImageView btClearCode, @NonNull TextView loginCustomerServiceTv,
      @NonNull RelativeLayout loginCodeView, @NonNull LinearLayoutCompat loginCodeTv,
      @NonNull RelativeLayout thirdPartyView, @NonNull TextView tvGetCode,
      @NonNull TextView tvLoginXy, @NonNull TextView loginCodeTextView, @NonNull View view) {
    this.rootView = rootView;
    this.banner = banner;
    this.frame = frame;
    this.goToLoginTv = goToLoginTv;
    this.checkBox = checkBox;
    this.phone = phone;
    this.loginCode = loginCode;
    this.btClearPhone = btClearPhone;
    this.btClearCode = btClearCode;
    this.loginCodeView = loginCodeView;
    this.tvGetCode = tvGetCode;
    this.tvLoginXy = tvLoginXy;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
