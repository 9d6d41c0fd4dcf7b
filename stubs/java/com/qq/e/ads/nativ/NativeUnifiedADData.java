// Stand-in for the Tencent GDT ad SDK (not served here): one native ad, an image ad titled "Ad" (no app download).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.compliance.DownloadConfirmListener;

import java.util.ArrayList;
import java.util.List;

import stubs.ads.AdStub;

public class NativeUnifiedADData {
    private NativeADEventListener eventListener;
    private NativeADMediaListener mediaListener;

    public String getTitle() {
        return "Ad";
    }

    public String getDesc() {
        return "Ad";
    }

    /**
     * Always an empty string in this stub, whereas the SDK gives the URL of the ad's main image,
     * so nothing here has an image to load.
     */
    public String getImgUrl() {
        return "";
    }

    public String getIconUrl() {
        return "";
    }

    public List<String> getImgList() {
        return new ArrayList<>();
    }

    /** 1: one image. */
    public int getAdPatternType() {
        return 1;
    }

    public int getVideoDuration() {
        return 0;
    }

    public boolean isAppAd() {
        return false;
    }

    public int getAppStatus() {
        return 0;
    }

    public int getProgress() {
        return 0;
    }

    /** Exposed once the container is on screen; a click on a click view is an ad click. */
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<View> clickViews) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> {
                if (eventListener != null) {
                    eventListener.onADClicked();
                }
            });
        }
        AdStub.whenShown(container, () -> {
            if (eventListener != null) {
                eventListener.onADExposed();
            }
        });
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<View> clickViews, List<View> extraClickViews) {
        List<View> all = new ArrayList<>(clickViews);
        all.addAll(extraClickViews);
        bindAdToView(context, container, logoParams, all);
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.eventListener = listener;
    }

    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
        this.mediaListener = listener;
        mediaView.addView(AdStub.view(mediaView.getContext(), null));
    }

    /** The placeholder "video" starts and completes at once. */
    public void startVideo() {
        AdStub.post(() -> {
            if (mediaListener != null) {
                mediaListener.onVideoStart();
                mediaListener.onVideoCompleted();
            }
        });
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }

    public void pauseAppDownload() {
    }

    public void resumeAppDownload() {
    }

    public void pauseVideo() {
    }

    public void resume() {
    }

    /**
     * Does nothing in this stub, whereas the SDK releases the ad's resources here; listeners stay
     * set and a later startVideo still answers.
     */
    public void destroy() {
    }
}
