package com.dratevex.photoadvert.editor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;

import app.db.DatabaseHolder;

import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.StandIn;
import com.dratevex.photoadvert.activity.PreViewActivity;
import com.dratevex.photoadvert.bean.ImageInfoBean;
import com.dratevex.photoadvert.bean.ServeBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Test setup for the photo editor and the filter screens: the spec and services as Home stores
 * them from the stand-in server, the installed build's signing certificate, and a photo of a person
 * before a plain backdrop as the camera or the gallery hands it on.
 */
final class EditorTestSupport {
    static final int PORT = Integer.getInteger("http.proxyPort", 18080);
    /** The plain backdrop of the made photo. */
    static final int BACKDROP = Color.rgb(0xE6, 0xE6, 0xE6);
    static final int SHIRT = Color.rgb(0x20, 0x20, 0x28);
    static final int FACE = Color.rgb(0xD0, 0x90, 0x70);
    static final int PIC_WIDTH = 100;
    static final int PIC_HEIGHT = 140;

    private EditorTestSupport() {
    }

    /**
     * What every test starts from: the device registered, the catalogue stored, the official
     * signature installed, on a database opened again for this test's application.
     */
    static void prepare(Context context) throws Exception {
        if (DatabaseHolder.instance != null) {
            DatabaseHolder.instance.database.close();
        }
        DatabaseHolder.instance = null;
        seedCatalogue(registerDevice(context));
        installOfficialSignature(context);
    }

    /** Registers the device as the app does at start; writes the device id and server URL prefs. */
    static String registerDevice(Context context) throws Exception {
        JsonObject device = new JsonObject();
        device.addProperty("androidid", "editor-test");
        String sid = StandIn.api("device/register", device).getAsJsonObject().get("sid").getAsString();
        context.getSharedPreferences("app", Context.MODE_PRIVATE).edit()
                .putBoolean("private_agree", true)
                .putString("server_api_url", "http://127.0.0.1:" + PORT + "/api/")
                .putString("sid", sid)
                .commit();
        MApplication.getInstance().channelName = "http://127.0.0.1:" + PORT + "/api/";
        return sid;
    }

    /** Logs a user in with the SMS code the stand-in sent, as the login screen does; a phone is bound. */
    static void login(Context context, StubServer server) throws Exception {
        String sid = context.getSharedPreferences("app", Context.MODE_PRIVATE).getString("sid", "");
        String phone = "13800000019";
        JsonObject send = new JsonObject();
        send.addProperty("sid", sid);
        send.addProperty("phoneno", phone);
        StandIn.api("sms/send", send);
        JsonObject auth = new JsonObject();
        auth.addProperty("sid", sid);
        auth.addProperty("phoneno", phone);
        auth.addProperty("authcode", server.smsCode(phone));
        JsonObject user = StandIn.api("user/loginauth", auth).getAsJsonObject();
        context.getSharedPreferences("app", Context.MODE_PRIVATE).edit()
                .putString("token", user.get("token").getAsString())
                .putLong("Iid", user.get("iid").getAsLong())
                .commit();
        context.getSharedPreferences("group", Context.MODE_PRIVATE).edit().putString("phone", phone).commit();
    }

    /** The stand-in's specs and services, stored as Home stores them after paging them in. */
    static void seedCatalogue(String sid) throws Exception {
        Gson gson = new Gson();
        for (String kind : new String[]{"imgstyle/list", "serve/list"}) {
            JsonObject q = new JsonObject();
            q.addProperty("sid", sid);
            q.addProperty("anchor", 0);
            q.addProperty("limit", 50);
            for (JsonElement item : StandIn.api(kind, q).getAsJsonObject().getAsJsonArray("items")) {
                JsonObject o = item.getAsJsonObject();
                if (kind.startsWith("imgstyle")) {
                    DatabaseHolder.getSession().getImageInfoBeanDao().insertOrReplace(gson.fromJson(o, ImageInfoBean.class));
                } else {
                    DatabaseHolder.getSession().getServeBeanDao().insertOrReplace(gson.fromJson(o, ServeBean.class));
                }
            }
        }
    }

    /**
     * The app installed signed with the stand-in's certificate, recorded as the expected one: a
     * build signed with the official key, as far as the signature check can tell.
     */
    static void installOfficialSignature(Context context) throws Exception {
        StandIn.installSigned();
        byte[] sha1 = MessageDigest.getInstance("SHA1").digest(Files.readAllBytes(Paths.get("target/stub-server/stub.cer")));
        StringBuilder hex = new StringBuilder();
        for (byte b : sha1) {
            if (hex.length() > 0) {
                hex.append(':');
            }
            hex.append(String.format("%02X", b));
        }
        context.getSharedPreferences("system_config", Context.MODE_PRIVATE).edit().putString("sign", hex.toString()).commit();
    }

    /** The app installed signed with a certificate that is not the expected one. */
    static void installForeignSignature(Context context) throws Exception {
        StandIn.installSigned();
        context.getSharedPreferences("system_config", Context.MODE_PRIVATE).edit().remove("sign").commit();
    }

    /** A photo of a person (dark shirt, face) before a plain light backdrop, saved as a JPEG file. */
    static File photoFile(Context context) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 280, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(BACKDROP);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(SHIRT);
        canvas.drawRect(30, 190, 170, 280, paint);
        paint.setColor(FACE);
        canvas.drawOval(60, 60, 140, 190, paint);
        File file = new File(context.getFilesDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** What CameraPreviewFragment passes to the editor for a picked photo of spec 1. */
    static Intent editorIntent(Context context, File photo) {
        return new Intent(context, PreViewActivity.class)
                .putExtra("DATA_ID", 1L)
                .putExtra("IMG_PATH", photo.getAbsolutePath())
                .putExtra("PIC_WIDTH", PIC_WIDTH)
                .putExtra("PIC_HEIGHT", PIC_HEIGHT);
    }

    /** Runs the main looper until cond holds (work also runs on other threads). */
    static void idleUntil(BooleanSupplier cond, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** What the view shows, drawn into a bitmap of its size. */
    static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
