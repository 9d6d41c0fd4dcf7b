/*
 * Appends the slot id as an adId query parameter to the given URL and sends it through
 * HttpClient.report; trackClick sends that same request.
 */
package com.zenretra.tracking.impression;

import android.content.Context;
import android.text.TextUtils;

import com.zenretra.common.http.HttpClient;
import com.zenretra.hads.file.ad.ReportCallback;

/**
 * Reports a slot's impression URL (GET, with the slot id as the "adId" parameter).
 */
public final class ImpressionTracker {
    private final String url;
    private final String adId;

    public ImpressionTracker(Context context, String url, String adId) {
        this.url = url;
        this.adId = adId;
    }

    public void report() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The separator follows what the URL already holds: "x/imp" with adId 7 gives
        // "x/imp?adId=7", while "x/imp?a=1" gives "x/imp?a=1&adId=7".
        String target = url + (url.contains("?") ? "&" : "?") + "adId=" + adId;
        HttpClient.report(target, 261, new ReportCallback(), null);
    }

    public void trackClick() {
        report();
    }
}
