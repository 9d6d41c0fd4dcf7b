/*
 * Drives three screens in Robolectric against the StandIn server: the filter screen on a grey
 * photo placed in MApplication, the alternate editor on a made photo, and the server-matting
 * screen, whose uploaded result is fetched back over HTTP. Each test starts from
 * EditorTestSupport.prepare, which reopens the database, stores the catalogue and records the
 * signature. Every activity opened through open goes into a list that tearDown pauses, stops and
 * destroys. GPUImage is replaced by a shadow that records each filter handed to it, so the tests
 * read filter strengths back by reflection and wait on the shadow's marked output pixel.
 */
package com.dratevex.photoadvert.editor;

import static com.dratevex.photoadvert.editor.EditorTestSupport.draw;
import static com.dratevex.photoadvert.editor.EditorTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import app.filter.handle.FilterSeekBarListener;

import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.Screens;
import com.dratevex.photoadvert.StandIn;
import com.dratevex.photoadvert.Toasts;
import com.dratevex.photoadvert.activity.handle.FilterActivity;
import com.dratevex.photoadvert.activity.handle.FilterViewActivity;
import com.dratevex.photoadvert.activity.handle.ImageHandleActivity;
import com.dratevex.photoadvert.activity.login.OtherLoginActivity;
import com.dratevex.photoadvert.activity.submit.ChoicePhotoTypeDialog;
import com.dratevex.photoadvert.activity.submit.ElectronicsActivity;
import com.dratevex.photoadvert.adapter.fragment.FilterAdapter;
import com.dratevex.photoadvert.bean.ColorBean;
import com.dratevex.photoadvert.fragment.BackgroundFragment;
import com.dratevex.photoadvert.fragment.ClothChildFragment;
import com.dratevex.photoadvert.fragment.ClothFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;

/**
 * The filter screen as the editor's save opens it, the alternate editor and the server-matting
 * screen as the host would open them, with the intent extras their code reads. Conscrypt stays off,
 * as in the other tests that use the stand-in (its HTTPS server fails its handshakes with it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = FilterScreensTest.ShadowGPUImage.class, instrumentedPackages = "jp.co.cyberagent.android.gpuimage")
public class FilterScreensTest {
    @ClassRule
    public static final StandIn standIn = new StandIn();

    /**
     * GPUImage renders through OpenGL, which the test host lacks: this records what the app hands
     * to GPUImage and answers the image as it came, darkened by one step so the result is visible.
     */
    @Implements(GPUImage.class)
    public static class ShadowGPUImage {
        /**
         * Static, so it collects filters from every GPUImage instance the app makes; setUp clears
         * it so each test sees only its own calls, and the last entry is the filter most recently
         * set.
         */
        static final List<GPUImageFilter> filters = new ArrayList<>();
        private Bitmap image;

        @Implementation
        protected void __constructor__(Context context) {
        }

        @Implementation
        protected void setImage(Bitmap bitmap) {
            image = bitmap;
        }

        @Implementation
        protected void setFilter(GPUImageFilter filter) {
            filters.add(filter);
        }

        @Implementation
        protected Bitmap getBitmapWithFilterApplied() {
            // Relies on setImage having been called first; the copy is mutable so that the marker
            // pixel below can be written without touching the app's input bitmap.
            Bitmap out = image.copy(Bitmap.Config.ARGB_8888, true);
            // The black pixel at (0,0) marks a result as the shadow's output, which is what the
            // first test waits for in the photo view.
            out.setPixel(0, 0, Color.BLACK);
            return out;
        }
    }

    private Context context;
    /**
     * Filled by open and walked in tearDown, so a test that opens several screens still has each
     * one destroyed.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        ShadowGPUImage.filters.clear();
        EditorTestSupport.prepare(context);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) {
            c.pause().stop().destroy();
        }
    }

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, and visible() attaches its
        // window so views get laid out and can be drawn and clicked.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup().visible();
        controllers.add(c);
        // Runs the tasks the screen posted during start-up before the test touches its views.
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /** The edited photo the editor leaves behind: a grey backdrop, a face, a blue corner. */
    private static Bitmap editedPhoto() {
        Bitmap bitmap = Bitmap.createBitmap(EditorTestSupport.PIC_WIDTH, EditorTestSupport.PIC_HEIGHT, Bitmap.Config.ARGB_8888);
        // Every pixel is 0x606060, so a brightening filter shows as a red channel above 0x60 in
        // the checks below.
        bitmap.eraseColor(Color.rgb(0x60, 0x60, 0x60));
        // The same bitmap object is set as both the cached and the saved photo, which is what the
        // filter screen reads its source from.
        MApplication.getInstance().setCachedBitmap(bitmap);
        MApplication.getInstance().setSavedBitmap(bitmap);
        return bitmap;
    }

    private static Object field(Object target, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so the named field must be
        // declared on that concrete class and not inherited.
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    private static void click(RecyclerView list, int position) {
        // Scrolling first makes the row bound and laid out; findViewHolderForAdapterPosition
        // returns null for a position that has no view.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void release(SeekBar bar, FilterActivity screen, int progress) {
        bar.setProgress(progress);
        // setProgress alone does not report a touch ending, so the listener's stop-tracking
        // callback is called by hand to apply the new strength.
        new FilterSeekBarListener(screen).onStopTrackingTouch(bar);
    }

    @Test
    public void filtersWithStrengthAndSavesOnToTheOrder() throws Exception {
        Bitmap source = editedPhoto();
        ColorBean blue = new ColorBean();
        blue.setName("蓝色");
        blue.setValue("438edb");
        Intent intent = new Intent(context, FilterActivity.class)
                .putExtra("DATA_ID", 1L).putExtra("COLOR_BEAN", blue).putExtra("COLOR", "438edb")
                .putExtra("CLOTH", false).putExtra("PIC_WIDTH", EditorTestSupport.PIC_WIDTH)
                .putExtra("PIC_HEIGHT", EditorTestSupport.PIC_HEIGHT);
        FilterActivity screen = open(FilterActivity.class, intent);
        // Gives the screen's delayed start-up work 200 ms of looper time before the filter list is
        // used.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        RecyclerView list = screen.getBinding().recyclerView;

        // Clear (sharpen) at the default strength, then at 40 from the strength bar.
        click(list, 1);
        idleUntil(() -> screen.filteredBitmap != null, 5000);
        GPUImageSharpenFilter sharpen = (GPUImageSharpenFilter) ShadowGPUImage.filters.get(ShadowGPUImage.filters.size() - 1);
        // The default strength of 10 reaches the sharpen filter as 10 / 50 = 0.2.
        assertEquals(10 / 50f, (float) field(sharpen, "sharpness"), 1e-6);
        release(screen.getBinding().seekBar, screen, 40);
        // Waiting for a new filter object, not just the level, makes sure the strength change
        // actually produced a second setFilter call.
        idleUntil(() -> screen.getLevelOne() == 40 && ShadowGPUImage.filters.get(ShadowGPUImage.filters.size() - 1) != sharpen, 5000);
        // Strength 40 gives 40 / 50 = 0.8.
        assertEquals(40 / 50f, (float) field(ShadowGPUImage.filters.get(ShadowGPUImage.filters.size() - 1), "sharpness"), 1e-6);
        assertEquals("40%", screen.getBinding().tvProgress.getText().toString());
        // The photo view shows a bitmap whose (0,0) pixel is black only once the shadow's filtered
        // output has been displayed.
        idleUntil(() -> ((BitmapDrawable) screen.getBinding().photoImage.getDrawable()).getBitmap().getPixel(0, 0) == Color.BLACK, 5000);

        // Vivid (saturation) reaches GPUImage at its strength; bright goes through the brightness step.
        click(list, 4);
        idleUntil(() -> ShadowGPUImage.filters.get(ShadowGPUImage.filters.size() - 1) instanceof GPUImageSaturationFilter, 5000);
        // A saturation of 1 is the value the vivid filter is expected to pass at its current
        // strength.
        assertEquals(1f, (float) field(ShadowGPUImage.filters.get(ShadowGPUImage.filters.size() - 1), "saturation"), 1e-6);
        click(list, 3);
        // Type 3 is the brightness step, which is not handed to GPUImage, so the wait is on the
        // screen's own third result bitmap.
        idleUntil(() -> screen.getFilterEvent().getType() == 3 && screen.getFilteredBitmapThree() != null, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap bright = ((BitmapDrawable) screen.getBinding().photoImage.getDrawable()).getBitmap();
        // Pixel (5,5) of the source has red 0x60; the shown bright bitmap must exceed that.
        assertTrue(Color.red(bright.getPixel(5, 5)) > Color.red(source.getPixel(5, 5)));
        // A row that showed another filter, bound again as the first, names the unfiltered photo.
        FilterAdapter adapter = (FilterAdapter) list.getAdapter();
        FilterAdapter.ViewHolder row = adapter.createViewHolder(list, 0);
        // Binding position 4 first and then 0 into the same holder checks that the label is reset
        // when a recycled row becomes the first entry.
        adapter.bindViewHolder(row, 4);
        adapter.bindViewHolder(row, 0);
        assertEquals("原图", row.getBinding().labelText.getText().toString());
        Screens.show(screen);

        // A press on the photo that the system cancels ends the comparison, so the save still goes on.
        screen.getBinding().previewImage.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        screen.getBinding().previewImage.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 5, 5, 0));

        // Save: the filtered photo goes on as the order photo; logged out, login comes first.
        screen.getBinding().titleText.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        // The saved order photo must carry the brightening, with red above the source's 0x60.
        assertTrue(Color.red(MApplication.getInstance().getFinalMaskBitmap().getPixel(5, 5)) > Color.red(source.getPixel(5, 5)));
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(OtherLoginActivity.class.getName(), login.getComponent().getClassName());
        // Type "5" is the value this path passes to the login screen, compared to "1" from the
        // main editor's electronic save.
        assertEquals("5", login.getStringExtra("selectType"));
        // A non-zero Iid is what makes the second save treat the user as logged in.
        context.getSharedPreferences("app", Context.MODE_PRIVATE).edit().putLong("Iid", 7L).commit();
        screen.getBinding().titleText.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertEquals(ElectronicsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Reads the rotation out of the image matrix: for a 90 degree turn the scale-X entry is cos 90
     * = 0 and skew-Y is sin 90 = 1, so atan2(1, 0) gives 90.
     */
    private static float angle(Matrix matrix) {
        float[] v = new float[9];
        matrix.getValues(v);
        return (float) Math.toDegrees(Math.atan2(v[Matrix.MSKEW_Y], v[Matrix.MSCALE_X]));
    }

    @Test
    public void theAlternateEditorCutsThePersonOutOnEachColourRotatesDressesAndSavesOnToTheFilterScreen() throws Exception {
        // Logs in with the server's SMS code first, so the save at the end goes on to the filter
        // screen.
        EditorTestSupport.login(context, standIn.server);
        File photo = EditorTestSupport.photoFile(context);
        Intent intent = new Intent(context, FilterViewActivity.class)
                .putExtra("DATA_ID", 1L).putExtra("IMG_PATH", photo.getAbsolutePath())
                .putExtra("PIC_WIDTH", EditorTestSupport.PIC_WIDTH).putExtra("PIC_HEIGHT", EditorTestSupport.PIC_HEIGHT);
        FilterViewActivity editor = open(FilterViewActivity.class, intent);

        // Background page (origin, white, blue, ...): offline the code's toast; online the photo
        // goes to the stand-in's matting and the person, cut out, shows on each colour.
        RecyclerView colours = ((BackgroundFragment) editor.fragments.get(0)).binding.subRecyclerView;
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager network = shadowOf(connectivity);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Clearing the active network makes the app see no connection; the saved info is put back
        // afterwards so the loop below runs online.
        network.setActiveNetworkInfo(null);
        click(colours, 2);
        assertEquals("网络异常，请检查网络后重试", Toasts.latestText());
        network.setActiveNetworkInfo(online);
        // Indexed by adapter position: position 1 gives "ffffff" and position 2 gives "438edb";
        // the loop visits 2 then 1.
        String[] values = {"origin", "ffffff", "438edb"};
        for (int position : new int[]{2, 1}) {
            click(colours, position);
            // Matting goes through the server on other threads, so the looper is polled for up to
            // 20 seconds until the editor reports the chosen mode.
            idleUntil(() -> values[position].equals(editor.currentMode), 20000);
            Bitmap shown = draw(editor.binding.clothLayout);
            // Pixel (1,1) lies in the former backdrop, so it must equal the chosen colour exactly
            // once the person is cut out.
            assertEquals("the backdrop cut out", Color.parseColor("#" + values[position]), shown.getPixel(1, 1));
            // Three pixels above the bottom centre falls in the drawn shirt, rgb(0x20,0x20,0x28);
            // the bounds leave room for JPEG noise.
            int shirt = shown.getPixel(shown.getWidth() / 2, shown.getHeight() - 3);
            assertTrue("the person stays", Color.red(shirt) < 0x40 && Color.blue(shirt) < 0x50);
        }

        editor.binding.rotateButton.performClick();
        assertEquals(90f, angle(editor.binding.cropImageView.getImageMatrix()), 0.01f);
        editor.binding.resetButton.performClick();
        // The reset is checked after 200 ms of looper time, since its matrix change is posted to
        // the looper rather than applied during the click.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertEquals(0f, angle(editor.binding.cropImageView.getImageMatrix()), 0.01f);

        editor.binding.bottomBar.viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        ClothFragment cloth = (ClothFragment) editor.fragments.get(2);
        ClothChildFragment page = (ClothChildFragment) cloth.fragments.get(0);
        // Page 0 of the clothes tab, first garment; position 0 is already laid out, so no scroll
        // is needed.
        page.binding.subRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, editor.binding.stickerView.getVisibility());
        Screens.show(editor);

        editor.binding.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(MApplication.getInstance().getSavedBitmap());
        // The save shows a dialog fragment under the tag "type", whose second choice leads to the
        // filter screen.
        ChoicePhotoTypeDialog dialog = (ChoicePhotoTypeDialog) editor.getSupportFragmentManager().findFragmentByTag("type");
        dialog.getBinding().secondText.performClick();
        Intent filter = shadowOf(editor).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), filter.getComponent().getClassName());
        // CLOTH defaults to false here, so true means the editor set it after a garment was put
        // on.
        assertTrue(filter.getBooleanExtra("CLOTH", false));
    }

    @Test
    public void serverMattingUploadsThePhotoAndGetsTheStandInsResult() throws Exception {
        EditorTestSupport.login(context, standIn.server);
        File photo = EditorTestSupport.photoFile(context);
        Intent intent = new Intent(context, ImageHandleActivity.class)
                .putExtra("DATA_ID", 1L).putExtra("IMG_PATH", photo.getAbsolutePath())
                .putExtra("PIC_WIDTH", EditorTestSupport.PIC_WIDTH).putExtra("PIC_HEIGHT", EditorTestSupport.PIC_HEIGHT);
        ImageHandleActivity screen = open(ImageHandleActivity.class, intent);
        // The key names the uploaded photo on the server; the matting result is looked up under a
        // name derived from it.
        String key = screen.imageHandlePersenter.getImageKey();
        // Read back over plain http, through the tests' proxy to the stand-in.
        String result = "http://images.example/" + key.replaceAll("\\.jpg$", "") + "_matting.png";
        // A one-slot array lets the lambda below store the fetched bytes, since a local it
        // captures must be effectively final.
        byte[][] got = new byte[1][];
        // fetch returns null until the result exists, so this keeps polling for up to 20 seconds.
        idleUntil(() -> (got[0] = fetch(result)) != null, 20000);
        // The person cut out of the plain backdrop: the corner is transparent, the face kept.
        Bitmap cut = BitmapFactory.decodeByteArray(got[0], 0, got[0].length);
        // Pixel (3,3) sits in the backdrop, which matting must leave fully transparent.
        assertEquals(0, Color.alpha(cut.getPixel(3, 3)));
        int face = cut.getPixel(cut.getWidth() / 2, cut.getHeight() / 2);
        // The centre falls in the drawn face, rgb(0xD0,0x90,0x70); the thresholds allow for JPEG
        // changes while requiring full opacity.
        assertTrue(Integer.toHexString(face), Color.alpha(face) == 0xFF && Color.red(face) > 0xB0 && Color.blue(face) < 0x90);
    }

    /** A GET of url as a test's own call; null until it answers 200. */
    private static byte[] fetch(String url) {
        try {
            // Each poll opens a new connection with two-second connect and read timeouts, so one
            // unanswered request cannot use up the whole wait.
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(2000);
            c.setReadTimeout(2000);
            if (c.getResponseCode() != 200) {
                return null;
            }
            try (InputStream in = c.getInputStream()) {
                return in.readAllBytes();
            }
        } catch (Exception e) {
            // Any failure, such as a refused connection before the result is ready, counts as not
            // yet available.
            return null;
        }
    }
}
