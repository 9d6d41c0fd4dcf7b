/*
 * Inflates the dialog_choice_photo_type layout, optionally adds it to a parent, and wraps its
 * LinearLayoutCompat root with three children found by id, each also reachable through an alias
 * field.
 */
package com.dratevex.photoadvert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dratevex.photoadvert.R;

public final class DialogChoicePhotoTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView fromCameraText;

  @NonNull
  public final TextView fromCameraText2;

  @NonNull
  public final AppCompatImageView closeBtn;

  /**
   * The same views under the names their callers use.
   */
  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public DialogChoicePhotoTypeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView fromCameraText, @NonNull TextView fromCameraText2,
      @NonNull AppCompatImageView closeBtn, @NonNull LinearLayoutCompat fromCamera,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.fromCameraText = fromCameraText;
    this.fromCameraText2 = fromCameraText2;
    this.closeBtn = closeBtn;
    // closeImage, firstText and secondText are second references to closeBtn, fromCameraText and
    // fromCameraText2.
    this.closeImage = closeBtn;
    this.firstText = fromCameraText;
    this.secondText = fromCameraText2;
  }

  @NonNull
  public static DialogChoicePhotoTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the root take LayoutParams from the
    // parent while leaving attachment to the next step.
    View root = inflater.inflate(R.layout.dialog_choice_photo_type, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // No lookup result is checked, so each field holds whatever findViewById returns.
    return new DialogChoicePhotoTypeBinding((LinearLayoutCompat) root,
        root.findViewById(R.id.from_camera_text), root.findViewById(R.id.from_camera_text2),
        root.findViewById(R.id.close_btn), root.findViewById(R.id.from_camera),
        root.findViewById(R.id.text_view));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
