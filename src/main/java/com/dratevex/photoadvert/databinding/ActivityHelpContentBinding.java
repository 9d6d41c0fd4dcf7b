/*
 * Keeps final references to one help page's views, a top bar binding plus numbered image and text
 * views, all supplied by the caller, and returns the ConstraintLayout as the root.
 */
package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of one help page; HelpContentActivity looks the views up itself and passes them in.
 */
public final class ActivityHelpContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * topBar is the binding of the included top bar, so its inner views are reached through it
   * rather than through fields here.
   */
  @NonNull
  public final IncludeTopBlackBinding topBar;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView iv11;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView iv22;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView iv33;

  @NonNull
  public final ImageView iv36;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView iv44;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTheme1;

  @NonNull
  public final TextView tvTheme2;

  /**
   * Every argument is matched by position, and nine ImageViews and seven TextViews follow one
   * another. The caller's order must mirror this list, because a swap between two of one type
   * compiles and puts content in the wrong view.
   */
  public ActivityHelpContentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull IncludeTopBlackBinding topBar, @NonNull ImageView image1, @NonNull ImageView iv11,
      @NonNull ImageView image2, @NonNull ImageView iv22, @NonNull ImageView image3,
      @NonNull ImageView iv33, @NonNull ImageView iv36, @NonNull ImageView image4,
      @NonNull ImageView iv44, @NonNull TextView description, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView title,
      @NonNull TextView tvTheme1, @NonNull TextView tvTheme2) {
    this.rootLayout = rootLayout;
    this.topBar = topBar;
    this.image1 = image1;
    this.iv11 = iv11;
    this.image2 = image2;
    this.iv22 = iv22;
    this.image3 = image3;
    this.iv33 = iv33;
    this.iv36 = iv36;
    this.image4 = image4;
    this.iv44 = iv44;
    this.description = description;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.title = title;
    this.tvTheme1 = tvTheme1;
    this.tvTheme2 = tvTheme2;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The root is the rootLayout field; this binding has no separate rootView field.
    return rootLayout;
  }
}
