// Stand-in for the Pangle ad SDK (not served here): an express ad that renders a placeholder "Ad" view.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import stubs.ads.AdStub;

public class TTNativeExpressAd {
    /** Interaction type of an ad that opens a page (4 would be an app download). */
    private static final int TYPE = 2;

    private final Context context;
    private ExpressAdInteractionListener listener;
    private View view;

    TTNativeExpressAd(Context context) {
        this.context = context;
    }

    public int getInteractionType() {
        return TYPE;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Answers onRenderSuccess with the view; onAdShow once it is on screen, onAdClicked on a click. */
    public void render() {
        AdStub.post(() -> {
            view = AdStub.view(context, () -> listener.onAdClicked(view, TYPE));
            AdStub.whenShown(view, () -> listener.onAdShow(view, TYPE));
            listener.onRenderSuccess(view, 0, 0);
        });
    }

    /** Shows the ad full screen; an AdInteractionListener hears onAdDismiss when it is closed. */
    public void showInteractionExpressAd(Activity activity) {
        AdStub.showFullScreen(activity, () -> listener.onAdShow(view, TYPE), () -> listener.onAdClicked(view, TYPE), () -> {
            if (listener instanceof AdInteractionListener) {
                ((AdInteractionListener) listener).onAdDismiss();
            }
        });
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void destroy() {
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
