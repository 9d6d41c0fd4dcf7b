/*
 * Static ad helpers: one builds load parameters that carry a caller key as extra data, the other
 * shows a toast about ad validity and returns the verification flag it was given.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.qq.e.comm.constants.LoadAdParams;

import java.util.HashMap;

public class AdUtils {
    @NonNull
    public static LoadAdParams buildLoadAdParams(String customKey) {
        // The key is stored under custom_key in the map handed to setDevExtra.
        HashMap<String, String> devExtra = new HashMap<>();
        devExtra.put("custom_key", customKey);
        LoadAdParams loadAdParams = new LoadAdParams();
        loadAdParams.setDevExtra(devExtra);
        return loadAdParams;
    }

    /**
     * Shows a load-first toast when isLoaded is false; otherwise shows a valid or invalid toast
     * unless checkNull is true and the ad is verified. isVerified is returned unchanged in every
     * case.
     */
    public static boolean showVerifyToast(Context context, boolean isLoaded, boolean isVerified, boolean checkNull) {
        if (!isLoaded) {
            Toast.makeText(context, "请加载广告成功后再进行校验 ！ ", Toast.LENGTH_LONG).show();
        } else if (!checkNull || !isVerified) {
            StringBuilder sb = new StringBuilder();
            sb.append("广告");
            sb.append(isVerified ? "有效" : "无效");
            Toast.makeText(context, sb.toString(), Toast.LENGTH_LONG).show();
        }
        return isVerified;
    }
}
