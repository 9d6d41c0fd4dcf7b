/*
 * Robolectric tests for ElectronicsActivity, each opening it with orderIntent against the server
 * of the StandIn class rule and checking price text, dialogs, server-side orders or started
 * screens. setUp logs in, seeds the catalogue and the photo, and clears the static PayTask result
 * and privacy flag, so one test's settings do not carry into the next. open waits until a price is
 * shown, the sign that the order screen has loaded, and tearDown destroys that screen afterwards.
 * Helpers find list items by id, reset the click throttle, search dialogs for text, and walk the
 * queue of started intents.
 */
package com.dratevex.photoadvert.order;

import static com.dratevex.photoadvert.StandIn.api;
import static com.dratevex.photoadvert.order.OrderTestSupport.idleUntil;
import static com.dratevex.photoadvert.order.OrderTestSupport.login;
import static com.dratevex.photoadvert.order.OrderTestSupport.orderIntent;
import static com.dratevex.photoadvert.order.OrderTestSupport.photo;
import static com.dratevex.photoadvert.order.OrderTestSupport.seedCatalogue;
import static com.dratevex.photoadvert.order.OrderTestSupport.server;
import static com.dratevex.photoadvert.order.OrderTestSupport.serverOrders;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.common.ViewUtilsKt;

import org.robolectric.RuntimeEnvironment;

import com.alipay.sdk.app.PayTask;
import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.R;
import com.dratevex.photoadvert.Screens;
import com.dratevex.photoadvert.Toasts;
import com.dratevex.photoadvert.activity.SmsActivity;
import com.dratevex.photoadvert.activity.home.HomeActivity;
import com.dratevex.photoadvert.activity.order.ElectronicsOrderDetailActivity;
import com.dratevex.photoadvert.activity.submit.ElectronicsActivity;
import com.dratevex.photoadvert.activity.submit.PhotoCompressDialog;
import com.dratevex.photoadvert.activity.submit.PhotoPreviewDialog;
import com.dratevex.photoadvert.activity.submit.WatchAdvertDialog;
import com.dratevex.photoadvert.ext.AdertType;
import com.dratevex.photoadvert.wxapi.WXPayEntryActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import com.dratevex.photoadvert.StandIn;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The electronic photo order (ElectronicsActivity), opened as the editor's save opens it, against
 * the stand-in server: one test per job.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ElectronicsOrderTest {
    /**
     * A ClassRule is set up once for the whole class, so all tests share one server, and orders
     * from earlier tests may still be in it.
     */
    @ClassRule
    public static final StandIn standIn = new StandIn();

    private Application app;
    private JsonObject user;
    /**
     * Kept so that tearDown and the WeChat test's newIntent reach the same activity that open
     * built.
     */
    private ActivityController<ElectronicsActivity> controller;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StandIn.installSigned();
        user = login(app);
        seedCatalogue(user);
        photo();
        // Cleared so a result that the Alipay test set does not apply to a later test's payment.
        PayTask.nextResult = null;
        // Starts each test with privacy not agreed; the ad tests set it to true themselves.
        MApplication.getInstance().agreedPrivacy = false;
    }

    /** Closes the screen, as leaving it does, so that it no longer takes the compress dialog's events. */
    @After
    public void tearDown() {
        if (controller != null) {
            // pause, stop and destroy run in the order a departing screen goes through.
            controller.pause().stop().destroy();
        }
    }

    private ElectronicsActivity open() throws Exception {
        controller = Robolectric.buildActivity(ElectronicsActivity.class, orderIntent(app)).setup();
        ElectronicsActivity a = controller.get();
        // A non-empty price means the spec and its services have loaded, so the helpers below can
        // find the service items.
        idleUntil(() -> a.getBinding().tvPrice.getText().length() > 0, 10000);
        return a;
    }

    private static void clickServe(ElectronicsActivity a, long iid) {
        // Loops over all services, and the last one with a matching iid wins. If none matches,
        // position stays -1 and no view holder is found, so the iid must be among the screen's
        // services.
        int position = -1;
        for (int i = 0; i < a.getServeBeans().size(); i++) {
            if (a.getServeBeans().get(i).getIid() == iid) {
                position = i;
            }
        }
        // Scrolling and then idling lays out the holder at this position before it is looked up.
        a.getBinding().rvServe.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        a.getBinding().rvServe.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** A user's tap: the app lets one click a second through, so the throttle's last click is set back first. */
    private static void tap(View view) {
        // Resetting the shared last-click time lets the throttle accept this click even if another
        // came just before it.
        ViewUtilsKt.setLast_click_time(0);
        view.performClick();
    }

    /** Clicks the shown view whose text is text, under root. */
    static boolean clickText(View root, String text) {
        // A match needs equal text and isShown(), which is false if the view or any ancestor is
        // hidden. The result is whatever performClick returns.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root.performClick();
        }
        // Searches the children depth-first in child order, and the first match ends the search.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The next screen started of this class, past the others started before it (such as the signature notice). */
    private static Intent nextStarted(Class<?> type) {
        // Each intent is taken off the queue as it is checked, so intents passed over are gone for
        // later calls.
        for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null;
                i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            if (type.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        // Reached only when the queue is empty without a match.
        throw new AssertionError("not started: " + type.getSimpleName());
    }

    private static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The reward video on screen (the stand-in's "Ad" placeholder), not the loading dialog over it. */
    private static Dialog shownAd() {
        // All shown dialogs are checked, because the latest one may be the loading dialog over the
        // video.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && Screens.texts(d.getWindow().getDecorView()).contains("Ad")) {
                return d;
            }
        }
        return null;
    }

    /** Upload, the pay dialog, then the chosen method's pay button. */
    private void payWith(ElectronicsActivity a, boolean wechat) throws Exception {
        // Tapping pay starts the upload, and the pay dialog appears only after it; that is why the
        // wait below allows longer.
        tap(a.getBinding().tvPay);
        idleUntil(() -> a.presenter.getPayDialog() != null && a.presenter.getPayDialog().isShowing(), 20000);
        Dialog pay = a.presenter.getPayDialog();
        // The method is chosen first and its pay button clicked second, so the payment uses the
        // chosen method.
        pay.findViewById(wechat ? R.id.tv_wechat : R.id.tv_alipay).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
    }

    @Test
    public void buildOrder_servicesColoursAndServerPrice() throws Exception {
        ElectronicsActivity a = open();
        // Spec 1's services; the required photo and the plain background start chosen: 9.90.
        assertTrue(a.getBinding().tvPrice.getText().toString().contains("9.90"));
        assertEquals("25mm*35mm", a.getBinding().tvSize.getText().toString());
        // Selecting service 5 raises the price from 9.90 to 11.90.
        clickServe(a, 5);
        idleUntil(() -> a.getBinding().tvPrice.getText().toString().contains("11.90"), 10000);
        boolean red = false;
        // Looks for the colour "d92020" among the selected colours after the service is chosen.
        for (com.dratevex.photoadvert.bean.ColorBean c : a.getSelectedColors()) {
            red |= "d92020".equals(c.getValue());
        }
        assertTrue("the gradient's colours join the chosen ones", red);
        Screens.show(a);
    }

    @Test
    public void compress_previewsThePhotoAndPricesTheChoice() throws Exception {
        ElectronicsActivity a = open();
        // Service 13 opens the compress dialog, tagged "comp", instead of being selected directly.
        clickServe(a, 13);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        PhotoCompressDialog dialog = (PhotoCompressDialog) a.getSupportFragmentManager().findFragmentByTag("comp");
        assertNotNull(dialog);
        // Choosing option two ticks the compress check box.
        dialog.binding.optionTwoLayout.performClick();
        assertTrue(dialog.binding.compressCheck.isChecked());
        // labelThree opens the preview as a child fragment tagged "preview", which shows the 80%
        // compression.
        dialog.binding.labelThree.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        PhotoPreviewDialog preview = (PhotoPreviewDialog) dialog.getChildFragmentManager().findFragmentByTag("preview");
        assertEquals("照片效果预览: 压缩80%", preview.binding.contentText.getText().toString());
        assertNotNull(preview.binding.previewImage.getDrawable());
        Screens.show("PhotoPreviewDialog", preview.getDialog());
        // Confirming compress selects the service (1.00 on the stand-in); none takes it out again.
        dialog.binding.labelTwo.performClick();
        idleUntil(() -> a.getBinding().tvPrice.getText().toString().contains("10.90"), 10000);
        // A second tap on service 13 opens the dialog again; choosing option three and confirming
        // with labelTwo removes the service, and the price drops back to 9.90.
        clickServe(a, 13);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        PhotoCompressDialog none = (PhotoCompressDialog) a.getSupportFragmentManager().findFragmentByTag("comp");
        none.binding.optionThreeLayout.performClick();
        none.binding.labelTwo.performClick();
        idleUntil(() -> a.getBinding().tvPrice.getText().toString().contains("9.90"), 10000);
    }

    @Test
    public void payAlipay_unpaidDialogThenPaidOpensDetail() throws Exception {
        ElectronicsActivity a = open();
        payWith(a, false);
        // The stand-in PayTask answers unpaid: the order stays unpaid and the app asks to pay it.
        idleUntil(() -> Screens.texts(latestDialog().getWindow().getDecorView()).contains("您有未支付的订单请尽快完成"), 10000);
        List<JsonObject> orders = serverOrders(user);
        // An Alipay order is stored with orderstatus 0 and orderType 1; the WeChat order below
        // gets orderType 0.
        assertEquals(0, orders.get(0).get("orderstatus").getAsInt());
        assertEquals(1, orders.get(0).get("orderType").getAsInt());
        latestDialog().dismiss();
        // The test's own call: the payment provider reports it paid.
        long orderiid = orders.get(0).get("orderiid").getAsLong();
        // The server must find the order and mark it paid before the app's next check.
        assertTrue(server().markPaid(orderiid));
        Map<String, String> paid = new HashMap<>();
        // "9000" is the resultStatus with which the Alipay SDK reports a successful payment.
        paid.put("resultStatus", "9000");
        PayTask.nextResult = paid;
        payWith(a, false);
        // Once the screen finishes, the detail screen gets the order id as a string extra.
        idleUntil(a::isFinishing, 10000);
        assertEquals(String.valueOf(orderiid), nextStarted(ElectronicsOrderDetailActivity.class).getStringExtra("orderId"));
    }

    @Test
    public void payWeChat_resultComesBackThroughWXPayEntry() throws Exception {
        ElectronicsActivity a = open();
        // The count before payment lets the wait below tell when the new order has been stored.
        int before = serverOrders(user).size();
        payWith(a, true);
        // serverOrders throws a checked exception, which the lambda wraps in an AssertionError, so
        // a failed query stops the wait.
        idleUntil(() -> {
            try {
                return serverOrders(user).size() == before + 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 10000);
        JsonObject order = serverOrders(user).get(0);
        assertEquals(0, order.get("orderType").getAsInt());
        assertEquals(0, order.get("orderstatus").getAsInt());
        assertTrue(server().markPaid(order.get("orderiid").getAsLong()));
        // WeChat answers the app's WXPayEntryActivity the way the OpenSDK's channel sends it.
        PayResp resp = new PayResp();
        // An errCode of 0 is the WeChat SDK's code for success.
        resp.errCode = 0;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=";
        args.token = "com.tencent.mm.openapi.token";
        // send starts WXPayEntryActivity with the bundle; Robolectric only queues the intent, and
        // the next line builds the activity from it.
        MMessageActV2.send(app, args);
        Robolectric.buildActivity(WXPayEntryActivity.class, nextStarted(WXPayEntryActivity.class)).setup();
        // WXPayEntryActivity answers by starting ElectronicsActivity with PAY_FINISH set to true.
        Intent back = nextStarted(ElectronicsActivity.class);
        assertTrue(back.getBooleanExtra("PAY_FINISH", false));
        // newIntent delivers the intent to the activity that is already running, rather than
        // building a new one.
        controller.newIntent(back);
        idleUntil(a::isFinishing, 10000);
        assertEquals(order.get("orderiid").getAsString(), nextStarted(ElectronicsOrderDetailActivity.class).getStringExtra("orderId"));
    }

    @Test
    public void freeByAds_watchedVideosCreateAnAdPaidOrder() throws Exception {
        MApplication.getInstance().agreedPrivacy = true;
        MApplication.getInstance().submitOrderAdvertType = AdertType.tencent;
        ElectronicsActivity a = open();
        tap(a.getBinding().tvAdvert);
        // tvAdvert starts WatchAdvertDialog, whose message asks for two videos.
        Intent watch = nextStarted(WatchAdvertDialog.class);
        WatchAdvertDialog w = Robolectric.buildActivity(WatchAdvertDialog.class, watch).setup().get();
        assertTrue(w.getBinding().messageText.getText().toString().contains("浏览完成2个视频"));
        w.getBinding().actionText.performClick();
        // Result code 100 is given to the order screen by hand, as the dialog's "watch" answer.
        shadowOf(a).receiveResult(watch, 100, null);
        // Each reward video is the stand-in's full-screen placeholder: watched, then closed.
        for (int i = 0; i < 2; i++) {
            // The copy is final, so the lambda can capture it.
            int n = i;
            // Each step waits until the watch count has passed n and a video is showing.
            idleUntil(() -> a.presenter.getWatchCount() > n && shownAd() != null, 10000);
            shownAd().dismiss();
        }
        idleUntil(a::isFinishing, 20000);
        JsonObject order = serverOrders(user).get(0);
        // An order paid by watched videos has orderstatus 13 and orderType 5.
        assertEquals(13, order.get("orderstatus").getAsInt());
        assertEquals(5, order.get("orderType").getAsInt());
        List<Map<String, Object>> stored = server().orders();
        // The most recently stored order carries the two watched adverts.
        assertEquals(2, ((List<?>) stored.get(stored.size() - 1).get("_adverts")).size());
    }

    @Test
    public void storedFreeCount_createsAFreeOrder() throws Exception {
        MApplication.getInstance().agreedPrivacy = true;
        // A free save earned on Home (the test's own call records three watched adverts).
        JsonObject add = new JsonObject();
        add.addProperty("sid", user.get("sid").getAsString());
        add.addProperty("token", user.get("token").getAsString());
        // One round of three watched adverts, each given only by a uuid, is placed inside items as
        // an array of its own.
        JsonArray round = new JsonArray();
        for (String uuid : new String[]{"a1", "a2", "a3"}) {
            JsonObject view = new JsonObject();
            view.addProperty("uuid", uuid);
            round.add(view);
        }
        JsonArray items = new JsonArray();
        items.add(round);
        add.add("items", items);
        api("advert/add", add);
        app.getSharedPreferences("app", Context.MODE_PRIVATE).edit()
                .putBoolean("AdvertBtnOpen", true).putInt("AdvertFreeCount", 1).commit();
        ElectronicsActivity a = open();
        assertEquals("一键免费保存", a.getBinding().tvAdvert.getText().toString());
        tap(a.getBinding().tvAdvert);
        idleUntil(a::isFinishing, 20000);
        // The stored count drops to 0 once used; the default of -1 keeps a missing key from
        // passing.
        assertEquals(0, app.getSharedPreferences("app", Context.MODE_PRIVATE).getInt("AdvertFreeCount", -1));
        assertEquals(13, serverOrders(user).get(0).get("orderstatus").getAsInt());
    }

    @Test
    public void customerServiceAndHome() throws Exception {
        ElectronicsActivity a = open();
        a.getBinding().incTop.ivCustomerService.performClick();
        // No QQ client exists under Robolectric, so the customer-service tap ends in this toast.
        assertEquals("请安装QQ客户端!", Toasts.latestText());
        a.getBinding().incTop.ivHome.performClick();
        // The home icon first asks for confirmation, and clickText returns false if the dialog has
        // no confirm button.
        assertTrue(clickText(latestDialog().getWindow().getDecorView(), "确认"));
        nextStarted(HomeActivity.class);
    }

    @Test
    public void unknownSpec_closesWithAToast() {
        controller = Robolectric.buildActivity(ElectronicsActivity.class,
                orderIntent(app).putExtra("DATA_ID", 987654L)).setup();
        assertEquals("数据校验错误，请重启软件", Toasts.latestText());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void failingSignature_opensSmsActivity() throws Exception {
        open();
        // nextStarted fails unless an SmsActivity intent is queued after the screen opens.
        nextStarted(SmsActivity.class);
    }
}
