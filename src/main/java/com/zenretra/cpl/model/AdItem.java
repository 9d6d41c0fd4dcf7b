package com.zenretra.cpl.model;

/**
 * One ad slot offered by a CPL dialog.
 */
public final class AdItem {
    public String adId;
}
