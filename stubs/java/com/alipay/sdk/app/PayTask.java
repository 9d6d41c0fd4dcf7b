// Stand-in for the Alipay SDK (not served here): nothing is ever paid; payV2 answers unpaid unless a test set its next answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Set by a test's own call only: the answer of the next payV2, used once. */
    public static Map<String, String> nextResult;

    public PayTask(Activity activity) {
    }

    /** Answers nextResult when a test set one, else cancelled (resultStatus 6001, not the paid 9000). */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        synchronized (PayTask.class) {
            Map<String, String> result = nextResult;
            nextResult = null;
            if (result != null) {
                return result;
            }
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "cancelled");
        result.put("result", "");
        return result;
    }
}
