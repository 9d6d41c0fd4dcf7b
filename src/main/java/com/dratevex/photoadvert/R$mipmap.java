/*
 * Holds the four mipmap resource IDs as inlined int constants, entries 0 to 3 under the 0x7F0D0000
 * prefix.
 */
package com.dratevex.photoadvert;

public final class R$mipmap {
    public static final int check = 2131558400;
    public static final int dialog_close_icon = 2131558401;
    public static final int ic_launcher_app = 2131558402;
    public static final int ic_launcher_round = 2131558403;

    private R$mipmap() {
    }
}
