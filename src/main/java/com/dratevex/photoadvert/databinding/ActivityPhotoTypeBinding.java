/*
 * Inflates the activity_photo_type layout and keeps its search input, clear icon, top bar binding,
 * result list, tabs and pager. inflate runs a labelled chain of lookups in which the first missing
 * view breaks out and triggers a NullPointerException naming its id. The constructor is called
 * only after every lookup succeeds. The fields carry names different from the layout ids, and the
 * constructor maps each argument to exactly one field.
 */
package com.dratevex.photoadvert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dratevex.photoadvert.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityPhotoTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final EditText searchInput;

  /**
   * topBar is a nested binding, not a View. Its own getRoot() returns the root of the included
   * layout.
   */
  @NonNull
  public final IncludeTopBlackBinding topBar;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final LinearLayout llTabModel;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager pager;

  /**
   * Maps layout-named arguments to screen names: etContentText to searchInput, ivClearText to
   * clearIcon, layoutSearchText to llTabModel, rvLibraryBg to rvResult, and viewpager to pager.
   */
  public ActivityPhotoTypeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText etContentText, @NonNull IncludeTopBlackBinding include,
      @NonNull ImageView ivClearText, @NonNull LinearLayout layoutSearchText,
      @NonNull RecyclerView rvLibraryBg, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.searchInput = etContentText;
    this.topBar = include;
    this.clearIcon = ivClearText;
    this.llTabModel = layoutSearchText;
    this.rvResult = rvLibraryBg;
    this.tabLayout = tabLayout;
    this.pager = viewpager;
  }

  @NonNull
  public static ActivityPhotoTypeBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_photo_type, null, false);
    int id;
    // id always holds the id just tried, so a break reports the first missing view in the order
    // below. For example, a missing iv_clear_text ends the block after the include has already
    // been bound.
    missingId: {
      id = R.id.et_content_text;
      EditText etContentText = rootView.findViewById(id);
      if (etContentText == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // bind runs only after the null check above, so it always receives the found include root.
      IncludeTopBlackBinding binding_include = IncludeTopBlackBinding.bind(include);

      id = R.id.iv_clear_text;
      ImageView ivClearText = rootView.findViewById(id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.layout_search_text;
      LinearLayout layoutSearchText = rootView.findViewById(id);
      if (layoutSearchText == null) {
        break missingId;
      }

      id = R.id.rv_library_bg;
      RecyclerView rvLibraryBg = rootView.findViewById(id);
      if (rvLibraryBg == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityPhotoTypeBinding((LinearLayoutCompat) rootView, etContentText,
          binding_include, ivClearText, layoutSearchText, rvLibraryBg, tabLayout, viewpager);
    }
    // Reached only through a break. The numeric id becomes its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the LinearLayoutCompat root that inflate cast and passed first.
    return rootView;
  }
}
