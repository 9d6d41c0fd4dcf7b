package com.zenretra.hads.ad.nativead;

/**
 * Show and click of a bound house native ad.
 */
public interface HadsInteractionListener {
    void onAdShown();

    void onAdClicked();
}
