// Stand-in for the Tencent GDT ad SDK (not served here): the SDK version that the app reads to pick its calls.
package com.qq.e.comm.managers.status;

public class SDKStatus {
    public static String getIntegrationSDKVersion() {
        return "4.650.1520";
    }
}
