package com.zenretra.hads.widget.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenretra.hads.model.AdData;
import com.zenretra.hads.model.AdData2;

/**
 * Client of a house ad's web view: a finished page is reported as shown; a followed link is
 * reported as a click and opened outside the ad.
 */
public final class AdWebViewClient extends WebViewClient {
    private final Context context;
    public AdData ad;
    public AdData2 adData;
    public AdWebViewCallback callback;

    public AdWebViewClient(Context context) {
        this.context = context;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (callback != null) {
            callback.onAdShown(view);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (callback != null) {
            callback.onAdClicked();
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable ignored) {
        }
        return true;
    }
}
