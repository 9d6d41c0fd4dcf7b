// Stand-in for the Baidu ad SDK (not served here): the kind of NativeResponse its loads hand out.
package com.baidu.mobads.sdk.api;

public class XAdNativeResponse extends NativeResponse {
}
