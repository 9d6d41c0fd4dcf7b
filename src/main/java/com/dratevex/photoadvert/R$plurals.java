/*
 * Holds one plurals resource ID, 0x7F0E0000, which is entry 0 of its type.
 */
package com.dratevex.photoadvert;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131623936;

    private R$plurals() {
    }
}
