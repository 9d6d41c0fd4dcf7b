// Stand-in for the Alipay SDK (not served here): a() tells whether the sandbox is in use (never here). The name is the one the code calls.
package com.alipay.sdk.app;

public class EnvUtils {
    public static boolean a() {
        return false;
    }
}
