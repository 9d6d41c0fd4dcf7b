// Stand-in for the QQ Connect SDK (not served here): no QQ app is installed, so a login answers with an error.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class Tencent {
    public static Tencent createInstance(String appId, Context context, String fileProviderAuthority) {
        return new Tencent();
    }

    /** Answers listener.onError on the main thread, as when the QQ app is not installed. */
    public void login(Activity activity, IUiListener listener, Map<String, Object> params) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new UiError(-1, "QQ not installed", "QQ not installed")));
    }

    /** No login page was opened, so no result is handed on. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
    }

    public void setOpenId(String openId) {
    }
}
