/*
 * Tests run under Robolectric and drive the two matting screens through their buttons, then check
 * which bitmap each image view holds. photo() builds one 40×40 PNG that serves two tests: the pick
 * test serves it through the shadow content resolver for a content URI, and the capture test
 * writes it to the activity's outputPath. The cut-out arrives after a delay, so that test polls
 * the image view until its bitmap changes. The last test puts two bitmaps on the application
 * singleton before the screen is built, then checks that the screen shows those very objects.
 */
package com.dratevex.photoadvert.activity.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.R;
import com.dratevex.photoadvert.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** The matting test screens: a picked photo is cut out on the device; the handed-over bitmaps are shown. */
@RunWith(RobolectricTestRunner.class)
public class MattingScreensTest {

    /** A grey backdrop with a dark block in the middle, as a PNG. */
    private static byte[] photo() {
        // The block covers x and y from 15 to 24, so pixel (20, 20) lies inside it and (2, 2) lies
        // in the grey backdrop; the cut-out assertions rely on both points.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.LTGRAY);
        for (int x = 15; x < 25; x++) {
            for (int y = 15; y < 25; y++) {
                bitmap.setPixel(x, y, Color.rgb(40, 20, 10));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the block's exact colour rgb(40, 20, 10) survives decoding, which
        // the exact-equality check at (20, 20) depends on.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void mattingCutsOutPickedPhoto() throws Exception {
        ActivityController<MattingTActivity> controller = Robolectric.buildActivity(MattingTActivity.class).setup();
        MattingTActivity activity = controller.get();
        Uri uri = Uri.parse("content://media/external/images/media/1");
        byte[] png = photo();
        // The supplier makes a new stream on every call, so the activity can open the URI more
        // than once and still read the whole PNG.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png));
        activity.findViewById(R.id.btnLoad).performClick();
        // The load button must have started an activity for result; the test answers that same
        // intent with the URI as its data, as a picker would.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));

        activity.findViewById(R.id.btnProcess).performClick();
        ImageView image = activity.findViewById(R.id.imageView);
        // Kept by reference: the loop below compares bitmaps by identity to tell when processing
        // has replaced the shown image.
        Bitmap shown = activity.sourceBitmap;
        // Polls at most 50 times, about a second of real time. The sleep gives work on another
        // thread time to progress, and idleFor runs whatever it posted to the main looper.
        for (int i = 0; i < 50 && ((BitmapDrawable) image.getDrawable()).getBitmap() == shown; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        Bitmap cut = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // If the loop ran out without a change, cut is still the source bitmap and this fails.
        assertNotEquals(shown, cut);
        assertEquals(Color.TRANSPARENT, cut.getPixel(2, 2));
        assertEquals(Color.rgb(40, 20, 10), cut.getPixel(20, 20));
        Screens.show(activity);
    }

    @Test
    public void capturedPhotoComesBackThroughTheFileProvider() throws Exception {
        MattingTActivity activity = Robolectric.buildActivity(MattingTActivity.class).setup().get();
        // Both permissions are granted before the tap, so the capture button goes on to start the
        // camera intent.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        activity.findViewById(R.id.btnCapture).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.example.photo.fileprovider", output.getAuthority());
        // The camera app writes the photo where the provider points it.
        Files.write(new File(activity.outputPath).toPath(), photo());
        // The result carries no data: the picture is read back from outputPath, and a width of 40
        // shows that it is the file written above.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(40, ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imageView)).getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void amntShowsHandedOverBitmaps() {
        Bitmap saved = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        Bitmap cached = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // Both fields are set before the activity is built, so they are already in place while its
        // setup runs; assertSame then proves the very same objects are shown.
        MApplication.instance.savedBitmap = saved;
        MApplication.instance.cachedBitmap = cached;
        AmntBaseActivity activity = Robolectric.buildActivity(AmntBaseActivity.class).setup().get();
        assertSame(saved, ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.image_input)).getDrawable()).getBitmap());
        assertSame(cached, ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.image_mask)).getDrawable()).getBitmap());
    }
}
