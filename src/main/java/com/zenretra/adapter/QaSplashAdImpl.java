/*
 * Shows and tears down a splash ad through one shared SplashAdManager held in controller.
 * showSplashAd takes one of two paths. If the current ad has a native ad id and a NativeSplashAd
 * exists, it attaches that ad's container to the caller's ViewGroup, sets up views by nativeStyle
 * and material type, sends a message to the ad's handler and registers lifecycle callbacks.
 * Otherwise it mounts the controller's splash container into the ViewGroup and dispatches on
 * selectedAd.source to the matching show call, reporting failures through the controller
 * callback's onError. destroySplashAd releases the ad objects and always sets controller to null,
 * after which both methods return at once.
 */
package com.zenretra.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zenretra.ad.config.SdkInitManager;
import com.zenretra.nativesplash.NativeSplashAd;
import com.zenretra.nativesplash.SplashViewHolderAltImageListener;
import com.zenretra.nativesplash.SplashViewHolderAltLayoutListener;
import com.zenretra.nativesplash.SplashViewHolderDelayedTask;
import com.zenretra.nativesplash.SplashViewHolderImageListener;
import com.zenretra.nativesplash.SplashViewHolderLayoutListener;
import com.zenretra.nativesplash.SplashAdManager;
import com.zenretra.ad.model.AdInfo;
import com.zenretra.api.core.splash.QaSplashAd;
import com.zenretra.hads.bean.NativeAdData;
import com.zenretra.common.image.loader.ImageLoader;

import java.util.ArrayList;

/**
 * The caller must assign controller before calling showSplashAd; while it is null, both methods
 * return without effect.
 */
public final class QaSplashAdImpl implements QaSplashAd {
    /**
     * Replaced on each showSplashAd call that passes the null check.
     */
    public AdInteractionListener interactionListener;
    /**
     * Shared manager holding the loaded ad objects, loading flags, splash container and error
     * callback.
     */
    public SplashAdManager controller;

    @Override
    public final void showSplashAd(Activity activity, ViewGroup vg, AdInteractionListener interactionListener) {
        // A null listener returns before anything is stored, so no view is attached and no error
        // reaches the callback.
        if (null == interactionListener || controller == null) {
            return;
        }

        this.interactionListener = interactionListener;
        // 原生开屏
        if (!TextUtils.isEmpty(controller.currentAd.nativeAdId)) {
            NativeSplashAd customSplashAd = controller.customSplashAd;
            if (customSplashAd != null) {
                try {
                    customSplashAd.activity = activity;
                    ViewGroup.LayoutParams rootLayoutParams = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    );
                    // The container is detached from any earlier parent first, because
                    // ViewGroup.addView throws IllegalStateException for a view that already has a
                    // parent. This lets the same container be shown again in a new ViewGroup.
                    if (customSplashAd.adContainer != null) {
                        customSplashAd.adContainer.removeAllViews();
                        if (customSplashAd.adContainer.getParent() != null) {
                            ((ViewGroup) customSplashAd.adContainer.getParent()).removeView(customSplashAd.adContainer);
                        }
                        vg.addView(customSplashAd.adContainer, rootLayoutParams);
                    }
                    NativeAdData adData = customSplashAd.adData;
                    // Errors in this style setup are passed on to the outer catch, so a failed
                    // bind is reported as 3003 and the ad view is not attached.
                    try {
                        ArrayList<View> clickViews = new ArrayList<>();
                        // nativeStyle 0 uses the parentLayout views and 1 the fullParentLayout
                        // views. Any other value binds nothing, adds no listener and only
                        // schedules the delayed task.
                        int style = customSplashAd.adInfo.nativeStyle;
                        if (style == 0) {
                            customSplashAd.parentLayout.setVisibility(View.VISIBLE);
                            customSplashAd.fullParentLayout.setVisibility(View.GONE);
                            clickViews.add(customSplashAd.parentLayout);
                            // Only the visible parent layout goes into the click list passed to
                            // bindView, with the video container of the same style as the media
                            // slot.
                            customSplashAd.adLoader.bindView(customSplashAd.nativeAdView, customSplashAd.videoContainer, clickViews, null);
                            // 按素材类型切换展示的视图
                            if (adData.materialType == 1) {
                                customSplashAd.videoContainer.setVisibility(View.VISIBLE);
                                customSplashAd.image.setVisibility(View.GONE);
                                customSplashAd.videoContainer.getViewTreeObserver()
                                        .addOnGlobalLayoutListener(new SplashViewHolderLayoutListener(customSplashAd));
                            } else if (adData.materialType == 2) {
                                customSplashAd.videoContainer.setVisibility(View.GONE);
                                customSplashAd.image.setVisibility(View.VISIBLE);
                                customSplashAd.imageVideoLayout.getViewTreeObserver()
                                        .addOnGlobalLayoutListener(new SplashViewHolderImageListener(customSplashAd, adData));
                            }
                            // The icon falls back to imageUrl when iconUrl is null or empty, since
                            // TextUtils.isEmpty treats both as empty.
                            ImageLoader.getInstance().displayImage(TextUtils.isEmpty(adData.iconUrl) ? adData.imageUrl : adData.iconUrl, customSplashAd.iconImage);
                            customSplashAd.titleText.setText(adData.title);
                            customSplashAd.descText.setText(adData.description);
                        } else if (style == 1) {
                            customSplashAd.parentLayout.setVisibility(View.GONE);
                            customSplashAd.fullParentLayout.setVisibility(View.VISIBLE);
                            clickViews.add(customSplashAd.fullParentLayout);
                            customSplashAd.adLoader.bindView(customSplashAd.nativeAdView, customSplashAd.fullVideoContainer, clickViews, null);
                            if (adData.materialType == 1) {
                                customSplashAd.fullVideoContainer.setVisibility(View.VISIBLE);
                                customSplashAd.fullImage.setVisibility(View.GONE);
                                customSplashAd.fullVideoContainer.getViewTreeObserver()
                                        .addOnGlobalLayoutListener(new SplashViewHolderAltLayoutListener(customSplashAd));
                            } else if (adData.materialType == 2) {
                                customSplashAd.fullVideoContainer.setVisibility(View.GONE);
                                customSplashAd.fullImage.setVisibility(View.VISIBLE);
                                // Same split as style 0, but here the image listener is attached
                                // to fullImage itself.
                                customSplashAd.fullImage.getViewTreeObserver()
                                        .addOnGlobalLayoutListener(new SplashViewHolderAltImageListener(customSplashAd, adData));
                            }
                        }
                        // Bound to the main looper, so the task runs on the main thread about 100
                        // ms later, whichever thread called showSplashAd.
                        new Handler(Looper.getMainLooper()).postDelayed(new SplashViewHolderDelayedTask(customSplashAd), 100L);
                    } catch (Throwable t) {
                        throw t;
                    }
                    if (customSplashAd.adContainer != null) {
                        customSplashAd.adContainer.removeAllViews();
                    }
                    // rootView becomes the container's only child; the removeAllViews just before
                    // drops anything an earlier show left there.
                    customSplashAd.adContainer.addView(customSplashAd.rootView);
                    // obtainMessage returns a Message targeted at mHandler; the handler receives
                    // what 1 with an Integer 5 as obj.
                    Message message = customSplashAd.mHandler.obtainMessage();
                    message.obj = 5;
                    message.what = 1;
                    customSplashAd.mHandler.sendMessage(message);
                    // Callbacks are registered on the Application, so they fire for every activity
                    // of the app, not only the one passed in.
                    customSplashAd.activity.getApplication().registerActivityLifecycleCallbacks(customSplashAd.lifecycleCallbacks);
                    // Returning here skips the source-based path completely.
                    return;
                } catch (Throwable t) {
                    // Failures on the native path go to listener3, not controller.callback; when
                    // listener3 is null the failure is not reported.
                    if (customSplashAd.listener3 != null) {
                        customSplashAd.listener3.onError("3003 \u6e32\u67d3\u5e7f\u544a\u5931\u8d25");
                    }
                    return;
                }
            }
        }

        // vg is stored on the controller even when it is null.
        controller.adContainer = vg;
        // useContainerView false is handled like a missing ViewGroup: the callback gets an error
        // and nothing is shown.
        if (vg == null || !controller.useContainerView){
            if (controller.callback != null) {
                controller.callback.onError("viewGroup is null");
            }
        }else{
            try {
                // When currentAd.isValid() is false, currentAd replaces selectedAd; otherwise the
                // selectedAd already on the controller is kept.
                if (!controller.currentAd.isValid()) {
                    controller.selectedAd = controller.currentAd;
                }
                // configure receives the current ad's touch coordinates together with the chosen
                // ad's source.
                controller.splashContainer.configure(controller.currentAd.touchX, controller.currentAd.touchY, controller.selectedAd.source);
                // 添加广告视图到容器
                ViewGroup.LayoutParams adLayoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
                if (controller.splashContainer != null) {
                    controller.splashContainer.removeAllViews();
                    if (controller.splashContainer.getParent() != null) {
                        ((ViewGroup) controller.splashContainer.getParent()).removeView(controller.splashContainer);
                    }
                    vg.addView(controller.splashContainer, adLayoutParams);
                }
            }catch (Exception e){
                // An attach failure is reported twice, to reportError with code 1020 and the
                // exception text, and to the callback. The method then returns before any show
                // call.
                controller.reportError(controller.currentAd, "1020 catch" , e.toString());
                if (controller.callback != null) {
                    controller.callback.onError("add view error");
                }
                return;
            }
            // 显示广告
            if (controller.splashReady) {
                if (!controller.currentAd.isValid()) {
                    controller.selectedAd = controller.currentAd;
                }
                // Sources are matched by exact string. A source matching none of the branches
                // shows nothing and reports nothing.
                if (controller.selectedAd != null){
                    // 显示广点通开屏广告
                    if(controller.selectedAd.source.equals("qa_gdt")){
                        if (controller.gdtAdLoaded){
                            try{
                                if (controller.splashContainer != null) {
                                    controller.splashContainer.removeAllViews();
                                }
                                // 显示广告
                                if (controller.selectedAd.adType == AdInfo.AdType.NOFILL.code || controller.selectedAd.adType == AdInfo.AdType.SUBAD.code) {
                                    controller.gdtSplashAdSub.showAd(controller.splashContainer);
                                }else if (controller.selectedAd.adType == AdInfo.AdType.FIRSTAD.code) {
                                    controller.gdtSplashAdFirst.showAd(controller.splashContainer);
                                }
                            }catch (Exception e) {
                                if (controller.callback != null) {
                                    controller.callback.onError("Display ad failure");
                                }
                            }

                        }else{
                            // Only the not-loaded errors clear the callback after reporting;
                            // display failures keep it, so later events can still reach it.
                            if (controller.callback != null) {
                                controller.callback.onError("AD is not loaded");
                                controller.callback = null;
                            }
                        }
                    }else if(controller.selectedAd.source.equals("qa_oppo")){
                        if (controller.oppoSdkInitialized){
                            // For qa_oppo the ad is loaded here, at show time, and only after the
                            // SDK flag is set.
                            controller.loadOppoSplashAd(controller.selectedAd);
                        }else{
                            if (controller.callback != null) {
                                controller.callback.onError("AD is not loaded");
                                controller.callback = null;
                            }
                        }
                    }else if(controller.selectedAd.source.equals("qa_ks")) {
                        if (controller.ksAdLoaded){
                            try{
                                if (controller.splashContainer != null) {
                                    controller.splashContainer.removeAllViews();
                                }
                                // 显示广告
                                controller.showKsSplashAd(controller.selectedAd);
                            }catch (Exception e) {
                                if (controller.callback != null) {
                                    controller.callback.onError("Display ad failure");
                                }
                            }
                        }else{
                            if (controller.callback != null) {
                                controller.callback.onError("AD is not loaded");
                                controller.callback = null;
                            }
                        }
                    }else if(controller.selectedAd.source.equals("qa_hads")){
                        if (controller.hadsAdLoaded){
                            try{
                                // The qa_hads branch calls show3 without a container and, unlike
                                // qa_gdt and qa_ks, does not empty splashContainer first.
                                controller.hadsSplashAd.show3();
                            }catch (Exception e) {
                                if (controller.callback != null) {
                                    controller.callback.onError("Display ad failure");
                                }
                            }

                        }else{
                            if (controller.callback != null) {
                                controller.callback.onError("AD is not loaded");
                                controller.callback = null;
                            }
                        }
                    }else if(controller.selectedAd.source.equals("qa_bd")){
                        if (controller.baiduAdLoaded){
                            if (controller.selectedAd.adType == AdInfo.AdType.NOFILL.code || controller.selectedAd.adType == AdInfo.AdType.SUBAD.code) {
                                // The static scheduleRefresh result picks between the newer
                                // object, shown into splashContainer, and the legacy object, whose
                                // show takes no container. The adType grouping matches the qa_gdt
                                // branch.
                                if (SplashAdManager.scheduleRefresh()){
                                    try{
                                        controller.baiduSplashAdSub.show(controller.splashContainer);
                                    }catch (Exception e) {
                                        if (controller.callback != null) {
                                            controller.callback.onError("Display ad failure");
                                        }
                                    }
                                }else{
                                    try{
                                        controller.legacyBaiduSplashAdSub.show();
                                    }catch (Exception e) {
                                        if (controller.callback != null) {
                                            controller.callback.onError("Display ad failure");
                                        }
                                    }
                                }
                            }else if (controller.selectedAd.adType == AdInfo.AdType.FIRSTAD.code) {
                                if (SplashAdManager.scheduleRefresh()){
                                    try{
                                        controller.baiduSplashAdFirst.show(controller.splashContainer);
                                    }catch (Exception e) {
                                        if (controller.callback != null) {
                                            controller.callback.onError("Display ad failure");
                                        }
                                    }
                                }else{
                                    try{
                                        controller.legacyBaiduSplashAdFirst.show();
                                    }catch (Exception e) {
                                        if (controller.callback != null) {
                                            controller.callback.onError("Display ad failure");
                                        }
                                    }
                                }

                            }
                        }else{
                            if (controller.callback != null) {
                                controller.callback.onError("AD is not loaded");
                                controller.callback = null;
                            }
                        }
                    }else if(controller.selectedAd.source.equals("qa_tt")){
                        if (controller.ttAdLoaded){
                            try{
                                if (controller.splashContainer != null) {
                                    controller.splashContainer.removeAllViews();
                                }
                                // 显示广告
                                controller.showTtSplashAd(controller.selectedAd);
                            }catch (Exception e) {
                                if (controller.callback != null) {
                                    controller.callback.onError("Display ad failure");
                                }
                            }
                        }else{
                            if (controller.callback != null) {
                                controller.callback.onError("AD is not loaded");
                                controller.callback = null;
                            }
                        }
                    }

                }
            }

        }


    }

    /**
     * 释放开屏广告
     */
    @Override
    public final void destroySplashAd() {
        if (controller == null) {
            return;
        }
        // The whole teardown sits in a try that swallows any Throwable. If one call throws, the
        // steps after it are skipped, and the finally block still clears controller.
        try {
            // 清理所有引用
            if (controller.callback != null) {
                controller.callback = null;
            }

            controller.contextRef.clear();

            // 清理GDT广告对象
            if (controller.gdtSplashAdSub != null) {
                controller.gdtSplashAdSub = null;
            }
            if (controller.gdtSplashAdFirst != null) {
                controller.gdtSplashAdFirst = null;
            }

            // 清理快手广告对象
            if (controller.ksSplashAd != null) {
                controller.ksSplashAd = null;
            }

            // 清理百度广告对象并释放相关资源
            if (controller.legacyBaiduSplashAdSub != null) {
                // The qa_bd objects get destroy() before their fields are nulled, while the qa_gdt
                // and qa_ks objects are only dereferenced.
                controller.legacyBaiduSplashAdSub.destroy();
                controller.legacyBaiduSplashAdSub = null;
            }
            if (controller.legacyBaiduSplashAdFirst != null) {
                controller.legacyBaiduSplashAdFirst.destroy();
                controller.legacyBaiduSplashAdFirst = null;
            }
            if (controller.baiduSplashAdSub != null) {
                controller.baiduSplashAdSub.destroy();
                controller.baiduSplashAdSub = null;
            }
            if (controller.baiduSplashAdFirst != null) {
                controller.baiduSplashAdFirst.destroy();
                controller.baiduSplashAdFirst = null;
            }

            // 清理HADS广告对象，直接调用destroy()方法
            if (controller.hadsSplashAd != null) {
                controller.hadsSplashAd.destroy();
                controller.hadsSplashAd = null;
            }

            // 清理OPPO广告对象
            if (controller.oppoSplashAd != null) {
                controller.oppoSplashAd.destroyAd();
            }

            // 清理容器视图
            if (controller.splashContainer != null) {
                // Emptying splashContainer drops the ad views it held before the field itself is
                // cleared.
                controller.splashContainer.removeAllViews();
                controller.splashContainer = null;
            }

            // Uses the same condition that selects the native path in showSplashAd, so
            // scheduleRefresh runs only for a native splash ad.
            if (!TextUtils.isEmpty(controller.currentAd.nativeAdId) && controller.customSplashAd != null) {
                controller.customSplashAd.scheduleRefresh();
            }
            // listener is a static field on SdkInitManager, so clearing it affects every user of
            // that field, not only this ad.
            if (SdkInitManager.getListener() != null){
                SdkInitManager.listener = null;
            }
        } catch (Throwable t) {
            // 捕获可能的异常，防止销毁过程中出现崩溃
        }finally {
            // Placed in finally so it happens even when teardown throws; a later destroySplashAd
            // or showSplashAd then returns at its null check.
            controller = null;
        }
    }
}
