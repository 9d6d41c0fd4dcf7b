/*
 * Exercises the order list and the order detail screen against the server the StandIn rule runs,
 * with a fresh server for each test. Each test logs in, seeds the specs and services, and creates
 * orders through the server API the way ElectronicsActivity does. It then drives the screens with
 * clicks and checks the server's own copy of each order through serverOrders and find. Replies
 * arrive on other threads, so every wait goes through idleUntil, which pumps the main looper until
 * a condition holds or ten to twenty seconds pass.
 */
package com.dratevex.photoadvert.order;

import static com.dratevex.photoadvert.StandIn.api;
import static com.dratevex.photoadvert.order.OrderTestSupport.idleUntil;
import static com.dratevex.photoadvert.order.OrderTestSupport.login;
import static com.dratevex.photoadvert.order.OrderTestSupport.photo;
import static com.dratevex.photoadvert.order.OrderTestSupport.seedCatalogue;
import static com.dratevex.photoadvert.order.OrderTestSupport.server;
import static com.dratevex.photoadvert.order.OrderTestSupport.serverOrders;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import org.robolectric.RuntimeEnvironment;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alipay.sdk.app.PayTask;
import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.R;
import com.dratevex.photoadvert.Screens;
import com.dratevex.photoadvert.activity.home.HomeActivity;
import com.dratevex.photoadvert.activity.order.ElectronicsOrderDetailActivity;
import com.dratevex.photoadvert.activity.order.OrderActivity;
import com.dratevex.photoadvert.activity.order.OrderFragment;
import com.dratevex.photoadvert.databinding.ActivityElectronicsOrderDetailBinding;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import com.dratevex.photoadvert.StandIn;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import com.dratevex.photoadvert.Toasts;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The order screens (OrderActivity with its five tabs, ElectronicsOrderDetailActivity) against the
 * stand-in server, on orders made there as the order screen makes them: one test per job.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class OrderScreensTest {
    /** A server of its own for each test: the list test counts the user's orders. */
    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * The application context for intents, prefs and permissions.
     */
    private Application app;
    /**
     * The login reply with the sid added; createOrder and serverOrders read sid and token from it.
     */
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Login has to come first, because seeding the catalogue and creating orders need the sid
        // and token.
        user = login(app);
        seedCatalogue(user);
        // nextResult is static; payLater sets it, so clearing it here keeps that value from
        // leaking into the next test.
        PayTask.nextResult = null;
        // Reset because the MApplication singleton keeps whatever value other test classes left
        // there.
        MApplication.getInstance().agreedPrivacy = false;
        // Registers GalleryProvider for the "media" authority; its onCreate clears the static
        // rows, so every test starts with an empty gallery.
        Robolectric.setupContentProvider(OrderTestSupport.GalleryProvider.class, "media");
    }

    /**
     * An order as ElectronicsActivity creates it: the photo PUT to OSS under the order key, then
     * order/create with the key plus ".xor" for each chosen service.
     */
    private long createOrder(int paytype) throws Exception {
        // System.nanoTime makes the key unique per call, so the eleven orders created in a loop
        // never share an object key.
        String key = "advert/ivpdimg/20260101/Android/v1/test_" + System.nanoTime() + ".jpg";
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect; the bytes are stored
        // under the .jpg key as they are.
        photo().compress(Bitmap.CompressFormat.PNG, 100, png);
        OSSClient oss = new OSSClient(app, "http://oss-cn-shanghai.aliyuncs.com",
                new OSSAuthCredentialsProvider("http://203.0.113.10:9999/api/v1/getststoken"), new ClientConfiguration());
        oss.putObject(new PutObjectRequest("example-bucket", key, png.toByteArray()));
        JsonObject q = new JsonObject();
        q.addProperty("sid", user.get("sid").getAsString());
        q.addProperty("token", user.get("token").getAsString());
        q.addProperty("paytype", paytype);
        // An empty orderiid and advertype -1 make up the new-order request.
        q.addProperty("orderiid", "");
        q.addProperty("advertype", -1);
        q.addProperty("imgstyleiid", 1);
        q.addProperty("color", "438edb");
        JsonArray items = new JsonArray();
        JsonArray serves = new JsonArray();
        // Services 1 and 4: each gets an item with the photo key plus ".xor" and its id in serves,
        // giving two items.
        for (long serve : new long[]{1, 4}) {
            JsonObject item = new JsonObject();
            item.addProperty("imgurl", key + ".xor");
            item.addProperty("serveiid", serve);
            items.add(item);
            serves.add(serve);
        }
        q.add("items", items);
        q.add("serves", serves);
        q.add("adverts", new JsonArray());
        // Only the new order's id is returned; the rest of the reply is discarded.
        return api("order/create", q).getAsJsonObject().get("orderiid").getAsLong();
    }

    /**
     * The detail screen counts as loaded once tvAction shows text, which happens after the order
     * reply arrives; it fails after ten seconds.
     */
    private ElectronicsOrderDetailActivity detail(long orderiid) throws Exception {
        Intent intent = new Intent(app, ElectronicsOrderDetailActivity.class).putExtra("orderId", String.valueOf(orderiid));
        ElectronicsOrderDetailActivity a = Robolectric.buildActivity(ElectronicsOrderDetailActivity.class, intent).setup().get();
        idleUntil(() -> a.getBinding().tvAction.getText().length() > 0, 10000);
        return a;
    }

    /**
     * A linear search by id that returns null when the order is absent, so a caller chaining .get
     * fails with NullPointerException.
     */
    private static JsonObject find(List<JsonObject> orders, long orderiid) {
        for (JsonObject o : orders) {
            if (o.get("orderiid").getAsLong() == orderiid) {
                return o;
            }
        }
        return null;
    }

    /**
     * Selects the tab, idles so the pager settles, then takes the fragment from the pager adapter
     * at the same index.
     */
    private static OrderFragment tab(OrderActivity a, int index) {
        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(index).select();
        shadowOf(Looper.getMainLooper()).idle();
        return (OrderFragment) ((FragmentStatePagerAdapter) ((ViewPager) a.findViewById(R.id.viewpager)).getAdapter()).getItem(index);
    }

    @Test
    public void orderList_tabsPagedRefreshLoadMoreAndEmpty() throws Exception {
        // Eleven unpaid orders plus one paid make twelve: a first page of 10, load-more adds the
        // remaining 2, and a refresh drops back to 10.
        for (int i = 0; i < 11; i++) {
            createOrder(1);
        }
        server().markPaid(createOrder(1));
        OrderActivity a = Robolectric.buildActivity(OrderActivity.class, new Intent(app, OrderActivity.class)).setup().get();
        OrderFragment all = tab(a, 0);
        idleUntil(() -> all.orders.size() == 10, 10000);
        all.getBinding().swipeRefresh.autoLoadMore();
        idleUntil(() -> all.orders.size() == 12, 10000);
        // A pull starts only once the load-more has finished.
        idleUntil(() -> all.getBinding().swipeRefresh.getState() == RefreshState.None, 10000);
        // A refresh reloads from the first page and replaces the list, so the count returns to 10
        // rather than growing to 22.
        all.getBinding().swipeRefresh.autoRefresh();
        idleUntil(() -> all.orders.size() == 10, 10000);
        // Tab 2 lists only the one order marked paid; tab 3 has none, so it shows the no-data
        // text.
        OrderFragment paid = tab(a, 2);
        idleUntil(() -> paid.orders.size() == 1, 10000);
        OrderFragment cancelled = tab(a, 3);
        idleUntil(() -> cancelled.getBinding().tvNoData.isShown(), 10000);
        assertEquals("暂无订单", cancelled.getBinding().tvNoData.getText().toString());
        Screens.show(a);
    }

    @Test
    public void orderDetail_photoServicesAmountsStatus() throws Exception {
        long id = createOrder(1);
        ElectronicsOrderDetailActivity a = detail(id);
        ActivityElectronicsOrderDetailBinding b = a.getBinding();
        // Size and pixel size come from spec 1, which login seeded: 25x35 mm and 295x413 px.
        assertEquals("25mm*35mm", b.tvSize.getText().toString());
        assertEquals("295px*413px", b.tvPixelSize.getText().toString());
        assertEquals(find(serverOrders(user), id).get("tradeoutno").getAsString(), b.tvTradeNo.getText().toString());
        // The total the server charged for services 1 and 4 on this order.
        assertEquals("¥9.90", b.tvTotal.getText().toString());
        assertEquals("付款", b.tvAction.getText().toString());
        // The photo arrives asynchronously after the text, so the test waits for it separately.
        idleUntil(() -> a.bitmap != null, 10000);
        assertEquals(295, a.bitmap.getWidth());
        Screens.show(a);
    }

    @Test
    public void payLater_switchMethodThenPaid() throws Exception {
        long id = createOrder(1);
        ElectronicsOrderDetailActivity a = detail(id);
        // On an unpaid order the action button opens payDialog.
        a.getBinding().tvAction.performClick();
        Dialog pay = a.electronicsOrderDetailPersenter.payDialog;
        // Choosing the other method and paying changes the order's type on the server; the screen
        // takes the reply as its pay info.
        pay.findViewById(R.id.tv_wechat).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        // The answer to the change is the order's pay info now.
        idleUntil(() -> a.electronicsOrderDetailPersenter.orderBean.getOrdertype() == 0, 10000);
        assertEquals(0, find(serverOrders(user), id).get("orderType").getAsInt());
        // Back to Alipay: the order is changed again and paid with its answer, which is unpaid.
        pay.findViewById(R.id.tv_alipay).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        // With nextResult null, the Alipay answer reports the order unpaid, so the failure toast
        // appears, the type is back to 1 and the status is still 0.
        idleUntil(() -> "支付失败！".equals(Toasts.latestText()), 10000);
        assertEquals(1, find(serverOrders(user), id).get("orderType").getAsInt());
        assertEquals(0, find(serverOrders(user), id).get("orderstatus").getAsInt());
        // The test's own call marks it paid; the next Alipay answer is success.
        assertTrue(server().markPaid(id));
        Map<String, String> paid = new HashMap<>();
        // The map PayTask hands back on the next pay.
        paid.put("resultStatus", "9000");
        PayTask.nextResult = paid;
        a.getBinding().tvAction.performClick();
        a.electronicsOrderDetailPersenter.payDialog.findViewById(R.id.tv_alipay).performClick();
        a.electronicsOrderDetailPersenter.payDialog.findViewById(R.id.tv_pay).performClick();
        // After a successful pay the action switches to the download text.
        idleUntil(() -> "下载照片".contentEquals(a.getBinding().tvAction.getText()), 10000);
    }

    @Test
    public void cancel_unpaidOrder() throws Exception {
        long id = createOrder(1);
        ElectronicsOrderDetailActivity a = detail(id);
        // The cancel button is visible only while the order is unpaid.
        assertEquals(View.VISIBLE, a.getBinding().tvCancel.getVisibility());
        a.getBinding().tvCancel.performClick();
        idleUntil(() -> "交易已关闭".contentEquals(a.getBinding().tvAction.getText()), 10000);
        // The server stores the cancelled order with status 2.
        assertEquals(2, find(serverOrders(user), id).get("orderstatus").getAsInt());
    }

    @Test
    public void save_paidOrderToGallery_unpaidCannot() throws Exception {
        // Storage permissions are granted up front, so saving never stops at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        long unpaid = createOrder(1);
        ElectronicsOrderDetailActivity u = detail(unpaid);
        // On an unpaid order the action opens the pay dialog instead of saving, so the gallery
        // stays empty.
        u.getBinding().tvAction.performClick();
        assertTrue(u.electronicsOrderDetailPersenter.payDialog.isShowing());
        assertTrue(OrderTestSupport.GalleryProvider.rows.isEmpty());

        long id = createOrder(1);
        assertTrue(server().markPaid(id));
        ElectronicsOrderDetailActivity a = detail(id);
        assertEquals("下载照片", a.getBinding().tvAction.getText().toString());
        idleUntil(() -> a.bitmap != null, 10000);
        a.getBinding().tvAction.performClick();
        // Saving writes two images, hence a longer wait than the other steps.
        idleUntil(() -> "已保存到相册".equals(Toasts.latestText()), 20000);
        boolean single = false;
        boolean sheet = false;
        // Every saved row must sit under Pictures; its file is the gallery-<id> file that
        // GalleryProvider.file opens.
        for (Map.Entry<Long, ContentValues> row : OrderTestSupport.GalleryProvider.rows.entrySet()) {
            assertTrue(row.getValue().getAsString("relative_path").startsWith("Pictures"));
            Bitmap saved = BitmapFactory.decodeFile(new File(app.getFilesDir(), "gallery-" + row.getKey()).getPath());
            // The flags are ORed across rows, so the assertions pass if any row has the single
            // photo size (295x413) and any row has the print-sheet size (1800x1200).
            single |= saved.getWidth() == 295 && saved.getHeight() == 413;
            sheet |= saved.getWidth() == 1800 && saved.getHeight() == 1200;
        }
        assertTrue("the photo at the spec's 295x413 px", single);
        assertTrue("the 6-inch print sheet", sheet);
    }

    @Test
    public void customerServiceAndHome() throws Exception {
        ElectronicsOrderDetailActivity a = detail(createOrder(1));
        a.getBinding().tvService.performClick();
        // The test host has no QQ client, so the service button only shows the install toast.
        assertEquals("请安装QQ客户端!", Toasts.latestText());
        a.getBinding().incTop.ivHome.performClick();
        // The home icon opens a confirm dialog; its confirm button has the id no.
        TextView confirm = ShadowDialog.getLatestDialog().findViewById(R.id.no);
        assertEquals("确认", confirm.getText().toString());
        confirm.performClick();
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Confirming starts HomeActivity and finishes the detail screen.
        assertTrue(a.isFinishing());
    }
}
