/*
 * Shows one of two bundled HTML pages in a WebView under a top bar with a title, and offers
 * pull-to-refresh. initWindow reads url and title from the intent extras, and initLayout builds
 * the binding. initData sets the title, chooses the asset page from url and configures the WebView
 * and refresh callbacks. Both the top-bar back image and the hardware back key go back in the
 * WebView history first and close the activity only when no history is left.
 */
package com.dratevex.photoadvert.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.DeviceUtils;

import com.dratevex.photoadvert.R;
import com.dratevex.photoadvert.base.BaseActivity;
import com.dratevex.photoadvert.databinding.ActivityWebviewBinding;
import com.dratevex.photoadvert.databinding.IncludeTopBlackBinding;

public class WebViewActivity extends BaseActivity {

    /**
     * Built in initLayout; every later hook reads the views through it.
     */
    public ActivityWebviewBinding binding;

    /**
     * Only tested for the substring "private" to pick the asset page. initData needs it
     * non-null.
     */
    public String url;

    /**
     * Shown as the top-bar text; null when the intent carried no extras.
     */
    public String title;

    @Override
    public void initListeners() {
        binding.topBar.firstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation stays inside the page history first, matching onKeyDown; the
                // activity closes only when no earlier page exists.
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void initData() {
        binding.topBar.secondText.setText(title);
        binding.refreshLayout.setColorSchemeColors(Color.parseColor("#FA805F"));

        // The url extra is never loaded itself; it only picks between two local asset pages. For
        // example, any url containing private shows private.html, and everything else shows
        // service.html.
        if (url.indexOf("private") != -1) {
            binding.webView.loadUrl("file:///android_asset/private.html");
        } else {
            binding.webView.loadUrl("file:///android_asset/service.html");
        }

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            // Returning true after loading the link in this same WebView keeps every followed link
            // inside this activity instead of handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                binding.webView.loadUrl(url);
                return true;
            }
        });

        binding.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        binding.webView.setHorizontalScrollBarEnabled(false);
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only full progress (100) stops the refresh spinner, so a pull-to-refresh stays
                // visible until reload finishes.
                if (newProgress == 100) {
                    if (binding.refreshLayout.isRefreshing()) {
                        binding.refreshLayout.setRefreshing(false);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

        });


        WebSettings webSettings = binding.webView.getSettings();
        // JavaScript and DOM storage are enabled for the loaded pages. Zoom is supported by
        // gesture, while the on-screen zoom buttons are hidden.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(true);//是否需要双击缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);


        binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自适应屏幕
        // Overview mode together with the single-column layout fits wide pages to the screen
        // width.
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);

        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads the page currently shown.
                binding.webView.reload();
            }
        });
    }

    @Override
    public void initWindow() {
        Bundle extras = getIntent().getExtras();
        // With no extras, url and title stay null and initData will read them as they are.
        if (extras == null) return;

        url = extras.getString("url");
        title = extras.getString("title");
    }

    @Override
    public boolean isTransparentStatus() {
        return false;
    }

    @Override
    public boolean isFullscreenLayout() {
        return false;
    }

    @Override
    public void initStatusBar() {
        DeviceUtils.setStatusBarDarkMode(this);
        DeviceUtils.setStatusBarColor2(this, getResources().getColor(R.color.top_status_bar_bac));
    }

    /**
     * No theme is set here, unlike the dialog activities, so the window keeps its normal activity
     * theme.
     */
    @Override
    public void initLayout() {
        View view = getLayoutInflater().inflate(R.layout.activity_webview, null, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.top_bar;
        View topBarView = view.findViewById(R.id.top_bar);
        if (topBarView != null) {
            // The top bar is an included layout, so its own binding is created from the found view
            // instead of being looked up child by child.
            IncludeTopBlackBinding topBar = IncludeTopBlackBinding.bind(topBarView);
            missingId = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
            if (progressBar != null) {
                missingId = R.id.refresh_layout;
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
                if (refreshLayout != null) {
                    missingId = R.id.web_view;
                    WebView webView = (WebView) view.findViewById(R.id.web_view);
                    if (webView != null) {
                        // The layout's root must be a LinearLayout, or this cast throws.
                        LinearLayout root = (LinearLayout) view;
                        binding = new ActivityWebviewBinding(root, topBar, progressBar, refreshLayout, webView);
                        setContentView(root);
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup failed; missingId names the first absent view.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back goes back in WebView history while possible, and otherwise falls through
        // to the default handling, which closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
