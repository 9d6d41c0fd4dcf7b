// Stand-in for the Kuaishou ad SDK (not served here): a native image ad titled "Ad" that the app lays out itself (no app download).
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import stubs.ads.AdStub;

public class KsNativeAd {
    private boolean shown;

    KsNativeAd() {
    }

    /**
     * An empty name here, while the real ad names the app it advertises.
     */
    public String getAppName() {
        return "";
    }

    public String getProductName() {
        return "Ad";
    }

    public String getActionDescription() {
        return "Ad";
    }

    public String getAdDescription() {
        return "Ad";
    }

    public String getAppIconUrl() {
        return "";
    }

    /**
     * Always empty here, while the real ad lists its image URLs.
     */
    public List<KsImage> getImageList() {
        return new ArrayList<>();
    }

    public KsImage getVideoCoverImage() {
        return null;
    }

    /** 2: not an app download. */
    public int getInteractionType() {
        return 2;
    }

    /** 2: one image. */
    public int getMaterialType() {
        return 2;
    }

    public int getVideoDuration() {
        return 0;
    }

    /**
     * A placeholder view here, not the video player the real SDK returns.
     */
    public View getVideoView(Context context, KsAdVideoPlayConfig config) {
        return AdStub.view(context, null);
    }

    public void registerViewForInteraction(Activity activity, ViewGroup adView, Map<View, Integer> clickViews, AdInteractionListener listener) {
        register(adView, clickViews.keySet(), listener);
    }

    public void registerViewForInteraction(ViewGroup adView, List<View> clickViews, AdInteractionListener listener) {
        register(adView, clickViews, listener);
    }

    /** A click on a click view is an ad click; onAdShow comes once, when adView is first on screen. */
    private void register(ViewGroup adView, Collection<View> clickViews, AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        AdStub.whenShown(adView, () -> {
            if (!shown) {
                shown = true;
                listener.onAdShow(this);
            }
        });
    }

    /**
     * Ignored here, so no download or video event ever arrives, unlike the real SDK.
     */
    public void setDownloadListener(KsAppDownloadListener listener) {
    }

    public void setVideoPlayListener(VideoPlayListener listener) {
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    public interface VideoPlayListener {
        void onVideoPlayStart();

        void onVideoPlayComplete();

        void onVideoPlayError(int what, int extra);
    }
}
