/*
 * Tests the user centre and the pages its rows open, the two upgrade paths and the startup
 * pop-ups, by building activities with Robolectric and checking the intents, toasts and views that
 * result. The AppTest helpers (registerDevice, signIn, tap, nextStarted, waitFor, lastToast,
 * server, api) set state on the StandIn server and drive the UI, and publish writes objects into
 * the server's object store as the app's uploads do. Several tests set MApplication fields such as
 * agreedPrivacy or a page's ad type before opening a screen, because those screens read the fields
 * when they are created.
 */
package com.dratevex.photoadvert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.dratevex.photoadvert.activity.DrainageActivity;
import com.dratevex.photoadvert.activity.WelcomeActivity;
import com.dratevex.photoadvert.activity.home.HomeActivity;
import com.dratevex.photoadvert.activity.SafeActivity;
import com.dratevex.photoadvert.activity.SmsActivity;
import com.dratevex.photoadvert.activity.UpgradeActivity;
import com.dratevex.photoadvert.activity.WebViewActivity;
import com.dratevex.photoadvert.activity.login.OtherLoginActivity;
import com.dratevex.photoadvert.activity.me.AboutActivity;
import com.dratevex.photoadvert.activity.me.FeedBackActivity;
import com.dratevex.photoadvert.activity.me.HelpActivity;
import com.dratevex.photoadvert.activity.me.HelpContentActivity;
import com.dratevex.photoadvert.activity.me.PermissionActivity;
import com.dratevex.photoadvert.activity.me.UserActivity;
import com.dratevex.photoadvert.activity.order.OrderActivity;
import com.dratevex.photoadvert.bean.request.CreateElectronicsOrderParameter;
import com.dratevex.photoadvert.bean.request.ItemElectronicsParam;
import com.dratevex.photoadvert.ext.AdertType;
import com.dratevex.photoadvert.weight.PrivateDialog;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;

import app.util.PrefsUtil;

/** Jobs 32–41 and 43: the user centre and the pages it opens, the upgrade checks and the pop-ups. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)

public class UserCentreJobsTest extends AppTest {

    /**
     * Runs before every test, so each one starts from a registered device.
     */
    @Before
    public void device() {
        registerDevice();
    }

    /** Puts a file on the stand-in's object storage, as the app's uploads do (signed with an STS key). */
    private static void publish(String key, byte[] content) throws Exception {
        // The credentials provider fetches a token from the given URL before signing, so both the
        // token endpoint and the object store must answer.
        OSSClient oss = new OSSClient(app(), "http://oss-cn-shanghai.aliyuncs.com",
                new OSSAuthCredentialsProvider("http://203.0.113.10:9999/api/v1/getststoken"));
        // putObject is the blocking call of the OSS client, so the object is stored by the time
        // publish returns.
        oss.putObject(new PutObjectRequest("example-bucket", key, content));
    }

    private static UserActivity openUserCentre() {
        // Each call builds a new instance, so the login state at the time of the call decides what
        // it shows.
        return Robolectric.buildActivity(UserActivity.class).setup().get();
    }

    @Test
    public void userCentre() throws Exception {
        UserActivity loggedOut = openUserCentre();
        assertEquals("登录/注册", loggedOut.getBinding().nicknameText.getText().toString());
        assertEquals(View.GONE, loggedOut.getBinding().clMyOrder.getVisibility());
        tap(loggedOut.getBinding().rlUserModel);
        // The user row starts login for a result, so the intent is read from the for-result queue,
        // with request code 1.
        ShadowActivity.IntentForResult toLogin = shadowOf(loggedOut).getNextStartedActivityForResult();
        assertEquals(1, toLogin.requestCode);
        // Login's home button closes back here, opening no second Home.
        OtherLoginActivity login = Robolectric.buildActivity(OtherLoginActivity.class, toLogin.intent).setup().get();
        tap(login.getBinding().ivHome);
        assertTrue(login.isFinishing());
        // nextStarted fails with AssertionError when the next started activity is not Home, which
        // shows that the home button opened no second Home.
        assertThrows(AssertionError.class, () -> nextStarted(HomeActivity.class));

        // A logged-in user with one unpaid (WeChat) order.
        signIn("13800138100");
        publish("advert/ivpdimg/test/photo.jpg", new byte[]{1, 2, 3});
        CreateElectronicsOrderParameter order = new CreateElectronicsOrderParameter();
        // sid and token are the ones signIn stored in preferences, so the order belongs to this
        // user.
        order.setSid(PrefsUtil.getSid(app()));
        order.setToken(PrefsUtil.getToken(app()));
        order.setImgstyleiid(1);
        order.setServes(Collections.singletonList(1L));
        order.setItems(Collections.singletonList(new ItemElectronicsParam("advert/ivpdimg/test/photo.jpg.xor", 1)));
        // toBlocking().first() waits for the API answer; code 0 is asserted so that the unpaid
        // count below is known to include this order.
        assertEquals(0, api().createElectronicsOrder(order).toBlocking().first().getC());

        // Adverts on (the config's switch), the user centre's slot on the GDT stand-in.
        MApplication.getInstance().agreedPrivacy = true;
        // Set before openUserCentre because the page reads its ad type when created; tencent puts
        // the slot on the GDT SDK.
        MApplication.getInstance().accAdvertType = AdertType.tencent;
        UserActivity user = openUserCentre();
        // The nickname is built from the phone's last four digits: 13800138100 gives "用户8100".
        assertEquals("用户8100", user.getBinding().nicknameText.getText().toString());
        // The ad view is added after its load callback, so this polls until the container has that
        // one child.
        waitFor(() -> user.getBinding().container.getChildCount() == 1);
        assertEquals(View.VISIBLE, user.getBinding().container.getVisibility());
        waitFor(() -> user.getBinding().tvPayNum.getVisibility() == View.VISIBLE);
        // The unpaid count shows 1 for the single order created above.
        assertEquals("1", user.getBinding().tvPayNum.getText().toString());
        Screens.show(user);
        tap(user.getBinding().rlUserModel);
        nextStarted(SafeActivity.class);
        user.findViewById(R.id.free_order).performClick();
        // The -1 default makes a missing extra fail the check; free_order sends orderType 1 and
        // ing_order sends 4.
        assertEquals(1, nextStarted(OrderActivity.class).getIntExtra("orderType", -1));
        user.findViewById(R.id.ing_order).performClick();
        assertEquals(4, nextStarted(OrderActivity.class).getIntExtra("orderType", -1));
    }

    @Test
    public void feedback() throws Exception {
        UserActivity loggedOut = openUserCentre();
        tap(loggedOut.getBinding().itemFallback);
        // When logged out, feedback sends the user to login instead.
        nextStarted(OtherLoginActivity.class);

        signIn("13800138110");
        UserActivity user = openUserCentre();
        tap(user.getBinding().itemFallback);
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, nextStarted(FeedBackActivity.class)).setup().get();
        // The QQ group and help line come from group.json on the stand-in.
        waitFor(() -> "4000000000".equals(app().getSharedPreferences("group", 0).getString("help_phone", null)));
        Screens.show(feedback);
        tap(feedback.getBinding().incTop.tvSubmit);
        // Submitting with empty content only shows this toast and sends nothing.
        assertEquals("请输入要反馈的意见", lastToast());

        feedback.getBinding().titleText.performClick();
        Intent dial = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        // With no com.tencent.mobileqq package installed, the button only shows a toast; after
        // installPackage the same tap starts the chat URL.
        feedback.getBinding().submitText.performClick();
        assertEquals("请安装QQ客户端!", lastToast());
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(app().getPackageManager()).installPackage(qq);
        feedback.getBinding().submitText.performClick();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=123456789", shadowOf(feedback).getNextStartedActivity().getDataString());

        feedback.getBinding().contentInput.setText("照片背景能否多几种颜色");
        feedback.getBinding().contactInput.setText("13800138110");
        assertEquals("已输入11/200字", feedback.getBinding().hintText.getText().toString());
        tap(feedback.getBinding().incTop.tvSubmit);
        // Submitting is asynchronous, so the test waits until the page finishes before checking
        // the toast and the server's stored feedback.
        waitFor(feedback::isFinishing);
        assertEquals("提交成功，感谢你的反馈", lastToast());
        assertEquals("照片背景能否多几种颜色", server().feedbacks().get(0).get("content"));
    }

    @Test
    public void help() throws Exception {
        UserActivity user = openUserCentre();
        tap(user.getBinding().itemHelp);
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, nextStarted(HelpActivity.class)).setup().get();
        RecyclerView list = help.findViewById(R.id.help_list);
        // An exact height of 2000 makes room for all eight rows to be laid out, so position 4 has
        // a view holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        assertEquals(8, list.getAdapter().getItemCount());
        Screens.show(help);
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent topic = nextStarted(HelpContentActivity.class);
        // The index extra equals the clicked adapter position.
        assertEquals(4, topic.getIntExtra("index", -1));
        HelpContentActivity page = Robolectric.buildActivity(HelpContentActivity.class, topic).setup().get();
        Screens.show(page);
        assertEquals("如何使用涂抹功能？", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv4).getVisibility());
    }

    @Test
    public void aboutAndAgreements() throws Exception {
        // Adverts on, the about page's slot on the Kuaishou stand-in.
        MApplication.getInstance().agreedPrivacy = true;
        // Set before the about page is opened; ks puts its slot on the Kuaishou SDK.
        MApplication.getInstance().abountAdvertType = AdertType.ks;
        UserActivity user = openUserCentre();
        tap(user.getBinding().itemAbout);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, nextStarted(AboutActivity.class)).setup().get();
        waitFor(() -> about.getBinding().feedContainer.getChildCount() == 1);
        Screens.show(about);
        assertEquals("V1.0.0.default", about.getBinding().versionText.getText().toString());
        about.getBinding().contentLayout.performClick();
        Intent privacy = nextStarted(WebViewActivity.class);
        assertEquals("隐私协议", privacy.getStringExtra("title"));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, privacy).setup().get();
        // The privacy page loads a packaged asset, not a remote page.
        assertEquals("file:///android_asset/private.html", shadowOf(page.binding.webView).getLastLoadedUrl());
        assertEquals("隐私协议", page.binding.topBar.secondText.getText().toString());
        about.getBinding().footerLayout.performClick();
        WebViewActivity agreement = Robolectric.buildActivity(WebViewActivity.class, nextStarted(WebViewActivity.class)).setup().get();
        assertEquals("file:///android_asset/service.html", shadowOf(agreement.binding.webView).getLastLoadedUrl());
        // The first-run privacy dialog links to the same pages.
        PrivateDialog dialog = new PrivateDialog(about);
        dialog.show();
        TextView message = dialog.findViewById(com.zenretra.R.id.message);
        Spanned text = (Spanned) message.getText();
        // onClick of the first clickable span is called directly, in place of a touch on the link.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(message);
        assertEquals("https://static.example/tool/zjz_ad/service.html", nextStarted(WebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void permissions() throws Exception {
        UserActivity user = openUserCentre();
        tap(user.getBinding().itemPermission);
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class, nextStarted(PermissionActivity.class)).setup().get();
        Screens.show(permission);
        // The settings button opens this app's details page, named by its package URI.
        tap(permission.getBinding().tvSetting);
        Intent settings = shadowOf(permission).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app().getPackageName(), settings.getDataString());
    }

    @Test
    public void shareAndClearCache() throws Exception {
        UserActivity user = openUserCentre();
        tap(user.getBinding().itemShare);
        // The share row starts a chooser that carries the ACTION_SEND intent in EXTRA_INTENT.
        Intent chooser = shadowOf(user).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://www.share-site.example/share.html", share.getStringExtra(Intent.EXTRA_TEXT));

        File cached = new File(user.getCacheDir(), "thumb/screenshot.jpg");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        tap(user.getBinding().itemDeleteCache);
        // The file is gone right after the tap, so the deletion runs at once; only the toast
        // waits.
        assertFalse(cached.exists());
        // The completion toast appears after a delay, so the clock is advanced 2 s before it is
        // read.
        idleFor(Duration.ofSeconds(2));
        assertEquals("清理完成", lastToast());
    }

    @Test
    public void buglyUpgrade() throws Exception {
        signIn("13800138120");
        // Bugly starts once the privacy terms are agreed to.
        MApplication.getInstance().initSdks();
        UserActivity user = openUserCentre();
        tap(user.getBinding().itemCheckUpdate);
        // Bugly's answer (its servers are not stood in for): a new version, upgrade type 1. The
        // answer is made without Bugly's private strategy record behind it.
        java.lang.reflect.Field unsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        // allocateInstance creates an UpgradeInfo without running any constructor, so none of its
        // other fields are filled in.
        UpgradeInfo info = (UpgradeInfo) ((sun.misc.Unsafe) unsafe.get(null)).allocateInstance(UpgradeInfo.class);
        info.upgradeType = 1;
        // Calls the listener as Bugly would with an answer; the app then opens UpgradeActivity
        // with the upgrade type as an extra.
        Beta.upgradeListener.onUpgrade(0, info, true, false);
        Intent upgrade = nextStarted(UpgradeActivity.class);
        assertEquals(1, upgrade.getIntExtra("upgradeType", -1));
    }

    @Test
    public void inHouseUpgrade() throws Exception {
        // With force false the dialog offers its no button.
        publish("tool/zjz_ad/update.json", ("{\"force\":false,\"lastVersion\":2,\"url\":\"https://download.example/app.apk\","
                + "\"detail\":\"修复问题\",\"title\":\"发现新版本\"}").getBytes(StandardCharsets.UTF_8));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // updateDialog is set only after update.json is fetched, so the null check comes first.
        waitFor(() -> home.updateDialog != null && home.updateDialog.isShowing());
        Screens.show("UpdateDialog", home.updateDialog);
        assertEquals("修复问题", ((TextView) home.updateDialog.findViewById(R.id.message)).getText().toString());
        home.updateDialog.findViewById(R.id.no).performClick();
        assertFalse(home.updateDialog.isShowing());
        // Refusing stores show_update true.
        assertTrue(app().getSharedPreferences("app", 0).getBoolean("show_update", false));

        // The next launch resets the refusal; a forced update can't be turned down.
        app().getSharedPreferences("app", 0).edit().putBoolean("show_update", false).apply();
        publish("tool/zjz_ad/update.json", ("{\"force\":true,\"lastVersion\":3,\"url\":\"https://download.example/app.apk\","
                + "\"detail\":\"必须更新\",\"title\":\"发现新版本\"}").getBytes(StandardCharsets.UTF_8));
        HomeActivity next = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> next.updateDialog != null && next.updateDialog.isShowing());
        // With force true the no button is hidden, so the update can't be declined.
        assertEquals(View.GONE, next.updateDialog.findViewById(R.id.no).getVisibility());
        // Agreeing downloads the new version and hands it to the installer.
        publish("app.apk", new byte[] {'P', 'K'});
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        next.updateDialog.findViewById(R.id.yes).performClick();
        // peekNextStartedActivity leaves the intent queued, so the poll does not consume the
        // intent read on the next line.
        waitFor(() -> shadowOf(next).peekNextStartedActivity() != null);
        Intent install = shadowOf(next).getNextStartedActivity();
        // The install intent carries the APK MIME type and a content URI from the app's
        // FileProvider authority.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.dratevex.photoadvert.fileProvider", install.getData().getAuthority());
    }

    @Test
    public void tamperNotice() throws Exception {
        SmsActivity notice = Robolectric.buildActivity(SmsActivity.class).setup().get();
        Screens.show(notice);
        notice.binding.downloadButton.performClick();
        assertEquals("https://download.example/share.html", shadowOf(notice).getNextStartedActivity().getDataString());
        // onKeyDown returns true for back, so the key is consumed and the notice stays open.
        assertTrue(notice.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(notice.isFinishing());
    }

    @Test
    public void drainagePopup() throws Exception {
        // The pop-up's texts and the name to copy come from Drainage.json.
        publish("tool/zjz_ad/Drainage.json", ("{\"title\":\"关注公众号\",\"content\":\"关注后获取更多证件照技巧\",\"force\":false,"
                + "\"sub\":\"复制公众号\",\"cancel\":\"以后再说\",\"type\":2,\"name\":\"证件照助手\"}").getBytes(StandardCharsets.UTF_8));
        // The stand-in's config turns the pop-up on at launch (privacy agreed); Home opens it.
        server().setDrainageOpen(true);
        // Consent is stored so that Welcome's start fetches the config that carries the drainage
        // switch.
        app().getSharedPreferences("app", 0).edit().putBoolean("private_agree", true).apply();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Welcome saves the switch as drainage_open; Home is built only after it is stored,
        // because Home reads it to open the pop-up.
        waitFor(() -> app().getSharedPreferences("app", 0).getBoolean("drainage_open", false));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DrainageActivity popup = Robolectric.buildActivity(DrainageActivity.class, nextStarted(DrainageActivity.class)).setup().get();
        // The pop-up fills its texts after reading Drainage.json, so the test polls for the title.
        waitFor(() -> "关注公众号".equals(popup.binding.titleText.getText().toString()));
        Screens.show(popup);
        assertEquals("复制公众号", popup.binding.actionButton.getText().toString());
        popup.binding.actionButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("证件照助手", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The pop-up finishes 600 ms after the copy.
        idleFor(Duration.ofMillis(600));
        assertTrue(popup.isFinishing());
    }
}
