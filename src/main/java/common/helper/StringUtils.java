/*
 * Static helpers that build strings on a StringBuilder, parse hex colours, make ColorBean and
 * DrawableBean objects, write one SharedPreferences string and test strings and file paths. Many
 * methods are aliases that forward to one implementation (builder and startBuilder to newBuilder,
 * toColor and toColorInt to parseColor, joinPath to join), so a change to the target changes every
 * alias with it.
 */
package common.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.dratevex.photoadvert.bean.ColorBean;
import com.dratevex.photoadvert.bean.DrawableBean;
import com.dratevex.photoadvert.net.MyHttpHelper;

import java.io.File;
import java.util.List;

/**
 * String, colour and preference helpers, shared by every caller under this one name.
 */
public class StringUtils {

    /**
     * The Retrofit service of MyHttpHelper's single Retrofit instance.
     */
    public static <T> T createService(Class<T> service) {
        return MyHttpHelper.getInstance().getRetrofit().create(service);
    }

    /**
     * StringBuilder.append writes a null start as the text "null", so newBuilder(null) holds
     * "null".
     */
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder().append(start);
    }

    public static StringBuilder newBuilder(String first, String second) {
        return newBuilder(first).append(second);
    }

    public static StringBuilder builder(String start) {
        return newBuilder(start);
    }

    public static StringBuilder startBuilder(String start) {
        return newBuilder(start);
    }

    /**
     * Appends the hex digits to the builder (which holds "#") and parses the result, so "#" and
     * "FF0000" give red. Throws IllegalArgumentException for text that is not a colour.
     */
    public static int parseColor(StringBuilder prefix, String hex) {
        return Color.parseColor(prefix.append(hex).toString());
    }

    /**
     * The prefix builder is changed in place: passing the same builder twice, with "#" then
     * "FF0000" both times, leaves "#FF0000FF0000", which no longer parses.
     */
    public static int toColor(StringBuilder prefix, String hex) {
        return parseColor(prefix, hex);
    }

    public static int toColorInt(StringBuilder prefix, String hex) {
        return parseColor(prefix, hex);
    }

    /**
     * String concatenation turns a null side into "null", so concat(null, "a") is "nulla".
     */
    public static String concat(String first, String second) {
        return first + second;
    }

    public static String appendSuffix(String text, String suffix) {
        return concat(text, suffix);
    }

    /**
     * Appends to the caller's builder and leaves the parts in it, so reusing start carries earlier
     * text into the next join.
     */
    public static String join(StringBuilder start, String second, String third) {
        return start.append(second).append(third).toString();
    }

    public static String appendTwoToString(StringBuilder start, String second, String third) {
        return join(start, second, third);
    }

    public static String joinPath(StringBuilder start, String second, String third) {
        return join(start, second, third);
    }

    public static String joinPath(StringBuilder start, String second, String third, String fourth) {
        return start.append(second).append(third).append(fourth).toString();
    }

    public static String appendThreeToString(StringBuilder start, String second, String third, String fourth) {
        return joinPath(start, second, third, fourth);
    }

    public static ColorBean createColorBean(String name, String value) {
        ColorBean bean = new ColorBean();
        bean.setName(name);
        bean.setValue(value);
        return bean;
    }

    public static ColorBean newColorBean(String name, String value) {
        return createColorBean(name, value);
    }

    public static ColorBean createColor(String name, String value) {
        return createColorBean(name, value);
    }

    /**
     * Adds to the caller's list, which must be non-null and modifiable.
     */
    public static void addIcons(String name, int drawableId, List<DrawableBean> icons) {
        icons.add(new DrawableBean(name, drawableId));
    }

    public static void putString(Context context, String fileName, int mode, String key, String value) {
        SharedPreferences.Editor edit = context.getSharedPreferences(fileName, mode).edit();
        edit.putString(key, value);
        // apply stores the value in memory at once and writes the file in the background,
        // reporting no result.
        edit.apply();
    }

    public static boolean isNotEmpty(String text) {
        // Null and "" count as empty; a string of spaces does not.
        return text != null && text.length() > 0;
    }

    public static boolean isFileExists(String path) {
        // Null gives false; an existing directory gives true just as a file does.
        return path != null && new File(path).exists();
    }
}
