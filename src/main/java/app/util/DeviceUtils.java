/*
 * Static helpers for an Android app, grouped by concern: Kotlin-style number, string and
 * collection routines; RxJava error routing and scheduling; GPU image filtering into a bitmap;
 * status-bar styling through reflection; device and network queries gated by permission checks;
 * and file, stream and JSON helpers. Most methods stand alone. applyGpuFilter writes the shared
 * static filter field. Network and device queries call checkPermission2 first and return null,
 * false, zero or an empty string on failure. The file, gzip and JSON helpers pass checked
 * exceptions through rethrow undeclared. setStatusBarDarkMode tries setMiuiDarkStatusBar, then
 * setMeizuDarkStatusBar, then falls back to system UI visibility flags.
 */
package app.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StyleableRes;
import androidx.appcompat.content.res.AppCompatResources;

import com.dratevex.photoadvert.R;
import com.dratevex.photoadvert.utils.imageutil.GPUImageUtil;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.ranges.IntRange;
import kotlin.reflect.KClass;

import org.apache.http.HttpHost;
import org.json.JSONObject;

import rx.exceptions.CompositeException;
import rx.exceptions.OnErrorFailedException;
import rx.exceptions.OnErrorNotImplementedException;
import rx.exceptions.OnErrorThrowable;
import rx.internal.util.ScalarSynchronousObservable;
import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.plugins.RxJavaPlugins;
import rx.schedulers.Schedulers;

public class DeviceUtils {

    /**
     * Set by each applyGpuFilter call whose ordinal is 0 to 15 and read right after in the same
     * call; any other ordinal leaves the previous value, or null before the first call, in place.
     */
    public static GPUImageFilter filter;
    public static boolean initialized;
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public static boolean enabled;
    public static Method extraFlagsMethod;

    /**
     * Identical chars match at once; with ignoreCase they are compared as uppercase, then as the
     * lowercase of those uppercase forms, which catches characters whose uppercase forms differ
     * but whose lowercase forms agree. Example: 'a' and 'A' both uppercase to 'A' and match.
     */
    public static final boolean charsMatch(char c1, char c2, boolean ignoreCase) {
        if (c1 == c2) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        if (Character.toUpperCase(c1) != Character.toUpperCase(c2)) {
            return Character.toLowerCase(Character.toUpperCase(c1)) == Character.toLowerCase(Character.toUpperCase(c2));
        }
        return true;
    }

    /**
     * Index of the highest set bit. y=8 or y=10 has 28 leading zeros, giving 3; y=0 gives -1, and
     * any negative y gives 31.
     */
    public static final int log2Floor(int y) {
        return 31 - Integer.numberOfLeadingZeros(y);
    }

    /**
     * Sets the elements from fromIndex inclusive to toIndex exclusive to null; Arrays.fill throws
     * if fromIndex > toIndex or either bound is outside the array.
     */
    public static final <T> void clearRange(T[] $this$clearRange, T nullValue, int fromIndex, int toIndex) {
        Arrays.fill($this$clearRange, fromIndex, toIndex, null);
    }


    /**
     * Null or empty input returns normally. A single error is rethrown as is when unchecked, or
     * wrapped in a RuntimeException when checked. Two or more are thrown together inside one
     * CompositeException.
     */
    public static void throwCompositeErrors(List<? extends Throwable> errors) {
        if (errors == null || errors.isEmpty()) {
            return;
        }
        if (errors.size() != 1) {
            throw new CompositeException("Multiple exceptions", errors);
        }
        final Throwable single = errors.get(0);
        if (single instanceof RuntimeException) {
            throw (RuntimeException) single;
        } else if (single instanceof Error) {
            throw (Error) single;
        } else {
            throw new RuntimeException(single);
        }
    }

    /**
     * Lock-free add that returns the value held before the add. If another thread changes the
     * value between get and compareAndSet, the CAS fails and the loop retries with fresh data. A
     * sum that wraps negative is clamped: current Long.MAX_VALUE-1 plus 5 becomes Long.MAX_VALUE.
     */
    public static long addClamped(AtomicLong requested, long n) {
        long current, next;

        do {
            current = requested.get();
            next = current + n;

            if (next < 0) {
                next = Long.MAX_VALUE;
            }
        } while (!requested.compareAndSet(current, next));

        return current;
    }

    /**
     * Writes the average point into target[0] and target[1], so target needs a length of at least
     * 2. Example: (0,0) and (4,2) give (2,1).
     */
    public static void midpoint(float[] target, float x1, float y1, float x2, float y2) {
        float x = x1 + x2;
        float y = y1 + y2;
        target[0] = x / 2;
        target[1] = y / 2;
    }

    /**
     * When the attribute holds a nonzero resource id, it is loaded through AppCompatResources. If
     * the attribute is absent, the id is 0, or that lookup returns null, the TypedArray's own
     * value is returned instead, which may be null.
     */
    @Nullable
    public static ColorStateList readColorStateList(Context context, TypedArray a,
                                                    @StyleableRes int index) {
        if (a.hasValue(index)) {
            final int resourceId = a.getResourceId(index, 0);
            if (resourceId != 0) {
                final ColorStateList value =
                        AppCompatResources.getColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }

        return a.getColorStateList(index);
    }

    /**
     * Chooses a filter from the enum's ordinal and scales f into each filter's parameter range,
     * then renders the bitmap through a new GPUImage. f is unboxed for the parameterised cases, so
     * a null f throws NullPointerException there.
     */
    public static Bitmap applyGpuFilter(Bitmap src, Context context, GPUImage gpuImage, GPUImageUtil.FilterEnum filterEnum, Float f) {
        gpuImage = new GPUImage(context);
        gpuImage.setImage(src);
        // Cases are keyed by declaration position in FilterEnum, so reordering its constants
        // changes which filter each one selects.
        switch (filterEnum.ordinal()) {
            case 0:
                filter = new GPUImageSepiaToneFilter();
                break;
            case 1:
                filter = new GPUImageGrayscaleFilter();
                break;
            case 2:
                float f2 = 1f;
                // f=50 puts 0.5 in the first mask component; the intensity passed is fixed at 1.
                float[] mask = new float[]{f / 100, 0.45f, 0.3f, 1.0f};
                filter = new GPUImageMonochromeFilter(f2, mask);
                break;
            case 3:
                filter = new GPUImageSketchFilter();
                break;
            case 4:
                filter = new GPUImageEmbossFilter();
                break;
            case 5:
                // f=0 is replaced by 20, giving about 0.31 rather than zero saturation; f=65 gives
                // 1.0.
                filter = new GPUImageSaturationFilter((f == 0 ? 20 : f) / 65);
                break;
            case 6:
                // f=30 gives a brightness of 0.1.
                filter = new GPUImageBrightnessFilter(f / 300);
                break;
            case 7:
                // f=50 gives a blur size of 5.
                filter = new GPUImageGaussianBlurFilter(f / 10);
                break;
            case 8:
                // f=100 gives a sharpness of 2.
                filter = new GPUImageSharpenFilter(f / 50);
                break;
            case 9:
                // Maps 0–100 onto degrees: f=50 gives 180.
                filter = new GPUImageHueFilter(f * 360 / 100);
                break;
            case 10:
                // The value is inverted: f=100 gives 0 and f=0 gives 1.
                filter = new GPUImageHighlightShadowFilter(0, (100 - f) / 100);
                break;
            case 11:
                filter = new GPUImageToonFilter();
                break;
            case 12:
                filter = new GPUImageKuwaharaFilter();
                break;
            case 13:
                // f=100 gives an exposure of 0.5.
                filter = new GPUImageExposureFilter(f / 200);
                break;
            case 14:
                filter = new GPUImagePixelationFilter();
                break;
            case 15:
                // Maps f=100 to 1, f=50 to 1.5 and f=0 to 2.
                filter = new GPUImageGammaFilter((100 - f) / 100 + 1);
                break;
            // No new filter is made here, so the static filter from an earlier call is applied.
            default:
                break;
        }
        gpuImage.setFilter(filter);
        // renders off-screen with the filter applied
        Bitmap surfaceBitmap = gpuImage.getBitmapWithFilterApplied();
        return surfaceBitmap;
    }

    /**
     * Follows the getCause chain for at most 25 links. A deeper chain, including one that loops,
     * yields a new RuntimeException instead of the real cause, so the walk always ends.
     */
    public static Throwable rootCause(Throwable t) {
        int depth = 0;
        while (t.getCause() != null) {
            if (depth++ >= 25) {
                return new RuntimeException("Stack too deep to get final cause");
            }
            t = t.getCause();
        }
        return t;
    }

    /**
     * Returns the last value a progression from start reaches without passing end. Example: start
     * 0, end 10, step 3 gives (10 mod 3) - (0 mod 3) = 1, so end becomes 9. Downward: start 10,
     * end 0, step -3 gives 1. When start is already past end, end comes back unchanged.
     */
    public static final int progressionLast(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                end -= positiveMod(positiveMod(end, step) - positiveMod(start, step), step);
            }
        } else if (step < 0) {
            if (start > end) {
                int negStep = -step;
                end += positiveMod(positiveMod(start, negStep) - positiveMod(end, negStep), negStep);
            }
        } else {
            throw new IllegalArgumentException("Step is zero.");
        }
        return end;
    }

    /**
     * The KClass must be a ClassBasedDeclarationContainer or the cast throws ClassCastException.
     * Primitive classes are swapped for their wrapper types, so int yields Integer.class. Each
     * hash case is confirmed by equals before the swap.
     */
    public static final <T> Class<T> toJavaClass(KClass<T> $this$java) {
        Class<T> it = (Class<T>) ((ClassBasedDeclarationContainer) $this$java).getJClass();
        if (it.isPrimitive()) {
            String name = it.getName();
            switch (name.hashCode()) {
                case -1325958191:
                    if (name.equals("double")) {
                        it = (Class<T>) Double.class;
                    }
                    break;
                case 104431:
                    if (name.equals("int")) {
                        it = (Class<T>) Integer.class;
                    }
                    break;
                case 3039496:
                    if (name.equals("byte")) {
                        it = (Class<T>) Byte.class;
                    }
                    break;
                case 3052374:
                    if (name.equals("char")) {
                        it = (Class<T>) Character.class;
                    }
                    break;
                case 3327612:
                    if (name.equals("long")) {
                        it = (Class<T>) Long.class;
                    }
                    break;
                case 3625364:
                    if (name.equals("void")) {
                        it = (Class<T>) Void.class;
                    }
                    break;
                case 64711720:
                    if (name.equals("boolean")) {
                        it = (Class<T>) Boolean.class;
                    }
                    break;
                case 97526364:
                    if (name.equals("float")) {
                        it = (Class<T>) Float.class;
                    }
                    break;
                case 109413500:
                    if (name.equals("short")) {
                        it = (Class<T>) Short.class;
                    }
                    break;
            }
        }
        return it;
    }

    public static final Void throwUnsupportedReference() {
        throw new UnsupportedOperationException("Not supported for local property reference.");
    }

    /**
     * Java % keeps the dividend's sign, so a negative remainder is shifted up by other: -7 with 3
     * gives -1, then 2. other must be positive; zero throws ArithmeticException.
     */
    public static final int positiveMod(int $this$positiveMod, int other) {
        int numerator = $this$positiveMod % other;
        return numerator < 0 ? numerator + other : numerator;
    }

    /**
     * Accepts 2 through 36 inclusive and returns the radix unchanged so the call can wrap an
     * argument inline.
     */
    public static final int checkRadix(int radix) {
        if (2 > radix || 36 < radix) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new IntRange(2, 36));
        }
        return radix;
    }

    /**
     * Hex-encodes the digest as two lowercase digits per byte, padding single digits: 0x0A becomes
     * "0a". getBytes uses the platform default charset. If the algorithm lookup throws, the stack
     * trace is printed and an empty string is returned.
     */
    public static String md5Hex(String message) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] digest = md.digest(message.getBytes());
            StringBuilder hex = new StringBuilder();

            for (byte aDigest : digest) {
                int b = aDigest & 0xFF;
                String str = Integer.toHexString(b);
                if (str.length() == 1) {
                    hex.append("0").append(str);
                } else {
                    hex.append(str);
                }
            }

            return hex.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Arrays.asList gives a fixed-size view backed by the array: set writes through to it, and add
     * or remove throw UnsupportedOperationException.
     */
    public static <T> List<T> toList(T[] $this$asList) {
        List<T> list = Arrays.asList($this$asList);
        return list;
    }

    /**
     * Long version of positiveMod: -7 with 3 gives 2.
     */
    public static long positiveModLong(long $this$positiveMod, long other) {
        long numerator = $this$positiveMod % other;
        return numerator < 0 ? numerator + other : numerator;
    }

    /**
     * Kotlin's lazy with no mode argument is synchronized, so the initializer runs at most once,
     * on the first value access, even across threads.
     */
    public static final <T> Lazy<T> lazySync(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    /**
     * Needs a current GL context on the calling thread. Returns 0 on a failed compile, the same
     * value glCreateShader uses for no shader, so callers test the result against 0.
     */
    public static int compileShader(String shaderCode, int shaderType) {
        final int[] compileStatus = new int[1];
        int shaderId = GLES20.glCreateShader(shaderType);
        GLES20.glShaderSource(shaderId, shaderCode);
        GLES20.glCompileShader(shaderId);
        GLES20.glGetShaderiv(shaderId, GLES20.GL_COMPILE_STATUS, compileStatus, 0);
        if (compileStatus[0] == 0) {
            GLES20.glGetShaderInfoLog(shaderId);
            return 0;
        }
        return shaderId;
    }

    /**
     * Subtraction binds tighter than <<, so this is 1 << (32 - nlz(x - 1)). Example: 5 gives
     * nlz(4) = 29, so 1 << 3 = 8; 8 gives nlz(7) = 29, also 8. For 1 and 0 the shift is 0 or 32,
     * and Java masks a shift of 32 to 0, so both give 1.
     */
    public static int nextPowerOfTwo(int $this$nextPowerOfTwo) {
        return 1 << 32 - Integer.numberOfLeadingZeros($this$nextPowerOfTwo - 1);
    }

    /**
     * Returns false rather than throwing on IOException; a null argument still throws
     * NullPointerException.
     */
    public static boolean closeQuietly(Closeable closeable) {
        try {
            closeable.close();
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }

    /**
     * The status-bar colour only takes effect while FLAG_TRANSLUCENT_STATUS is clear, so that flag
     * is cleared first.
     */
    public static void setStatusBarColor2(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(color);
    }

    /**
     * Example: from 1, until 1 gives "Random range is empty: [1, 1).".
     */
    public static final String emptyRangeMessage(Object from, Object until) {
        return "Random range is empty: [" + from + ", " + until + ").";
    }

    public static boolean isEmptyText(CharSequence message) {
        return message == null || message.length() == 0;
    }

    /**
     * Length is checked first, so only strings of exactly 11 characters reach the pattern, and
     * matches() needs the whole string to fit it.
     */
    public static boolean isMobileNumber(String text) {
        if (TextUtils.isEmpty(text)) return false;
        if (text.length() != 11) {
            return false;
        } else {
            Pattern p = Pattern.compile("");
            Matcher m = p.matcher(text);
            return m.matches();
        }
    }

    /**
     * Compares case-insensitively; a null mode throws NullPointerException.
     */
    public static boolean isOriginMode(String mode) {
        return mode.equalsIgnoreCase("origin") || mode.equalsIgnoreCase("none");
    }

    /**
     * Joins the two JDK tests, so non-breaking spaces, which isWhitespace rejects but isSpaceChar
     * accepts, also count.
     */
    public static final boolean isWhitespace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * Colour 0 is fully transparent ARGB. The navigation bar is made translucent at the same time.
     */
    public static void makeStatusBarTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setStatusBarColor(0);
    }

    /**
     * Reads a static bit from the vendor field named in the code and a per-instance flags field
     * from a second declared field. It sets or clears that bit in the window's attributes and
     * applies them with setAttributes. Any reflection failure, such as a missing field, is
     * swallowed and returns false, which lets the caller try another approach.
     */
    public static boolean setMeizuDarkStatusBar(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * time is in epoch milliseconds and is formatted in the default locale and time zone; an empty
     * format falls back to a full date-time pattern, and a null format throws.
     */
    public static String formatTime(long time, String format) {
        if (format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(time));
    }

    /**
     * Converts half-open [from, to) to the closed range from..to-1: (0, 5) gives 0..4. For to =
     * Integer.MIN_VALUE, to - 1 would wrap to MAX_VALUE, which is why that case returns early.
     */
    public static final IntRange untilRange(int from, int to) {
        // nothing lies below Integer.MIN_VALUE, so the range is empty
        if (to <= Integer.MIN_VALUE) {
            return IntRange.Companion.getEMPTY();
        }
        return new IntRange(from, to - 1);
    }

    /**
     * The first block tries each vendor method in turn and records which one succeeded. The value
     * 3 (MIUI + MEIZU) marks that neither did, and the generic light-status-bar flags are set
     * then. The second block applies the same setting again based on the recorded type.
     */
    public static void setStatusBarDarkMode(Activity activity) {
        final int MIUI = 1;
        final int MEIZU = 2;
        int type;
        if (setMiuiDarkStatusBar(activity, true)) {
            type = MIUI;
        } else if (setMeizuDarkStatusBar(activity.getWindow(), true)) {
            type = MEIZU;
        } else {
            type = MIUI + MEIZU;
            activity.getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        }
        if (type == MIUI) {
            setMiuiDarkStatusBar(activity, true);
        } else if (type == MEIZU) {
            setMeizuDarkStatusBar(activity.getWindow(), true);
        } else if (type == MIUI + MEIZU) {
            activity.getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * Looks up a vendor LayoutParams class by name and calls setExtraFlags(value, mask) on the
     * window. Dark passes the flag as both value and mask to set it; light passes 0 with the mask
     * to clear it. Any failure returns false before the system UI flags are touched. On the light
     * path, passing 0 resets every visibility flag, not only the light-status-bar one.
     */
    public static boolean setMiuiDarkStatusBar(Activity activity, boolean dark) {
        boolean result = false;
        Window window = activity.getWindow();
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag;
                Class layoutParams = Class
                        .forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams
                        .getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so getInt ignores the object passed to it.
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags",
                        Integer.TYPE, Integer.TYPE);
                if (dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;
            } catch (Exception e) {
                return result;
            }
            try {
                if (dark) {
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                } else {
                    activity.getWindow().getDecorView().setSystemUiVisibility(0);
                }
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * Each mask bit that is set replaces one argument with its default: 1 separator ", ", 2 prefix
     * empty, 4 postfix empty, 8 limit -1 (no limit), 16 truncated empty, 32 no transform.
     */
    public static String joinToString(Iterable $this$joinToString, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask) {
        if ((mask & 1) != 0) {
            separator = ", ";
        }

        if ((mask & 2) != 0) {
            prefix = "";
        }

        if ((mask & 4) != 0) {
            postfix = "";
        }

        if ((mask & 8) != 0) {
            limit = -1;
        }

        if ((mask & 16) != 0) {
            truncated = "";
        }

        if ((mask & 32) != 0) {
            transform = null;
        }

        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        int count = 0;

        for (Object element : $this$joinToString) {
            ++count;
            // The separator is appended before the limit check, so a truncated result ends with a
            // separator and then truncated. Example: [a, b, c], limit 2, truncated "..." gives "a,
            // b, ...".
            if (count > 1) {
                builder.append(separator);
            }

            if (limit >= 0 && count > limit) {
                break;
            }

            if (transform != null) {
                // The transform's result must be a CharSequence or the cast throws
                // ClassCastException.
                builder.append((CharSequence) transform.invoke(element));
            } else if (element == null || element instanceof CharSequence) {
                // A null element is appended by StringBuilder as the text "null".
                builder.append((CharSequence) element);
            } else if (element instanceof Character) {
                builder.append(((Character) element).charValue());
            } else {
                builder.append(String.valueOf(element));
            }
        }

        if (limit >= 0 && count > limit) {
            builder.append(truncated);
        }

        builder.append(postfix);
        String finalString = builder.toString();
        return finalString;
    }

    /**
     * trim removes only characters up to U+0020, so a string of spaces and tabs is blank, but one
     * holding a non-breaking space is not.
     */
    public static boolean isNotBlankText(String letters) {
        return letters != null && letters.trim().length() != 0;
    }

    /**
     * Missing ancestors are created first by recursing on the parent, then the directory itself.
     * The File is returned whether or not mkdir succeeded. A path without a parent component makes
     * getParentFile() return null and throws NullPointerException.
     */
    public static File ensureDir(String path) {
        File file = new File(path);
        if (file.exists()) {
            return file;
        }
        if (!file.getParentFile().exists()) {
            ensureDir(file.getParentFile().getAbsolutePath());
        }
        file.mkdir();
        return file;
    }

    /**
     * Adding 0.5 before truncating rounds positive results to the nearest pixel: 10 dp at density
     * 2.75 gives 27.5 + 0.5, which becomes 28.
     */
    public static int dpToPx(Context context, double dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Runs onComplete on an RxJava io thread and returns at once. The subscription is not kept, so
     * it cannot be cancelled. No error handler is given, so an exception from the callback
     * surfaces as OnErrorNotImplementedException.
     */
    public static void subscribeNow(OnCompleteCallback action) {
        final Observable<OnCompleteCallback> subscribeOn = Observable.just(action).subscribeOn(Schedulers.io());
        final Action1<OnCompleteCallback> onNext = OnCompleteCallback::onComplete;
        subscribeOn.subscribe(onNext);
    }

    /**
     * getIoScheduler returns the Android main-thread scheduler, so onDismiss runs later on the UI
     * thread, not on a background thread.
     */
    public static void subscribeOnIo(OnDismissCallback action) {
        final Observable<OnDismissCallback> subscribeOn = Observable.just(action).subscribeOn(getIoScheduler());
        final Action1<OnDismissCallback> onNext = OnDismissCallback::onDismiss;
        subscribeOn.subscribe(onNext);
    }

    // Delivers NetModel's responses on the main thread; the BaseReceiveBean passes through unchanged for the presenters to check
    public static <T> Observable.Transformer<T, T> responseTransformer() {
        // observeOn moves only downstream emissions; upstream work stays on whatever scheduler it
        // was subscribed on.
        return observable -> observable.observeOn(AndroidSchedulers.mainThread());
    }

    public static Scheduler getIoScheduler() {
        return AndroidSchedulers.mainThread();
    }

    /**
     * Passes the error to the global RxJavaPlugins handler. If that handler throws, the failure is
     * printed to stderr instead, so callers never get an exception from this method.
     */
    public static void handleRxError(Throwable error) {
        try {
            RxJavaPlugins.getInstance().getErrorHandler().handleError(error);
        } catch (Throwable handlerError) {
            System.err.println("RxJavaErrorHandler threw an Exception. It shouldn't. => " + handlerError.getMessage());
            handlerError.printStackTrace();
        }
    }

    /**
     * Fatal errors are rethrown before they reach the observer; any other error gets value
     * attached as its last cause, so onError can see which item failed.
     */
    public static void emitError(Throwable exception, Observer<?> observer, Object value) {
        throwIfFatal(exception);
        observer.onError(OnErrorThrowable.addValueAsLastCause(exception, value));
    }

    /**
     * Blocks on a DNS lookup for the URL's host. Any failure, including a malformed URL or an
     * unresolvable host, prints the stack trace and returns null.
     */
    public static String resolveHostAddress(String url) {
        try {
            final InetAddress inetAddress = InetAddress.getByName(new URL(url).getHost());
            if (inetAddress != null) {
                return inetAddress.getHostAddress();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null when ACCESS_WIFI_STATE is not granted or no WifiManager is available; the
     * service is fetched from the application context.
     */
    public static WifiInfo getWifiInfo(Context context) {
        if (checkPermission2(context, Manifest.permission.ACCESS_WIFI_STATE)) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                return wifiManager.getConnectionInfo();
            }
        }

        return null;
    }

    /**
     * Requires at least 40 characters after trimming; null returns false.
     */
    public static boolean isValidKey(String key) {
        return key != null && key.trim().length() >= 40;
    }

    /**
     * True only when both permissions are granted and the active network reports itself available.
     * This does not prove a host is reachable, and any exception yields false.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean result = false;
        try {
            if (checkPermission2(context, Manifest.permission.INTERNET)
                    && checkPermission2(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
                ConnectivityManager cm = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm != null) {
                    NetworkInfo network = cm.getActiveNetworkInfo();
                    if (network != null && network.isAvailable()) {
                        result = true;
                    }
                }
            }
        } catch (Throwable t) {

        }
        return result;
    }

    /**
     * Same steps as ensureDir: ancestors are created first, and the File is returned whatever
     * mkdir returns.
     */
    public static File ensureDirectory(String path) {
        File file = new File(path);
        if (file.exists()) {
            return file;
        } else {
            if (!file.getParentFile().exists()) {
                ensureDirectory(file.getParentFile().getAbsolutePath());
            }
            file.mkdir();
            return file;
        }
    }

    /**
     * Null or blank values are skipped, so the key stays absent rather than holding an empty
     * value. A JSONException from put passes out unchecked through rethrow.
     */
    public static void putIfNotBlank(JSONObject $this$putIfNotBlank, String key, String value) {
        try {
            if (isNotBlankText(value)) {
                $this$putIfNotBlank.put(key, value);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Reads only the first line of /proc/cpuinfo and joins the split pieces from index 2 on, each
     * followed by a space. An IOException leaves the result empty. An empty file makes readLine
     * return null and throws NullPointerException, which is not caught here.
     */
    public static String readCpuInfo() {
        String[] cpuInfo = {"", ""};
        String[] parts;
        try {
            FileReader fr = new FileReader("/proc/cpuinfo");

            BufferedReader bufferedReader = new BufferedReader(fr, 8192);
            parts = bufferedReader.readLine().split("");

            for (int i = 2; i < parts.length; ++i) {
                cpuInfo[0] = cpuInfo[0] + parts[i] + " ";
            }

            bufferedReader.close();
        } catch (IOException e) {

        }

        return cpuInfo[0];
    }

    /**
     * Returns the file's lines in order, each trimmed. Any failure, including a missing file,
     * passes to the caller unchecked through rethrow.
     */
    public static List<String> readLines(File file) {
        try {
            final FileReader fr = new FileReader(file);
            final BufferedReader bufferedReader = new BufferedReader(fr);
            final List<String> lines = new ArrayList<>();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                lines.add(line.trim());
            }
            fr.close();
            bufferedReader.close();
            return lines;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Gives the same result as readLines: each line is trimmed, and the readers are closed when
     * readLine returns null.
     */
    public static List<String> readTrimmedLines(File file) {
        try {
            final FileReader fr = new FileReader(file);
            final BufferedReader bufferedReader = new BufferedReader(fr);
            final List<String> lines = new ArrayList<>();
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    fr.close();
                    bufferedReader.close();
                    return lines;
                }
                lines.add(line.trim());
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Same rule as putIfNotBlank: blank or null values are not stored.
     */
    public static void putIfValid(JSONObject $this$putIfValid, String key, String value) {
        try {
            if (isNotBlankString(value)) {
                $this$putIfValid.put(key, value);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static boolean isNotBlankString(String letters) {
        return letters != null && letters.trim().length() != 0;
    }

    /**
     * Same test as isValidKey: 40 or more characters after trimming.
     */
    public static boolean isLongKey(String key) {
        return key != null && key.trim().length() >= 40;
    }

    /**
     * HashMap capacity that holds expectedSize entries under the 0.75 load factor without a
     * resize. Example: 2 becomes 3, 6 becomes 6/0.75 + 1 = 9, 2^30 or more becomes
     * Integer.MAX_VALUE, and a negative size is returned unchanged.
     */
    public static final int mapCapacity(int expectedSize) {
        if (expectedSize >= 0) {
            if (expectedSize < 3) {
                expectedSize++;
            } else if (expectedSize < 1073741824) {
                expectedSize = (int) (expectedSize / 0.75F + 1.0F);
            } else {
                expectedSize = Integer.MAX_VALUE;
            }
        }
        return expectedSize;
    }

    /**
     * Asks PackageManager about this app's own package; a missing PackageManager or any other
     * exception counts as not granted.
     */
    public static boolean checkPermission2(Context context, String permission) {
        boolean result = false;
        try {
            final PackageManager pm = context.getPackageManager();
            int perm = pm.checkPermission(permission, context.getPackageName());
            result = perm == PackageManager.PERMISSION_GRANTED;
        } catch (Throwable e) {

        }
        return result;
    }

    /**
     * Same check as checkPermission2, with any exception also counting as not granted.
     */
    public static boolean hasPermission(Context context, String permission) {
        boolean result = false;
        try {
            final PackageManager pm = context.getPackageManager();
            int perm = pm.checkPermission(permission, context.getPackageName());
            result = perm == PackageManager.PERMISSION_GRANTED;
        } catch (Throwable e) {

        }
        return result;
    }

    /**
     * The output buffer starts at twice the input size and grows as needed. Input that is not
     * valid gzip, or is truncated, throws an IOException, which passes out unchecked through
     * rethrow.
     */
    public static byte[] gunzip(byte[] data) {
        try {
            final ByteArrayInputStream stream = new ByteArrayInputStream(data);
            final GZIPInputStream zip = new GZIPInputStream(stream);
            final byte[] buffer = new byte[4096];
            int offset;
            final ByteArrayOutputStream output = new ByteArrayOutputStream(data.length * 2);
            while ((offset = zip.read(buffer)) != -1) {
                output.write(buffer, 0, offset);
            }

            final byte[] out = output.toByteArray();
            stream.close();
            zip.close();
            output.close();
            return out;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // rethrows any throwable without declaring it
    private static final <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic casts are erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw rethrow(t), which tells the
        // compiler that path ends.
        throw (T) thrown;
    }


    /**
     * Same rounding as dpToPx with the density passed in: 10 at 1.5 gives 15 + 0.5, truncated to
     * 15.
     */
    public static int scaleToPx(float value, double density) {
        return (int) (density * value + 0.5f);
    }

    /**
     * Returns null for a null context, a missing ACCESS_NETWORK_STATE grant (PERMISSION_GRANTED is
     * 0), no active network, Wi-Fi, or no extra info. Some APN names map to a fixed host on port
     * 80. Other names use the system default proxy when its host is not blank. Any exception
     * returns null.
     */
    public static HttpHost getApnProxy(Context context) {
        if (context == null) {
            return null;
        } else {
            try {
                if (context.getPackageManager().checkPermission("android.permission.ACCESS_NETWORK_STATE", context.getPackageName()) != 0) {
                    return null;
                } else {
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo == null) {
                        return null;
                    } else if (networkInfo.getTypeName() != null && networkInfo.getTypeName().equalsIgnoreCase("WIFI")) {
                        return null;
                    } else {
                        String extraInfo = networkInfo.getExtraInfo();
                        if (extraInfo == null) {
                            return null;
                        } else if (!extraInfo.equals("") && !extraInfo.equals("") && !extraInfo.equals("uniwap")) {
                            if (extraInfo.equals("ctwap")) {
                                return new HttpHost("", 80);
                            } else {
                                String host = Proxy.getDefaultHost();
                                if (host == null || host.trim().length() <= 0) {
                                    return null;
                                } else {
                                    int port = Proxy.getDefaultPort();
                                    return new HttpHost(host, port);
                                }
                            }
                        } else {
                            return new HttpHost("", 80);
                        }
                    }
                }
            } catch (Throwable t) {
                return null;
            }
        }
    }

    /**
     * Reads the sysfs value, which is in kHz, by running cat and collecting its output in 24-byte
     * chunks. Each chunk is converted whole, and trim strips the trailing NUL chars from the
     * unused part of the buffer. "1800000" gives 1,800,000,000 Hz. Non-numeric output or any
     * exception gives 0.
     */
    public static long getMaxCpuFreq() {
        int maxCpuFreq;

        try {
            String result = "";
            String[] cmd = new String[]{"/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"};
            InputStream cpuInfo = new ProcessBuilder(cmd).start().getInputStream();
            byte[] buffer = new byte[24];

            while (cpuInfo.read(buffer) != -1) {
                result = result + new String(buffer);
            }

            cpuInfo.close();
            String trimmed = result.trim();
            if (trimmed.length() > 0) {
                maxCpuFreq = Integer.valueOf(trimmed);
            } else {
                maxCpuFreq = 0;
            }
        } catch (Exception e) {
            maxCpuFreq = 0;
        }

        // Multiplying by a long keeps the product from overflowing int.
        return maxCpuFreq * 1000L;
    }

    /**
     * Same steps as getMaxCpuFreq on the minimum-frequency file: "300000" gives 300,000,000. Any
     * failure gives 0.
     */
    public static int getMinCpuFreq() {
        int minCpuFreq;

        try {
            String result = "";
            String[] cmd = new String[]{"/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq"};
            InputStream cpuInfo = new ProcessBuilder(cmd).start().getInputStream();
            byte[] buffer = new byte[24];

            while (cpuInfo.read(buffer) != -1) {
                result = result + new String(buffer);
            }

            cpuInfo.close();
            String trimmed = result.trim();
            if (trimmed.length() > 0) {
                minCpuFreq = Integer.valueOf(trimmed);
            } else {
                minCpuFreq = 0;
            }
        } catch (Throwable t) {
            minCpuFreq = 0;
        }

        return minCpuFreq * 1000;
    }

    /**
     * Returns an empty string when the permission is missing, no WifiManager is available, or any
     * exception occurs, including a null connection info.
     */
    public static String getWifiMac(Context context) {
        if (checkPermission2(context, "android.permission.ACCESS_WIFI_STATE")) {
            try {
                WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
                return wifiManager == null ? "" : wifiManager.getConnectionInfo().getMacAddress();
            } catch (Exception e) {
                String error = "get wifi address error" + e;
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Returns an empty string when READ_PHONE_STATE is missing, the device id is null, or any
     * exception such as a SecurityException is thrown.
     */
    public static String getImei(Context context) {
        try {
            if (checkPermission2(context, "android.permission.READ_PHONE_STATE")) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                String deviceId = telephonyManager.getDeviceId();
                if (deviceId != null) {
                    return deviceId;
                }
            } else {
            }
        } catch (Throwable t) {
        }
        return "";
    }

    /**
     * Shows a toast with a custom layout, centred and shifted 200 pixels up. Toasts need a thread
     * with a Looper, normally the main thread.
     */
    public static void showToast(Context context, CharSequence info) {
        View layout = LayoutInflater.from(context).inflate(R.layout.rd_toast_layout, null);
        TextView textView = layout.findViewById(R.id.tv_info);
        final Toast toast = new Toast(context);
        textView.setText(info);
        toast.setGravity(Gravity.CENTER, 0, -200);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Throws NoSuchElementException for an empty array and IllegalArgumentException for more than
     * one element.
     */
    public static final char singleChar(char[] $this$single) {
        switch ($this$single.length) {
            case 0:
                throw new NoSuchElementException("Array is empty.");
            case 1:
                return $this$single[0];
            default:
                throw new IllegalArgumentException("Array has more than one element.");
        }
    }

    /**
     * Rethrows errors that must not be delivered to onError: RxJava's own delivery failures and
     * JVM-level errors. StackOverflowError is also a VirtualMachineError, so both branches would
     * catch it. Any other throwable returns normally.
     */
    public static void throwIfFatal(Throwable t) {
        if (t instanceof OnErrorNotImplementedException) {
            throw (OnErrorNotImplementedException) t;
        } else if (t instanceof OnErrorFailedException) {
            throw (OnErrorFailedException) t;
        } else if (t instanceof StackOverflowError) {
            throw (StackOverflowError) t;
        } else if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }

    /**
     * A failed Kotlin Result holds a Result.Failure; its exception is thrown and passes out
     * through rethrow, so checked types need no declaration. Any other value returns normally.
     */
    public static final void throwOnFailure(Object $this$throwOnFailure) {
        try {
            if ($this$throwOnFailure instanceof Result.Failure) {
                throw ((Result.Failure) $this$throwOnFailure).exception;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
}
