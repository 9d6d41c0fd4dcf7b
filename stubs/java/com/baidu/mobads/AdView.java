// Stand-in for the older Baidu ad SDK (not served here): only its app id setting is used.
package com.baidu.mobads;

import android.content.Context;

public class AdView {
    public static void setAppSid(Context context, String appSid) {
    }
}
