package com.dratevex.photoadvert.order;

import static com.dratevex.photoadvert.StandIn.api;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import app.db.DatabaseHolder;

import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.activity.submit.ElectronicsActivity;
import com.dratevex.photoadvert.bean.ColorBean;
import com.dratevex.photoadvert.bean.ImageInfoBean;
import com.dratevex.photoadvert.bean.ServeBean;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import com.dratevex.photoadvert.StandIn;

import stubserver.StubServer;

/**
 * Test setup for the order screens: the stand-in server on the port the build's proxy setting
 * names, a logged-in user (the SMS login the app would do), the spec and services that Home would
 * have stored, the edited photo, and a gallery (MediaStore) that keeps what the app saves.
 */
final class OrderTestSupport {
    static final int PORT = 18080;
    static final String PHONE = "13800000011";

    private OrderTestSupport() {
    }

    /** The stand-in that the test class's StandIn rule runs. */
    static StubServer server() {
        return StandIn.running;
    }

    /** Registers the device and logs PHONE in with its SMS code; writes the prefs the app keeps. */
    static JsonObject login(Context context) throws Exception {
        JsonObject device = new JsonObject();
        device.addProperty("androidid", "order-test");
        String sid = api("device/register", device).getAsJsonObject().get("sid").getAsString();
        JsonObject send = new JsonObject();
        send.addProperty("sid", sid);
        send.addProperty("phoneno", PHONE);
        api("sms/send", send);
        JsonObject auth = new JsonObject();
        auth.addProperty("sid", sid);
        auth.addProperty("phoneno", PHONE);
        auth.addProperty("authcode", server().smsCode(PHONE));
        JsonObject user = api("user/loginauth", auth).getAsJsonObject();
        user.addProperty("sid", sid);
        context.getSharedPreferences("app", Context.MODE_PRIVATE).edit()
                .putBoolean("private_agree", true)
                .putString("server_api_url", "http://127.0.0.1:" + PORT + "/api/")
                .putString("sid", sid)
                .putString("token", user.get("token").getAsString())
                .putLong("Iid", user.get("iid").getAsLong())
                .commit();
        context.getSharedPreferences("group", Context.MODE_PRIVATE).edit().putString("phone", PHONE).commit();
        MApplication.getInstance().channelName = "http://127.0.0.1:" + PORT + "/api/";
        return user;
    }

    /** The stand-in's specs and services, stored as Home stores them after paging them in. */
    static void seedCatalogue(JsonObject user) throws Exception {
        Gson gson = new Gson();
        for (String kind : new String[]{"imgstyle/list", "serve/list"}) {
            JsonObject q = new JsonObject();
            q.addProperty("sid", user.get("sid").getAsString());
            q.addProperty("anchor", 0);
            q.addProperty("limit", 50);
            JsonArray items = api(kind, q).getAsJsonObject().getAsJsonArray("items");
            for (JsonElement item : items) {
                if (kind.startsWith("imgstyle")) {
                    DatabaseHolder.getSession().getImageInfoBeanDao().insertOrReplace(gson.fromJson(item, ImageInfoBean.class));
                } else {
                    DatabaseHolder.getSession().getServeBeanDao().insertOrReplace(gson.fromJson(item, ServeBean.class));
                }
            }
        }
    }

    /** The edited photo the editor hands over: 295x413, a blue background with a darker face. */
    static Bitmap photo() {
        Bitmap bitmap = Bitmap.createBitmap(295, 413, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.parseColor("#438edb"));
        for (int y = 120; y < 300; y++) {
            for (int x = 90; x < 205; x++) {
                bitmap.setPixel(x, y, Color.parseColor("#c08060"));
            }
        }
        MApplication.getInstance().setCachedBitmap(bitmap);
        MApplication.getInstance().setSavedBitmap(bitmap);
        return bitmap;
    }

    /** What the editor's save passes to the order screen: spec 1 on a blue background. */
    static Intent orderIntent(Context context) {
        ColorBean blue = new ColorBean();
        blue.setName("蓝色");
        blue.setValue("438edb");
        return new Intent(context, ElectronicsActivity.class)
                .putExtra("DATA_ID", 1L)
                .putExtra("CLOTH", false)
                .putExtra("COLOR", "438edb")
                .putExtra("COLOR_BEAN", blue);
    }

    /** Runs the main looper until cond holds (the app's calls answer on other threads). */
    static void idleUntil(BooleanSupplier cond, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** The user's orders in the server's store (tab 0: all), newest first. */
    static List<JsonObject> serverOrders(JsonObject user) throws Exception {
        JsonObject q = new JsonObject();
        q.addProperty("sid", user.get("sid").getAsString());
        q.addProperty("token", user.get("token").getAsString());
        q.addProperty("anchor", 0);
        q.addProperty("limit", 100);
        q.addProperty("orderstatus", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : api("order/list", q).getAsJsonObject().getAsJsonArray("items")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /**
     * The gallery: rows and files of MediaStore, kept in the test's files dir. Registered for the
     * "media" authority, which no provider serves on the test host.
     */
    public static class GalleryProvider extends ContentProvider {
        static final Map<Long, ContentValues> rows = new LinkedHashMap<>();
        private long next = 1;

        @Override
        public boolean onCreate() {
            rows.clear();
            return true;
        }

        File file(long id) {
            return new File(getContext().getFilesDir(), "gallery-" + id);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            long id = next++;
            rows.put(id, new ContentValues(values));
            return ContentUris.withAppendedId(uri, id);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            ContentValues row = rows.get(ContentUris.parseId(uri));
            if (row == null) {
                return 0;
            }
            row.putAll(values);
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return rows.remove(ContentUris.parseId(uri)) == null ? 0 : 1;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(file(ContentUris.parseId(uri)), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_display_name", "relative_path", "is_pending"});
            for (Map.Entry<Long, ContentValues> row : rows.entrySet()) {
                cursor.addRow(new Object[]{row.getKey(), row.getValue().getAsString("_display_name"),
                        row.getValue().getAsString("relative_path"), row.getValue().getAsInteger("is_pending")});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/*";
        }
    }
}
