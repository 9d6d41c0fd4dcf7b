/*
 * Shows a full-screen, non-cancelable dialog that loads one native ad and, once the caller hands
 * the loaded data back, renders it. The constructor sets up the window and views and starts a
 * NativeAdLoader for the first AdItem's adId. Load results go to the AdCallback as onData or
 * onError; nothing is displayed at that point. The caller then passes that AdData3 to showAd,
 * which shows the window, starts the shimmer on the lock layout and binds the loader to the ad
 * views. dismiss destroys the loader and stops the shimmer, and pauseAd forwards to the loader.
 */
package com.zenretra.cpl.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenretra.R;
import com.zenretra.ad.nativead.AdEventListener;
import com.zenretra.ad.nativead.AdEventListener2;
import com.zenretra.ad.nativead.AdLoadListener;
import com.zenretra.ad.nativead.NativeAdLoader;
import com.zenretra.api.core.nativead.QaNativeAdBaseView;
import com.zenretra.common.image.loader.ImageLoader;
import com.zenretra.cpl.model.AdItem;
import com.zenretra.feed.AdCallback;
import com.zenretra.hads.model.AdData3;

import java.util.ArrayList;
import java.util.List;

/**
 * View fields are looked up once in the constructor and then reused by showAd and dismiss.
 */
public final class CplNativeAdDialog extends Dialog {
    private RelativeLayout contentLayout;
    private Activity activity;
    private TextView descView;
    private TextView titleView;
    private TextView buttonView;
    private FrameLayout videoContainer;
    private ImageView posterView;
    private QaNativeAdBaseView adContainer;
    private ImageView closeView;
    private AdCallback callback;
    private NativeAdLoader nativeAd;
    private ImageView headerView;
    private ShimmerLayout lockLayout;
    private ImageView leftLineView;
    private ImageView rightLineView;
    /**
     * Optional hook run when the close icon is tapped, before the dialog dismisses itself. It is
     * read at click time, so it can be assigned any time after construction.
     */
    public View.OnClickListener closeListener;
    /**
     * A null or empty list reports an error to the callback and returns before any loader is
     * created. nativeAd then stays null, which pauseAd and dismiss check for.
     */
    public CplNativeAdDialog(Activity activity, List<AdItem> list, AdCallback callback) {
        super(activity);
        this.activity = activity;
        this.callback = callback;
        setContentView(R.layout.qa_cpl_dialog_native_unfied_ad);
        // Hides the platform title view if the theme supplies one, so only the custom layout
        // shows.
        View title = findViewById(android.R.id.title);
        if (title != null) {
            title.setVisibility(View.GONE);
        }
        // The divider id is resolved by name at runtime; the null check below covers a platform
        // where no such view is found.
        int dividerId = this.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = this.findViewById(dividerId);
        if (divider != null) {
            divider.setVisibility(View.GONE);
        }
        Window window = getWindow();
        // A transparent background, zero decor padding and a MATCH_PARENT window let the layout
        // cover the whole screen and draw its own frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Back presses and outside taps do not close the dialog, so within this class only the
        // close icon or a direct dismiss call removes it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        adContainer = findViewById(R.id.cpl_fail_native_container);
        contentLayout = findViewById(R.id.ll_native_ad_content);
        descView = findViewById(R.id.tv_native_ad_desc);
        videoContainer = findViewById(R.id.fl_native_ad_video_container);
        posterView = findViewById(R.id.iv_native_ad_poster);
        titleView = findViewById(R.id.tv_native_ad_title);
        lockLayout = findViewById(R.id.shimmer_lock_layout);
        buttonView = findViewById(R.id.iv_native_ad_btn);
        closeView = findViewById(R.id.iv_ad_native_close);
        headerView = findViewById(R.id.iv_native_header);
        leftLineView = findViewById(R.id.iv_native_left_line);
        rightLineView = findViewById(R.id.iv_native_right_line);
        // The external listener runs first and dismiss second, so the listener still sees the
        // dialog showing.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeListener != null) {
                    closeListener.onClick(v);
                }
                dismiss();
            }
        });
        // The reveal is timed 500 ms from construction, not from show; dismiss sets the icon back
        // to INVISIBLE.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                closeView.setVisibility(View.VISIBLE);
            }
        }, 500);
        if (list == null || list.size() == 0) {
            if (callback != null) {
                callback.onError("adId is null");
            }
            return;
        }
        if (nativeAd != null) {
            nativeAd = null;
        }
        // Only the first item's adId is used; any further items are ignored.
        nativeAd = new NativeAdLoader(activity, list.get(0).adId, new AdLoadListener() {
            @Override
            public void onLoadError(String s) {
                if (callback != null) {
                    callback.onError(s);
                }
            }
            @Override
            public void onAdLoaded(AdData3 adData3) {
                // A null payload is treated as a failure, so each load result reaches a non-null
                // callback as either onData or onError, never both.
                if (adData3 != null) {
                    if (callback != null) {
                        callback.onData(adData3);
                    }
                } else if (callback != null) {
                    callback.onError("callback is null");
                }
            }
        });
        nativeAd.videoListener = new AdEventListener2() {
            @Override
            public void onVideoReady() {
            }
            @Override
            public void onVideoError(String s) {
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
            public void onVideoClicked() {
            }
            
            public void onVideoMute() {
            }
            
            public void onVideoUnmute() {
            }
            @Override
            public void onVideoStop() {
            }
            
            public void onVideoProgress(int progress) {
            }
        };
        nativeAd.eventListener = new AdEventListener() {
            @Override
            public void onShown() {
            }
            @Override
            public void onDownloadStatus(boolean b, int t1, int t2) {
            }
            @Override
            public void onError(String s) {
            }
            
            public void onAdClose() {
            }
        };
        // The field is static, so it is shared by all NativeAdLoader instances rather than set on
        // this one.
        NativeAdLoader.soundEnabled = false;
        // Loading starts during construction; results arrive only through the AdLoadListener
        // above.
        nativeAd.load();
    }
    /**
     * Expects the AdData3 delivered to callback.onData. If the activity is finishing, show returns
     * without showing, yet the binding below still runs.
     */
    public void showAd(AdData3 adData3) {
        try {
            show();
            lockLayout.startShimmer();
            ArrayList<View> clickableViews = new ArrayList<>();
            // Only contentLayout is passed to bindView as a clickable view.
            clickableViews.add(contentLayout);
            nativeAd.bindView(adContainer, videoContainer, clickableViews, null);
            // 1: video creative, 2: image creative
            if (adData3.creativeType == 1) {
                // creativeType 1 shows the video container and hides the poster; values other than
                // 1 and 2 leave both views at their layout visibility.
                videoContainer.setVisibility(View.VISIBLE);
                posterView.setVisibility(View.GONE);
            } else if (adData3.creativeType == 2) {
                videoContainer.setVisibility(View.GONE);
                posterView.setVisibility(View.VISIBLE);
                // An empty imageUrl falls back to the first imageUrls entry. If that list is empty
                // or null, the throw lands in the catch below, so the title, description and
                // decoration images after this line are not set.
                String url = TextUtils.isEmpty(adData3.imageUrl) ? adData3.imageUrls.get(0) : adData3.imageUrl;
                ImageLoader.getInstance().displayImage(url, posterView);
            }
            descView.setText(adData3.desc);
            titleView.setText(adData3.title);
            // Fixed decoration images that are loaded the same way for every ad, independent of
            // adData3.
            ImageLoader.getInstance().displayImage("https://cdn.example/cpl_defend_header.png", headerView);
            ImageLoader.getInstance().displayImage("https://cdn.example/p2OnebelowLeftImg.png", leftLineView);
            ImageLoader.getInstance().displayImage("https://cdn.example/p2OneBelowRightImg.png", rightLineView);
        } catch (Throwable err) {

        }
    }
    /**
     * Does nothing when the constructor returned early and no loader exists.
     */
    public void pauseAd() {
        if (nativeAd != null) {
            nativeAd.onPause();
        }
    }
    @Override
    public void dismiss() {
        // If the activity is missing, nothing happens: the ad is not destroyed and
        // the shimmer keeps running.
        if (activity == null) {
            return;
        }
        // The loader is destroyed before the window goes away.
        if (nativeAd != null) {
            nativeAd.onDestroy();
        }
        // Stopping the shimmer discards its animator and any pending pre-draw start. Hiding the
        // close icon undoes the 500 ms reveal.
        lockLayout.stopShimmer();
        closeView.setVisibility(View.INVISIBLE);
        super.dismiss();
    }

    /**
     * Skips attaching the window when the activity is gone or finishing.
     */
    @Override
    public void show() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        super.show();
    }
}
