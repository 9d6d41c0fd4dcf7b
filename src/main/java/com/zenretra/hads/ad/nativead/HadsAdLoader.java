/*
 * Carries one house native ad from its HTTP response to the screen. As the ResponseCallback of a
 * request sent elsewhere, onSuccess and onFailure cancel the pending timeout message and pass the
 * result to callback. If the timeout message reaches handler first, it nulls callback, so any
 * later answer is dropped. A loaded ad is kept in data, and show must come after it: show reports
 * the ad's track URLs, then makes each given view report the click URLs and open the click URL.
 */
package com.zenretra.hads.ad.nativead;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.zenretra.ad.model.AdInfo;
import com.zenretra.api.core.nativead.QaNativeAdBaseView;
import com.zenretra.common.http.HttpClient;
import com.zenretra.common.http.HttpResponse;
import com.zenretra.hads.file.ad.ReportCallback;
import com.zenretra.hads.model.AdData3;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one house native ad (the request is sent by NativeAdLoader with this as its callback),
 * then binds it: reports its show and opens its click URL.
 */
public final class HadsAdLoader implements HttpResponse.ResponseCallback {
    public Context context;
    public AdInfo info;
    public HadsLoadListener callback;
    private AdData3 data;

    /**
     * A message with what 153 acts as the request timeout. The listener is taken before callback
     * is nulled, so onFailed runs at most once for that message.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 153 && callback != null) {
                HadsLoadListener listener = callback;
                callback = null;
                listener.onFailed("request timeout");
            }
        }
    };

    public HadsAdLoader(Context context) {
        this.context = context;
    }

    /** For a slot whose dsp is not the house service: there is nothing to request. */
    public final class LoadTask implements Runnable {
        private final AdInfo adInfo;

        public LoadTask(Context context, AdInfo adInfo) {
            this.adInfo = adInfo;
        }

        @Override
        public void run() {
            // The ad is failed immediately with the slot's dsp in the reason, so the caller hears
            // back without a request.
            if (callback != null) {
                callback.onFailed("unsupported dsp " + adInfo.dsp);
            }
        }
    }

    /**
     * Null lists and empty URLs are skipped, so an ad without trackers sends nothing.
     */
    public static void reportUrls(List<String> urls) {
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            if (!TextUtils.isEmpty(url)) {
                HttpClient.report(url, 261, new ReportCallback(), null);
            }
        }
    }

    @Override
    public void onSuccess(Object response) {
        HttpResponse resp = (HttpResponse) response;
        // Responses with any other code are ignored entirely, which leaves the timeout pending.
        if (resp.code != 256) {
            return;
        }
        handler.removeMessages(153);
        HadsLoadListener listener = callback;
        if (listener == null) {
            return;
        }
        AdData3 ad = (AdData3) resp.data;
        // The ad's code is compared as the string "200". A null ad gives the reason "no ad: " with
        // nothing after it.
        if (ad == null || !"200".equals(ad.code)) {
            listener.onFailed("no ad: " + (ad == null ? "" : ad.code));
            return;
        }
        // Copies the service's image fields into the generic names that image loaders read;
        // imageUrls holds just the main image.
        ad.imageUrl = ad.mainImg;
        ad.iconUrl = ad.iconImg;
        ad.imageUrls = new ArrayList<>();
        ad.imageUrls.add(ad.mainImg);
        data = ad;
        listener.onLoaded(ad);
    }

    @Override
    public void onFailure(Object response) {
        HttpResponse resp = (HttpResponse) response;
        if (resp.code != 256) {
            return;
        }
        handler.removeMessages(153);
        if (callback != null) {
            callback.onFailed(resp.error == null ? "request failed" : resp.error.message);
        }
    }

    /** Reports the show at once and makes the click views open the ad's click URL. */
    public void show(QaNativeAdBaseView adView, List<View> clickViews, List<View> extraClickViews, final HadsInteractionListener listener) {
        // Calling show before a successful load does nothing, so neither a show report nor click
        // handlers are set.
        if (data == null) {
            return;
        }
        reportUrls(data.trackUrls);
        if (listener != null) {
            listener.onAdShown();
        }
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportUrls(data.reportUrls);
                if (listener != null) {
                    listener.onAdClicked();
                }
                if (!TextUtils.isEmpty(data.clickUrl)) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.clickUrl));
                        // NEW_TASK lets the click open a page even when context is not an
                        // Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Throwable ignored) {
                    }
                }
            }
        };
        // Both view lists share one handler; a view that appears in both is simply set twice.
        List<View> views = new ArrayList<>();
        if (clickViews != null) {
            views.addAll(clickViews);
        }
        if (extraClickViews != null) {
            views.addAll(extraClickViews);
        }
        for (View view : views) {
            view.setOnClickListener(click);
        }
    }
}
