/*
 * Opens PreViewActivity with the intent the camera screen sends for a made photo and drives its
 * background, clothes, crop, smear, compare, save and signature paths. Results are checked by
 * drawing views into bitmaps and reading single pixels, or by reading the editor's fields and the
 * intents it starts. setUp reopens the database, stores the catalogue, records the signature and
 * writes a fresh photo before each test; openEditor keeps the one controller that tearDown pauses,
 * stops and destroys. pickColour is the shared step most tests start from: it picks a swatch on
 * one of three background pages and polls until the editor's colorValue matches, since matting can
 * finish off the main thread.
 */
package com.dratevex.photoadvert.editor;

import static com.dratevex.photoadvert.editor.EditorTestSupport.draw;
import static com.dratevex.photoadvert.editor.EditorTestSupport.editorIntent;
import static com.dratevex.photoadvert.editor.EditorTestSupport.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.dratevex.photoadvert.R;
import com.dratevex.photoadvert.Screens;
import com.dratevex.photoadvert.StandIn;
import com.dratevex.photoadvert.activity.PreViewActivity;
import com.dratevex.photoadvert.activity.SmsActivity;
import com.dratevex.photoadvert.activity.handle.FilterActivity;
import com.dratevex.photoadvert.activity.login.OtherLoginActivity;
import com.dratevex.photoadvert.activity.me.BindPhoneAcDialog;
import com.dratevex.photoadvert.activity.submit.ChoicePhotoTypeDialog;
import com.dratevex.photoadvert.activity.submit.ElectronicsActivity;
import com.dratevex.photoadvert.bean.event.LoginEvent;
import com.dratevex.photoadvert.fragment.BackVentFragment;
import com.dratevex.photoadvert.fragment.BackgroundItemFragment;
import com.dratevex.photoadvert.fragment.ClothChildFragment;
import com.dratevex.photoadvert.fragment.ClothFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The photo editor as the camera screen opens it for a picked photo: background colours (on-device
 * matting), clothes, crop tools, smear, compare, save, and the signature check. Conscrypt stays off,
 * as in the other tests that use the stand-in (its HTTPS server fails its handshakes with it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PhotoEditorTest {
    @ClassRule
    public static final StandIn standIn = new StandIn();

    private Context context;
    private File photo;
    /**
     * Null until openEditor runs, which is why tearDown checks it; the recreate test swaps the
     * activity it holds, so controller.get() must be used after that.
     */
    private ActivityController<PreViewActivity> controller;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        EditorTestSupport.prepare(context);
        photo = EditorTestSupport.photoFile(context);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private PreViewActivity openEditor() {
        // Built from editorIntent, so every test edits spec 1 at 100 by 140 with the photo written
        // in setUp.
        controller = Robolectric.buildActivity(PreViewActivity.class, editorIntent(context, photo)).setup().visible();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Picks the colour at position of the background page (0..2) and waits until it shows. The
     * pages list origin first, then (page 0 only) transparent, then the service's colours that the
     * spec offers.
     */
    private void pickColour(PreViewActivity editor, int page, int position, String value) throws Exception {
        BackVentFragment vent = (BackVentFragment) editor.fragments.get(0);
        // Tab index matches the page argument: 0, 1 and 2 select the first, second and third tab.
        View[] tabs = {vent.getBinding().tvTab1, vent.getBinding().tvTab2, vent.getBinding().tvTab3};
        tabs[page].performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = colourList(vent, page);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Returns only once the editor's colorValue equals the expected string, for up to 20
        // seconds; a solid colour is its hex value and a gradient joins two values with a
        // semicolon.
        idleUntil(() -> value.equals(editor.colorValue), 20000);
    }

    private static RecyclerView colourList(BackVentFragment vent, int page) {
        // Page 0 lists typeIid 4, page 1 typeIid 15 and page 2 typeIid 5; the page's RecyclerView
        // is found by that argument among the child fragments.
        long[] typeIids = {4, 15, 5};
        for (Fragment f : vent.getChildFragmentManager().getFragments()) {
            // The list fragment's root view is taken to be the RecyclerView itself.
            if (f instanceof BackgroundItemFragment && f.getArguments().getLong("typeIid") == typeIids[page]) {
                return (RecyclerView) f.getView();
            }
        }
        throw new AssertionError("no colour page " + page);
    }

    private static int[] backgroundColours(PreViewActivity editor) {
        // The background is read as a GradientDrawable; a solid colour shows up as two equal
        // colours.
        return ((GradientDrawable) editor.binding.frameFilter.getBackground()).getColors();
    }

    @Test
    public void changesTheBackgroundToEachColourAGradientNoneAndOrigin() throws Exception {
        PreViewActivity editor = openEditor();
        Screens.show(editor);

        // Solid colours of the plain-colour service (page 0: origin, transparent, white, blue, red).
        pickColour(editor, 0, 3, "438edb");
        // Blue as a solid background: both gradient colours are 0xFF438EDB.
        assertArrayEquals(new int[]{0xFF438EDB, 0xFF438EDB}, backgroundColours(editor));
        Bitmap matte = ((BitmapDrawable) editor.binding.cropImage.getDrawable()).getBitmap();
        // The matted photo's corner is fully transparent and the pixel three rows above the bottom
        // centre, in the shirt, is fully opaque.
        assertEquals("the backdrop is cut out", 0, Color.alpha(matte.getPixel(2, 2)));
        assertEquals("the person stays", 255, Color.alpha(matte.getPixel(matte.getWidth() / 2, matte.getHeight() - 3)));
        Bitmap shown = draw(editor.binding.frameCustom);
        // With the backdrop cut out, the drawn frame shows the chosen colour in the photo's
        // corner.
        assertEquals(0xFF438EDB, shown.getPixel(1, 1));
        pickColour(editor, 0, 2, "ffffff");
        assertEquals(0xFFFFFFFF, draw(editor.binding.frameCustom).getPixel(1, 1));
        pickColour(editor, 0, 4, "d92020");
        assertEquals(0xFFD92020, draw(editor.binding.frameCustom).getPixel(1, 1));
        // The senior service's colours and the gradient of the gradient service.
        pickColour(editor, 1, 1, "ffffff");
        assertEquals(0xFFFFFFFF, draw(editor.binding.frameCustom).getPixel(1, 1));
        // The gradient service's value holds two colours separated by a semicolon, which become
        // the two ends of the gradient.
        pickColour(editor, 2, 3, "438edb;d92020");
        assertArrayEquals(new int[]{0xFF438EDB, 0xFFD92020}, backgroundColours(editor));
        Screens.show("PreViewActivity-gradient", editor.binding.frameAdjust);
        // Transparent: the cut-out alone.
        pickColour(editor, 0, 1, "none");
        // With "none" nothing is drawn behind the cut-out, so the corner reads back as
        // transparent.
        assertEquals(0, Color.alpha(draw(editor.binding.frameCustom).getPixel(1, 1)));
        // Origin: the photo as it was picked (read again from the gallery), with no background.
        pickColour(editor, 0, 0, "origin");
        assertTrue(editor.binding.frameFilter.getBackground() instanceof GradientDrawable);
        // Origin keeps a GradientDrawable background but with no colours set.
        assertEquals(null, ((GradientDrawable) editor.binding.frameFilter.getBackground()).getColors());
        // A different bitmap object from the matte shows the picked photo was loaded anew.
        assertNotSame(matte, ((BitmapDrawable) editor.binding.cropImage.getDrawable()).getBitmap());
    }

    @Test
    public void putsOnClothesFromTheFourTabsAndTakesThemOff() throws Exception {
        PreViewActivity editor = openEditor();
        editor.binding.bottomBinding.secondText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The clothes fragment sits at index 1 of this editor's fragment list.
        ClothFragment cloth = (ClothFragment) editor.fragments.get(1);
        // Tabs male, female, boy, girl and the colour of the first garment of each.
        View[] tabs = {cloth.binding.labelThree, cloth.binding.labelFour, cloth.binding.labelOne, cloth.binding.labelTwo};
        // The expected colour of each tab's first garment, in the same order as the tabs above it.
        int[] firstGarment = {Color.rgb(0x29, 0x39, 0x99), Color.rgb(0xB9, 0x29, 0x39), Color.rgb(0x29, 0x99, 0x49), Color.rgb(0xD9, 0x69, 0xA9)};
        for (int tab = 0; tab < 4; tab++) {
            tabs[tab].performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ClothChildFragment page = (ClothChildFragment) cloth.fragments.get(tab);
            page.binding.subRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, editor.binding.stickerView.getVisibility());
            Bitmap sticker = draw(editor.binding.stickerView);
            // Two pixels above the bottom centre of the sticker falls inside the garment drawing.
            assertEquals("tab " + tab, firstGarment[tab], sticker.getPixel(sticker.getWidth() / 2, sticker.getHeight() - 2));
        }
        Screens.show("PreViewActivity-clothes", editor.binding.frameAdjust);
        // frameOne is the clothes tab's remove choice; the sticker view must be hidden afterwards.
        cloth.binding.frameOne.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, editor.binding.stickerView.getVisibility());
    }

    /**
     * Same reading as in the filter tests: atan2(skew-Y, scale-X) in degrees, 90 for a quarter
     * turn.
     */
    private static float angle(Matrix matrix) {
        float[] v = new float[9];
        matrix.getValues(v);
        return (float) Math.toDegrees(Math.atan2(v[Matrix.MSKEW_Y], v[Matrix.MSCALE_X]));
    }

    private static void slide(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        // The slide runs along the view's vertical middle, from fromX to toX, with one move event
        // 50 ms after the down.
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, y, 0));
    }

    @Test
    public void rotatesScalesWithTheRulerAndResets() throws Exception {
        PreViewActivity editor = openEditor();
        editor.binding.layoutAdjust.performClick();
        // A tap on the rotate button turns the photo by 90 degrees.
        assertEquals(90f, angle(editor.binding.cropImage.getImageMatrix()), 0.01f);
        // Sliding the ruler left by ten marks turns the photo ten degrees further.
        float space = 8 * context.getResources().getDisplayMetrics().density;
        View ruler = editor.binding.scaleScroll;
        // Moving the finger left by ten mark widths from the centre gives a scale value of 10 and
        // 90 + 10 = 100 degrees.
        slide(ruler, ruler.getWidth() / 2f, ruler.getWidth() / 2f - 10 * space);
        assertEquals(10, editor.scaleValue);
        assertEquals(100f, angle(editor.binding.cropImage.getImageMatrix()), 0.01f);
        editor.binding.layoutStickers.performClick();
        // The reset is checked after 200 ms of looper time; rotation, scale value and matrix angle
        // must all be back at zero.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertEquals(0, editor.rotation);
        assertEquals(0, editor.scaleValue);
        assertEquals(0f, angle(editor.binding.cropImage.getImageMatrix()), 0.01f);
    }

    private static void stroke(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        // Sends one intermediate move at the midpoint, so the path is drawn in two segments.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    private static int countPainted(Bitmap bitmap) {
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // A fully transparent pixel reads as 0, so this counts pixels that any stroke
                // touched, whatever their colour.
                if (bitmap.getPixel(x, y) != 0) {
                    n++;
                }
            }
        }
        return n;
    }

    @Test
    public void smearsWithThePaintPopUpAndTheSmearTakesTheNewBackground() throws Exception {
        PreViewActivity editor = openEditor();
        // A white background is picked first so the smear has a matted photo to work on.
        pickColour(editor, 0, 2, "ffffff");
        editor.binding.bottomBinding.secondText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // saveIcon opens the paint pop-up, whose buttons are found by id in its content view
        // below.
        editor.binding.saveIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.bottomPaintPop.isShowing());
        View pop = editor.bottomPaintPop.getContentView();

        // Across the face, in the middle of the photo.
        float midY = EditorTestSupport.PIC_HEIGHT / 2f;
        // Sampled before any stroke, so later checks can tell whether the photo at x = 25 is
        // covered or shown again.
        int photoPixel = draw(editor.binding.frameAdjust).getPixel(25, (int) midY);
        stroke(editor.drawView, 30, midY, 70, midY);
        int painted = countPainted(editor.drawView.getmBitmap());
        assertTrue(painted > 0);
        // x = 25 lies left of the stroke's start at 30, so the brush width must reach it for the
        // pixel to change.
        assertNotEquals(photoPixel, draw(editor.binding.frameAdjust).getPixel(25, (int) midY));
        // Restore, on once a stroke is drawn, wipes the stroke's left end out again.
        pop.findViewById(R.id.ll_huanyuan).performClick();
        // In restore mode a short stroke from 20 to 28 clears the left end of the first stroke, so
        // fewer pixels stay painted but some remain.
        stroke(editor.drawView, 20, midY, 28, midY);
        int restored = countPainted(editor.drawView.getmBitmap());
        assertTrue(restored > 0 && restored < painted);
        assertEquals("the photo shows again", photoPixel, draw(editor.binding.frameAdjust).getPixel(25, (int) midY));
        // Undo takes back the restore stroke first, bringing the count back to that of the first
        // stroke.
        pop.findViewById(R.id.ll_huiqiantui).performClick();
        assertEquals("undo the restore", painted, countPainted(editor.drawView.getmBitmap()));
        // A second undo removes the first stroke, leaving nothing painted; redo then brings it
        // back.
        pop.findViewById(R.id.ll_huiqiantui).performClick();
        assertEquals("undo", 0, countPainted(editor.drawView.getmBitmap()));
        pop.findViewById(R.id.ll_huiholuo).performClick();
        assertEquals("redo", painted, countPainted(editor.drawView.getmBitmap()));
        pop.findViewById(R.id.ll_chongzhi).performClick();
        assertEquals("reset", 0, countPainted(editor.drawView.getmBitmap()));

        // A bigger brush from the size bar (to about 60), then the smear that is kept.
        SeekBar size = pop.findViewById(R.id.sb_draw);
        // Drags from just inside the left padding to half the track width, which should leave the
        // brush size near the middle of its range.
        slide(size, size.getPaddingLeft() + 1, size.getPaddingLeft() + (size.getWidth() - size.getPaddingLeft() - size.getPaddingRight()) / 2f);
        assertTrue(editor.brushSize > 36);
        stroke(editor.drawView, 30, midY, 70, midY);
        // Keeping the smear turns the photo view's drawable into layers and records the stroke
        // points in the editor.
        pop.findViewById(R.id.iv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.binding.cropImage.getDrawable() instanceof LayerDrawable);
        assertTrue(!editor.points.isEmpty());

        // The next background takes the smeared strokes along: the face under them turns blue.
        pickColour(editor, 0, 3, "438edb");
        Bitmap shown = draw(editor.binding.frameCustom);
        // The photo's centre on row 70 lies under the kept smear, so after the next matting it
        // shows the new background.
        assertEquals(0xFF438EDB, shown.getPixel(EditorTestSupport.PIC_WIDTH / 2, (int) midY));
        int shirt = shown.getPixel(EditorTestSupport.PIC_WIDTH / 2, EditorTestSupport.PIC_HEIGHT - 4);
        // Four pixels above the bottom is in the shirt, below the smear, so the person there is
        // kept.
        assertTrue("the shirt below the smear stays", Color.red(shirt) < 0x40 && Color.blue(shirt) < 0x50);
        Screens.show("PreViewActivity-smear", editor.binding.frameAdjust);
    }

    @Test
    public void holdingCompareShowsTheOriginal() throws Exception {
        PreViewActivity editor = openEditor();
        pickColour(editor, 0, 3, "438edb");
        BackVentFragment vent = (BackVentFragment) editor.fragments.get(0);
        View compare = vent.getBinding().ivContrast;
        long t = SystemClock.uptimeMillis();
        // Holding the compare button shows the preview view with the picked photo; its corner must
        // not be the chosen blue.
        compare.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, editor.binding.cropPreview.getVisibility());
        int corner = draw(editor.binding.frameAdjust).getPixel(1, 1);
        assertNotEquals("the original backdrop shows", 0xFF438EDB, corner);
        // Releasing hides the preview again and the frame shows the blue background at the corner.
        compare.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, editor.binding.cropPreview.getVisibility());
        assertEquals(0xFF438EDB, draw(editor.binding.frameAdjust).getPixel(1, 1));
    }

    private ChoicePhotoTypeDialog save(PreViewActivity editor) {
        // The title text acts as the save button; the result is the dialog found by the "type"
        // tag.
        editor.binding.titleText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ChoicePhotoTypeDialog dialog = (ChoicePhotoTypeDialog) editor.getSupportFragmentManager().findFragmentByTag("type");
        assertNotNull(dialog);
        return dialog;
    }

    @Test
    public void savingLeadsToTheElectronicOrderOrTheFilterScreen() throws Exception {
        PreViewActivity editor = openEditor();
        pickColour(editor, 0, 3, "438edb");

        // Logged out: the electronic photo asks for login first.
        save(editor).getBinding().firstText.performClick();
        Intent login = shadowOf(editor).getNextStartedActivity();
        assertEquals(OtherLoginActivity.class.getName(), login.getComponent().getClassName());
        // Type "1" is what the electronic save passes to the login screen.
        assertEquals("1", login.getStringExtra("selectType"));
        // The edited photo is cached before leaving for login, so the flow can carry on after it.
        assertNotNull(com.dratevex.photoadvert.MApplication.getInstance().getCachedBitmap());

        // Logged in without a phone: binding the phone comes first.
        context.getSharedPreferences("app", Context.MODE_PRIVATE).edit().putLong("Iid", 7L).putString("token", "t").commit();
        // Posting the login event with type "1" makes the editor carry on with the electronic save
        // by itself.
        EventBus.getDefault().post(new LoginEvent("1", "login"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        Intent bind = shadowOf(editor).getNextStartedActivity();
        assertEquals(BindPhoneAcDialog.class.getName(), bind.getComponent().getClassName());

        // Logged in: the order screen, with what the editor made.
        save(editor).getBinding().firstText.performClick();
        Intent order = shadowOf(editor).getNextStartedActivity();
        assertEquals(ElectronicsActivity.class.getName(), order.getComponent().getClassName());
        // The order screen receives the chosen colour and the spec id of this editor.
        assertEquals("438edb", order.getStringExtra("COLOR"));
        assertEquals(1L, order.getLongExtra("DATA_ID", 0));

        // The filter screen.
        save(editor).getBinding().secondText.performClick();
        Intent filter = shadowOf(editor).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), filter.getComponent().getClassName());
        assertNotNull(com.dratevex.photoadvert.MApplication.getInstance().getSavedBitmap());

        // Turned while the dialog shows: the remade dialog still leads on with the editor's work.
        save(editor);
        // Recreating the activity while the dialog shows checks that the remade dialog still
        // reaches the editor's state, here the colour passed on.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ((ChoicePhotoTypeDialog) controller.get().getSupportFragmentManager().findFragmentByTag("type")).getBinding().secondText.performClick();
        assertEquals("438edb", shadowOf(controller.get()).getNextStartedActivity().getStringExtra("COLOR"));
    }

    @Test
    public void aFailingSignatureCheckClosesTheEditorAndShowsTheNotice() throws Exception {
        // Removing the recorded signature makes the installed certificate unknown before the
        // editor opens.
        EditorTestSupport.installForeignSignature(context);
        PreViewActivity editor = openEditor();
        // The check runs during start-up, so the editor is already finishing when setup returns
        // and has started the notice screen.
        assertTrue(editor.isFinishing());
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(SmsActivity.class.getName(), next.getComponent().getClassName());
    }
}
