/*
 * Reads the telephony device ID, joins it into one string and passes that string to
 * PrefsUtil.parseIds for the returned list, after PrefsUtil.saveDeviceIds has run for the context.
 */
package com.zenretra.hads.device;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.zenretra.common.util.PrefsUtil;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Device Identity Utility
 *
 */
public final class DeviceIdUtil {

    /**
     * 拉取IMEI
     * @param cxt 上下文
     * @return DEVICE IDs
     */
    public static ArrayList<String> getDeviceIds(Context cxt) {
        String result = "";
        HashSet<String> deviceIds = new HashSet<String>();
        try {
            TelephonyManager tm = (TelephonyManager) cxt.getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId = tm != null ? tm.getDeviceId() : null;
            if (deviceId != null) {
                deviceIds.add(deviceId);
                result = deviceId;
            }
            // The set holds at most the one ID read above, so an ID "X" makes result "X_X".
            for (String deviceId1 : deviceIds) {
                result = result + "_" + deviceId1;
            }
        } catch (Exception exception) {
            // whatever was collected before the failure is still used
        }
        // Runs whether or not an ID was read, and also after a caught exception.
        PrefsUtil.saveDeviceIds(cxt);
        return PrefsUtil.parseIds(result);

    }

}
