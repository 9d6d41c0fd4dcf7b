// Stand-in for the older Baidu ad SDK (not served here): one native ad, as in the newer API plus isDownloadApp().
package com.baidu.mobad.feeds;

public class NativeResponse extends com.baidu.mobads.sdk.api.NativeResponse {
    public boolean isDownloadApp() {
        return false;
    }
}
