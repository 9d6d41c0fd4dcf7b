/*
 * Binds the activity_drainage layout under a FrameLayout root. inflate looks up each child by id
 * and passes the results to the constructor without checking whether they were found. Two further
 * fields give the same views other names.
 */
package com.dratevex.photoadvert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dratevex.photoadvert.R;
import com.dratevex.photoadvert.weight.ScrollTextView;

public final class ActivityDrainageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ScrollTextView scrollText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  // The buttons under the names the drainage tasks use.
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView cancelButton;

  public ActivityDrainageBinding(@NonNull FrameLayout rootView,
      @NonNull TextView handStartScrollText, @NonNull ScrollTextView scrollText,
      @NonNull FrameLayout rootFrame, @NonNull TextView scrollTextContent,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionText = handStartScrollText;
    this.scrollText = scrollText;
    this.contentText = scrollTextContent;
    this.titleText = titleText;
    // actionButton is the same view as actionText, and cancelButton is the same view as
    // scrollText.
    this.actionButton = handStartScrollText;
    this.cancelButton = scrollText;
  }

  @NonNull
  public static ActivityDrainageBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_drainage, null, false);
    // The title id fills titleText, and scroll_text_content fills contentText; root_frame is
    // looked up and passed as well.
    return new ActivityDrainageBinding((FrameLayout) root,
        root.findViewById(R.id.hand_start_scroll_text), root.findViewById(R.id.scroll_text),
        root.findViewById(R.id.root_frame), root.findViewById(R.id.scroll_text_content),
        root.findViewById(R.id.title));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
