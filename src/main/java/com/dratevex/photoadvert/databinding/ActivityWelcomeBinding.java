/*
 * Inflates the welcome layout with no parent and wraps its FrameLayout root along with two
 * children found by id, frameLayout and imageView.
 */
package com.dratevex.photoadvert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dratevex.photoadvert.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  public ActivityWelcomeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the tree comes back detached and the root's layout_ attributes have no
    // parent to be applied against; the result is cast to FrameLayout, so the layout's root must
    // be one.
    View root = inflater.inflate(R.layout.activity_welcome, null, false);
    // Neither lookup is checked, so each field holds whatever findViewById returns.
    return new ActivityWelcomeBinding((FrameLayout) root, root.findViewById(R.id.frameLayout),
        root.findViewById(R.id.imageView));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
