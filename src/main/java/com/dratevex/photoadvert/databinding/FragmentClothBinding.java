/*
 * Inflates the fragment_cloth layout from the com.zenretra resource class, attaches it on request,
 * and binds a LinearLayout root with two FrameLayouts, four TextViews and a ViewPager. inflate
 * checks eight ids in order and throws a NullPointerException naming the first one absent. Most
 * views are then exposed under two or three field names, so several fields share a single view.
 */
package com.dratevex.photoadvert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zenretra.R;

public final class FragmentClothBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout layout3;

  @NonNull
  public final FrameLayout layout4;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final ViewPager viewPage;

  /**
   * The same views under the names their callers use.
   */
  @NonNull
  public final FrameLayout frameOne;

  /**
   * btnOriginal and frameOne both refer to cloth_layout3.
   */
  @NonNull
  public final FrameLayout btnOriginal;

  /**
   * The label aliases cross: labelOne is cloth_tv_boy, labelTwo cloth_tv_girl, labelThree
   * cloth_tv_male and labelFour cloth_tv_female.
   */
  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  /**
   * tvBoy, tvFemale, tvGirl and tvMale match their ids one to one.
   */
  @NonNull
  public final TextView tvBoy;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvGirl;

  @NonNull
  public final TextView tvMale;

  /**
   * llClothTabs is the root itself, because inflate passes the root both as rootView and as
   * layout2.
   */
  @NonNull
  public final LinearLayout llClothTabs;

  /**
   * llOtherTabs is the cloth_layout4 view.
   */
  @NonNull
  public final FrameLayout llOtherTabs;

  @NonNull
  public final ViewPager viewPager;

  public FragmentClothBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout layout3,
      @NonNull FrameLayout layout4, @NonNull LinearLayout layout2, @NonNull TextView textView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.viewPage = viewPage;
    this.frameOne = layout3;
    this.btnOriginal = layout3;
    this.labelOne = textView1;
    this.labelTwo = textView3;
    this.labelThree = textView4;
    this.labelFour = textView2;
    this.tvBoy = textView1;
    this.tvFemale = textView2;
    this.tvGirl = textView3;
    this.tvMale = textView4;
    this.llClothTabs = layout2;
    this.llOtherTabs = layout4;
    this.viewPager = viewPage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cloth, parent, false);
    // parent must be non-null when attachToParent is true; attachment happens before the lookups,
    // so a missing id throws after the view has already been added.
    if (attachToParent) {
      parent.addView(root);
    }
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // Example: if cloth_tv_girl is absent, cloth_layout3, cloth_layout4, text, cloth_tv_boy and
      // cloth_tv_female are found first and the exception names cloth_tv_girl.
      id = R.id.cloth_layout3;
      FrameLayout layout3 = (FrameLayout) root.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.cloth_layout4;
      FrameLayout layout4 = (FrameLayout) root.findViewById(id);
      if (layout4 == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException before the remaining ids are checked.
      LinearLayout layout2 = (LinearLayout) root;

      // This id comes from com.zenretra.R rather than the app's own R class.
      id = R.id.text;
      TextView textView = (TextView) root.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.cloth_tv_boy;
      TextView textView1 = (TextView) root.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.cloth_tv_female;
      TextView textView2 = (TextView) root.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.cloth_tv_girl;
      TextView textView3 = (TextView) root.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.cloth_tv_male;
      TextView textView4 = (TextView) root.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.cloth_view_pager;
      ViewPager viewPage = (ViewPager) root.findViewById(id);
      if (viewPage == null) {
        break missingId;
      }

      return new FragmentClothBinding(layout2, layout3, layout4, layout2, textView, textView1,
          textView2, textView3, textView4, viewPage);
    }
    // The name comes from getResourceName in package:type/entry form.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
