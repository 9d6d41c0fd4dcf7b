package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with three checkbox rows, each with a layout and a text.
 */
public final class DialogPhotoCompressBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final CheckBox checkBoxOne;

  @NonNull
  public final CheckBox checkBoxThree;

  @NonNull
  public final CheckBox checkBoxTwo;

  @NonNull
  public final LinearLayoutCompat layoutKs100_200;

  @NonNull
  public final LinearLayoutCompat layoutKs200_500;

  @NonNull
  public final LinearLayoutCompat layoutKs10k;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textTwo1;

  @NonNull
  public final TextView textTwo2;

  /**
   * Arguments run One, Three, Two, not One, Two, Three. CheckBoxes, LinearLayouts and TextViews
   * each share a type, so a misordered call compiles but pairs the wrong views.
   */
  public DialogPhotoCompressBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CheckBox checkBoxOne, @NonNull CheckBox checkBoxThree,
      @NonNull CheckBox checkBoxTwo, @NonNull LinearLayoutCompat layoutKs100_200,
      @NonNull LinearLayoutCompat layoutKs200_500, @NonNull LinearLayoutCompat layoutKs10k,
      @NonNull TextView textTwo, @NonNull TextView textTwo1, @NonNull TextView textTwo2) {
    this.rootView = rootView;
    this.checkBoxOne = checkBoxOne;
    this.checkBoxThree = checkBoxThree;
    this.checkBoxTwo = checkBoxTwo;
    this.layoutKs100_200 = layoutKs100_200;
    this.layoutKs200_500 = layoutKs200_500;
    this.layoutKs10k = layoutKs10k;
    this.textTwo = textTwo;
    this.textTwo1 = textTwo1;
    this.textTwo2 = textTwo2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
