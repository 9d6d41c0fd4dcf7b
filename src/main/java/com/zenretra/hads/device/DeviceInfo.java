package com.zenretra.hads.device;

import org.json.JSONObject;

import java.util.Calendar;

/**
 * The device description sent with every house-ad request, filled by DeviceInfoReporter.
 */
public final class DeviceInfo {
    public static int screenWidth;
    public static int screenHeight;
    /** {"model", "brand", "osVersion", "packageName", "screenWidth", "screenHeight", "deviceIds"} */
    public static JSONObject deviceInfo = new JSONObject();
    public static JSONObject deviceData = deviceInfo;

    private DeviceInfo() {
    }

    /** Year and day of year as one number, e.g. 2025032. */
    public static int getDayOfYearKey() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
    }
}
