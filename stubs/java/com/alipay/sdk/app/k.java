// Stand-in for the Alipay SDK (not served here): its result-status enum, under the short name the code calls (a() the code, b() the memo).
package com.alipay.sdk.app;

public enum k {
    CANCELED(6001, "cancelled");

    private final int code;
    private final String memo;

    k(int code, String memo) {
        this.code = code;
        this.memo = memo;
    }

    public int a() {
        return code;
    }

    public String b() {
        return memo;
    }

    /** The status with this code; CANCELED when none has it. */
    public static k b(int code) {
        for (k status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        return CANCELED;
    }
}
