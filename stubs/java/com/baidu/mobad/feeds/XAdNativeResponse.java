// Stand-in for the older Baidu ad SDK (not served here): the kind of NativeResponse its loads hand out.
package com.baidu.mobad.feeds;

public class XAdNativeResponse extends NativeResponse {
}
