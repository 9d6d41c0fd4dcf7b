/*
 * Gives the account-safety screen typed, final references to its views, each set once in the
 * constructor. getRoot returns the root LinearLayout for the screen to display.
 */
package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the account-safety layout; SafeActivity looks the views up itself and passes them
 * in. Only the views the screen uses are kept, under the names it uses.
 */
public final class ActivitySafeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IncludeTopBlackBinding topBar;

  @NonNull
  public final ImageView accountHint;

  @NonNull
  public final LinearLayout placeholderRow;

  @NonNull
  public final LinearLayout updatePhone;

  @NonNull
  public final LinearLayout bindQq;

  @NonNull
  public final LinearLayout bindWechat;

  @NonNull
  public final LinearLayout deleteAccount;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final View secondaryRow;

  @NonNull
  public final View secondaryText;

  /**
   * Arguments are positional and five of them are LinearLayouts, so their order decides which row
   * each field names: l1 becomes placeholderRow, l2 updatePhone, l3 bindQq, l4 bindWechat and l5
   * deleteAccount.
   */
  public ActivitySafeBinding(@NonNull LinearLayout rootView, @NonNull IncludeTopBlackBinding topBar,
      @NonNull ImageView back, @NonNull LinearLayout l1, @NonNull LinearLayout l2,
      @NonNull LinearLayout l3, @NonNull LinearLayout l4, @NonNull LinearLayout l5,
      @NonNull TextView phone, @NonNull TextView qq, @NonNull TextView wexin,
      @NonNull TextView zhanghao, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.topBar = topBar;
    // accountHint is filled from the argument named back.
    this.accountHint = back;
    this.placeholderRow = l1;
    this.updatePhone = l2;
    this.bindQq = l3;
    this.bindWechat = l4;
    this.deleteAccount = l5;
    this.phoneNumber = phone;
    // accountName is the TextView passed as zhanghao.
    this.accountName = zhanghao;
    // secondaryRow and secondaryText are typed as plain View, so without a cast callers can use
    // only View methods such as setVisibility.
    this.secondaryRow = view1;
    this.secondaryText = view2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
