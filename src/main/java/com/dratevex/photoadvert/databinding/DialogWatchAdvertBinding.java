/*
 * Inflates dialog_watch_advert without a parent and wraps its LinearLayoutCompat root plus three
 * TextViews found by id, each also reachable under an alias.
 */
package com.dratevex.photoadvert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dratevex.photoadvert.R;

public final class DialogWatchAdvertBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text2;

  // The names WatchAdvertDialog uses: the message, the watch button and the close text.
  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView titleText;

  public DialogWatchAdvertBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView message, @NonNull TextView text, @NonNull TextView text2) {
    this.rootView = rootView;
    this.message = message;
    this.text = text;
    this.text2 = text2;
    // messageText is message, actionText is text and titleText is text2; the alias names do not
    // follow the ids' order.
    this.messageText = message;
    this.actionText = text;
    this.titleText = text2;
  }

  @NonNull
  public static DialogWatchAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached with its layout_ attributes unapplied; the three
    // lookups are unchecked, so a missing id yields a null field.
    View root = inflater.inflate(R.layout.dialog_watch_advert, null, false);
    return new DialogWatchAdvertBinding((LinearLayoutCompat) root, root.findViewById(R.id.message),
        root.findViewById(R.id.text), root.findViewById(R.id.text2));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
