/*
 * Inflates the dialog_photo_preview layout, attaches it to a parent only when asked and one is
 * given, and wraps its LinearLayoutCompat root with a close image, a picture and two texts, each
 * also available under an alias.
 */
package com.dratevex.photoadvert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dratevex.photoadvert.R;

public final class DialogPhotoPreviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final TextView dialogTip;

  @NonNull
  public final TextView dialogTvInfo;

  // The names PhotoPreviewDialog uses.
  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView previewImage;

  /**
   * Parameter order follows inflate's arguments: close_btn, dialog_image, dialog_tip, dialog_tip2,
   * dialog_tv_info; the three TextViews are interchangeable to the compiler.
   */
  public DialogPhotoPreviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView closeBtn, @NonNull ImageView dialogImage,
      @NonNull TextView dialogTip, @NonNull TextView dialogTip2, @NonNull TextView dialogTvInfo) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.dialogImage = dialogImage;
    this.dialogTip = dialogTip;
    this.dialogTvInfo = dialogTvInfo;
    // Aliases: closeImage is closeBtn, titleText is dialogTip, contentText is dialogTvInfo and
    // previewImage is dialogImage.
    this.closeImage = closeBtn;
    this.titleText = dialogTip;
    this.contentText = dialogTvInfo;
    this.previewImage = dialogImage;
  }

  @NonNull
  public static DialogPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_photo_preview, parent, false);
    // With attachToParent true but parent null, the view stays detached instead of throwing.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // Lookups are unchecked, so a missing id leaves its field holding null.
    return new DialogPhotoPreviewBinding((LinearLayoutCompat) root,
        root.findViewById(R.id.close_btn), root.findViewById(R.id.dialog_image),
        root.findViewById(R.id.dialog_tip), root.findViewById(R.id.dialog_tip2),
        root.findViewById(R.id.dialog_tv_info));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
