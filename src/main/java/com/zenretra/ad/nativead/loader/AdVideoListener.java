package com.zenretra.ad.nativead.loader;

import com.zenretra.ad.nativead.AdEventListener2;

/**
 * Video events of a native splash's ad.
 */
public interface AdVideoListener extends AdEventListener2 {
}
