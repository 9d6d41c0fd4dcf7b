// Stand-in for the Baidu ad SDK (not served here): one native ad, an image ad titled "Ad" (no app download).
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

import stubs.ads.AdStub;

public class NativeResponse {
    private AdInteractionListener listener;

    public String getTitle() {
        return "Ad";
    }

    public String getDesc() {
        return "Ad";
    }

    public String getBrandName() {
        return "";
    }

    public String getIconUrl() {
        return "";
    }

    public String getImageUrl() {
        return "";
    }

    /** null: a single image. */
    public List<String> getMultiPicUrls() {
        return null;
    }

    public String getAppVersion() {
        return "";
    }

    public String getPublisher() {
        return "";
    }

    public String getAppPrivacyLink() {
        return "";
    }

    public String getAppPermissionLink() {
        return "";
    }

    /** Below 0: no download started. */
    public int getDownloadStatus() {
        return -1;
    }

    public boolean isNeedDownloadApp() {
        return false;
    }

    /** onADExposed once view is on screen; a handleClick then reaches onAdClick. */
    public void registerViewForInteraction(View view, AdInteractionListener listener) {
        this.listener = listener;
        AdStub.whenShown(view, listener::onADExposed);
    }

    public void handleClick(View view) {
        if (listener != null) {
            listener.onAdClick();
        }
    }

    public void handleClick(View view, boolean fromDownloadButton) {
        handleClick(view);
    }

    public interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int code);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }
}
