/*
 * Copies the two keys out of the raw result map once, at construction, and exposes them read-only.
 */
package com.dratevex.photoadvert.bean;

import java.util.Map;

/**
 * The result map of an Alipay PayTask.payV2 call: resultStatus ("9000" = success) and result.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null; a missing key does the same, since Map.get returns
        // null for it.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};result={" + result + "}";
    }
}
