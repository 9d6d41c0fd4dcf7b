/*
 * Static getters and setters over three SharedPreferences files, app, group and system_config,
 * each opened in private mode 0. Getters supply a default when a key is absent; setters write
 * either through StringUtils.putString or through an editor saved with apply, which writes to disk
 * asynchronously. A getter only sees what a setter wrote under the same file and key, e.g.
 * setPhone and getPhone both use the group file.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import common.helper.StringUtils;

public class PrefsUtil {
    /**
     * Reads the value setAccount writes; an empty string means no account is stored.
     */
    public static String getAcc(Context context) {
        return context.getSharedPreferences("app", 0).getString("acc", "");
    }

    /**
     * Returns a boxed Integer, 0 until setAdvertFreeCount has run.
     */
    public static Integer getAdvertFreeCount(Context context) {
        return context.getSharedPreferences("app", 0).getInt("AdvertFreeCount", 0);
    }

    public static boolean isBindQq(Context context) {
        return context.getSharedPreferences("app", 0).getBoolean("bind_qq", false);
    }

    /**
     * Defaults to true, so the check stays on until false is stored; setBoolean with key
     * voiceCheck can write it.
     */
    public static boolean isVoiceCheck(Context context) {
        return context.getSharedPreferences("app", 0).getBoolean("voiceCheck", true);
    }

    /**
     * The default is the string -1 rather than an empty string; setUserCloth overwrites it.
     */
    public static String getUserCloth(Context context) {
        return context.getSharedPreferences("app", 0).getString("userCloth", "-1");
    }

    public static int getDelayTime(Context context) {
        return context.getSharedPreferences("app", 0).getInt("delay_time", 0);
    }

    public static String getGroupContent(Context context) {
        // Lives in the group file, not app, with a fixed ten-character default.
        return context.getSharedPreferences("group", 0).getString("group_content", "1000000000");
    }

    /**
     * -1 marks an id that setIid has not stored yet.
     */
    public static long getIid(Context context) {
        return context.getSharedPreferences("app", 0).getLong("Iid", -1);
    }

    public static int getLoginType(Context context) {
        return context.getSharedPreferences("app", 0).getInt("login_type", 0);
    }

    public static String getNickname(Context context) {
        return context.getSharedPreferences("app", 0).getString("nickname", "");
    }

    public static String getPhone(Context context) {
        // Read from the group file, matching where setPhone writes.
        return context.getSharedPreferences("group", 0).getString("phone", "");
    }

    public static String getSid(Context context) {
        return context.getSharedPreferences("app", 0).getString("sid", "");
    }

    public static String getSign(Context context) {
        // Read from system_config; when absent, a fixed colon-separated hex digest is returned,
        // the same format SignatureChecker produces.
        return context.getSharedPreferences("system_config", 0).getString("sign", "F1:A3:97:9D:45:0E:B4:57:40:11:1F:83:B8:BC:98:F9:DA:7A:CD:3C");
    }

    public static String getToken(Context context) {
        return context.getSharedPreferences("app", 0).getString("token", "");
    }

    /**
     * Defaults to true; setBoolean with key is_show_tu_mo can store false.
     */
    public static boolean isShowTuMo(Context context) {
        return context.getSharedPreferences("app", 0).getBoolean("is_show_tu_mo", true);
    }

    public static void setAccount(Context context, String str) {
        StringUtils.putString(context, "app", 0, "acc", str);
    }

    /**
     * A null birthday is stored as 0.
     */
    public static void setBirthday(Context context, Long birthday) {
        long value;
        SharedPreferences.Editor edit = context.getSharedPreferences("app", 0).edit();
        if (birthday == null) {
            value = 0;
        } else {
            value = birthday.longValue();
        }
        edit.putLong("birthday", value);
        edit.apply();
    }

    /**
     * Generic boolean writer for the app file; the key is stored exactly as given.
     */
    public static void setBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor edit = context.getSharedPreferences("app", 0).edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    public static void setAdvertFreeCount(Context context, int count) {
        SharedPreferences.Editor edit = context.getSharedPreferences("app", 0).edit();
        edit.putInt("AdvertFreeCount", count);
        edit.apply();
    }

    public static void setAdvertFreeTranId(Context context, String str) {
        StringUtils.putString(context, "app", 0, "AdvertFreeTranId", str);
    }

    public static void setAdvertFreeType(Context context, String str) {
        StringUtils.putString(context, "app", 0, "AdvertFreeType", str);
    }

    public static void setAdvertFreeUuid(Context context, String str) {
        StringUtils.putString(context, "app", 0, "AdvertFreeUUId", str);
    }

    public static void setAdvertFreeUserId(Context context, String str) {
        StringUtils.putString(context, "app", 0, "AdvertFreeUserId", str);
    }

    public static void setBindWechat(Context context, boolean bound) {
        SharedPreferences.Editor edit = context.getSharedPreferences("app", 0).edit();
        edit.putBoolean("bind_wechat", bound);
        edit.apply();
    }

    public static void setBindQq(Context context, boolean bound) {
        SharedPreferences.Editor edit = context.getSharedPreferences("app", 0).edit();
        edit.putBoolean("bind_qq", bound);
        edit.apply();
    }

    public static void setGender(Context context, String str) {
        StringUtils.putString(context, "app", 0, "gender", str);
    }

    public static void setIid(Context context, long iid) {
        SharedPreferences.Editor edit = context.getSharedPreferences("app", 0).edit();
        edit.putLong("Iid", iid);
        edit.apply();
    }

    public static void setNickname(Context context, String str) {
        StringUtils.putString(context, "app", 0, "nickname", str);
    }

    /**
     * Stored as a long under roletype.
     */
    public static void setRoleType(Context context, long roleType) {
        SharedPreferences.Editor edit = context.getSharedPreferences("app", 0).edit();
        edit.putLong("roletype", roleType);
        edit.apply();
    }

    public static void setHeadUrl(Context context, String str) {
        StringUtils.putString(context, "app", 0, "headurl", str);
    }

    /**
     * Written to the group file, so getPhone, which reads from group, finds it.
     */
    public static void setPhone(Context context, String str) {
        StringUtils.putString(context, "group", 0, "phone", str);
    }

    public static void setSid(Context context, String str) {
        StringUtils.putString(context, "app", 0, "sid", str);
    }

    public static void setToken(Context context, String str) {
        StringUtils.putString(context, "app", 0, "token", str);
    }

    public static void setUserCloth(Context context, String str) {
        StringUtils.putString(context, "app", 0, "userCloth", str);
    }

    public static void setUserBackground(Context context, String str) {
        StringUtils.putString(context, "app", 0, "userBackG", str);
    }
}
