package com.zenretra.hads.ad.banner;

/**
 * Click and close from a house banner's page.
 */
public interface BannerListener {
    void onClick();

    void onClose();
}
