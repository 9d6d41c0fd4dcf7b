/*
 * Inflates the activity_other_login layout and keeps its banner, phone and code inputs, agreement
 * check box and related views. inflate finds every view by id and hands the results to the
 * constructor in parameter order, with no presence check. The constructor stores each view under a
 * layout-based field and then under one or more alias fields, so aliases and their sources are the
 * same objects.
 */
package com.dratevex.photoadvert.databinding;

import android.view.LayoutInflater;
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

import com.dratevex.photoadvert.R;
import com.youth.banner.Banner;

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

  @NonNull
  public final View view;

  // The names the login screen and its listeners use.
  @NonNull
  public final EditText etPhone;

  /**
   * The et_auth_code input, the same object as loginCode.
   */
  @NonNull
  public final EditText etAuthCode;

  /**
   * agreeCheckBox and cbAgreement both hold the cb_agreement view, the same object as checkBox.
   */
  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final CheckBox cbAgreement;

  /**
   * The iv_close view, the same object as btClearPhone.
   */
  @NonNull
  public final ImageView clearPhoneIcon;

  /**
   * Holds the iv_home view, the same object as btClearCode.
   */
  @NonNull
  public final ImageView ivHome;

  /**
   * The tv_get_code view, shared with tvGetCode.
   */
  @NonNull
  public final TextView forgotPasswordText;

  /**
   * The tv_login view, shared with goToLoginTv.
   */
  @NonNull
  public final TextView loginTitle;

  /**
   * The tv_login_xy view, shared with tvLoginXy.
   */
  @NonNull
  public final TextView registerText;

  /**
   * The ll_banner view, which reaches the binding only through this field.
   */
  @NonNull
  public final LinearLayoutCompat llBanner;

  /**
   * The fl_banner_container view, shared with frame.
   */
  @NonNull
  public final FrameLayout flBannerContainer;

  /**
   * The rl_ad view, kept only under this name.
   */
  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final View viewAdvert;

  /**
   * Stores references only, and arguments are matched by position. Two views of one type passed in
   * swapped order would land in each other's fields without any error.
   */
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
    this.etPhone = phone;
    this.etAuthCode = loginCode;
    this.agreeCheckBox = checkBox;
    this.cbAgreement = checkBox;
    this.clearPhoneIcon = btClearPhone;
    this.ivHome = btClearCode;
    this.forgotPasswordText = tvGetCode;
    this.loginTitle = goToLoginTv;
    this.registerText = tvLoginXy;
    this.llBanner = loginCodeTv;
    this.flBannerContainer = frame;
    this.adContainer = thirdPartyView;
    this.viewAdvert = view;
  }

  @NonNull
  public static ActivityOtherLoginBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_other_login, null, false);
    // findViewById is generic, and its result is cast to each parameter's type at this call. An id
    // whose view has the wrong class therefore throws ClassCastException here, while a missing id
    // passes null.
    return new ActivityOtherLoginBinding((ConstraintLayout) root, root.findViewById(R.id.banner),
        root.findViewById(R.id.fl_banner_container), root.findViewById(R.id.tv_login),
        root.findViewById(R.id.cb_agreement), root.findViewById(R.id.et_phone),
        root.findViewById(R.id.et_auth_code), root.findViewById(R.id.iv_close),
        root.findViewById(R.id.iv_home), root.findViewById(R.id.tv_customer_service),
        root.findViewById(R.id.rl_code), root.findViewById(R.id.ll_banner),
        root.findViewById(R.id.rl_ad), root.findViewById(R.id.tv_get_code),
        root.findViewById(R.id.tv_login_xy), root.findViewById(R.id.tv_login_code),
        root.findViewById(R.id.view_advert));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
