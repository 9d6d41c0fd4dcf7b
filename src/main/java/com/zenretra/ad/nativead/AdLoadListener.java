package com.zenretra.ad.nativead;

import com.zenretra.hads.model.AdData3;

/**
 * Result of a native ad load.
 */
public interface AdLoadListener {
    void onAdLoaded(AdData3 data);

    void onLoadError(String message);
}
