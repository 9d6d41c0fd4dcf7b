/*
 * Inflates the dialog_photo_compress layout, optionally attaches it, and wraps its
 * LinearLayoutCompat root with three check boxes, three row layouts and three labels found by id.
 * Each of those nine views is exposed twice, under its layout-based name and under an alias whose
 * number does not always match.
 */
package com.dratevex.photoadvert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dratevex.photoadvert.R;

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

  // The names the dialog's listeners use. Original keeps the photo (200-500 KB row), compress
  // takes it to 80% (100-200 KB row), extra compress to 60% (10 KB row).
  @NonNull
  public final CheckBox originalCheck;

  @NonNull
  public final CheckBox compressCheck;

  @NonNull
  public final CheckBox extraCompressCheck;

  @NonNull
  public final LinearLayoutCompat optionThreeLayout;

  @NonNull
  public final LinearLayoutCompat optionTwoLayout;

  @NonNull
  public final LinearLayoutCompat optionOneLayout;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  /**
   * inflate passes check_box_one, check_box_three, check_box_two in that order, matching these
   * parameters; same-typed neighbours mean a swap would compile silently.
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
    this.originalCheck = checkBoxOne;
    // compressCheck is checkBoxThree and extraCompressCheck is checkBoxTwo, so the alias order
    // differs from the numbered names.
    this.compressCheck = checkBoxThree;
    this.extraCompressCheck = checkBoxTwo;
    // The option layouts run in reverse: optionThreeLayout is the 200_500 row, optionTwoLayout the
    // 100_200 row and optionOneLayout the 10k row.
    this.optionThreeLayout = layoutKs200_500;
    this.optionTwoLayout = layoutKs100_200;
    this.optionOneLayout = layoutKs10k;
    // The labels keep layout order: labelOne is text_two, labelTwo text_two1 and labelThree
    // text_two2.
    this.labelOne = textTwo;
    this.labelTwo = textTwo1;
    this.labelThree = textTwo2;
  }

  @NonNull
  public static DialogPhotoCompressBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the attachToParent flag decides attachment in the next step
    // while parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_photo_compress, parent, false);
    // A null parent with attachToParent true is tolerated: the view simply stays detached instead
    // of throwing.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new DialogPhotoCompressBinding((LinearLayoutCompat) root,
        root.findViewById(R.id.check_box_one), root.findViewById(R.id.check_box_three),
        root.findViewById(R.id.check_box_two), root.findViewById(R.id.layout_ks_100_200),
        root.findViewById(R.id.layout_ks_200_500), root.findViewById(R.id.layout_ks_10k),
        root.findViewById(R.id.text_two), root.findViewById(R.id.text_two1),
        root.findViewById(R.id.text_two2));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
