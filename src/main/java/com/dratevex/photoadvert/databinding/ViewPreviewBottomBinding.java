/*
 * Binds a preview bottom bar: a LinearLayout root holding two arrow images, four text labels and a
 * ViewPager. bind finds each child by id, throws a NullPointerException naming the first one
 * absent, and passes the root in twice so it serves as both rootView and flayoutBottom. The
 * constructor then gives every view one or more extra names, so many public fields share one
 * object.
 */
package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dratevex.photoadvert.R;

public final class ViewPreviewBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Through bind this is the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout flayoutBottom;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final TextView tvClothing;

  @NonNull
  public final TextView tvCutout;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The same views under the names the two editors use.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView frameFilter;

  @NonNull
  public final TextView frameSticker;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final LinearLayout frameCrop;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView firstTab;

  @NonNull
  public final TextView secondTab;

  @NonNull
  public final TextView thirdTab;

  @NonNull
  public final TextView fourthTab;

  /**
   * Aliases: firstText and secondTab are tvCutout; secondText and fourthTab are tvClothing;
   * frameFilter and thirdTab are tvRatio; frameSticker and firstTab are tvSize; leftImage and
   * rightImage are the arrows; frameCrop and bottomLayout are flayoutBottom.
   */
  public ViewPreviewBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrowLeft,
      @NonNull ImageView ivArrowRight, @NonNull LinearLayout flayoutBottom,
      @NonNull TextView tvClothing, @NonNull TextView tvCutout, @NonNull TextView tvRatio,
      @NonNull TextView tvSize, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.flayoutBottom = flayoutBottom;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.tvClothing = tvClothing;
    this.tvCutout = tvCutout;
    this.tvRatio = tvRatio;
    this.tvSize = tvSize;
    this.viewPager = viewPager;
    this.firstText = tvCutout;
    this.secondText = tvClothing;
    this.frameFilter = tvRatio;
    this.frameSticker = tvSize;
    this.leftImage = ivArrowLeft;
    this.rightImage = ivArrowRight;
    this.frameCrop = flayoutBottom;
    this.bottomLayout = flayoutBottom;
    this.firstTab = tvSize;
    this.secondTab = tvCutout;
    this.thirdTab = tvRatio;
    this.fourthTab = tvClothing;
  }

  @NonNull
  public static ViewPreviewBottomBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // Lookups run in the order ivArrowLeft, ivArrowRight, tvClothing, tvCutout, tvRatio, tvSize,
    // viewPager; id is updated before each, so after a break it names the first missing view. The
    // root is cast to LinearLayout between the arrow and text lookups, so a root of another type
    // throws ClassCastException only once both arrows are found.
    missingId: {
      id = R.id.ivArrowLeft;
      ImageView ivArrowLeft = rootView.findViewById(id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.ivArrowRight;
      ImageView ivArrowRight = rootView.findViewById(id);
      if (ivArrowRight == null) {
        break missingId;
      }

      // The bottom layout is the root view itself.
      LinearLayout flayoutBottom = (LinearLayout) rootView;

      id = R.id.tvClothing;
      TextView tvClothing = rootView.findViewById(id);
      if (tvClothing == null) {
        break missingId;
      }

      id = R.id.tvCutout;
      TextView tvCutout = rootView.findViewById(id);
      if (tvCutout == null) {
        break missingId;
      }

      id = R.id.tvRatio;
      TextView tvRatio = rootView.findViewById(id);
      if (tvRatio == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // flayoutBottom fills both the root and bottom layout parameters, so rootView,
      // flayoutBottom, frameCrop and bottomLayout are one view.
      return new ViewPreviewBottomBinding(flayoutBottom, ivArrowLeft, ivArrowRight, flayoutBottom,
          tvClothing, tvCutout, tvRatio, tvSize, viewPager);
    }
    // getResourceName gives the id's resource name, so the message names the layout id rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
