package com.dratevex.photoadvert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dratevex.photoadvert.activity.login.OtherLoginActivity;
import com.dratevex.photoadvert.bean.AuthCodeRequestBean;
import com.dratevex.photoadvert.bean.LoginAuthBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import app.util.PrefsUtil;

/** Job 26: log in with a phone number and the SMS code the stand-in issued. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LoginJobsTest extends AppTest {

    @Test
    public void smsLogin() throws Exception {
        registerDevice();
        // Three adverts watched while logged out (one round of the Config's three views): the
        // round goes to the server on login and comes back as one free save.
        app().getSharedPreferences("app", 0).edit().putString("AdvertFreeType", "1,")
                .putString("AdvertFreeTranId", "t1,t2,t3").putString("AdvertFreeUUId", "u1,u2,u3")
                .putString("AdvertFreeUserId", "0,0,0").apply();
        ActivityController<OtherLoginActivity> controller = Robolectric.buildActivity(OtherLoginActivity.class,
                new Intent(app(), OtherLoginActivity.class).putExtra("type", "2")).setup();
        OtherLoginActivity login = controller.get();
        Screens.show(login);

        // An empty number is refused before any request.
        login.getBinding().tvGetCode.performClick();
        assertEquals("请输入注册手机号", lastToast());
        // The number check (DeviceUtils.isMobileNumber) has its pattern blanked in the first commit,
        // so it refuses every number: the screen stops here.
        login.getBinding().etPhone.setText("13800138000");
        login.getBinding().tvGetCode.performClick();
        assertEquals("手机号有误，请重新输入", lastToast());

        // Behind that check: the requests the two buttons send.
        AuthCodeRequestBean code = new AuthCodeRequestBean();
        code.setSid(PrefsUtil.getSid(login));
        code.setPhoneno("13800138000");
        login.loginPresenter.getAuthCode(code);
        waitFor(() -> toastIs("验证码已发送"));
        idleFor(Duration.ofMillis(1500));
        assertTrue(login.getBinding().tvGetCode.getText().toString().matches("5\\ds"));

        LoginAuthBean wrong = new LoginAuthBean();
        wrong.setSid(PrefsUtil.getSid(login));
        wrong.setPhoneno("13800138000");
        wrong.setAuthcode("x" + server().smsCode("13800138000"));
        login.loginPresenter.loginAuth(wrong);
        waitFor(() -> toastIs("验证码错误"));
        assertEquals(-1L, PrefsUtil.getIid(login));

        LoginAuthBean right = new LoginAuthBean();
        right.setSid(PrefsUtil.getSid(login));
        right.setPhoneno("13800138000");
        right.setAuthcode(server().smsCode("13800138000"));
        login.loginPresenter.loginAuth(right);
        waitFor(login::isFinishing);
        assertTrue(PrefsUtil.getIid(login) != -1L);
        assertEquals("13800138000", PrefsUtil.getPhone(login));
        assertEquals(1, (int) PrefsUtil.getAdvertFreeCount(login));
        assertEquals("", app().getSharedPreferences("app", 0).getString("AdvertFreeUUId", null));
        assertEquals(2, shadowOf(login).getResultCode());
    }
}
