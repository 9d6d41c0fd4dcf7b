/*
 * Binds the activity_feedback layout under a LinearLayout root. inflate looks up each child by id,
 * binds the top bar through IncludeTopBlackBinding.bind, and passes everything to the constructor
 * without checking for missing views. incTop and topBar refer to one object.
 */
package com.dratevex.photoadvert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dratevex.photoadvert.R;

// 反馈
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText contactInput;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final IncludeTopBlackBinding topBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView submitText;

  // The top bar under the name the feedback screen uses.
  @NonNull
  public final IncludeTopBlackBinding incTop;

  public ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText contactEdit, @NonNull EditText contentEdit,
      @NonNull IncludeTopBlackBinding topLayout, @NonNull TextView title,
      @NonNull TextView helpText, @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.contactInput = contactEdit;
    this.contentInput = contentEdit;
    this.topBar = topLayout;
    this.titleText = title;
    this.hintText = helpText;
    this.submitText = submitButton;
    this.incTop = topLayout;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_feedback, null, false);
    // Id-to-field mapping: et_contact fills contactInput, et_content fills contentInput,
    // tv_call_help fills titleText and tv_count fills hintText. The last id fills submitText.
    return new ActivityFeedbackBinding((LinearLayout) root, root.findViewById(R.id.et_contact),
        root.findViewById(R.id.et_content),
        IncludeTopBlackBinding.bind(root.findViewById(R.id.top_bar)),
        root.findViewById(R.id.tv_call_help), root.findViewById(R.id.tv_count),
        root.findViewById(R.id.tv_contact_qq));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
