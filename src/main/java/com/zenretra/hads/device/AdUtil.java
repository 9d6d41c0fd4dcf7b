/*
 * Maps a house-ad size type to the base width used for its layout; getWidthDp returns the same
 * number.
 */
package com.zenretra.hads.device;

/**
 * Base widths of the house-ad size types (their heights are set by the callers).
 */
public final class AdUtil {

    private AdUtil() {
    }

    /**
     * Types 4 and 10, and any type not listed, fall back to 480. For example, 3 gives 320, and 11
     * and 12 give 640.
     */
    public static int getSizeRatio(int sizeType) {
        switch (sizeType) {
            case 1:
                return 728;
            case 2:
                return 300;
            case 3:
                return 320;
            case 5:
                return 600;
            case 6:
                return 640;
            case 7:
                return 720;
            case 8:
                return 1024;
            case 9:
                return 1920;
            case 11:
            case 12:
                return 640;
            case 4:
            case 10:
            default:
                return 480;
        }
    }

    public static int getWidthDp(int sizeType) {
        return getSizeRatio(sizeType);
    }
}
