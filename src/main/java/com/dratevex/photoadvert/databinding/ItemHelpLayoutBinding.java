/*
 * Binds a help list row: a LinearLayout root, a title text and a horizontal line wrapped in its
 * own binding.
 */
package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dratevex.photoadvert.R;

public final class ItemHelpLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PublicHorizontalLineBinding fHorizontalLine;

  @NonNull
  public final TextView tvHelpTitle;

  // The names the help adapter uses.
  @NonNull
  public final TextView titleText;

  @NonNull
  public final PublicHorizontalLineBinding ind;

  /**
   * tvHelpTitle is stored again as titleText and fHorizontalLine as ind.
   */
  public ItemHelpLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PublicHorizontalLineBinding fHorizontalLine, @NonNull TextView tvHelpTitle) {
    this.rootView = rootView;
    this.fHorizontalLine = fHorizontalLine;
    this.tvHelpTitle = tvHelpTitle;
    this.titleText = tvHelpTitle;
    this.ind = fHorizontalLine;
  }

  @NonNull
  public static ItemHelpLayoutBinding bind(@NonNull View rootView) {
    // The line is found by f_horizontal_line and passed to PublicHorizontalLineBinding.bind, which
    // uses that view as its own root; the root cast requires a LinearLayout.
    return new ItemHelpLayoutBinding((LinearLayout) rootView,
        PublicHorizontalLineBinding.bind(rootView.findViewById(R.id.f_horizontal_line)),
        rootView.findViewById(R.id.tv_help_title));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
