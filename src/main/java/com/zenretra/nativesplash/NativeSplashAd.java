/*
 * Builds and drives a native splash ad. The constructor looks up ad settings for a position and
 * starts asynchronous loading. The overridden onReady hook inflates the splash layout, caches its
 * views in public fields and starts a NativeAdLoader. Loader callbacks pass load, show, click and
 * error events to the ErrorListener given at construction. The handler counts a skip label down
 * and closes the splash at zero. The countdown end, the skip click and the destroy callback of the
 * tracked activity all tear down through scheduleRefresh. The four layout listener classes read
 * the public view fields to size the image and video areas once layout is known.
 */
package com.zenretra.nativesplash;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenretra.R;
import com.zenretra.ad.anim.HandAnimatorFactory;
import com.zenretra.ad.config.SdkInitManager;
import com.zenretra.ad.model.AdInfo;
import com.zenretra.ad.nativead.AdEventListener;
import com.zenretra.ad.nativead.AdLoadListener;
import com.zenretra.ad.nativead.loader.AdVideoListener;
import com.zenretra.ad.nativead.NativeAdLoader;
import com.zenretra.touch.AdClickLayout;
import com.zenretra.api.core.nativead.QaNativeAdBaseView;
import com.zenretra.cpl.widget.RoundImageView;
import com.zenretra.cpl.widget.ShimmerLayout;
import com.zenretra.hads.bean.NativeAdData;
import com.zenretra.hads.model.AdData3;

import java.lang.ref.WeakReference;

public final class NativeSplashAd extends SdkInitManager {
    /**
     * Held weakly so this object does not keep the context alive; contextRef.get() returns null
     * once the context is collected.
     */
    private WeakReference<Context> contextRef;
    private String posId;
    public ErrorListener listener3;
    public AdInfo adInfo;
    public NativeAdLoader adLoader;
    public Activity activity;
    public NativeAdData adData;
    public QaNativeAdBaseView nativeAdView;
    public View rootView;
    public RelativeLayout parentLayout;
    public RoundImageView iconImage;
    public TextView descText;
    public FrameLayout videoContainer;
    public ImageView image;
    public TextView titleText;
    public AdClickLayout adContainer;
    private TextView countText;
    private HandAnimatorFactory.HandAnimator handAnimator;
    private ShimmerLayout detailShimmer;
    public RelativeLayout imageVideoLayout;
    /**
     * Eight background colors as ARGB ints, one of which onReady picks at random for the splash
     * panel; the array length must stay eight to match the multiplier used there.
     */
    private int[] colors = new int[]{-11759886, -16542, -6895153, -11777117, -48313, -15611748, -11831133, -8631389};
    // Counts the skip button down once per second, then closes the splash.
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The payload is the number of seconds still to show and must be an Integer,
                    // or the cast throws.
                    int remaining = (Integer) msg.obj;
                    if (NativeSplashAd.this.countText != null) {
                        NativeSplashAd.this.countText.setText(String.format("跳过 | %d", Math.round((float) remaining)));
                    }

                    // Example: a first message carrying 3 shows "跳过 | 3", then 2, 1 and 0 one
                    // second apart. Only the message that shows 0 tears down and dismisses, about
                    // three seconds after the first.
                    if (remaining > 0) {
                        --remaining;
                        Message localObtainMessage = NativeSplashAd.this.mHandler.obtainMessage();
                        localObtainMessage.obj = remaining;
                        localObtainMessage.what = 1;
                        NativeSplashAd.this.mHandler.sendMessageDelayed(localObtainMessage, 1000L);
                    } else {
                        // Teardown runs first, clearing pending countdown messages and destroying
                        // the loader, before the listener hears of the dismissal.
                        NativeSplashAd.this.scheduleRefresh();
                        if (null != NativeSplashAd.this.listener3) {
                            NativeSplashAd.this.listener3.onAdDismissed();
                        }
                    }
                    break;
            }
        }
    };
    /**
     * Reacts only to events of the activity stored in the activity field and ignores every other
     * activity.
     */
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        public void onActivityCreated(Activity createdActivity, Bundle bundle) {
        }

        public void onActivityStarted(Activity startedActivity) {
        }

        public void onActivityResumed(Activity resumedActivity) {
            // Forwards resume of the tracked activity to the loader; pause is not forwarded.
            if (null != activity && resumedActivity == activity && adLoader != null) {
                adLoader.onResume();
            }
        }

        public void onActivityPaused(Activity pausedActivity) {
        }

        public void onActivityStopped(Activity stoppedActivity) {
        }

        public void onActivitySaveInstanceState(Activity savedActivity, Bundle bundle) {
        }

        public void onActivityDestroyed(Activity destroyedActivity) {
            // Destroying the tracked activity tears the splash down without calling onAdDismissed.
            if (null != activity && destroyedActivity == activity) {
                NativeSplashAd.this.scheduleRefresh();
            }
        }
    };
    public RelativeLayout fullParentLayout;
    public FrameLayout fullVideoContainer;
    public ImageView fullImage;

    /**
     * Failures are reported only through the listener, so a null listener silences them. If
     * settings has no entry for posId + "_nativeKp", the .adInfo read throws and is reported as
     * "nav splash init failed". An entry whose adInfo is null gives "Request error 3000" instead.
     */
    public NativeSplashAd(Context context, String posId, ErrorListener listener) {
        try {
            this.contextRef = new WeakReference<>(context);
            this.adInfo = settings.get(posId + "_nativeKp").adInfo;
            this.listener3 = listener;
            this.posId = posId;
            if (null != this.adInfo) {
                // Loading starts only when an AdInfo exists; onReady and showHandHint also read
                // adInfo later.
                this.loadAsync(this, posId, "_nativeKp", listener);
            } else if (null != listener) {
                listener.onError("Request error 3000");
            }

        } catch (Throwable e) {
            if (null != listener) {
                listener.onError("nav splash init failed");
            }
        }

    }

    // Shows the hand gesture animation for interaction types 1 and 2, otherwise the shimmer hint.
    public static void showHandHint(NativeSplashAd splash) {
        // Must run after onReady has set adContainer and detailShimmer; before that the field
        // reads throw, and the exception is only printed.
        try {
            if (splash.adInfo.interactionType == 1 || splash.adInfo.interactionType == 2) {
                // -2 is WRAP_CONTENT for both dimensions. The hint sits bottom-centre with a
                // 200-pixel bottom margin, since layout params take pixels.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
                layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
                layoutParams.bottomMargin = 200;
                LayoutInflater layoutInflater = LayoutInflater.from(splash.contextRef.get());
                View view = layoutInflater.inflate(R.layout.qa_amp_splash_region_view, null);
                ImageView standHand = view.findViewById(R.id.qa_amp_stand_hand);
                view.setLayoutParams(layoutParams);
                splash.adContainer.addView(view);
                int[] drawables = new int[]{R.drawable.qa_amp_hand_01, R.drawable.qa_amp_hand_02, R.drawable.qa_amp_hand_03, R.drawable.qa_amp_hand_04, R.drawable.qa_amp_hand_05, R.drawable.qa_amp_hand_06};
                // The six frames go to the animator in order, and prepare, reset and start are
                // called in that sequence. The animator is kept in a field so that scheduleRefresh
                // and onLoadError can stop it.
                splash.handAnimator = HandAnimatorFactory.getInstance().create(standHand, drawables);
                splash.handAnimator.prepare();
                splash.handAnimator.reset();
                splash.handAnimator.start();
            } else {
                splash.detailShimmer.setVisibility(View.VISIBLE);
                splash.detailShimmer.startShimmer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void scheduleRefresh() {
        // Tears down in order: stops the hand animation, drops pending handler messages, destroys
        // the loader, stops the shimmer and unregisters the lifecycle callbacks. Any throwable
        // ends it silently, so steps after a failing one are skipped. It can run more than once,
        // from the countdown, the skip label and activity destruction.
        try {
            if (null != this.handAnimator) {
                this.handAnimator.stop();
            }

            // Passing null removes every callback and message on mHandler, not just what == 1, so
            // a running countdown stops at once.
            this.mHandler.removeCallbacksAndMessages(null);
            if (null != this.adLoader) {
                this.adLoader.onDestroy();
            }
            detailShimmer.stopShimmer();
            this.activity.getApplication().unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks);
        } catch (Throwable e) {
        }

    }

    /**
     * Builds the splash UI and starts the loader. Any throwable during setup is reported as "3002
     * 加载失败".
     */
    @Override
    public final void onReady() {
        try {
            // Receives adInfo here; onShown later sets its hidden flag to false.
            this.adContainer = new AdClickLayout(this.contextRef.get());
            this.adContainer.setAdInfo(this.adInfo);
            // Inflated with no parent; every view field below is looked up in this tree.
            this.rootView = View.inflate(this.contextRef.get(), R.layout.qa_amp_native_splash, null);
            this.nativeAdView = this.rootView.findViewById(R.id.amp_nav_base_view);
            this.parentLayout = this.rootView.findViewById(R.id.ll_nav_parent);
            // Math.random() lies in [0,1), so the index runs from 0 to 7. For example, 0.93 × 8 =
            // 7.44 truncates to 7, the last color.
            int colorPos = (int) (Math.random() * 8);
            this.parentLayout.setBackgroundColor(this.colors[colorPos]);
            this.imageVideoLayout = this.rootView.findViewById(R.id.rl_nav_imag_video);
            this.iconImage = this.rootView.findViewById(R.id.iv_nav_splash_imge_icon);
            this.iconImage.setType(false);
            this.descText = this.rootView.findViewById(R.id.tv_nav_splash_desc);
            this.videoContainer = this.rootView.findViewById(R.id.fl_nav_splash_video);
            this.image = this.rootView.findViewById(R.id.iv_nav_splash_imge);
            this.titleText = this.rootView.findViewById(R.id.tv_nav_splash_title);
            this.countText = this.rootView.findViewById(R.id.tv_nav_splash_count);
            this.detailShimmer = this.rootView.findViewById(R.id.shimmer_nav_splash_detail);
            this.fullParentLayout = this.rootView.findViewById(R.id.rl_nav_parent_full);
            // An alpha of 00 makes the full-screen layer's background fully transparent.
            this.fullParentLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
            this.fullVideoContainer = this.rootView.findViewById(R.id.fl_nav_splash_video_full);
            this.fullImage = this.rootView.findViewById(R.id.iv_nav_splash_imge_full);
            // Clicking the skip label ends the splash the same way as the countdown reaching zero.
            this.countText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    NativeSplashAd.this.scheduleRefresh();
                    if (null != NativeSplashAd.this.listener3) {
                        NativeSplashAd.this.listener3.onAdDismissed();
                    }

                }
            });
            this.adLoader = new NativeAdLoader(this.contextRef.get(), this.posId, new AdLoadListener() {
                public void onAdLoaded(AdData3 data) {
                    // Null data counts as a failure with code 3001 rather than as a successful
                    // load.
                    if (null != data) {
                        NativeSplashAd.this.adData = data;
                        if (NativeSplashAd.this.listener3 != null) {
                            NativeSplashAd.this.listener3.onAdLoaded();
                        }
                    } else if (NativeSplashAd.this.listener3 != null) {
                        NativeSplashAd.this.listener3.onError("3001 广告数据为空");
                    }

                }

                // Stops a running hand animation before forwarding the error message unchanged.
                public void onLoadError(String message) {
                    if (null != NativeSplashAd.this.handAnimator) {
                        NativeSplashAd.this.handAnimator.stop();
                    }

                    if (null != NativeSplashAd.this.listener3) {
                        NativeSplashAd.this.listener3.onError(message);
                    }

                }
            });
            // The event and video listeners are assigned after construction but before loadAdInfo,
            // so they are in place when loading starts.
            this.adLoader.eventListener = new AdEventListener() {
                public void onShown() {
                    if (NativeSplashAd.this.listener3 != null) {
                        NativeSplashAd.this.listener3.onAdShown();
                    }

                    if (null != NativeSplashAd.this.adContainer) {
                        NativeSplashAd.this.adContainer.hidden = false;
                    }

                }

                public void onError(String message) {
                    if (NativeSplashAd.this.listener3 != null) {
                        NativeSplashAd.this.listener3.onError(message);
                    }

                }

                public void onDownloadStatus(boolean flag, int first, int second) {
                }

                @Override
                public void onClicked() {
                    if (null != NativeSplashAd.this.listener3) {
                        NativeSplashAd.this.listener3.onAdClicked();
                    }
                }

            };
            // Every video callback is empty, so video events cause no reaction here.
            this.adLoader.videoListener = new AdVideoListener() {

                
                public void onVideoLoaded() {

                }

                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoResume() {

                }

                @Override
                public void onVideoCompleted() {

                }

                @Override
                public void onVideoStop() {

                }

                
                public void onVideoProgress(int duration) {

                }

                @Override
                public void onVideoClicked() {

                }

                @Override
                public void onVideoLoading() {

                }

                @Override
                public void onVideoReady() {

                }

                @Override
                public void onVideoError(String message) {

                }
            };
            // soundEnabled is static, so muting here applies to every NativeAdLoader, not only
            // this one.
            NativeAdLoader.soundEnabled = false;
            // Called last, once all views and listeners are in place.
            this.adLoader.loadAdInfo(this.adInfo);
        } catch (Throwable e) {
            if (null != this.listener3) {
                this.listener3.onError("3002 加载失败");
            }

        }

    }
}
