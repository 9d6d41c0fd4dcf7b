/*
 * Binds the activirty_home layout under a ConstraintLayout root. inflate looks up fifteen required
 * children by id, one after another, and breaks to a single error path at the first one not found.
 * The found views go to the constructor by position and are stored under field names that differ
 * from the parameter names. Two RecyclerViews are each reachable through two fields, recyclerView
 * with rvTemp and recyclerView2 with rvType. Both names in a pair are the same object.
 */
package com.dratevex.photoadvert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratevex.photoadvert.R;
import com.youth.banner.Banner;

public final class ActivirtyHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvFreeNum;

  @NonNull
  public final AppCompatImageView ivRightLogo;

  @NonNull
  public final RelativeLayout llBanner;

  @NonNull
  public final LinearLayoutCompat llOne;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  // The names HomeAdvertManager uses for the two lists.
  @NonNull
  public final RecyclerView rvTemp;

  /**
   * Same object as recyclerView2, so an adapter or layout manager set through either name is seen
   * through both.
   */
  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView btnFreeNum;

  @NonNull
  public final TextView ivMore;

  /**
   * viewBackDialog and viewAdvert are typed only as View, so widget-specific calls need a cast.
   */
  @NonNull
  public final View viewBackDialog;

  @NonNull
  public final View viewAdvert;

  /**
   * Parameters are positional and named differently from the fields: name becomes tvHome,
   * fastList becomes recyclerView, and rv becomes recyclerView2. Adjacent arguments share types,
   * so a swap still compiles.
   */
  public ActivirtyHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout frameLayout, @NonNull TextView name, @NonNull TextView subtitle,
      @NonNull AppCompatImageView navigationView, @NonNull RelativeLayout llNaviLeft,
      @NonNull LinearLayoutCompat drawerLayout, @NonNull LinearLayoutCompat homeMain,
      @NonNull RelativeLayout statusBarView, @NonNull RecyclerView fastList,
      @NonNull RecyclerView rv, @NonNull TextView left, @NonNull TextView right,
      @NonNull View left_line, @NonNull View right_line) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerContainer = frameLayout;
    this.tvHome = name;
    this.tvFreeNum = subtitle;
    this.ivRightLogo = navigationView;
    this.llBanner = llNaviLeft;
    this.llOne = drawerLayout;
    this.recyclerView = fastList;
    this.recyclerView2 = rv;
    // rvTemp gets fastList, the same argument as recyclerView.
    this.rvTemp = fastList;
    this.rvType = rv;
    this.btnFreeNum = left;
    this.ivMore = right;
    this.viewBackDialog = left_line;
    this.viewAdvert = right_line;
  }

  @NonNull
  public static ActivirtyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root comes back unattached, and the caller must place getRoot()
    // itself.
    View rootView = inflater.inflate(R.layout.activirty_home, null, false);
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      // The lookup order decides which id the error reports. If both tv_home and rv_type are
      // absent, the message names tv_home because it is checked first.
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_container;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_free_num;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.iv_right_logo;
      AppCompatImageView navigationView = rootView.findViewById(id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.ll_banner;
      RelativeLayout llNaviLeft = rootView.findViewById(id);
      if (llNaviLeft == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayoutCompat drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

      // home_main and status_bar_view must exist for inflate to return, just like the ids that end
      // up in fields.
      id = R.id.home_main;
      LinearLayoutCompat homeMain = rootView.findViewById(id);
      if (homeMain == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      RelativeLayout statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.rv_temp;
      RecyclerView fastList = rootView.findViewById(id);
      if (fastList == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.btn_free_num;
      TextView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.iv_more;
      TextView right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.view_back_dialog;
      View leftLine = rootView.findViewById(id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.view_advert;
      View rightLine = rootView.findViewById(id);
      if (rightLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException, outside the missing-id path, if the layout's root is
      // not a ConstraintLayout.
      return new ActivirtyHomeBinding((ConstraintLayout) rootView, banner, frameLayout, name,
          subtitle, navigationView, llNaviLeft, drawerLayout, homeMain, statusBarView, fastList, rv,
          left, right, leftLine, rightLine);
    }
    // Reached only through a break; id is the first lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
