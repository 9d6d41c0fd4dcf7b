/*
 * Checks the ads on three order screens: the order list, the order detail and the electronic-photo
 * order screen. Each test builds its screen twice. The first time, the network chosen by
 * AdertType.tencent answers, and the test expects a NativeExpressADView in the screen's container
 * that its close callback removes. The second time, GDTAdSdk.noAd is set, and the test expects the
 * feed container instead, which a close or dislike takes away again. The SDK noAd flags and the
 * fields of the MApplication singleton are static state shared across tests, so adsBack resets the
 * flags after each test.
 */
package com.dratevex.photoadvert.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.db.DatabaseHolder;
import app.electronic.advert.FeedAdInteractionListener;
import app.order.callback.KsFeedAdListener;
import app.util.PrefsUtil;

import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.R;
import com.dratevex.photoadvert.Screens;
import com.dratevex.photoadvert.StandIn;
import com.dratevex.photoadvert.activity.order.ElectronicsOrderDetailActivity;
import com.dratevex.photoadvert.activity.order.OrderActivity;
import com.dratevex.photoadvert.activity.order.OrderFragment;
import com.dratevex.photoadvert.activity.submit.ElectronicsActivity;
import com.dratevex.photoadvert.bean.ColorBean;
import com.dratevex.photoadvert.bean.ImageInfoBean;
import com.dratevex.photoadvert.ext.AdertType;
import com.google.gson.JsonParser;
import com.kwad.sdk.api.KsAdSDK;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.managers.GDTAdSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The ads of the order screens (order list, order detail, electronic-photo order) on the ad SDK
 * stand-ins, with ads on: shown in the container the screen names, gone when closed, and the other
 * network once when the first answers no ad.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderAdsTest {
    /**
     * A single StandIn for the whole class, kept as a ClassRule rather than a per-test Rule, so
     * all three tests share it.
     */
    @ClassRule
    public static final StandIn standIn = new StandIn();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // MApplication is a singleton that outlives each test, so flags set on it here and in the
        // tests carry over unless something resets them.
        MApplication.getInstance().agreedPrivacy = true;
    }

    @After
    public void adsBack() {
        // These static flags survive between tests in the same JVM; without this reset, a test
        // running after one that set noAd would start in fallback mode.
        GDTAdSdk.noAd = false;
        KsAdSDK.noAd = false;
    }

    /**
     * Idles the main looper first so pending fragment work and posted ad callbacks have run.
     * Several OrderFragment instances can exist at once, so it returns the first one that is
     * resumed and visibly shown, and throws AssertionError when there is none.
     */
    private static OrderFragment shownTab(OrderActivity a) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment && f.isResumed() && f.getView() != null && f.getView().isShown()) {
                return (OrderFragment) f;
            }
        }
        throw new AssertionError("no order tab shown");
    }

    @Test
    public void orderListAds() throws Exception {
        // Set before the activity is built, so the choice is already in place when setup() creates
        // the screen.
        MApplication.getInstance().orderAdvertType = AdertType.tencent;
        OrderActivity list = Robolectric.buildActivity(OrderActivity.class, new Intent(app, OrderActivity.class)).setup().get();
        OrderFragment tab = shownTab(list);
        ViewGroup container = tab.getBinding().container;
        assertTrue(container.getChildAt(0) instanceof NativeExpressADView);
        assertEquals(View.VISIBLE, container.getVisibility());
        Screens.show(list);
        // Calls the fragment's close callback directly, the way the ad SDK reports a close, with
        // the same view it placed.
        tab.onADClosed((NativeExpressADView) container.getChildAt(0));
        assertEquals(0, container.getChildCount());

        // From here the first network answers with no ad; a fresh activity is built so its first
        // request runs under that flag.
        GDTAdSdk.noAd = true;
        OrderActivity fallback = Robolectric.buildActivity(OrderActivity.class, new Intent(app, OrderActivity.class)).setup().get();
        OrderFragment ksTab = shownTab(fallback);
        // The fallback ad goes into feedContainer, a different view from the container checked
        // above.
        ViewGroup feed = ksTab.getBinding().feedContainer;
        assertEquals(View.VISIBLE, feed.getVisibility());
        // Exactly one child: the feed ad is placed once, not once per request.
        assertEquals(1, feed.getChildCount());
        // The close button is looked up inside the placed feed view; clicking it removes that
        // view, leaving zero children.
        feed.findViewById(R.id.ivClose).performClick();
        assertEquals(0, feed.getChildCount());
    }

    @Test
    public void orderDetailAds() throws Exception {
        // The detail screen reads its own field, separate from orderAdvertType, so setting the
        // list's field would not affect it.
        MApplication.getInstance().orderDetailAdvertType = AdertType.tencent;
        Intent intent = new Intent(app, ElectronicsOrderDetailActivity.class).putExtra("orderId", "1");
        ElectronicsOrderDetailActivity detail = Robolectric.buildActivity(ElectronicsOrderDetailActivity.class, intent).setup().get();
        // Lets the posted ad callbacks run before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = detail.getBinding().container;
        assertTrue(container.getChildAt(0) instanceof NativeExpressADView);
        Screens.show(detail);
        detail.electronicsOrderDetailPersenter.onADClosed((NativeExpressADView) container.getChildAt(0));
        assertEquals(0, container.getChildCount());
        // Closing hides the lAdvertModel wrapper as well as emptying the container.
        assertEquals(View.GONE, detail.getBinding().lAdvertModel.getVisibility());

        GDTAdSdk.noAd = true;
        // Reuses the same intent; only the noAd flag differs from the first build.
        ElectronicsOrderDetailActivity fallback = Robolectric.buildActivity(ElectronicsOrderDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fallback.getBinding().feedContainer.getChildCount());
        // With the feed ad placed, the wrapper is visible again.
        assertEquals(View.VISIBLE, fallback.getBinding().lAdvertModel.getVisibility());
        // The feed ad's own dislike button, as the SDK reports it.
        new KsFeedAdListener(fallback).onDislikeClicked();
        // A dislike hides the whole wrapper.
        assertEquals(View.GONE, fallback.getBinding().lAdvertModel.getVisibility());
    }

    /**
     * What the editor's save hands the order screen: spec 1 (stored as Home stores it) on blue, and
     * the photo; the device is registered with the stand-in, as Home does at start.
     */
    private Intent orderIntent() throws Exception {
        String url = "http://127.0.0.1:" + Integer.getInteger("http.proxyPort") + "/api/";
        // Registers the device with a synchronous OkHttp POST carrying a JSON body; the sid is
        // read from data.sid in the reply.
        String reply = new OkHttpClient().newCall(new Request.Builder().url(url + "device/register")
                .post(RequestBody.create("{\"androidid\":\"ads-test\"}", MediaType.get("application/json"))).build())
                .execute().body().string();
        // Stores the sid through PrefsUtil, where the screen's calls can find it.
        PrefsUtil.setSid(app, JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data").get("sid").getAsString());
        MApplication.getInstance().channelName = url;
        ColorBean blue = new ColorBean();
        blue.setName("蓝色");
        blue.setValue("438edb");
        // Spec 1 at 25x35 mm and 300 dpi: 25/25.4*300 ≈ 295.3 and 35/25.4*300 ≈ 413.4, hence
        // 295x413 px.
        ImageInfoBean spec = new ImageInfoBean();
        spec.setIid(1);
        spec.setName("一寸");
        spec.setWidem(25);
        spec.setHeightm(35);
        spec.setWidep(295);
        spec.setHeightp(413);
        spec.setDpi(300);
        spec.setLayoutrow(1);
        spec.setLayoutcol(1);
        spec.setBgcolors(new ArrayList<>(Collections.singletonList(blue)));
        spec.setServes(new ArrayList<>());
        // orderIntent runs twice per test; insertOrReplace replaces a row with the same key
        // instead of failing.
        DatabaseHolder.getSession().getImageInfoBeanDao().insertOrReplace(spec);
        // The same bitmap at the spec's pixel size serves as both the cached and the saved photo.
        Bitmap photo = Bitmap.createBitmap(295, 413, Bitmap.Config.ARGB_8888);
        MApplication.getInstance().setCachedBitmap(photo);
        MApplication.getInstance().setSavedBitmap(photo);
        // DATA_ID 1 matches the spec's iid, and COLOR matches the blue bean's value.
        return new Intent(app, ElectronicsActivity.class)
                .putExtra("DATA_ID", 1L)
                .putExtra("CLOTH", false)
                .putExtra("COLOR", "438edb")
                .putExtra("COLOR_BEAN", blue);
    }

    @Test
    public void electronicsOrderAds() throws Exception {
        // The order screen reads createOrderAdvertType, a third field separate from the other two
        // screens'.
        MApplication.getInstance().createOrderAdvertType = AdertType.tencent;
        ElectronicsActivity order = Robolectric.buildActivity(ElectronicsActivity.class, orderIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = order.getBinding().container;
        assertTrue(container.getChildAt(0) instanceof NativeExpressADView);
        // On this screen the activity itself receives the close callback.
        order.onADClosed((NativeExpressADView) container.getChildAt(0));
        assertEquals(0, container.getChildCount());

        GDTAdSdk.noAd = true;
        // A fresh intent: the device is registered again and the spec stored again.
        ElectronicsActivity fallback = Robolectric.buildActivity(ElectronicsActivity.class, orderIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup feed = fallback.getBinding().feedContainer;
        assertEquals(View.VISIBLE, feed.getVisibility());
        Screens.show(fallback);
        // The feed ad's own dislike button, as the SDK reports it: the feed leaves the screen.
        new FeedAdInteractionListener(fallback).onDislikeClicked();
        // Here the feed view is detached from its parent rather than hidden, unlike the other two
        // screens.
        assertNull(feed.getParent());
    }
}
