/*
 * Static helpers for an Android app's image, theme and data work: they compose, recolour, download
 * and save bitmaps, resolve Material theme attributes into colours, dimensions and drawables,
 * build animators and colour state lists, and convert data through gzip, Base64, DES and SHA-1.
 * Most methods stand alone and keep no state. The theme readers go through resolveThemeAttr,
 * formatDate reaches the ICU formatters through formatTime, and the DES helpers share desCipher.
 * saveBitmapToStorage stamps JPEG density through setJpegDpi. The only state used across calls is
 * the reflective report handle and its disable flag, plain statics with no locking, which
 * reportPluginError writes.
 */
package app.pay.util;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleableRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

import common.helper.StringUtils;

import com.alipay.sdk.app.EnvUtils;
import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.internal.ViewOverlayImpl;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.resources.TextAppearance;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.dratevex.photoadvert.bean.ImageInfoBean;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.URL;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class PayUtils {
    public static volatile String sLastError;
    public static volatile String sCachedText;
    /**
     * Cached on the first successful lookup in reportPluginError, so later reports skip the class
     * and method search.
     */
    public static Method sReportMethod;
    /**
     * Set once any report attempt throws. After that, reportPluginError still builds the exception
     * but never invokes the method again, and nothing in this class clears the flag.
     */
    public static boolean sReportDisabled = false;
    public static KsSplashScreenAd sSplashScreenAd;

    /**
     * Maps a small integer code to a blend mode for the six codes listed. Any other code, negative
     * ones included, returns defaultValue unchanged rather than null.
     */
    public static PorterDuff.Mode toPorterDuffMode(int value, PorterDuff.Mode defaultValue) {
        switch (value) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultValue;
        }
    }

    /**
     * Adds a no-op animator that spans the latest end point of all the given animators, so the
     * set's overall duration reaches the end of the slowest one. Example: one animator with delay
     * 100 ms and duration 200 ms and another with delay 0 and duration 250 ms give a 300 ms
     * filler. The filler goes in at index 0 of the caller's list, so the list must be mutable and
     * grows by one on each call.
     */
    public static void playAnimatorsTogether(@NonNull AnimatorSet animatorSet, @NonNull List<Animator> animators) {
        int size = animators.size();
        long longestDuration = 0L;
        for (int i = 0; i < size; ++i) {
            Animator currentAnimator = animators.get(i);
            long endPoint = currentAnimator.getStartDelay() + currentAnimator.getDuration();
            longestDuration = Math.max(longestDuration, endPoint);
        }
        // A 0-to-0 int animator changes nothing; it only carries the duration.
        ValueAnimator fakeAnimator = ValueAnimator.ofInt(0, 0);
        fakeAnimator.setDuration(longestDuration);
        animators.add(0, fakeAnimator);
        animatorSet.playTogether(animators);
    }

    /**
     * Decrypts Base64 input with the shared DES routine and returns null on any failure, as
     * desCipher does.
     */
    public static String decryptDes(String input, String key) {
        return desCipher(Cipher.DECRYPT_MODE, input, key);
    }

    /**
     * For each point, copies the source pixel at the same coordinates into dest, and returns dest
     * itself rather than a copy. Points must lie inside both bitmaps and dest must be mutable, or
     * setPixel throws. A null bitmap returns null before the list is read; a null list throws.
     */
    public static Bitmap copyPixels(Bitmap dest, Bitmap src, ArrayList<Point> points) {
        if (dest == null || src == null) {
            return null;
        }
        for (Point point : points) {
            dest.setPixel(point.x, point.y, src.getPixel(point.x, point.y));
        }
        return dest;
    }

    /**
     * Resolves the attribute through the context's theme with reference following on, so an
     * attribute that points at another resource yields the final value. Returns null when the
     * theme does not define it. Each call allocates a fresh TypedValue, so callers may keep the
     * result.
     */
    @Nullable
    public static TypedValue resolveThemeAttr(@NonNull Context context, @AttrRes int attrRes) {
        TypedValue outValue = new TypedValue();
        return context.getTheme().resolveAttribute(attrRes, outValue, true) ? outValue : null;
    }

    /**
     * Inflates a whole gzip byte array in memory through a 4 KB read loop and returns the inflated
     * bytes in place of the input. Corrupt or truncated data surfaces as the IOException from
     * GZIPInputStream. It is rethrown after the finally block has closed all three streams;
     * failures while closing are ignored.
     */
    public static byte[] gunzip(byte[] data) throws IOException {
        ByteArrayOutputStream bos = null;
        ByteArrayInputStream bis = null;
        GZIPInputStream gis = null;
        try {
            bis = new ByteArrayInputStream(data);
            gis = new GZIPInputStream(bis);
            int read = 0;
            byte[] buffer = new byte[4096];
            bos = new ByteArrayOutputStream();
            while ((read = gis.read(buffer, 0, buffer.length)) != -1) {
                bos.write(buffer, 0, read);
            }
            bos.flush();
            data = bos.toByteArray();
        } catch (Throwable throwable) {
            throw throwable;
        } finally {
            try {
                if (bos != null) {
                    bos.close();
                }
            } catch (Exception ignored) {
            }
            try {
                if (gis != null) {
                    gis.close();
                }
            } catch (Exception ignored) {
            }
            try {
                if (bis != null) {
                    bis.close();
                }
            } catch (Exception ignored) {
            }
        }
        return data;
    }

    /**
     * Reads a theme attribute as a flag. Only a resolved value whose type code equals 18 counts,
     * and its non-zero data reads as true. A missing attribute or any other type gives fallback.
     */
    public static boolean getThemeBoolean(@NonNull Context context, @AttrRes int attrRes, boolean fallback) {
        TypedValue value = resolveThemeAttr(context, attrRes);
        return (value != null && value.type == 18) ? (value.data != 0) : fallback;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Returns the raw data of a theme attribute and throws when the theme lacks it. The message
     * names the caller through errorMessage and the attribute by its resource name;
     * getResourceName can itself throw for an unknown id.
     */
    public static int requireThemeValue(@NonNull Context context, @AttrRes int attrRes, @NonNull String errorMessage) {
        TypedValue value = resolveThemeAttr(context, attrRes);
        if (value != null) {
            return value.data;
        }
        throw new IllegalArgumentException(String.format(
            "%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
            errorMessage, context.getResources().getResourceName(attrRes)));
    }

    /**
     * Scales the colour's existing alpha by alpha/255 instead of replacing it. Example: a colour
     * with alpha 200 and alpha 128 gives 200 * 128 / 255 = 100 after integer division, while an
     * opaque colour with 128 gives 128.
     */
    @ColorInt
    public static int withAlpha(@ColorInt int color, @IntRange(from = 0L, to = 255L) int alpha) {
        return ColorUtils.setAlphaComponent(color, Color.alpha(color) * alpha / 255);
    }

    /**
     * Writes the bitmap as an image and returns its Uri, or null when any step fails. Before
     * Android Q it needs the storage write permission, writes a file next to filePath and asks the
     * media scanner to index it. From Q on it inserts a MediaStore row under a fixed folder inside
     * Pictures. JPEG output on both paths gets 300 dpi written into its header, and recycle is
     * honoured only on the pre-Q path.
     */
    @Nullable
    public static Uri saveBitmapToStorage(Context context, Bitmap bitmap, String filePath, Bitmap.CompressFormat compressFormat, int quality, boolean recycle) {
        boolean saved = false;
        Uri imageUri = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Without the permission, all work is skipped and the method reaches the final return
            // null.
            int permission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission == PackageManager.PERMISSION_GRANTED) {
                File imageFile = null;
                // The name is built with StringUtils from filePath: ".jpg" for JPEG, otherwise a
                // dot and the format's enum name, such as PNG.
                if (compressFormat == Bitmap.CompressFormat.JPEG) {
                    imageFile = new File(StringUtils.appendSuffix(filePath, ".jpg"));
                } else {
                    imageFile = new File(StringUtils.newBuilder(filePath, ".").append(compressFormat.name()).toString());
                }
                // A null, recycled or zero-sized bitmap leaves saved false, so no file is made and
                // null is returned.
                if (bitmap == null || bitmap.isRecycled() || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
                    saved = false;
                } else if (!bitmap.isRecycled()) {
                    boolean created = false;
                    // An existing file is deleted first. If that deletion fails, created stays
                    // false and nothing is written.
                    if (!imageFile.exists() || imageFile.delete()) {
                        File dir = imageFile.getParentFile();
                        if (dir != null && !dir.exists()) {
                            dir.mkdirs();
                        }
                        if (dir != null && dir.exists() && dir.isDirectory()) {
                            try {
                                created = imageFile.createNewFile();
                            } catch (IOException ignored) {
                                created = false;
                            }
                        }
                    }
                    if (created) {
                        BufferedOutputStream fos = null;
                        try {
                            fos = new BufferedOutputStream(new FileOutputStream(imageFile));
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            // The bitmap is compressed to memory first so the JFIF header can be
                            // patched before the bytes reach the file; saved takes compress's
                            // result.
                            saved = bitmap.compress(compressFormat, quality, baos);
                            byte[] bitmapData = baos.toByteArray();
                            if (compressFormat == Bitmap.CompressFormat.JPEG) {
                                setJpegDpi(bitmapData, 300);
                            }
                            fos.write(bitmapData);
                            if (recycle && !bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                        } catch (IOException exception) {
                            exception.printStackTrace();
                            saved = false;
                        } finally {
                            try {
                                if (fos != null) {
                                    fos.close();
                                }
                            } catch (IOException ignored) {
                                // A failed close may mean buffered bytes never reached the disk,
                                // so the save counts as failed.
                                saved = false;
                            }
                        }
                    }
                }
                if (saved) {
                    if (imageFile.exists()) {
                        imageUri = Uri.parse(StringUtils.newBuilder("file://").append(imageFile.getAbsolutePath()).toString());
                        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        scanIntent.setData(imageUri);
                        context.sendBroadcast(scanIntent);
                    }
                    return imageUri;
                }
                return null;
            }
        } else {
            Uri collectionUri = null;
            // When external storage is not mounted, the row goes into the internal images
            // collection instead.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                collectionUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else {
                collectionUri = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, compressFormat == Bitmap.CompressFormat.JPEG
                ? StringUtils.appendSuffix(filePath, ".jpg")
                : StringUtils.newBuilder(filePath, ".").append(compressFormat.name()).toString());
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
            values.put(MediaStore.Images.Media.TITLE, "Photo");
            values.put(MediaStore.Images.Media.RELATIVE_PATH,
                StringUtils.joinPath(new StringBuilder().append(Environment.DIRECTORY_PICTURES), File.separator, "乐拍证件照", File.separator));
            // Keeps the entry hidden from other apps until the data is written
            values.put(MediaStore.Images.Media.IS_PENDING, 1);
            // A null insert means the resolver refused the row, and nothing has been written.
            Uri insertUri = context.getContentResolver().insert(collectionUri, values);
            if (insertUri == null) {
                return null;
            }
            OutputStream os = null;
            try {
                os = context.getContentResolver().openOutputStream(insertUri);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(compressFormat, quality, baos);
                byte[] bitmapData = baos.toByteArray();
                if (compressFormat == Bitmap.CompressFormat.JPEG) {
                    setJpegDpi(bitmapData, 300);
                }
                os.write(bitmapData);
                // Clearing values before setting IS_PENDING to 0 makes the update touch only that
                // column, which publishes the finished image.
                values.clear();
                values.put(MediaStore.Images.Media.IS_PENDING, 0);
                context.getContentResolver().update(insertUri, values, null, null);
                return insertUri;
            } catch (Exception exception) {
                exception.printStackTrace();
                // On failure the pending row is removed so no empty entry is left behind, and the
                // method then falls through to return null.
                context.getContentResolver().delete(insertUri, null, null);
            } finally {
                try {
                    if (os != null) {
                        os.close();
                    }
                } catch (IOException ignored) {
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Builds a new bitmap by passing each colour channel through a 256-entry linear lookup table;
     * fully transparent pixels keep their channels. The offset 18 is added to brightness first,
     * and brightness / 2 is integer division before scaling. Example: brightness 0 becomes 18 and
     * scale 0.9, so channel 100 maps to 100 * 0.9 + 18 = 108. Results outside 0..255 are clamped
     * by clampByte.
     */
    public static Bitmap adjustBrightness(Bitmap bitmap, int brightness) {
        brightness += 18;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, bitmap.getConfig());
        int i, y, value;
        float scale = (float) (brightness / 2 * 0.1);
        int[] table = new int[256];
        for (i = 0; i <= 255; i++) {
            table[i] = (int) (i * scale + brightness);
        }
        for (y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = bitmap.getPixel(x, y);
                int alpha = Color.alpha(pixel);
                int red = (Color.red(pixel) & 255);
                int green = (Color.green(pixel) & 255);
                int blue = (Color.blue(pixel) & 255);
                if (alpha == 0) {
                    value = Color.argb(alpha, red, green, blue);
                } else {
                    value = Color.argb(alpha, clampByte(table[red]), clampByte(table[green]), clampByte(table[blue]));
                }
                result.setPixel(x, y, value);
            }
        }
        return result;
    }

    // Writes the density unit and the X/Y density into the JFIF header
    public static void setJpegDpi(byte[] jpegData, int dpi) {
        // Offsets 13 to 17 assume the array starts with the JFIF APP0 segment the encoder writes,
        // so it must hold at least 18 bytes. Unit 1 means dots per inch, and each density is
        // stored big-endian. Example: 300 dpi is 0x012C, so high byte 1 and low byte 44 go into
        // both X and Y.
        final byte value = 0x01;
        jpegData[13] = value;
        byte highPart = (byte) (dpi >> 8);
        byte lowPart = (byte) (dpi & 0xff);
        jpegData[14] = highPart;
        jpegData[15] = lowPart;
        jpegData[16] = highPart;
        jpegData[17] = lowPart;
    }

    /**
     * Plays the widget's reveal property animation and the platform circular reveal side by side,
     * so both animate together. The start radius comes from the widget's current RevealInfo, which
     * must be set beforehand or IllegalStateException is thrown. revealView must also be a View,
     * since it is cast for createCircularReveal.
     */
    @NonNull
    public static Animator createRevealAnimator(@NonNull CircularRevealWidget revealView, float touchX, float touchY, float targetRadius) {
        ObjectAnimator revealJustOnce =
            ObjectAnimator.ofObject(revealView, CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL, CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL, new CircularRevealWidget.RevealInfo(touchX, touchY, targetRadius));
        CircularRevealWidget.RevealInfo revealInfo = revealView.getRevealInfo();
        if (revealInfo == null) {
            throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
        }
        float startRadius = revealInfo.radius;
        Animator defaultRevealAnimator =
            ViewAnimationUtils.createCircularReveal((View) revealView, (int) touchX, (int) touchY, startRadius, targetRadius);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(revealJustOnce, defaultRevealAnimator);
        return animatorSet;
    }

    /**
     * Applies cornerRadius as the elevation of a MaterialShapeDrawable background, writing it only
     * when the value differs. Any other background is left untouched.
     */
    public static void setShapeCornerRadius(@NonNull View view, float cornerRadius) {
        Drawable background = view.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable) background;
            if (materialShapeDrawable.getElevation() != cornerRadius) {
                materialShapeDrawable.setElevation(cornerRadius);
            }
        }
    }

    /**
     * Shape 1 gives a cut corner; 0 and every other value give a rounded corner.
     */
    @NonNull
    public static CornerTreatment createShapeModel(int shape) {
        return shape != 0 ? (shape != 1 ? new RoundedCornerTreatment() : new CutCornerTreatment()) : new RoundedCornerTreatment();
    }

    /**
     * Sums the elevation of the View ancestors and hands it to the drawable for its elevation
     * overlay. Nothing happens when the overlay is disabled, and an unchanged total is not written
     * again.
     */
    public static void updateShapeElevation(@NonNull View view, @NonNull MaterialShapeDrawable materialShapeDrawable) {
        if (materialShapeDrawable.isElevationOverlayEnabled()) {
            float totalElevation = getTotalElevation(view);
            if (materialShapeDrawable.getParentAbsoluteElevation() != totalElevation) {
                materialShapeDrawable.setParentAbsoluteElevation(totalElevation);
            }
        }
    }

    /**
     * Deletes depth-first: each child goes before its directory, and the first child that cannot
     * be deleted stops the walk and returns false, leaving the rest in place. An empty directory
     * or a plain file is deleted directly, and null returns false. Each child's File is rebuilt
     * from the parent and the child's name.
     */
    public static boolean deleteRecursively(File target) {
        if (target == null) {
            return false;
        } else if (target.isDirectory()) {
            File[] files = target.listFiles();
            for (int i = 0; i < files.length; i++) {
                boolean success = deleteRecursively(new File(target, files[i].getName()));
                if (!success) {
                    return false;
                }
            }
            return target.delete();
        } else {
            return target.delete();
        }
    }

    /**
     * Scales by powers of 1024 with two decimals and a B, K, M or G suffix. Example: 1536 bytes
     * gives 1.50K and 1048576 gives 1.00M. Counts below 1024 print as a whole number without
     * decimals. DecimalFormat uses the default locale, so the decimal separator may differ.
     */
    public static String formatFileSize(long byteCount) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String seriesName = "";
        double num;
        if (byteCount < 1024L) {
            seriesName = byteCount + "B";
        } else if (byteCount < 1048576L) {
            num = (double) byteCount / 1024.0;
            seriesName = decimalFormat.format(num) + "K";
        } else if (byteCount < 1073741824L) {
            num = (double) byteCount / (1024.0 * 1024.0);
            seriesName = decimalFormat.format(num) + "M";
        } else {
            num = (double) byteCount / (1024.0 * 1024.0 * 1024.0);
            seriesName = decimalFormat.format(num) + "G";
        }
        return seriesName;
    }

    /**
     * Euclidean distance between two points, computed with hypot to avoid overflow in the squares.
     * Example: (0,0) to (3,4) gives 5.
     */
    public static float distance(float left, float top, float right, float bottom) {
        return (float) Math.hypot(right - left, bottom - top);
    }

    /**
     * Resolves the tint for the drawable's current state, using transparent when no state matches,
     * and wraps it with the mode. Returns null when either the tint or the mode is missing.
     */
    @Nullable
    public static PorterDuffColorFilter createTintFilter(@NonNull Drawable drawable, @Nullable ColorStateList tint,
        @Nullable PorterDuff.Mode tintMode) {
        if (tint == null || tintMode == null) {
            return null;
        }
        int color = tint.getColorForState(drawable.getState(), Color.TRANSPARENT);
        return new PorterDuffColorFilter(color, tintMode);
    }

    /**
     * Measures from (left, top) to four points built from right, bottom, width and height, and
     * returns the one the comparison chain selects. Example: from (0,0) with right 3, bottom 4,
     * width 6 and height 8, the candidates are 5, about 7.2, 10 and about 8.5, and the chain picks
     * 10.
     */
    public static float maxDistance(float left, float top, float right, float bottom, float width, float height) {
        float distance1 = distance(left, top, right, bottom);
        float distance2 = distance(left, top, width, bottom);
        float distance3 = distance(left, top, width, height);
        float distance4 = distance(left, top, right, height);
        float max = distance1;
        if (distance1 <= distance2 || distance1 <= distance3 || distance1 <= distance4) {
            max = distance2;
            if (distance2 <= distance3 || distance2 <= distance4) {
                max = distance3;
                if (distance3 <= distance4) {
                    max = distance4;
                }
            }
        }
        return max;
    }

    /**
     * Captures the view's relative padding once, at call time, and gives the mediator a fresh copy
     * on every insets pass, so its changes to one copy never build up across passes. Insets are
     * requested at once if the view is attached; otherwise ViewUtils requests them when it
     * attaches.
     */
    public static void applyWindowInsets(@NonNull View view, @NonNull ViewUtils.OnApplyWindowInsetsListener mediator) {
        ViewUtils.RelativePadding initialPadding = new ViewUtils.RelativePadding(ViewCompat.getPaddingStart(view), view.getPaddingTop(), ViewCompat.getPaddingEnd(view),
            view.getPaddingBottom());
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> mediator.onApplyWindowInsets(v, insets, new ViewUtils.RelativePadding(initialPadding)));
        if (ViewCompat.isAttachedToWindow(view)) {
            ViewCompat.requestApplyInsets(view);
        } else {
            ViewUtils.requestApplyInsetsWhenAttached(view);
        }
    }

    /**
     * Converts with the system display metrics rather than a context's, and the cast truncates.
     * Example: at density 1.5, 3 dp becomes 4.5 and returns 4.
     */
    public static int dpToPxSystem(int dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, displayMetrics);
    }

    /**
     * Same conversion with the context's metrics. Fractional dp are allowed, and the result is
     * truncated toward zero.
     */
    public static int dpToPx(Context context, float dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    /**
     * Treats the integer as a dp count and returns the unrounded pixel value; no dimension
     * resource is looked up. Example: 10 at density 2.75 gives 27.5.
     */
    public static float dimenToPixelFloat(@NonNull Context context, @Dimension(unit = TypedValue.COMPLEX_UNIT_PX) int dimenRes) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dimenRes, context.getResources().getDisplayMetrics());
    }

    /**
     * Fills a new bitmap of the source's size with a vertical gradient, topColor at the top edge
     * to bottomColor at the bottom and clamped beyond. It then draws the source over it, so
     * transparent areas show the gradient. The source itself is not modified.
     */
    public static Bitmap applyColorGradient(@ColorInt int topColor, @ColorInt int bottomColor, Bitmap source) {
        Paint gradientPaint = new Paint();
        LinearGradient linearShader =
            new LinearGradient(0, 0, 0, source.getHeight(), topColor, bottomColor, Shader.TileMode.CLAMP);
        gradientPaint.setShader(linearShader);
        gradientPaint.setStrokeWidth((float) source.getWidth());
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), source.getConfig());
        Canvas canvas = new Canvas(result);
        canvas.drawRect(0, 0, (float) source.getWidth(), (float) source.getHeight(), gradientPaint);
        canvas.drawBitmap(source, 0, 0, gradientPaint);
        return result;
    }

    /**
     * Renders a print sheet. The photo is tiled rows by columns with spacing, centred on a width
     * by height ARGB canvas, and a black remark naming the photo spec goes near the bottom-right
     * corner. When includeText is true that sheet is returned as is; otherwise it is drawn over a
     * copy filled with textColor, so transparent areas take that colour. The Integer parameters
     * are unboxed, so none may be null.
     */
    public static Bitmap composeImageSheet(
        ImageInfoBean photoSpec,
        @ColorInt int textColor,
        Bitmap image,
        Integer width,
        Integer height,
        Integer arrangement,
        Integer rows,
        Integer columns,
        Integer spacing,
        boolean includeText) {
        float startX;
        float startY;
        Canvas canvas;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        // Tiles the photo in a centred grid
        if (arrangement == 2) {
            // Integer division centres the grid before the cast to float. Example: width 1800 with
            // four 300-pixel columns and spacing 20 takes 1200 + 60 = 1260 pixels, so startX =
            // 270. A grid wider than the canvas gets a negative start and is clipped.
            startX = (float) ((width - (image.getWidth() * columns + (columns - 1) * spacing)) / 2);
            startY = (float) ((height - (image.getHeight() * rows + (rows - 1) * spacing)) / 2);
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    canvas.drawBitmap(image, (float) (image.getWidth() * j + startX) + spacing * j,
                        (float) (image.getHeight() * i + startY) + spacing * i, null);
                }
            }
        } else {
            startX = (float) ((width - (image.getWidth() * columns + (columns - 1) * spacing)) / 2);
            startY = (float) ((height - (image.getHeight() * rows + (rows - 1) * spacing)) / 2);
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    canvas.drawBitmap(image, (float) (image.getWidth() * j + startX) + spacing * j,
                        (float) (image.getHeight() * i + startY) + spacing * i, null);
                }
            }
        }
        TextPaint remarkPaint = new TextPaint();
        remarkPaint.setColor(Color.BLACK);
        remarkPaint.setStyle(Paint.Style.FILL);
        remarkPaint.setTextSize(36f);
        int hPadding = 50;
        int vPadding = 50;
        String remark = "您所生成的照片为" + photoSpec.getName() + "照，请使用六寸相纸打印";
        Rect bounds = new Rect();
        remarkPaint.getTextBounds(remark, 0, remark.length(), bounds);
        // The remark's left edge is the canvas width minus its measured width minus twice the
        // horizontal padding, so it ends 100 pixels from the right edge.
        float x = (float) (width - remarkPaint.measureText(remark) - hPadding * 2);
        float y = (float) (height - bounds.bottom);
        // The baseline works out to height - bounds.top - 50, which puts the top of the text 50
        // pixels above the bottom edge.
        canvas.drawText(remark, x, y + bounds.height() - vPadding, remarkPaint);
        if (includeText) {
            return bitmap;
        }
        Paint backgroundPaint = new Paint();
        backgroundPaint.setColor(textColor);
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas outputCanvas = new Canvas(result);
        RectF targetRect = new RectF(0f, 0f, (float) bitmap.getWidth(), (float) bitmap.getHeight());
        outputCanvas.drawRect(targetRect, backgroundPaint);
        outputCanvas.drawBitmap(bitmap, 0f, 0f, backgroundPaint);
        return result;
    }

    /**
     * Returns the part after the first '=' with every double quote removed, or null when there is
     * no '='. Example: name="abc" gives abc. Text after a second '=' is dropped, because only the
     * second split piece is used. A trailing '=' with nothing after it also gives null, since
     * split drops trailing empty strings.
     */
    public static String extractQuotedValue(String str) {
        String value = null;
        String[] sources = str.split("=");
        if (sources.length > 1) {
            String source = sources[1];
            if (source.contains("\"")) {
                value = source.replaceAll("\"", "");
            } else {
                value = source;
            }
        }
        return value;
    }

    /**
     * A null tag or message becomes an empty string, so the result always has two bracketed
     * fields. Example: ("net", "timeout") gives [net][timeout].
     */
    public static String formatLogTag(String tag, String message) {
        String safeTag = tag != null ? tag : "";
        String safeMessage = message != null ? message : "";
        return String.format("[%s][%s]", safeTag, safeMessage);
    }

    /**
     * Flips every bit of each byte in place and returns the same array; applying it twice restores
     * the input. Example: 0x0F becomes 0xF0.
     */
    public static byte[] xorBytes(byte[] data) {
        int i = 0;
        for (int length = data.length; i < length; i++) {
            data[i] = (byte) (data[i] ^ 255);
        }
        return data;
    }

    /**
     * Builds a six-entry ColorStateList. Entries are checked in order and the first whose state
     * set matches wins, so combined states must come before single ones. Colours are offsets of
     * baseColor or fixed values; the long arithmetic is cast back to int, keeping only the low 32
     * bits.
     */
    public static ColorStateList createButtonColorList(int baseColor) {
        int[][] states = new int[6][];
        int[] colors = new int[6];
        states[0] = new int[]{-16842910, 16842912};
        colors[0] = baseColor + 520093696;
        states[1] = new int[]{-16842910};
        colors[1] = 268435456;
        states[2] = new int[]{16842912, 16842919};
        colors[2] = (int) (baseColor - 3489660928L);
        states[3] = new int[]{-16842912, 16842919};
        colors[3] = 536870912;
        states[4] = new int[]{16842912};
        colors[4] = (int) (baseColor - 3489660928L);
        states[5] = new int[]{-16842912};
        colors[5] = 536870912;
        return new ColorStateList(states, colors);
    }

    /**
     * Same six-entry, first-match layout for a switch, with most colours being offsets of
     * baseColor computed in long and truncated to int. The fifth entry ORs in the top byte, the
     * alpha channel of an ARGB int, so that state is always fully opaque.
     */
    public static ColorStateList createSwitchColorList(int baseColor) {
        int[][] states = new int[6][];
        int[] colors = new int[6];
        states[0] = new int[]{-16842910, 16842912};
        colors[0] = (int) (baseColor - 2852126720L);
        states[1] = new int[]{-16842910};
        colors[1] = -4539718;
        states[2] = new int[]{16842919, -16842912};
        colors[2] = (int) (baseColor - 2566914048L);
        states[3] = new int[]{16842919, 16842912};
        colors[3] = (int) (baseColor - 2566914048L);
        states[4] = new int[]{16842912};
        colors[4] = (int) (baseColor | 0xFF000000L);
        states[5] = new int[]{-16842912};
        colors[5] = -1118482;
        return new ColorStateList(states, colors);
    }

    /**
     * The view as it is drawn now: its drawing cache when useCache is true, otherwise a new bitmap
     * of the view's size that the view draws itself into.
     */
    public static Bitmap viewToBitmap(View view, boolean useCache) {
        // The cache path enables and builds the drawing cache and returns that view-owned bitmap,
        // which may be null. The other path needs a non-zero width and height, since createBitmap
        // rejects zero sizes.
        if (useCache) {
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            return view.getDrawingCache();
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Downloads and decodes an image, returning null on any failure after closing the stream and
     * disconnecting. When isBase64 is false, the stream is decoded directly. Otherwise the whole
     * body is buffered first: a URL ending in .xor is decoded as raw bytes after its head is
     * inverted back, and any other URL is Base64-decoded first.
     */
    public static Bitmap downloadBitmap(String url, boolean isBase64) {
        Bitmap bitmap = null;
        HttpURLConnection httpConnection = null;
        InputStream is = null;
        try {
            URL connectionUrl = new URL(url);
            URLConnection connection = connectionUrl.openConnection();
            httpConnection = (HttpURLConnection) connection;
            // The declared length only sizes the read buffer; a non-positive value falls back to
            // the default buffer size.
            int length = httpConnection.getContentLength();
            connection.connect();
            is = connection.getInputStream();
            // The content length is unknown (-1) for chunked responses
            BufferedInputStream stream = length > 0 ? new BufferedInputStream(is, length) : new BufferedInputStream(is);
            if (isBase64) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buffer = new byte[2048];
                int i;
                while ((i = stream.read(buffer)) != -1) {
                    baos.write(buffer, 0, i);
                }
                baos.flush();
                byte[] imageData = baos.toByteArray();
                // ".xor" files only have their first 50 bytes inverted
                if (url.endsWith(".xor")) {
                    // A body of 50 bytes or fewer is inverted whole. A longer one has only its
                    // head copied out, inverted and copied back.
                    if (imageData.length <= 50) {
                        imageData = xorBytes(imageData);
                    } else {
                        byte[] head = new byte[50];
                        System.arraycopy(imageData, 0, head, 0, head.length);
                        head = xorBytes(head);
                        System.arraycopy(head, 0, imageData, 0, head.length);
                    }
                } else {
                    imageData = Base64.decode(imageData, Base64.DEFAULT);
                }
                bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
            } else {
                bitmap = BitmapFactory.decodeStream(stream);
            }
            stream.close();
            is.close();
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException ignored) {
            }
            if (httpConnection != null) {
                httpConnection.disconnect();
            }
        }
        return bitmap;
    }

    /**
     * A button is added only when its label is non-empty, so passing null or "" for one omits it.
     * Taps outside the dialog do not dismiss it. A failure in show is caught and the dialog is
     * still returned, so it may never have been shown.
     */
    public static Dialog showAlertDialog(Context context, String title, String message, String negativeText,
        DialogInterface.OnClickListener listener, String positiveText, DialogInterface.OnClickListener positiveListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        TextUtils.isEmpty(null);
        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, listener);
        }
        if (!TextUtils.isEmpty(positiveText)) {
            builder.setPositiveButton(positiveText, positiveListener);
        }
        builder.setTitle(title);
        builder.setMessage(message);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        try {
            dialog.show();
        } catch (Throwable t) {
            formatLogTag("mspl", "showDialog ");
            StringWriter sw = new StringWriter();
            t.printStackTrace(new PrintWriter(sw));
            sw.toString();
        }
        return dialog;
    }

    /**
     * Returns the resolved data without checking its type, so the attribute should hold a colour;
     * a missing attribute gives defaultValue.
     */
    @ColorInt
    public static int getThemeColor(@NonNull Context context, @AttrRes int color, @ColorInt int defaultValue) {
        TypedValue value = resolveThemeAttr(context, color);
        return value != null ? value.data : defaultValue;
    }

    /**
     * Decodes a Base64 image as if it were extra-extra-high density and scales it to the device's
     * density. Example: on a 240 dpi screen, the 480 dpi source is decoded at half size. Any
     * exception returns null, but a decode that yields no bitmap still returns a drawable wrapping
     * null.
     */
    public static Drawable decodeBase64Drawable(String base64, Context context) {
        ByteArrayInputStream inputStream = null;
        BitmapDrawable drawable = null;
        try {
            inputStream = new ByteArrayInputStream(Base64.decode(base64, Base64.DEFAULT));
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDensity = DisplayMetrics.DENSITY_XXHIGH;
            options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            drawable = new BitmapDrawable(context.getResources(), bitmap);
        } catch (Throwable ignored) {
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable ignored) {
                }
            }
        }
        return drawable;
    }

    /**
     * Reads the attribute through requireThemeValue, naming the view's class in the error when the
     * theme lacks it. The value is returned without checking that it is a colour.
     */
    @ColorInt
    public static int getViewThemeColor(@NonNull View view, @AttrRes int attrRes) {
        return requireThemeValue(view.getContext(), attrRes, view.getClass().getCanonicalName());
    }

    /**
     * First resolves the entry's resource id through AppCompatResources. It falls back to the
     * TypedArray's own colour state list when there is no id or that lookup returns null.
     */
    @Nullable
    public static ColorStateList getColorStateList(@NonNull Context context, @NonNull TypedArray attributes, @StyleableRes int index) {
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value = AppCompatResources.getColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return attributes.getColorStateList(index);
    }

    /**
     * Runs DES with the provider's default mode and padding for the bare "DES" name. Decryption
     * Base64-decodes the input and builds the result with the platform default charset; encryption
     * takes the UTF-8 bytes and returns unwrapped Base64. The key's bytes come from the default
     * charset and must number at least eight, or init throws. Every failure is logged and returns
     * null.
     */
    public static String desCipher(int mode, String input, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(mode, keySpec);
            String result;
            byte[] output = cipher.doFinal(mode == Cipher.DECRYPT_MODE ? Base64.decode(input, Base64.DEFAULT) : input.getBytes("UTF-8"));
            if (mode == Cipher.DECRYPT_MODE) {
                result = new String(output);
            } else {
                result = Base64.encodeToString(output, Base64.NO_WRAP);
            }
            return result;
        } catch (Exception exception) {
            logThrowable(exception);
            return null;
        }
    }

    /**
     * Same lookup order as getColorStateList, over an AppCompat TintTypedArray.
     */
    @Nullable
    public static ColorStateList getTintColorStateList(@NonNull Context context, @NonNull TintTypedArray attr, @StyleableRes int index) {
        if (attr.hasValue(index)) {
            int ext = attr.getResourceId(index, 0);
            if (ext != 0) {
                ColorStateList csl = AppCompatResources.getColorStateList(context, ext);
                if (csl != null) {
                    return csl;
                }
            }
        }
        return attr.getColorStateList(index);
    }

    /**
     * Looks for the window's content frame from the view's root. When the root has none, the root
     * itself is returned if it is a ViewGroup other than the view; otherwise null.
     */
    @Nullable
    public static ViewGroup findContentRoot(@Nullable View view) {
        if (view == null) {
            return null;
        }
        View rootView = view.getRootView();
        ViewGroup result = rootView.findViewById(android.R.id.content);
        if (result != null) {
            return result;
        }
        if (rootView != view && rootView instanceof ViewGroup) {
            return (ViewGroup) rootView;
        }
        return null;
    }

    /**
     * The overlay of the root found by findContentRoot, or null when there is no such root.
     */
    @Nullable
    public static ViewOverlayImpl getViewHelper(@NonNull View view) {
        ViewGroup contentView = findContentRoot(view);
        return createViewHelper(contentView);
    }

    /**
     * Formats with no explicit pattern, so formatTime chooses between month-day and a full date by
     * the year.
     */
    public static String formatDate(long caltime) {
        return formatTime(caltime, null);
    }

    /**
     * An explicit format wins. Otherwise the current and target years are compared in UTC, and a
     * time in the current year is printed without its year. Both ICU formatters use the default
     * locale.
     */
    public static String formatTime(long caltime, @Nullable SimpleDateFormat apiDateFormat) {
        String formatStr = null;
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        Calendar targetDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        targetDate.setTimeInMillis(caltime);
        if (apiDateFormat != null) {
            formatStr = apiDateFormat.format(new Date(caltime));
        } else if (now.get(Calendar.YEAR) == targetDate.get(Calendar.YEAR)) {
            formatStr = formatMonthDay(caltime, Locale.getDefault());
        } else {
            formatStr = formatYearMonthDay(caltime, Locale.getDefault());
        }
        return formatStr;
    }

    // Parses "key={value};key={value}" result strings
    public static Map<String, String> parseKeyValueMap(String raw) {
        // Each pair must contain "={" and a later "}", or substring throws
        // StringIndexOutOfBoundsException. Example: a={1};b={x} maps a to 1 and b to x. A value
        // runs to its pair's last "}", so nested braces stay inside it, but a ";" inside a value
        // splits the pair. For duplicate keys the last value wins.
        String[] pairArr = raw.split(";");
        Map<String, String> map = null;
        map = new HashMap<String, String>();
        for (String pair : pairArr) {
            String key = pair.substring(0, pair.indexOf("={"));
            String targetStr = StringUtils.appendSuffix(key, "={");
            int startIndex = pair.indexOf(targetStr);
            String value = pair.substring(targetStr.length() + startIndex, pair.lastIndexOf("}"));
            map.put(key, value);
        }
        return map;
    }

    /**
     * When the entry is an attribute reference, the referenced attribute is resolved through the
     * context's theme and read as a pixel size; otherwise the entry's own dimension is read.
     * defaultDimension comes back when neither yields a value. The temporary array is recycled so
     * it returns to the pool.
     */
    public static int getDimensionAttr(@NonNull Context context, @NonNull TypedArray attributes, @StyleableRes int index,
        int defaultDimension) {
        TypedValue value = new TypedValue();
        if (attributes.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
            int resId = value.data;
            int[] resArr = new int[1];
            resArr[0] = resId;
            int[] attrAttr = resArr;
            TypedArray resolvedAttr = context.getTheme().obtainStyledAttributes(attrAttr);
            defaultDimension = resolvedAttr.getDimensionPixelSize(0, defaultDimension);
            resolvedAttr.recycle();
        } else {
            defaultDimension = attributes.getDimensionPixelSize(index, defaultDimension);
        }
        return defaultDimension;
    }

    /**
     * Same resource-id-first order as getColorStateList, but for drawables.
     */
    @Nullable
    public static Drawable getThemeDrawable(@NonNull Context context, @NonNull TypedArray attributes, @StyleableRes int index) {
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable value = AppCompatResources.getDrawable(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return attributes.getDrawable(index);
    }

    /**
     * All entries go into one editor and are written with commit, which writes to disk
     * synchronously before returning. A null value passed to putString removes that key.
     */
    public static void putAllPreferences(Context context, String preferenceName, Map<String, String> preferences) {
        SharedPreferences pref =
            context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        if (editor != null) {
            for (String key : preferences.keySet()) {
                editor.putString(key, preferences.get(key));
            }
            editor.commit();
        }
    }

    /**
     * Clamps to 0..255. Example: 300 gives 255, -5 gives 0, and 128 stays 128.
     */
    public static int clampByte(int value) {
        if (value > 255) {
            value = 255;
        } else if (value < 0) {
            value = 0;
        }
        return value;
    }

    /**
     * True for read-write or read-only mounted external storage whose directory is available.
     */
    public static boolean isExternalStorageReady() {
        String state = Environment.getExternalStorageState();
        return state != null && state.length() > 0
                && (state.equals("mounted") || state.equals("mounted_ro"))
                && Environment.getExternalStorageDirectory() != null;
    }

    /**
     * Looks for the interface named wlan0, ignoring case, and formats its hardware address as
     * upper-case hex pairs joined by colons. Example: bytes 0A 1B C2 give 0A:1B:C2. No such
     * interface, or any exception, gives the fixed fallback string; an interface without a
     * hardware address gives "".
     */
    public static String getMacAddress(Context context) {
        try {
            Iterator iterator = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
            while (true) {
                NetworkInterface networkInterface;
                do {
                    if (!iterator.hasNext()) {
                        return "02:00:00:00:00:00";
                    }
                    networkInterface = (NetworkInterface) iterator.next();
                } while (!networkInterface.getName().equalsIgnoreCase("wlan0"));
                byte[] macBytes = networkInterface.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                } else {
                    StringBuilder builder = new StringBuilder();
                    int length = macBytes.length;

                    for (int i = 0; i < length; ++i) {
                        byte macByte = macBytes[i];
                        // A colon follows every byte, and the last one is removed below.
                        builder.append(String.format("%02X:", new Object[]{Byte.valueOf(macByte)}));
                    }
                    if (builder.length() > 0) {
                        builder.deleteCharAt(builder.length() - 1);
                    }
                    return builder.toString();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            return "02:00:00:00:00:00";
        }
    }

    /**
     * Never throws: any failure while rendering the stack trace into the string is swallowed.
     */
    public static void logThrowable(Throwable throwable) {
        try {
            StringWriter sw = new StringWriter();
            throwable.printStackTrace(new PrintWriter(sw));
            sw.toString();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Uses an ICU skeleton, which the locale turns into its own month-and-day pattern and order.
     */
    public static String formatMonthDay(long caltime, Locale locale) {
        return android.icu.text.DateFormat.getInstanceForSkeleton("MMMd", locale).format(new Date(caltime));
    }

    // Reports through Bugly via reflection; stops trying after the first failure
    public static void reportPluginError(Throwable throwable, String message) {
        // The message gets a fixed Chinese label as prefix. The crash-report class is found by
        // name and its static method is looked up once, then reused from sReportMethod. Any
        // failure, a missing class included, disables reporting for the rest of the process.
        try {
            Exception e = new Exception("插件错误：" + message, throwable);
            if (!sReportDisabled) {
                if (sReportMethod == null) {
                    Class cl = Class.forName("com.tencent.bugly.crashreport.CrashReport");
                    sReportMethod = cl.getDeclaredMethod("postCatchedException", Throwable.class);
                    sReportMethod.setAccessible(true);
                }
                sReportMethod.invoke(null, e);
            }
        } catch (Throwable ignored) {
            sReportDisabled = true;
        }
    }

    /**
     * Null-tolerant wrapper around ViewUtils.getOverlay.
     */
    @Nullable
    public static ViewOverlayImpl createViewHelper(@Nullable View view) {
        if (view == null) {
            return null;
        }
        return ViewUtils.getOverlay(view);
    }

    /**
     * Adds up the elevation of each ancestor that is a View, stopping at the first parent that is
     * not. The view's own elevation is not included.
     */
    public static float getTotalElevation(@NonNull View view) {
        float elevationSum = 0;
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            elevationSum += ViewCompat.getElevation((View) parent);
            parent = parent.getParent();
        }
        return elevationSum;
    }

    /**
     * Null unless the entry has a non-zero resource id, which is then loaded as a TextAppearance
     * style.
     */
    @Nullable
    public static TextAppearance createAttrHelper(@NonNull Context context, @NonNull TypedArray typedArray,
        @StyleableRes int index) {
        if (!typedArray.hasValue(index)) {
            return null;
        }
        int round = typedArray.getResourceId(index, 0);
        if (round == 0) {
            return null;
        }
        return new TextAppearance(context, round);
    }

    /**
     * Like formatMonthDay, but the skeleton includes the year.
     */
    public static String formatYearMonthDay(long caltime, Locale locale) {
        return android.icu.text.DateFormat.getInstanceForSkeleton("yMMMd", locale).format(new Date(caltime));
    }

    /**
     * Lower-cases with the English locale so the device locale's case rules cannot change the
     * comparison, then matches two fixed manufacturer names.
     */
    public static boolean isLegacyManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        Locale locale = Locale.ENGLISH;
        return manufacturer.toLowerCase(locale).equals("lge") || manufacturer.toLowerCase(locale).equals("samsung");
    }

    // The upper half of the seed buffer is mixed into the random bytes
    public static byte[] generateIv(Cipher cipher, String seed) {
        // The IV length equals the cipher's block size and starts as fresh random bytes; a cipher
        // with block size 0 yields an empty array. A blank seed is replaced by the text of a
        // random double. Each buffer byte from index 1 takes the seed's code point at i modulo the
        // seed length, masked to seven bits, so a short seed repeats.
        SecureRandom random = new SecureRandom();
        int blockSize = cipher.getBlockSize();
        if (TextUtils.isEmpty(seed)) {
            seed = String.valueOf(random.nextDouble());
        }

        byte[] buffer = new byte[blockSize * 2];
        byte[] iv = new byte[blockSize];
        random.nextBytes(iv);

        for (int i = 1; i < buffer.length; ++i) {
            buffer[i] = (byte) (
                    seed.codePointAt(i % seed.length()) & 127
            );
            if (i >= blockSize) {
                buffer[i] &= buffer[0];
            }
        }
        for (int i = 0; i < blockSize; ++i) {
            iv[i] ^= buffer[blockSize + i];
        }
        return iv;
    }

    /**
     * Large means a font scale of at least 1.3; isExtraLargeFont uses 2.0.
     */
    public static boolean isLargeFont(@NonNull Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    /**
     * Compresses the whole array in memory. finish writes the gzip trailer before bos is read, so
     * the result is a complete gzip stream. Failures are rethrown after all streams are closed.
     */
    public static byte[] gzip(byte[] data) throws IOException {
        ByteArrayInputStream bis = null;
        ByteArrayOutputStream bos = null;
        GZIPOutputStream gos = null;
        try {
            bis = new ByteArrayInputStream(data);
            bos = new ByteArrayOutputStream();
            gos = new GZIPOutputStream(bos);
            byte[] buffer = new byte[4096];
            int len;
            while ((len = bis.read(buffer)) != -1) {
                gos.write(buffer, 0, len);
            }
            gos.flush();
            gos.finish();
            data = bos.toByteArray();
        } catch (Throwable t) {
            throw t;
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (Exception ignored) {
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception ignored) {
                }
            }
            if (gos != null) {
                try {
                    gos.close();
                } catch (Exception ignored) {
                }
            }
        }
        return data;
    }

    public static boolean isExtraLargeFont(@NonNull Context context) {
        return context.getResources().getConfiguration().fontScale >= 2f;
    }

    /**
     * Sandbox mode returns the development gateway. Every other case, a null context included,
     * returns the production gateway.
     */
    public static String getGatewayUrl(Context context) {
        if (EnvUtils.isSandBox()) {
            return "https://mobilegw.alipaydev.com/mgw.htm";
        }
        if (context == null) {
            return "https://mobilegw.alipay.com/mgw.htm";
        }
        TextUtils.isEmpty("https://mobilegw.alipay.com/mgw.htm");
        return "https://mobilegw.alipay.com/mgw.htm";
    }

    public static boolean isRtl(View view) {
        return ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Scales colorToBlend's alpha by ratio and composites it over colorBase. Example: ratio 0.5 on
     * an opaque overlay gives alpha round(127.5) = 128, an even mix. Ratio 0 leaves a transparent
     * layer, so colorBase comes back.
     */
    @ColorInt
    public static int blendColors(@ColorInt int colorBase, @ColorInt int colorToBlend,
        @FloatRange(from = 0.0d, to = 1.0d) float ratio) {
        int upperColor = ColorUtils.setAlphaComponent(colorToBlend, Math.round(ratio * Color.alpha(colorToBlend)));
        return ColorUtils.compositeColors(upperColor, colorBase);
    }

    // Returns "" when the config file was found and deleted, otherwise null
    public static String clearLocalConfig(String key) {
        // Clears the system property first, ignoring any failure. The file checked is
        // ".SystemConfig" joined with the key under the external storage root, and it is deleted
        // when present without checking the delete result. Unavailable storage, a missing file or
        // any exception gives null.
        try {
            System.clearProperty(key);
        } catch (Throwable ex) {
        }
        String value = "";
        if (isBlank(value)) {
            StringBuilder localName = new StringBuilder(".SystemConfig");
            String separator = File.separator;
            final String localFileName = StringUtils.joinPath(localName, separator, key);
            try {
                if (isExternalStorageReady()) {
                    String root = Environment.getExternalStorageDirectory().getAbsolutePath();
                    File localFile = new File(root, localFileName);
                    if (localFile.exists()) {
                        localFile.delete();
                        return value;
                    }
                }
            } catch (Exception ignored) {
            }
            value = null;
        }
        return value;
    }

    /**
     * Returns a mutable ARGB_8888 copy of the base with the overlay stretched to cover it, or null
     * when either bitmap is missing or recycled. Example: a 100 by 100 overlay on a 400 by 300
     * base is drawn at 400 by 300. Neither input is changed.
     */
    public static Bitmap overlayBitmap(Bitmap baseBitmap, Bitmap overlayBitmap) {
        if (baseBitmap == null || baseBitmap.isRecycled() || overlayBitmap == null || overlayBitmap.isRecycled()) {
            return null;
        }
        Bitmap resultBitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(resultBitmap);
        Rect destRect = new Rect(0, 0, baseBitmap.getWidth(), baseBitmap.getHeight());
        Rect srcRect = new Rect(0, 0, overlayBitmap.getWidth(), overlayBitmap.getHeight());
        int width = baseBitmap.getWidth();
        int height = baseBitmap.getHeight();
        canvas.drawBitmap(overlayBitmap, srcRect, destRect, null);
        return resultBitmap;
    }

    /**
     * Peeks first so that end of input in an empty document can be told apart from end of input
     * partway through a value; only the latter becomes a syntax error. I/O failures become
     * JsonIOException, and bad syntax or bad numbers become JsonSyntaxException.
     */
    public static JsonElement parseJsonElement(JsonReader jsonReader) throws JsonParseException {
        boolean isEmpty = true;
        try {
            jsonReader.peek();
            isEmpty = false;
            return TypeAdapters.JSON_ELEMENT.read(jsonReader);
        } catch (EOFException e) {
            // An empty document is read as JSON null
            if (isEmpty) {
                return JsonNull.INSTANCE;
            }
            throw new JsonSyntaxException(e);
        } catch (MalformedJsonException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonIOException(e);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * Hex-encodes the SHA-1 digest of the UTF-8 bytes in lower case, giving 40 characters; each
     * byte prints as two digits even when negative. Blank input or any failure returns null.
     */
    public static String sha1Hex(String data) {
        String result = null;
        try {
            if (isBlank(data)) {
                return result;
            }
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.update(data.getBytes("UTF-8"));
            byte[] digestBytes = md.digest();
            StringBuilder digestHex = new StringBuilder();
            for (int i = 0; i < digestBytes.length; i++) {
                digestHex.append(String.format("%02x", digestBytes[i]));
            }
            return digestHex.toString();
        } catch (Exception e) {
        }
        return result;
    }

    // Base64 of the little-endian text length followed by the gzipped UTF-8 text
    public static String compressToBase64(String plainText) {
        // The prefix holds plainText.length(), a count of UTF-16 chars rather than of UTF-8 bytes.
        // Example: "abc" gives the prefix 03 00 00 00. Any exception returns "".
        String result = "";
        try {
            byte[] sizeBytes = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(plainText.length()).array();
            ByteArrayOutputStream bos = new ByteArrayOutputStream(plainText.length());
            GZIPOutputStream os = new GZIPOutputStream(bos);
            os.write(plainText.getBytes("UTF-8"));
            // Closing the gzip stream writes its trailer, so bos holds the complete stream only
            // after this line.
            os.close();
            bos.close();
            byte[] bytes = new byte[bos.toByteArray().length + 4];
            System.arraycopy(sizeBytes, 0, bytes, 0, 4);
            System.arraycopy(bos.toByteArray(), 0, bytes, 4, bos.toByteArray().length);
            result = Base64.encodeToString(bytes, 8);
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * Unwraps parameterized types to their raw class. Example: List<String> gives List.class.
     * Wildcards, type variables and generic array types throw IllegalArgumentException.
     */
    public static Class<?> getRawClass(Type type) {
        while (true) {
            if (type instanceof Class) {
                return (Class) type;
            }
            if (type instanceof ParameterizedType) {
                type = ((ParameterizedType) type).getRawType();
            } else {
                throw new IllegalArgumentException("TODO");
            }
        }
    }

    /**
     * A null map, a missing key or a stored null all give defaultValue.
     */
    public static String getOrDefault(Map<String, String> map, String key, String defaultValue) {
        if (map == null) {
            return defaultValue;
        }
        String ret = map.get(key);
        if (ret == null) {
            ret = defaultValue;
        }
        return ret;
    }

    /**
     * True for primitives, String, the eight boxed primitive types and Void. Arrays and every
     * other class give false.
     */
    public static boolean isSimpleType(Class<?> clz) {
        return clz.isPrimitive() ? true : clz.equals(String.class) ? true
                : clz.equals(Integer.class) ? true
                : clz.equals(Long.class) ? true
                : clz.equals(Double.class) ? true
                : clz.equals(Float.class) ? true
                : clz.equals(Boolean.class) ? true
                : clz.equals(Short.class) ? true
                : clz.equals(Character.class) ? true
                : clz.equals(Byte.class) ? true
                : clz.equals(Void.class) ? true
                : false;
    }

    /**
     * Null, empty, or all whitespace by Character.isWhitespace counts as blank. Example: " \t" is
     * blank, " a " is not.
     */
    public static boolean isBlank(String str) {
        int strLen;
        if (str == null || (strLen = str.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Two nulls are equal; null against a non-null string is not.
     */
    public static boolean equalsNullable(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Same as sha1Hex: 40 lower-case hex characters, or null for blank input or any failure.
     */
    public static String sha1(String data) {
        String result = null;
        try {
            if (isBlank(data)) {
                return result;
            }
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.update(data.getBytes("UTF-8"));
            byte[] digestBytes = md.digest();
            StringBuilder digestHex = new StringBuilder();
            for (int i = 0; i < digestBytes.length; i++) {
                digestHex.append(String.format("%02x", digestBytes[i]));
            }
            return digestHex.toString();
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Linear interpolation: progress 0 gives startValue, 1 gives endValue, and values outside 0..1
     * extrapolate. Example: 10 to 20 at 0.25 gives 12.5.
     */
    public static float lerp(float startValue, float endValue, float progress) {
        return progress * endValue + (1f - progress) * startValue;
    }

    /**
     * Reads a UTF-8 file line by line and joins the lines with no separator, so line breaks are
     * lost. Example: "a\nb" returns "ab". A missing file or an I/O error returns null, and an
     * empty file returns "".
     */
    public static String readFileText(String dirPath, String fileName) {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            File file = new File(dirPath, fileName);
            if (!file.exists()) {
                return null;
            }
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));

            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            return null;
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Throwable t) {
            }
        }
        return sb.toString();
    }
}
