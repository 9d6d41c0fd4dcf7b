/*
 * Implements the GDT express-ad listener for a dynamic proxy, choosing the callback by method
 * name. Load results follow the same routing as the KS listener: NOFILL ads are rendered at once
 * through 258, and other types are stored and recorded through updateAdState. Each render success
 * adds its view and hands the full list to onData, while exposure, click and close become onShow,
 * onClick and onData with a hash.
 */
package com.zenretra.feed;

import android.os.Message;

import com.zenretra.ad.model.AdInfo;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.List;

public final class NativeExpressAdHandler implements InvocationHandler {
    public final FeedAdView2 feedView;
    public final AdInfo adInfo;

    public NativeExpressAdHandler(FeedAdView2 feedAdView, AdInfo adInfo) {
        this.feedView = feedAdView;
        this.adInfo = adInfo;
    }

    @Override
    public Object invoke(Object obj, Method method, Object[] objArr) {
        if (method.getName().equals("onADLoaded")) {
            try {
                // A failed cast or any other Throwable in this branch is swallowed by the empty
                // catch below.
                List<NativeExpressADView> views = (List<NativeExpressADView>) objArr[0];
                FeedAdView2.fireTrackerUrls(adInfo.loadTrackers);
                // An empty or null list fails the ad with "ad list is empty"; the load trackers
                // have already fired either way.
                if (views != null && views.size() > 0) {
                    int adType = adInfo.adType;
                    if (adType == AdInfo.AdType.NOFILL.code) {
                        Message obtainMsg = Message.obtain();
                        obtainMsg.what = 258;
                        obtainMsg.obj = views;
                        feedView.handler.sendMessage(obtainMsg);
                    } else {
                        // A SUBAD result goes to gdtAds; every other type goes to pendingGdtViews,
                        // which the fallback branch of 304 reads.
                        if (adType == AdInfo.AdType.SUBAD.code) {
                            FeedAdView2.setGdtAds(feedView, views);
                        } else {
                            FeedAdView2.setPendingGdtViews(feedView, views);
                        }
                        FeedAdView2.updateAdState(feedView, adInfo);
                    }
                } else {
                    FeedAdView2.handleLoadFailure(feedView, adInfo, "ad list is empty");
                }
            } catch (Throwable th) {
            }
        } else if (method.getName().equals("onRenderFail")) {
            FeedAdView2.handleLoadFailure(feedView, adInfo, "onRenderFail");
        } else if (method.getName().equals("onRenderSuccess")) {
            // Every successful render calls onData with the whole collected list, so with two
            // views it runs twice, the second time with both.
            NativeExpressADView nativeExpressADView = (NativeExpressADView) objArr[0];
            if (nativeExpressADView != null) {
                FeedAdView2.getRenderedViews(feedView).add(nativeExpressADView);
                if (feedView.getChildCount() > 0) {
                    feedView.removeAllViews();
                }
            }
            FeedAdView2.fireTrackerUrls(adInfo.renderTrackers);
            if (FeedAdView2.getRenderedViews(feedView) == null || FeedAdView2.getRenderedViews(feedView).isEmpty()) {
                FeedAdView2.handleLoadFailure(feedView, adInfo, "Request error 11017");
            } else if (feedView.callback != null) {
                feedView.callback.onData(FeedAdView2.getRenderedViews(feedView));
            }
        } else if (method.getName().equals("onADExposure")) {
            FeedAdView2.fireTrackerUrls(adInfo.exposureTrackers);
            if (feedView.callback != null) {
                feedView.callback.onShow();
            }
        } else if (method.getName().equals("onADClicked")) {
            FeedAdView2.fireTrackerUrls(adInfo.clickTrackers);
            if (feedView.callback != null) {
                feedView.callback.onClick();
            }
        } else if (method.getName().equals("onADClosed")) {
            NativeExpressADView nativeExpressADView2 = (NativeExpressADView) objArr[0];
            if (feedView.callback != null) {
                // On close, onData receives the closed view's hashCode as an Integer.
                feedView.callback.onData(Integer.valueOf(nativeExpressADView2.hashCode()));
            }
        } else if (method.getName().equals("onADLeftApplication")) {
        } else {
            if (method.getName().equals("onADOpenOverlay")) {
            } else if (method.getName().equals("onADCloseOverlay")) {
            } else if (method.getName().equals("onNoAD")) {
                // No fill is reported with the SDK's code and message, then fails the ad with text
                // such as "5004&&msg".
                AdError adError = (AdError) objArr[0];
                FeedAdView2.reportErrorFor(
                        feedView,
                        String.valueOf(adError.getErrorCode()),
                        adError.getErrorMsg()
                );
                FeedAdView2.handleLoadFailure(
                        feedView,
                        adInfo,
                        adError.getErrorCode() + "&&" + adError.getErrorMsg()
                );
            } else if (method.getName().equals("hashCode")) {
                // Returns this handler's own hash, so hashCode on the proxy matches the handler.
                return hashCode();
            }
        }

        // Return defaults
        if (String.class == method.getReturnType()) {
            // Every other call returns a default for its return type: "" for String, 0 for int or
            // Integer, false for boolean or Boolean, and null otherwise. The proxy's toString and
            // equals also end up here.
            return "";
        }

        Integer intResult = 0;
        if (Integer.class == method.getReturnType()) {
            return intResult;
        }
        if (int.class == method.getReturnType()) {
            return intResult;
        }
        if (Boolean.class == method.getReturnType()) {
            return Boolean.FALSE;
        }
        if (boolean.class == method.getReturnType()) {
            return Boolean.FALSE;
        }
        return null;
    }
}
