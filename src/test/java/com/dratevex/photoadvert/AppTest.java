package com.dratevex.photoadvert;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dratevex.photoadvert.bean.AuthCodeRequestBean;
import com.dratevex.photoadvert.bean.DeviceRequestBean;
import com.dratevex.photoadvert.bean.LoginAuthBean;
import com.dratevex.photoadvert.bean.LoginReceiveBean;
import com.dratevex.photoadvert.net.HttpImpl;
import com.dratevex.photoadvert.net.presenter.AllAbPresenter;

import org.junit.Before;
import org.junit.ClassRule;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.common.ViewUtils;
import app.util.PrefsUtil;
import common.helper.StringUtils;
import stubserver.StubServer;

/**
 * Base of the account and user-centre tests: the stand-in server for the class, the app installed
 * signed, a registered device (its sid stored as the app stores it), a signed-in user, waiting for
 * answers on the main thread, the user's taps, and the text of the app's toasts. The test classes
 * run with Robolectric's Conscrypt provider off: with it installed, the stand-in's HTTPS server in
 * the same JVM fails its handshakes (ECFieldF2m), so group.json and the other https files fail.
 */
public abstract class AppTest {
    @ClassRule
    public static final StandIn standIn = new StandIn();

    protected static StubServer server() {
        return standIn.server;
    }

    /** The app is signed, not with the official certificate: its signature check fails. */
    @Before
    public void install() throws Exception {
        StandIn.installSigned();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The app's server interface, answered on the calling thread. */
    protected static HttpImpl api() {
        return (HttpImpl) StringUtils.createService(HttpImpl.class);
    }

    /** Registers the device as the launch does and stores its sid. */
    protected static void registerDevice() {
        DeviceRequestBean bean = new DeviceRequestBean();
        bean.setAndroidid("test-device");
        PrefsUtil.setSid(app(), api().getDeviceSerial(bean).toBlocking().first().getData().getSid());
    }

    /** Signs in with the SMS code the stand-in issued for phone, and stores the session as the app does. */
    protected static void signIn(String phone) {
        AuthCodeRequestBean code = new AuthCodeRequestBean();
        code.setSid(PrefsUtil.getSid(app()));
        code.setPhoneno(phone);
        api().getAuthCode(code).toBlocking().first();
        LoginAuthBean login = new LoginAuthBean();
        login.setSid(PrefsUtil.getSid(app()));
        login.setPhoneno(phone);
        login.setAuthcode(server().smsCode(phone));
        LoginReceiveBean user = api().loginAuth(login).toBlocking().first().getData();
        new AllAbPresenter(app(), null).cacheUserData(user);
    }

    /** Runs the main looper, its clock going along, until the condition holds (10 s at most). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    protected static void idleFor(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    protected static String lastToast() {
        return Toasts.latestText();
    }

    /**
     * A tap of the user. The app lets one click a second through, counted over all its views; a
     * user's taps are that far apart, so the throttle's last click is set back first.
     */
    protected static void tap(View view) {
        ViewUtils.lastClickTime = 0;
        app.common.ViewUtilsKt.setLast_click_time(0);
        view.performClick();
    }

    /** The next screen the app started of this class, past others (such as the signature notice). */
    protected static Intent nextStarted(Class<? extends Activity> type) {
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError("not started: " + type.getSimpleName());
    }

    protected static boolean toastIs(String text) {
        return text.equals(lastToast());
    }
}
