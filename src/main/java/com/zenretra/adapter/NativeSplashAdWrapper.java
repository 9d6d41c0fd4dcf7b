/*
 * Shows a prepared NavSplashAd inside a caller's ViewGroup. showNativeSplashAd moves the ad's
 * container into that group. It picks the nav or full layout by adInfo.adStyle and the video or
 * image part by the data's layoutType, then binds the chosen views to the native loader. Finally
 * it mounts the root view and starts the countdown handler. resume() forwards to the native
 * loader. destroy() calls scheduleRefresh and drops the reference, after which the other methods
 * do nothing. Errors while filling the layout are swallowed; errors elsewhere are reported through
 * listener2.
 */
package com.zenretra.adapter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.zenretra.api.core.splash.QaNativeSplashAd;
import com.zenretra.common.image.loader.ImageLoader;
import com.zenretra.hads.model.AdData3;
import com.zenretra.nativesplash.DelayedLayoutTask;
import com.zenretra.nativesplash.FullImageLayoutListener;
import com.zenretra.nativesplash.FullVideoLayoutListener;
import com.zenretra.nativesplash.ImageLayoutListener;
import com.zenretra.nativesplash.NavSplashAd;
import com.zenretra.nativesplash.VideoLayoutListener;

import java.util.ArrayList;
import java.util.List;

public final class NativeSplashAdWrapper implements QaNativeSplashAd {
    public NavSplashAd splashAdView;

    public QaNativeSplashAd.AdInteractionListener adListener;

    @Override
    public final void destroy() {
        // The null check makes a second destroy() a no-op, and clearing the field turns later
        // resume() and show calls into no-ops.
        if (splashAdView != null) {
            splashAdView.scheduleRefresh();
            this.splashAdView = null;
        }
    }

    @Override
    public final void resume() {
        if (splashAdView != null && splashAdView.nativeLoader != null) {
            splashAdView.nativeLoader.onResume();
        }
    }

    @Override
    public final void showNativeSplashAd(ViewGroup viewGroup, QaNativeSplashAd.AdInteractionListener listener) {
        // Both a listener and a prepared splash view are required; otherwise the call does nothing
        // and the listener is not stored.
        if (listener != null && splashAdView != null) {
            this.adListener = listener;
            try {
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                if (this.splashAdView.adContainer != null) {
                    this.splashAdView.adContainer.removeAllViews();
                    // An Android view can have only one parent, so the container is detached from
                    // its old parent first; without this, addView would throw.
                    if (this.splashAdView.adContainer.getParent() != null) {
                        ((ViewGroup) this.splashAdView.adContainer.getParent()).removeView(this.splashAdView.adContainer);
                    }
                    viewGroup.addView(this.splashAdView.adContainer, params);
                }

                AdData3 adData3 = this.splashAdView.imageData;
                try {
                    List<View> views = new ArrayList<>();

                    // adStyle 0 uses the nav layout and 1 the full layout; any other value shows
                    // neither and binds nothing.
                    if (this.splashAdView.adInfo.adStyle == 0) {
                        this.splashAdView.navParent.setVisibility(View.VISIBLE);
                        this.splashAdView.fullParent.setVisibility(View.GONE);
                        views.add(this.splashAdView.navParent);
                        this.splashAdView.nativeLoader.bindView(this.splashAdView.nativeAdView, this.splashAdView.videoFrame, views, null);

                        // layoutType 1 shows the video frame and 2 the image; for other values
                        // both keep their current visibility. The global layout listeners run
                        // after a layout pass, once view sizes are set.
                        if (adData3.layoutType == 1) {
                            this.splashAdView.videoFrame.setVisibility(View.VISIBLE);
                            this.splashAdView.imageView.setVisibility(View.GONE);
                            this.splashAdView.videoFrame.getViewTreeObserver().addOnGlobalLayoutListener(new VideoLayoutListener(splashAdView));
                        } else if (adData3.layoutType == 2) {
                            this.splashAdView.videoFrame.setVisibility(View.GONE);
                            this.splashAdView.imageView.setVisibility(View.VISIBLE);
                            this.splashAdView.videoContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ImageLayoutListener(splashAdView, adData3));
                        }
                        // The image URL is used when it is non-empty, else the icon URL; a null
                        // imageUrl throws and is swallowed by the inner catch.
                        ImageLoader.getInstance().display(adData3.imageUrl.isEmpty() ? adData3.iconUrl : adData3.imageUrl, this.splashAdView.iconImage);
                        this.splashAdView.descText.setText(adData3.desc);
                        this.splashAdView.titleText.setText(adData3.title);
                    } else if (this.splashAdView.adInfo.adStyle == 1) {
                        this.splashAdView.navParent.setVisibility(View.GONE);
                        this.splashAdView.fullParent.setVisibility(View.VISIBLE);
                        views.add(this.splashAdView.fullParent);
                        this.splashAdView.nativeLoader.bindView(this.splashAdView.nativeAdView, this.splashAdView.fullVideoFrame, views, null);

                        if (adData3.layoutType == 1) {
                            this.splashAdView.fullVideoFrame.setVisibility(View.VISIBLE);
                            this.splashAdView.fullImageView.setVisibility(View.GONE);

                            this.splashAdView.fullVideoFrame.getViewTreeObserver().addOnGlobalLayoutListener(new FullVideoLayoutListener(splashAdView));
                        } else if (adData3.layoutType == 2) {
                            this.splashAdView.fullVideoFrame.setVisibility(View.GONE);
                            this.splashAdView.fullImageView.setVisibility(View.VISIBLE);

                            this.splashAdView.fullImageView.getViewTreeObserver().addOnGlobalLayoutListener(new FullImageLayoutListener(splashAdView, adData3));
                        }
                    }

                    // DelayedLayoutTask is posted to the main thread to run 100 ms after the
                    // layout setup above.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new DelayedLayoutTask(splashAdView), 100);
                } catch (Throwable ignored) {
                }
                // This is reached even when the layout setup failed, so the root view is still
                // mounted and the countdown still starts.
                if (this.splashAdView.adContainer != null) {
                    this.splashAdView.adContainer.removeAllViews();
                }
                // If adContainer is null this line throws, and the outer catch reports the render
                // error through listener2.
                this.splashAdView.adContainer.addView(this.splashAdView.rootView);
                // start the countdown
                Message message = this.splashAdView.countdownHandler.obtainMessage();
                // countdownHandler receives what = 1 with obj = 5.
                message.obj = 5;
                message.what = 1;
                this.splashAdView.countdownHandler.sendMessage(message);
            } catch (Throwable ignored) {
                // The listener passed to this method is not called on failure; only
                // splashAdView.listener2 is, if it is set.
                if (this.splashAdView.listener2 != null) {
                    this.splashAdView.listener2.onError("9007 渲染广告失败");
                }
            }
        }
    }
}
