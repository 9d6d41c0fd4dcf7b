// Stand-in for the QQ Connect SDK (not served here): its log, written to the Android log.
package com.tencent.open.log;

import android.util.Log;

public class SLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
