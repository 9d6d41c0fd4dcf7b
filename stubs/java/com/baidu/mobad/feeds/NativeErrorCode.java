// Stand-in for the older Baidu ad SDK (not served here): why a feed load failed.
package com.baidu.mobad.feeds;

public enum NativeErrorCode {
    NO_AD
}
