package com.dratevex.photoadvert.order;

import static com.dratevex.photoadvert.order.OrderTestSupport.idleUntil;
import static com.dratevex.photoadvert.order.OrderTestSupport.login;
import static com.dratevex.photoadvert.order.OrderTestSupport.orderIntent;
import static com.dratevex.photoadvert.order.OrderTestSupport.photo;
import static com.dratevex.photoadvert.order.OrderTestSupport.seedCatalogue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.electronic.advert.FeedAdInteractionListener;
import app.order.callback.KsFeedAdListener;

import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.R;
import com.dratevex.photoadvert.Screens;
import com.dratevex.photoadvert.activity.order.ElectronicsOrderDetailActivity;
import com.dratevex.photoadvert.activity.order.OrderActivity;
import com.dratevex.photoadvert.activity.order.OrderFragment;
import com.dratevex.photoadvert.activity.submit.ElectronicsActivity;
import com.dratevex.photoadvert.ext.AdertType;
import com.google.gson.JsonObject;
import com.kwad.sdk.api.KsAdSDK;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.managers.GDTAdSdk;

import org.junit.After;
import org.junit.Before;
import com.dratevex.photoadvert.StandIn;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ads of the order screens (order list, order detail, electronic-photo order) on the ad SDK
 * stand-ins, with ads on: shown in the container the screen names, gone when closed, and the other
 * network once when the first answers no ad.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderAdsTest {
    @ClassRule
    public static final StandIn standIn = new StandIn();

    private Application app;
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        user = login(app);
        MApplication.getInstance().agreedPrivacy = true;
    }

    @After
    public void adsBack() {
        GDTAdSdk.noAd = false;
        KsAdSDK.noAd = false;
    }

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
        MApplication.getInstance().orderAdvertType = AdertType.tencent;
        OrderActivity list = Robolectric.buildActivity(OrderActivity.class, new Intent(app, OrderActivity.class)).setup().get();
        OrderFragment tab = shownTab(list);
        ViewGroup container = tab.getBinding().container;
        assertTrue(container.getChildAt(0) instanceof NativeExpressADView);
        assertEquals(View.VISIBLE, container.getVisibility());
        Screens.show(list);
        tab.onADClosed((NativeExpressADView) container.getChildAt(0));
        assertEquals(0, container.getChildCount());

        GDTAdSdk.noAd = true;
        OrderActivity fallback = Robolectric.buildActivity(OrderActivity.class, new Intent(app, OrderActivity.class)).setup().get();
        OrderFragment ksTab = shownTab(fallback);
        ViewGroup feed = ksTab.getBinding().feedContainer;
        assertEquals(View.VISIBLE, feed.getVisibility());
        assertEquals(1, feed.getChildCount());
        feed.findViewById(R.id.ivClose).performClick();
        assertEquals(0, feed.getChildCount());
    }

    @Test
    public void orderDetailAds() throws Exception {
        MApplication.getInstance().orderDetailAdvertType = AdertType.tencent;
        Intent intent = new Intent(app, ElectronicsOrderDetailActivity.class).putExtra("orderId", "1");
        ElectronicsOrderDetailActivity detail = Robolectric.buildActivity(ElectronicsOrderDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = detail.getBinding().container;
        assertTrue(container.getChildAt(0) instanceof NativeExpressADView);
        Screens.show(detail);
        detail.electronicsOrderDetailPersenter.onADClosed((NativeExpressADView) container.getChildAt(0));
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, detail.getBinding().lAdvertModel.getVisibility());

        GDTAdSdk.noAd = true;
        ElectronicsOrderDetailActivity fallback = Robolectric.buildActivity(ElectronicsOrderDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fallback.getBinding().feedContainer.getChildCount());
        assertEquals(View.VISIBLE, fallback.getBinding().lAdvertModel.getVisibility());
        // The feed ad's own dislike button, as the SDK reports it.
        new KsFeedAdListener(fallback).onDislikeClicked();
        assertEquals(View.GONE, fallback.getBinding().lAdvertModel.getVisibility());
    }

    @Test
    public void electronicsOrderAds() throws Exception {
        seedCatalogue(user);
        photo();
        MApplication.getInstance().createOrderAdvertType = AdertType.tencent;
        ElectronicsActivity order = Robolectric.buildActivity(ElectronicsActivity.class, orderIntent(app)).setup().get();
        idleUntil(() -> order.getBinding().container.getChildCount() > 0, 10000);
        ViewGroup container = order.getBinding().container;
        assertTrue(container.getChildAt(0) instanceof NativeExpressADView);
        order.onADClosed((NativeExpressADView) container.getChildAt(0));
        assertEquals(0, container.getChildCount());

        GDTAdSdk.noAd = true;
        ElectronicsActivity fallback = Robolectric.buildActivity(ElectronicsActivity.class, orderIntent(app)).setup().get();
        idleUntil(() -> fallback.getBinding().feedContainer.getChildCount() > 0, 10000);
        ViewGroup feed = fallback.getBinding().feedContainer;
        assertEquals(View.VISIBLE, feed.getVisibility());
        Screens.show(fallback);
        // The feed ad's own dislike button, as the SDK reports it: the feed leaves the screen.
        new FeedAdInteractionListener(fallback).onDislikeClicked();
        assertNull(feed.getParent());
    }
}
