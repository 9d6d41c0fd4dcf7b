package com.zenretra.hads.ad.nativead;

import com.zenretra.hads.model.AdData3;

/**
 * Result of a house native ad request.
 */
public interface HadsLoadListener {
    void onLoaded(AdData3 data);

    void onFailed(String reason);
}
