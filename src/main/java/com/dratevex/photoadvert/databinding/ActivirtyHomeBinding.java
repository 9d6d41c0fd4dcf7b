package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;

/**
 * The root is a ConstraintLayout; Banner comes from the com.youth.banner library.
 */
public final class ActivirtyHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayoutCompat toolbarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View spacerView;

  /**
   * Parameters are positional and named differently from the fields: name becomes titleText,
   * fastList becomes recyclerView, and rv becomes recyclerView2. Adjacent arguments share types,
   * so a swap still compiles.
   */
  public ActivirtyHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout frameLayout, @NonNull TextView name, @NonNull TextView subtitle,
      @NonNull AppCompatImageView navigationView, @NonNull RelativeLayout llNaviLeft,
      @NonNull LinearLayoutCompat drawerLayout, @NonNull LinearLayoutCompat homeMain,
      @NonNull RelativeLayout statusBarView, @NonNull RecyclerView fastList,
      @NonNull RecyclerView rv, @NonNull TextView left, @NonNull TextView right,
      @NonNull View left_line, @NonNull View right_line) {
    this.rootView = rootView;
    this.banner = banner;
    this.frameLayout = frameLayout;
    this.titleText = name;
    this.subtitleText = subtitle;
    this.iconImage = navigationView;
    this.headerLayout = llNaviLeft;
    this.toolbarLayout = drawerLayout;
    this.recyclerView = fastList;
    this.recyclerView2 = rv;
    this.labelText = left;
    this.valueText = right;
    // left_line feeds dividerView and right_line feeds spacerView, in step with left and right
    // above.
    this.dividerView = left_line;
    this.spacerView = right_line;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
