/*
 * Exposes a list of ad views and one FeedAdView2 through QaNativeExpressListAd; both public fields
 * are filled from outside before use.
 */
package com.zenretra.adapter;

import android.view.View;

import com.zenretra.api.core.express.QaNativeExpressListAd;
import com.zenretra.feed.FeedAdView2;

import java.util.List;

public final class NativeExpressListAdWrapper implements QaNativeExpressListAd {
    public List<View> adViewList;
    public FeedAdView2 expressAdView;

    public QaNativeExpressListAd.AdInteractionListener adListener;

    @Override
    public final void destroyAd(List<View> views) {
        if(expressAdView!=null){
            expressAdView.destroy();
        }
    }

    @Override
    public final List<View> getAdViewList() {
        return adViewList;
    }

    @Override
    public final void setAdListener(QaNativeExpressListAd.AdInteractionListener listener) {
        try {
            // The listener is stored only when it is non-null and expressAdView is already set.
            if (listener != null&& expressAdView!=null) {
                adListener=listener;
            }
        } catch (Throwable ignored) {
        }
    }
}
