/*
 * Builds the background tab's binding in one of two ways: inflate creates the layout and finds
 * each child by id, or a caller passes views it already has. Both ways end with the same final
 * fields, and getRoot returns the root LinearLayout.
 */
package com.dratevex.photoadvert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dratevex.photoadvert.R;

/**
 * Binding for fragment_back_tab: the background tab's three sub-tabs, the hold-to-compare button
 * and the pager of colour lists.
 */
public final class FragmentBackTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivContrast;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The compare button under the name its touch listener uses.
   */
  @NonNull
  public final ImageView contrastImage;

  public FragmentBackTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContrast,
      @NonNull TextView tvTab1, @NonNull TextView tvTab2, @NonNull TextView tvTab3,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivContrast = ivContrast;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.viewPager = viewPager;
    // contrastImage is the same ImageView as ivContrast, so a listener set through one is on the
    // view reached by the other.
    this.contrastImage = ivContrast;
  }

  @NonNull
  public static FragmentBackTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root's XML width and height are not turned
    // into LayoutParams. The container that later adds getRoot supplies them.
    View root = inflater.inflate(R.layout.fragment_back_tab, null, false);
    // Each child found by id is passed as is, so a missing id leaves that field null. The cast
    // requires the layout's root to be a LinearLayout.
    return new FragmentBackTabBinding((LinearLayout) root, root.findViewById(R.id.iv_contrast),
        root.findViewById(R.id.tv_tab1), root.findViewById(R.id.tv_tab2),
        root.findViewById(R.id.tv_tab3), root.findViewById(R.id.back_view_pager));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
