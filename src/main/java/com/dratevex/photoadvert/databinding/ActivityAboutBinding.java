/*
 * Binds an already inflated about screen whose root is a LinearLayout. bind looks up each child by
 * id and passes the results straight to the constructor without checking whether they were found.
 * The top bar goes through IncludeTopBlackBinding.bind. The two frame layouts and the top bar are
 * each also stored under a second name, and each pair is one object.
 */
package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dratevex.photoadvert.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final IncludeTopBlackBinding topBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView versionText;

  // The names the about screen uses: the two ad slots and the top bar.
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout feedContainer;

  @NonNull
  public final IncludeTopBlackBinding incTop;

  public ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull FrameLayout frameLayout2, @NonNull IncludeTopBlackBinding topLayout,
      @NonNull LinearLayout policyWebView, @NonNull LinearLayout privacyWebView,
      @NonNull TextView versionTextView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.frameLayout2 = frameLayout2;
    this.topBar = topLayout;
    // contentLayout receives the policy_web_view view, and footerLayout receives privacy_web_view.
    this.contentLayout = policyWebView;
    this.footerLayout = privacyWebView;
    this.versionText = versionTextView;
    // Aliases: container is frameLayout, feedContainer is frameLayout2 and incTop is topBar, so a
    // change through either name shows on both.
    this.container = frameLayout;
    this.feedContainer = frameLayout2;
    this.incTop = topLayout;
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Takes a view that is already inflated; the root must be a LinearLayout or the cast throws.
    return new ActivityAboutBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.frame_layout), rootView.findViewById(R.id.frame_layout2),
        IncludeTopBlackBinding.bind(rootView.findViewById(R.id.top_bar)),
        rootView.findViewById(R.id.policy_web_view), rootView.findViewById(R.id.privacy_web_view),
        rootView.findViewById(R.id.version_text));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
