/*
 * Inflates the activity_user layout and holds its header, avatar, text views and the preference
 * rows of the user centre, plus a nested IncludeTopBinding for the top bar. inflate passes
 * findViewById results to the constructor in parameter order with no presence check, and wraps the
 * top_bar view with IncludeTopBinding.bind. The constructor stores views under layout-derived
 * names and then again under alias names. Each alias refers to the same object as its source
 * field.
 */
package com.dratevex.photoadvert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratevex.photoadvert.R;
import com.dratevex.photoadvert.weight.NiceImageView;
import com.dratevex.photoadvert.weight.view.PreferenceItem;

public final class ActivityUserBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The cl_my_order view; clMyOrder is the same object.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The frame view, also exposed as container.
   */
  @NonNull
  public final FrameLayout frame;

  /**
   * The view_top_bg frame, also exposed as feedContainer.
   */
  @NonNull
  public final FrameLayout viewTopBg;

  /**
   * A nested binding, not a View; inLoginTop holds the same binding object.
   */
  @NonNull
  public final IncludeTopBinding topBar;

  /**
   * Holds user_email_view, also exposed as itemDeleteCache.
   */
  @NonNull
  public final PreferenceItem userEmailView;

  @NonNull
  public final PreferenceItem userLoginout;

  @NonNull
  public final PreferenceItem userMessageView;

  @NonNull
  public final PreferenceItem userRiskView;

  @NonNull
  public final PreferenceItem userService;

  @NonNull
  public final PreferenceItem userSwitchAccountView;

  @NonNull
  public final PreferenceItem update;

  @NonNull
  public final PreferenceItem userVip;

  /**
   * The user_avatar_view image, also exposed as avatarImage.
   */
  @NonNull
  public final NiceImageView userAvatarView;

  /**
   * The rl_user_model layout, a child view distinct from rootView despite the name; rlUserModel is
   * the same object.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The edit_or_login text, also exposed as nicknameText.
   */
  @NonNull
  public final TextView editOrLogin;

  @NonNull
  public final TextView userVersionView;

  // The names the user centre and its ad controller use.
  @NonNull
  public final IncludeTopBinding inLoginTop;

  @NonNull
  public final NiceImageView avatarImage;

  @NonNull
  public final TextView nicknameText;

  /**
   * The text_view3 TextView, stored only under this name.
   */
  @NonNull
  public final TextView tvPayNum;

  @NonNull
  public final ConstraintLayout clMyOrder;

  @NonNull
  public final RelativeLayout rlUserModel;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout feedContainer;

  /**
   * The item aliases map to preference rows whose ids differ from the alias names: itemHelp is
   * user_service, itemFallback user_message_view, itemCheckUpdate update, itemShare
   * user_switch_account_view, itemAbout user_vip, and itemPermission user_risk_view.
   */
  @NonNull
  public final PreferenceItem itemHelp;

  @NonNull
  public final PreferenceItem itemFallback;

  @NonNull
  public final PreferenceItem itemCheckUpdate;

  @NonNull
  public final PreferenceItem itemShare;

  @NonNull
  public final PreferenceItem itemAbout;

  @NonNull
  public final PreferenceItem itemPermission;

  @NonNull
  public final PreferenceItem itemDeleteCache;

  /**
   * The user_loginout row, the same object as userLoginout.
   */
  @NonNull
  public final PreferenceItem itemLogingOut;

  /**
   * Only stores references and does no lookups. Positional arguments of the same type, such as the
   * PreferenceItem rows, compile even when swapped, so the order here and in inflate must match.
   */
  public ActivityUserBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frame,
      @NonNull FrameLayout viewTopBg, @NonNull IncludeTopBinding topBar,
      @NonNull PreferenceItem userEmailView, @NonNull RelativeLayout userAssetsView,
      @NonNull PreferenceItem userLoginout, @NonNull RelativeLayout userLoginoutView,
      @NonNull PreferenceItem userMessageView, @NonNull PreferenceItem userRiskView,
      @NonNull PreferenceItem userService, @NonNull PreferenceItem userSwitchAccountView,
      @NonNull RelativeLayout uservipView, @NonNull PreferenceItem update,
      @NonNull RelativeLayout updateView, @NonNull PreferenceItem userVip,
      @NonNull ImageView ivInvitationQr, @NonNull NiceImageView userAvatarView,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull CardView cardView, @NonNull LinearLayoutCompat countView,
      @NonNull RelativeLayout rootLayout, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull TextView editOrLogin,
      @NonNull LinearLayoutCompat countView2, @NonNull TextView userVersionView,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.frame = frame;
    this.viewTopBg = viewTopBg;
    this.topBar = topBar;
    this.userEmailView = userEmailView;
    this.userLoginout = userLoginout;
    this.userMessageView = userMessageView;
    this.userRiskView = userRiskView;
    this.userService = userService;
    this.userSwitchAccountView = userSwitchAccountView;
    this.update = update;
    this.userVip = userVip;
    this.userAvatarView = userAvatarView;
    this.rootLayout = rootLayout;
    this.editOrLogin = editOrLogin;
    this.userVersionView = userVersionView;
    this.inLoginTop = topBar;
    this.avatarImage = userAvatarView;
    this.nicknameText = editOrLogin;
    this.tvPayNum = textView3;
    this.clMyOrder = constraintLayout;
    this.rlUserModel = rootLayout;
    this.container = frame;
    this.feedContainer = viewTopBg;
    this.itemHelp = userService;
    this.itemFallback = userMessageView;
    this.itemCheckUpdate = update;
    this.itemShare = userSwitchAccountView;
    this.itemAbout = userVip;
    this.itemPermission = userRiskView;
    this.itemDeleteCache = userEmailView;
    this.itemLogingOut = userLoginout;
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent; the caller attaches the returned root.
    View root = inflater.inflate(R.layout.activity_user, null, false);
    // Each findViewById result is cast to its parameter's type at this call. A view of the wrong
    // class throws ClassCastException, while a missing id reaches the constructor as null.
    return new ActivityUserBinding((RelativeLayout) root, root.findViewById(R.id.cl_my_order),
        root.findViewById(R.id.frame), root.findViewById(R.id.view_top_bg),
        IncludeTopBinding.bind(root.findViewById(R.id.top_bar)),
        root.findViewById(R.id.user_email_view), root.findViewById(R.id.user_assets_view),
        root.findViewById(R.id.user_loginout), root.findViewById(R.id.user_loginout_view),
        root.findViewById(R.id.user_message_view), root.findViewById(R.id.user_risk_view),
        root.findViewById(R.id.user_service), root.findViewById(R.id.user_switch_account_view),
        root.findViewById(R.id.uservip_view), root.findViewById(R.id.update),
        root.findViewById(R.id.update_view), root.findViewById(R.id.user_vip),
        root.findViewById(R.id.iv_invitation_qr), root.findViewById(R.id.user_avatar_view),
        root.findViewById(R.id.image_view), root.findViewById(R.id.image_view2),
        root.findViewById(R.id.image_view3), root.findViewById(R.id.card_view),
        root.findViewById(R.id.count_view), root.findViewById(R.id.rl_user_model),
        root.findViewById(R.id.text_view), root.findViewById(R.id.text_view2),
        root.findViewById(R.id.edit_or_login), root.findViewById(R.id.count_view2),
        root.findViewById(R.id.user_version_view), root.findViewById(R.id.text_view3));
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the RelativeLayout root, not rootLayout.
    return rootView;
  }
}
