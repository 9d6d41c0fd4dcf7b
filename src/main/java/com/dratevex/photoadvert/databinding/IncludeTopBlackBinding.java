/*
 * Binds a top bar layout whose root is a ConstraintLayout holding three ImageViews and two
 * TextViews. bind finds each child by id, stops at the first one that is absent and throws a
 * NullPointerException naming it; otherwise it hands all five to the constructor. The constructor
 * stores each view under one or more extra names, so several public fields share one object and a
 * change made through one is seen through the others. getRoot hands back the ConstraintLayout that
 * bind received.
 */
package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratevex.photoadvert.R;

public final class IncludeTopBlackBinding implements ViewBinding {
  // The back button and title under the names the account-safety screen uses.
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivLeft1;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  // The names the screens use: back, title, home, customer service and submit.
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Aliases: ivLeft is also back and firstImage, tvCancel is also title and secondText, ivLeft1 is
   * ivHome, ivRight is ivCustomerService and tvSave is tvSubmit.
   */
  public IncludeTopBlackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivLeft1, @NonNull ImageView ivRight, @NonNull TextView tvCancel,
      @NonNull TextView tvSave) {
    this.back = ivLeft;
    this.title = tvCancel;
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivLeft1 = ivLeft1;
    this.ivRight = ivRight;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.firstImage = ivLeft;
    this.secondText = tvCancel;
    this.ivHome = ivLeft1;
    this.ivCustomerService = ivRight;
    this.tvSubmit = tvSave;
  }

  @NonNull
  public static IncludeTopBlackBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // The labelled block runs the lookups in the order iv_left, iv_left1, iv_right, tv_cancel,
    // tv_save; id is set before each one, so after a break it holds the id of the first view not
    // found.
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_left1;
      ImageView ivLeft1 = rootView.findViewById(id);
      if (ivLeft1 == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed in is not a ConstraintLayout.
      return new IncludeTopBlackBinding((ConstraintLayout) rootView, ivLeft, ivLeft1, ivRight,
          tvCancel, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
