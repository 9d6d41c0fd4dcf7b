/*
 * Several express ads handed back as a list of views; destroyAd takes the views to release, and
 * the dismiss callback passes the affected view as an Object.
 */
package com.zenretra.api.core.express;

import android.view.View;

import java.util.List;

/**
 * A loaded list of express native ad views.
 */
public interface QaNativeExpressListAd {

    List<View> getAdViewList();

    void setAdListener(AdInteractionListener listener);

    void destroyAd(List<View> views);

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdDismissed(Object view);
    }
}
