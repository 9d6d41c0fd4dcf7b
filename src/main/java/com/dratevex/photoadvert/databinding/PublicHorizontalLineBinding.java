/*
 * Wraps a single divider view that serves as its own root.
 */
package com.dratevex.photoadvert.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PublicHorizontalLineBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View fHorizontalLine;

  // The line under the name the help list uses.
  @NonNull
  public final View viewLine;

  /**
   * fHorizontalLine and viewLine always hold the same view; bind also passes that view as
   * rootView, so through bind all three fields are one object.
   */
  public PublicHorizontalLineBinding(@NonNull View rootView, @NonNull View fHorizontalLine) {
    this.rootView = rootView;
    this.fHorizontalLine = fHorizontalLine;
    this.viewLine = fHorizontalLine;
  }

  /**
   * The line view is its own root.
   */
  @NonNull
  public static PublicHorizontalLineBinding bind(@NonNull View rootView) {
    return new PublicHorizontalLineBinding(rootView, rootView);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
