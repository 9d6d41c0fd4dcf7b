/*
 * Binds an already inflated top bar whose root is a ConstraintLayout, checking four ids in order
 * and throwing a NullPointerException that names the first one missing. The views are stored under
 * id-based names, with tv_sub and tv_title also under aliases.
 */
package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratevex.photoadvert.R;

/**
 * Binds a top bar that is already inflated; ivSetting is kept as ivHome.
 */
public final class IncludeTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTitle;

  // The names HomePhotoContentActivity uses: the title and the right-hand text button.
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final ImageView ivHome;

  public IncludeTopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSetting, @NonNull TextView tvSub, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
    // subtitleText is the tv_title view, not tv_sub; tv_sub is reachable as tvSub or tvRight.
    this.subtitleText = tvTitle;
    this.tvRight = tvSub;
    this.ivHome = ivSetting;
  }

  /**
   * The lookups run as iv_back, iv_setting, tv_sub, tv_title; for example, with tv_sub missing,
   * the exception names tv_sub and tv_title is never looked up. The root cast to ConstraintLayout
   * comes only after all four succeed.
   */
  @NonNull
  public static IncludeTopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = (ImageView) rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = (TextView) rootView.findViewById(id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new IncludeTopBinding((ConstraintLayout) rootView, ivBack, ivSetting, tvSub, tvTitle);
    }
    // getResourceName supplies the package:type/entry form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
