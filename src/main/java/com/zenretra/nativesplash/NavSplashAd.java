/*
 * Builds and drives a native splash ad for one placement. The constructor waits for SdkInitManager
 * settings, either at once, through its state listener, or after a one-second fallback. checkCache
 * then looks up the AdInfo stored under placementId + "_nativeKp", and loadAd hands off to
 * loadAsync. onReady inflates the splash layout, wires the skip button and a NativeAdLoader whose
 * callbacks are relayed to the AdListener, and starts loading. countdownHandler ticks the skip
 * label down once a second and, like the skip button, ends in scheduleRefresh and onAdDismissed;
 * failures reach onAdFailed with distinct 9000-series codes.
 */
package com.zenretra.nativesplash;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenretra.R;
import com.zenretra.ad.anim.HandAnimatorFactory;
import com.zenretra.ad.config.AdStateListener;
import com.zenretra.ad.config.SdkInitManager;
import com.zenretra.ad.model.AdInfo;
import com.zenretra.ad.nativead.AdEventListener;
import com.zenretra.ad.nativead.AdEventListener2;
import com.zenretra.ad.nativead.AdLoadListener;
import com.zenretra.ad.nativead.NativeAdLoader;
import com.zenretra.touch.AdClickLayout;
import com.zenretra.api.core.nativead.QaNativeAdBaseView;
import com.zenretra.cpl.widget.RoundImageView;
import com.zenretra.cpl.widget.ShimmerLayout;
import com.zenretra.hads.model.AdData3;

import java.lang.ref.WeakReference;

public final class NavSplashAd extends SdkInitManager {
    public Handler countdownHandler;
    private HandAnimatorFactory.HandAnimator handAnimator;
    private ShimmerLayout detailShimmer;
    /**
     * Eight packed colour ints. onReady picks one at random by index 0 to 7, so the array must
     * keep at least eight entries.
     */
    private int[] colors;
    public AdInfo adInfo;
    public AdData3 imageData;
    public ImageView imageView;
    public ImageView fullImageView;
    public AdListener listener2;
    public NativeAdLoader nativeLoader;
    /**
     * A weak reference, so get() can return null once the context has been collected; the code
     * passes the result on to reloadSettings, LayoutInflater and the views in onReady without a
     * null check.
     */
    private WeakReference<Context> contextRef;
    private String placementId;
    private TextView countText;
    public FrameLayout videoFrame;
    public RelativeLayout videoContainer;
    /**
     * Set by the first checkCache call, after which every later call returns at once. Between
     * them, the constructor's listener callbacks and its one-second fallback therefore start at
     * most one load.
     */
    private boolean requested;
    public AdClickLayout adContainer;
    public QaNativeAdBaseView nativeAdView;
    public View rootView;
    public RelativeLayout navParent;
    public RoundImageView iconImage;
    public TextView descText;
    public TextView titleText;
    public RelativeLayout fullParent;
    public FrameLayout fullVideoFrame;


    /**
     * Construction time in milliseconds; checkCache measures from it how much of its one-second
     * settings window is left.
     */
    private long startTime;

    public NavSplashAd(Context context, String placementId, AdListener adListener) {
        colors = new int[]{-11759886, -16542, -6895153, -11777117, -48313, -15611748, -11831133, -8631389};
        requested = false;
        startTime = 0;

        // Counts the skip button down once per second and dismisses the ad at zero
        countdownHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public final void handleMessage(Message message) {
                if (message.what == 1) {
                    int count = (int) message.obj;
                    // countText is null until onReady has run, so early ticks still count down but
                    // update no label.
                    if (NavSplashAd.getCountText(NavSplashAd.this) != null) {
                        NavSplashAd.getCountText(NavSplashAd.this).setText(String.format("跳过 | %d", Math.round(count)));
                    }
                    // Example: a message with obj 3 shows "跳过 | 3" and posts 2 a second later. The
                    // labels run 3, 2, 1, 0, and the tick carrying 0 takes the else branch about
                    // three seconds after the first.
                    if (count > 0) {
                        count -= 1;
                        Message message1 = countdownHandler.obtainMessage();
                        message1.obj = count;
                        message1.what = 1;
                        countdownHandler.sendMessageDelayed(message1, 1000);
                    } else {
                        // Teardown comes before onAdDismissed, and it also clears any messages
                        // still queued on this handler.
                        scheduleRefresh();
                        if (NavSplashAd.getListener(NavSplashAd.this) != null) {
                            NavSplashAd.getListener(NavSplashAd.this).onAdDismissed();
                        }
                    }
                }
            }
        };
        contextRef = new WeakReference<>(context);
        this.listener2 = adListener;
        this.placementId = placementId;
        this.startTime = System.currentTimeMillis();
        // When settingsLoaded is true, checkCache can run now. Otherwise the load waits for
        // whichever comes first: a settings callback or the timer below.
        if (SdkInitManager.settingsLoaded) {
            checkCache();
        } else {
            // Assigns SdkInitManager's static listener, replacing any listener set earlier.
            // Success and failure both lead to checkCache, which reports the failure itself when
            // settings are still empty.
            SdkInitManager.listener = new AdStateListener() {
                @Override
                public final void onSettingsLoaded() {
                    NavSplashAd.this.checkCache();
                }

                @Override
                public final void onSettingsFailed() {
                    NavSplashAd.this.checkCache();
                }
            };
            // Fallback in case neither settings callback arrives; the requested flag makes any
            // call to checkCache after the first a no-op.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public final void run() {
                    NavSplashAd.this.checkCache();
                }
            }, 1000);
        }
    }

    /**
     * Stores the loaded ad data on the instance and returns its argument unchanged.
     */
    public static AdData3 setNativeAd(NavSplashAd ad, AdData3 nativeAd) {
        ad.imageData = nativeAd;
        return nativeAd;
    }

    /**
     * Retry scheduled by checkCache. It reloads settings from the current context and repeats the
     * lookup without the requested guard, reporting 9002 if the lookup or loadAd throws and 9003
     * if settings are still empty.
     */
    public static void initAndLoad(NavSplashAd ad) {
        SdkInitManager.reloadSettings(ad.contextRef.get());
        if (SdkInitManager.settings != null && SdkInitManager.settings.size() > 0) {
            try {
                ad.adInfo = SdkInitManager.settings.get(ad.placementId + "_nativeKp").adInfo;
                ad.loadAd();
            } catch (Throwable th) {
                if (ad.listener2 != null) {
                    ad.listener2.onAdFailed("Request error 9002");
                }
            }
        } else if (ad.listener2 != null) {
            ad.listener2.onAdFailed("Request error 9003");
        }
    }

    /**
     * Static accessors let the listener classes and anonymous callbacks reach the ad's views and
     * state. countText and handAnimator are private, so these are their only way in from outside
     * the class.
     */
    public static AdListener getListener(NavSplashAd ad) {
        return ad.listener2;
    }

    public static HandAnimatorFactory.HandAnimator getHandAnimator(NavSplashAd ad) {
        return ad.handAnimator;
    }

    public static AdClickLayout getAdContainer(NavSplashAd ad) {
        return ad.adContainer;
    }

    public static FrameLayout getVideoFrame(NavSplashAd ad) {
        return ad.videoFrame;
    }

    public static RelativeLayout getVideoContainer(NavSplashAd ad) {
        return ad.videoContainer;
    }

    public static ImageView getImageView(NavSplashAd ad) {
        return ad.imageView;
    }

    public static FrameLayout getFullVideoFrame(NavSplashAd ad) {
        return ad.fullVideoFrame;
    }

    public static ImageView getFullImageView(NavSplashAd ad) {
        return ad.fullImageView;
    }

    public static TextView getCountText(NavSplashAd ad) {
        return ad.countText;
    }

    /**
     * Tears the ad down rather than refreshing it: it stops the hand animation, drops every
     * pending countdown tick, destroys the loader and stops the shimmer. Any Throwable is
     * swallowed; before onReady, detailShimmer is null, so the last step fails silently after the
     * earlier ones have run.
     */
    public final void scheduleRefresh() {
        try {
            if (handAnimator != null) {
                handAnimator.stop();
            }
            countdownHandler.removeCallbacksAndMessages(null);
            if (nativeLoader != null) {
                nativeLoader.onDestroy();
            }
            detailShimmer.stopShimmer();
        } catch (Throwable th) {
        }
    }

    public static void showHandGuide(NavSplashAd ad) {
        try {
            // Layout types 1 and 2 get an animated hand; the others shimmer the detail area
            if (ad.adInfo.layoutType == 1 || ad.adInfo.layoutType == 2) {
                // -2 is WRAP_CONTENT for width and height. Gravity 81 is Gravity.BOTTOM (80)
                // combined with CENTER_HORIZONTAL (1), and the bottom margin of 200 is in pixels.
                FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams1.gravity = 81;
                layoutParams1.bottomMargin = 200;
                View splashRegion = LayoutInflater.from(ad.contextRef.get()).inflate(R.layout.qa_amp_splash_region_view, null);
                ImageView handImage = (ImageView) splashRegion.findViewById(R.id.qa_amp_stand_hand);
                splashRegion.setLayoutParams(layoutParams1);
                // adContainer exists only after onReady, so calling this earlier throws and only
                // prints the stack trace.
                ad.adContainer.addView(splashRegion);
                int[] handResources = new int[]{R.drawable.qa_amp_hand_01, R.drawable.qa_amp_hand_02, R.drawable.qa_amp_hand_03, R.drawable.qa_amp_hand_04, R.drawable.qa_amp_hand_05, R.drawable.qa_amp_hand_06};
                // Stored in the field so that scheduleRefresh and onLoadError can stop the
                // animation later.
                ad.handAnimator = HandAnimatorFactory.getInstance().create(handImage, handResources);
                NavSplashAd.getHandAnimator(ad).init();
                NavSplashAd.getHandAnimator(ad).prepare();
                NavSplashAd.getHandAnimator(ad).start();
                return;
            }
            // Every other layoutType reveals the shimmer over the detail area, which
            // scheduleRefresh later stops.
            ad.detailShimmer.setVisibility(View.VISIBLE);
            ad.detailShimmer.startShimmer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void triggerCheck(NavSplashAd ad) {
        ad.checkCache();
    }

    /**
     * Runs once per instance. With settings present, it resolves adInfo and loads, reporting 9000
     * on failure. Without settings, it gives them the rest of the first second before a single
     * initAndLoad retry, or reports 9001 once that second has passed.
     */
    private void checkCache() {
        if (requested) {
            return;
        }
        requested = true;
        if (SdkInitManager.settings != null && SdkInitManager.settings.size() > 0) {
            try {
                // A lookup that throws, or a null entry whose adInfo read then throws, lands in
                // the 9000 branch.
                adInfo = SdkInitManager.settings.get(placementId + "_nativeKp").adInfo;
                loadAd();
            } catch (Throwable th) {
                if (listener2 != null) {
                    listener2.onAdFailed("Request error 9000");
                }
            }
        } else {
            // Settings not ready yet: retry within the first second after construction
            Long timeDiff = System.currentTimeMillis() - startTime;
            // A negative difference means the clock moved backwards; that case and more than a
            // second elapsed are both treated as a timeout.
            if (timeDiff < 0 || timeDiff > 1000) {
                if (listener2 != null) {
                    listener2.onAdFailed("Request error 9001");
                }
            } else if ((long) 1000 - timeDiff > 200) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        NavSplashAd.initAndLoad(NavSplashAd.this);
                    }
                }, (long) 1000 - timeDiff);
            } else {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        NavSplashAd.initAndLoad(NavSplashAd.this);
                    }
                }, 200);
            }
        }
    }

    /**
     * adInfo is null when the settings entry carries no info, which is reported as 9004. Only a
     * non-null adInfo leads to loadAsync with the "_nativeKp" suffix.
     */
    private void loadAd() {
        if (adInfo != null) {
            loadAsync(this, placementId, "_nativeKp", listener2);
        } else if (listener2 != null) {
            listener2.onAdFailed("Request error 9004");
        }
    }

    /**
     * Overrides SdkInitManager.onReady to build the views and start the native loader. Any
     * Throwable during this setup is reported as 9006.
     */
    @Override
    public final void onReady() {
        try {
            adContainer = new AdClickLayout(contextRef.get());
            adContainer.setAdInfo(adInfo);
            rootView = View.inflate(contextRef.get(), R.layout.qa_amp_native_splash, null);
            nativeAdView = rootView.findViewById(R.id.amp_nav_base_view);
            navParent = rootView.findViewById(R.id.ll_nav_parent);
            // Math.random() is always below 1, so the index is 0 to 7 and stays within the eight
            // colours.
            int colorIndex = (int) (Math.random() * 8);
            navParent.setBackgroundColor(colors[colorIndex]);
            videoContainer = rootView.findViewById(R.id.rl_nav_imag_video);
            iconImage = rootView.findViewById(R.id.iv_nav_splash_imge_icon);
            iconImage.setType(Boolean.FALSE);
            descText = rootView.findViewById(R.id.tv_nav_splash_desc);
            videoFrame = rootView.findViewById(R.id.fl_nav_splash_video);
            imageView = rootView.findViewById(R.id.iv_nav_splash_imge);
            titleText = rootView.findViewById(R.id.tv_nav_splash_title);
            countText = rootView.findViewById(R.id.tv_nav_splash_count);
            detailShimmer = rootView.findViewById(R.id.shimmer_nav_splash_detail);
            fullParent = rootView.findViewById(R.id.rl_nav_parent_full);
            // Alpha 00 makes the full-screen parent fully transparent.
            fullParent.setBackgroundColor(Color.parseColor("#00ffffff"));
            fullVideoFrame = rootView.findViewById(R.id.fl_nav_splash_video_full);
            fullImageView = rootView.findViewById(R.id.iv_nav_splash_imge_full);
            // Tapping the skip label ends the ad the same way the countdown does when it reaches
            // zero.
            countText.setOnClickListener(new SkipClickListener(this));
            nativeLoader = new NativeAdLoader(contextRef.get(), placementId, new AdLoadListener() {
                @Override
                public final void onAdLoaded(AdData3 nativeAd) {
                    // A null result counts as failure 9005. Otherwise the data is stored before
                    // onAdLoaded fires, so imageData is already set when the listener hears of it.
                    if (nativeAd == null) {
                        if (NavSplashAd.this.listener2 != null) {
                            NavSplashAd.this.listener2.onAdFailed("9005 广告数据为空");
                        }
                    } else {
                        setNativeAd(NavSplashAd.this, nativeAd);
                        if (NavSplashAd.this.listener2 != null) {
                            NavSplashAd.this.listener2.onAdLoaded();
                        }
                    }
                }

                @Override
                public final void onLoadError(String errorMsg) {
                    // Stops the hand animation, if showHandGuide started one, before reporting the
                    // error.
                    if (NavSplashAd.getHandAnimator(NavSplashAd.this) != null) {
                        NavSplashAd.getHandAnimator(NavSplashAd.this).stop();
                    }
                    if (NavSplashAd.this.listener2 != null) {
                        NavSplashAd.this.listener2.onAdFailed(errorMsg);
                    }
                }
            });
            NativeAdLoader nativeAdLoader = nativeLoader;
            // Both listeners are set before loadAdInfo at the end, so they are in place for any
            // callback the load leads to.
            nativeAdLoader.eventListener = new AdEventListener() {
                @Override
                public final void onShown() {
                    if (NavSplashAd.getListener(NavSplashAd.this) != null) {
                        NavSplashAd.getListener(NavSplashAd.this).onAdShow();
                    }
                    if (NavSplashAd.getAdContainer(NavSplashAd.this) != null) {
                        // Marks the click container as no longer hidden once the ad has been
                        // shown.
                        NavSplashAd.getAdContainer(NavSplashAd.this).hidden = false;
                    }
                }

                @Override
                public final void onClicked() {
                    if (NavSplashAd.getListener(NavSplashAd.this) != null) {
                        NavSplashAd.getListener(NavSplashAd.this).onAdClicked();
                    }
                }

                @Override
                public final void onError(String errorMsg) {
                    if (NavSplashAd.getListener(NavSplashAd.this) != null) {
                        NavSplashAd.getListener(NavSplashAd.this).onAdFailed(errorMsg);
                    }
                }

                @Override
                public final void onDownloadStatus(boolean isMute, int createType, int clickType) {
                }
            };
            // Every video callback is a no-op, so playback events are not forwarded to the
            // AdListener.
            nativeAdLoader.videoListener = new AdEventListener2() {
                @Override
                public final void onVideoLoading() {
                }

                
                public final void onVideoProgress(int percent) {
                }

                @Override
                public final void onVideoError(String errorMsg) {
                }

                @Override
                public final void onVideoStart() {
                }

                @Override
                public final void onVideoPause() {
                }

                @Override
                public final void onVideoResume() {
                }

                @Override
                public final void onVideoCompleted() {
                }

                @Override
                public final void onVideoStop() {
                }

                
                public final void onVideoReplay() {
                }

                @Override
                public final void onVideoClicked() {
                }

                
                public final void onVideoClose() {
                }
            };
            // soundEnabled is a static field, so muting here applies to every NativeAdLoader, not
            // just this one.
            NativeAdLoader.soundEnabled = false;
            nativeLoader.loadAdInfo(adInfo);
        } catch (Throwable th) {
            if (listener2 != null) {
                listener2.onAdFailed("9006 加载失败");
            }
        }
    }

}
