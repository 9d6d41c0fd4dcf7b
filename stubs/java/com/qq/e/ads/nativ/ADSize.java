// Stand-in for the Tencent GDT ad SDK (not served here): the size asked for an express ad.
package com.qq.e.ads.nativ;

public class ADSize {
    public ADSize(int width, int height) {
    }
}
