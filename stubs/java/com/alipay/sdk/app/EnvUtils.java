// Stand-in for the Alipay SDK (not served here): isSandBox() tells whether the sandbox is in use (never here).
package com.alipay.sdk.app;

public class EnvUtils {
    public static boolean isSandBox() {
        return false;
    }
}
