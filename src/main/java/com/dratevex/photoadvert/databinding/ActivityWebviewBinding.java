/*
 * Holds the views of the web screen: a nested top bar binding, a swipe refresh layout, and the web
 * view, which is also exposed as webView. There is no inflate method; the constructor only stores
 * the views it is given.
 */
package com.dratevex.photoadvert.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * A nested binding object, not a View; call its getRoot() to reach the bar's root view.
   */
  @NonNull
  public final IncludeTopBlackBinding topBar;

  @NonNull
  public final WebView webContainer;

  // The web view under the name the screen uses.
  @NonNull
  public final WebView webView;

  public ActivityWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTopBlackBinding topBar, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull WebView webContainer) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.refreshLayout = refreshLayout;
    this.webContainer = webContainer;
    this.webView = webContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
