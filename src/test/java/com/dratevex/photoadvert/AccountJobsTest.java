/*
 * Robolectric tests of the account screens against the stub server that AppTest starts. Each test
 * registers a device, signs in by phone or WeChat, then opens activities and dialogs, clicks their
 * views or calls their presenters and network models directly, and checks the outcome through
 * PrefsUtil, the latest toast, started intents and activity results. Replies arrive on the main
 * looper, so every check that depends on one waits with waitFor rather than asserting at once.
 */
package com.dratevex.photoadvert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.dratevex.photoadvert.activity.SafeActivity;
import com.dratevex.photoadvert.activity.UpdatePhoneActivity;
import com.dratevex.photoadvert.activity.login.OtherLoginActivity;
import com.dratevex.photoadvert.activity.me.BindPhoneAcDialog;
import com.dratevex.photoadvert.activity.me.FeedBackActivity;
import com.dratevex.photoadvert.activity.me.UserActivity;
import com.dratevex.photoadvert.bean.AuthCodeRequestBean;
import com.dratevex.photoadvert.bean.BindPhoneRequestBean;
import com.dratevex.photoadvert.bean.ResetPhoneRequestBean;
import com.dratevex.photoadvert.bean.ThirdLoginBean;
import com.dratevex.photoadvert.net.presenter.AllAbPresenter;
import com.dratevex.photoadvert.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.me.user.AuthCodeSubscriber;
import app.me.user.BindPhoneSubscriber;
import app.util.PrefsUtil;

/** Jobs 27–31 and the server's 401: bind and change the phone, bind QQ / WeChat, delete, log out. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AccountJobsTest extends AppTest {

    @Before
    public void device() {
        registerDevice();
    }

    /** An account opened by a WeChat sign-in has no phone. */
    private static void signInWithWechat(String code) {
        // Uses the code as the WeChat token, calls the API blocking on this thread and stores the
        // returned user through AllAbPresenter with no view attached.
        ThirdLoginBean bean = new ThirdLoginBean();
        bean.setSid(PrefsUtil.getSid(app()));
        bean.setToken(code);
        new AllAbPresenter(app(), null).cacheUserData(api().loginWechat(bean).toBlocking().first().getData());
    }

    private static Dialog clickDialog(int id) {
        // Takes the dialog shown most recently; if none has been shown, or it lacks the id, the
        // click throws a NullPointerException.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        return dialog;
    }

    @Test
    public void bindPhoneBeforeOrdering() throws Exception {
        signInWithWechat("wx-bind");
        assertEquals("", PrefsUtil.getPhone(app()));
        BindPhoneAcDialog dialog = Robolectric.buildActivity(BindPhoneAcDialog.class,
                new Intent(app(), BindPhoneAcDialog.class).putExtra("type", "1")).setup().get();
        Screens.show(dialog);
        dialog.getBinding().codeEditText.setText("13800138010");
        dialog.getBinding().tvCode.performClick();
        // The blanked number check refuses it; behind it, what the two buttons send:
        assertEquals("手机号有误，请重新输入", lastToast());
        AuthCodeRequestBean code = new AuthCodeRequestBean();
        code.setSid(PrefsUtil.getSid(dialog));
        code.setPhoneno("13800138010");
        ((rx.Observable) dialog.getNetModel().getAuthCode(code)).subscribe((rx.Subscriber) new AuthCodeSubscriber(dialog));
        waitFor(() -> toastIs("验证码已发送"));
        idleFor(Duration.ofMillis(1500));
        // After 1.5 s the code button shows a countdown value beginning with 5, such as 58s.
        assertTrue(dialog.getBinding().tvCode.getText().toString().matches("5\\ds"));
        BindPhoneRequestBean bind = new BindPhoneRequestBean();
        bind.setSid(PrefsUtil.getSid(dialog));
        bind.setToken(PrefsUtil.getToken(dialog));
        bind.setPhoneno("13800138010");
        // The server keeps the code it issued for each number; the bind sends that code with the
        // session's sid and token.
        bind.setAuthcode(server().smsCode("13800138010"));
        ((rx.Observable) dialog.getNetModel().bindphone(bind)).subscribe((rx.Subscriber) new BindPhoneSubscriber(dialog, bind));
        waitFor(dialog::isFinishing);
        assertEquals("13800138010", PrefsUtil.getPhone(app()));

        // Closing the dialog instead logs out.
        BindPhoneAcDialog second = Robolectric.buildActivity(BindPhoneAcDialog.class,
                new Intent(app(), BindPhoneAcDialog.class).putExtra("type", "1")).setup().get();
        // Clicking the title finishes the dialog at once, with no reply awaited, so these checks
        // need no waitFor.
        second.getBinding().titleText.performClick();
        assertTrue(second.isFinishing());
        assertEquals(-1L, PrefsUtil.getIid(app()));
        assertEquals("", PrefsUtil.getPhone(app()));
    }

    @Test
    public void changePhone() throws Exception {
        signIn("13800138020");
        SafeActivity safe = Robolectric.buildActivity(SafeActivity.class).setup().get();
        safe.binding.updatePhone.performClick();
        Intent open = nextStarted(UpdatePhoneActivity.class);
        // SafeActivity opens the phone change for a result with request code 3; the result fed
        // back at the end answers that request.
        assertEquals(3, shadowOf(safe).getNextStartedActivityForResult().requestCode);

        UpdatePhoneActivity update = Robolectric.buildActivity(UpdatePhoneActivity.class, open).setup().get();
        Screens.show(update);
        assertEquals("修改手机号", update.binding.titleText.getText().toString());
        // The code to the old number needs no input.
        update.binding.oldCodeButton.performClick();
        waitFor(() -> toastIs("验证码已发送"));
        idleFor(Duration.ofMillis(1500));
        // While its countdown runs the old-number button stays disabled.
        assertFalse(update.binding.oldCodeButton.isEnabled());
        assertTrue(update.binding.oldCodeButton.getText().toString().matches("5\\ds"));
        // The new number meets the blanked number check; behind it, what the buttons send:
        update.binding.newPhoneEdit.setText("13800138021");
        update.binding.newCodeButton.performClick();
        assertEquals("新手机号格式有误，请重新输入", lastToast());
        AuthCodeRequestBean code = new AuthCodeRequestBean();
        code.setSid(PrefsUtil.getSid(update));
        code.setPhoneno("13800138021");
        update.presenter.getAuthCode(code);
        waitFor(() -> !update.binding.newCodeButton.isEnabled());
        ResetPhoneRequestBean reset = new ResetPhoneRequestBean();
        reset.setSid(PrefsUtil.getSid(update));
        reset.setToken(PrefsUtil.getToken(update));
        reset.setPhoneno("13800138021");
        reset.setAuthcode(server().smsCode("13800138021"));
        // authcode carries the new number's code and authcode1 the old number's, both read back
        // from the server.
        reset.setAuthcode1(server().smsCode("13800138020"));
        update.presenter.resetPhone(reset);
        waitFor(update::isFinishing);
        assertEquals("修改成功", lastToast());
        // The activity finishes with RESULT_OK and a result intent, which the next step delivers
        // to SafeActivity.
        assertEquals(Activity.RESULT_OK, shadowOf(update).getResultCode());

        // receiveResult hands that intent to SafeActivity's result handler, which shows the new
        // number.
        shadowOf(safe).receiveResult(open, Activity.RESULT_OK, shadowOf(update).getResultIntent());
        assertEquals("13800138021", safe.binding.phoneNumber.getText().toString());
    }

    @Test
    public void bindQqAndWechat() throws Exception {
        signIn("13800138030");
        SafeActivity safe = Robolectric.buildActivity(SafeActivity.class).setup().get();
        Screens.show(safe);
        // QQ's stand-in answers the login with an error.
        safe.binding.bindQq.performClick();
        waitFor(() -> toastIs("QQ not installed"));
        // WeChat: not installed, then installed and answering the sign-in request.
        safe.binding.bindWechat.performClick();
        assertEquals("未安装微信，请先前往下载安装", lastToast());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registering a package named com.tencent.mm with the package manager lets the next click
        // go ahead.
        shadowOf(app().getPackageManager()).installPackage(wechat);
        safe.binding.bindWechat.performClick();

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wx-auth-code";
        Bundle bundle = new Bundle();
        // The response is written into a bundle the way the WeChat SDK reads it back; errCode 0
        // marks success and code carries the auth code.
        resp.toBundle(bundle);
        // WeChat marks its answers with this token.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(app(), args);
        Intent answer = nextStarted(WXEntryActivity.class);
        // Building WXEntryActivity lets it read the answer and start SafeActivity with the auth
        // code in the code extra.
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
        Intent back = nextStarted(SafeActivity.class);
        assertEquals("wx-auth-code", back.getStringExtra("code"));
        // Robolectric only records that started intent, so onNewIntent is called by hand; it sends
        // the bind and shows the toast.
        safe.onNewIntent(back);
        waitFor(() -> toastIs("绑定微信成功"));
    }

    @Test
    public void deleteAccount() throws Exception {
        signIn("13800138040");
        SafeActivity safe = Robolectric.buildActivity(SafeActivity.class).setup().get();
        safe.binding.deleteAccount.performClick();
        Dialog confirm = clickDialog(R.id.yes);
        Screens.show("DeleteAccountDialog", confirm);
        waitFor(safe::isFinishing);
        // SafeActivity finishes with result code 4 and the session is cleared, iid to -1 and token
        // to empty.
        assertEquals(4, shadowOf(safe).getResultCode());
        assertEquals(-1L, PrefsUtil.getIid(app()));
        assertEquals("", PrefsUtil.getToken(app()));
    }

    @Test
    public void logOut() throws Exception {
        signIn("13800138050");
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        // tap, not performClick, so the app's click throttle cannot drop this click.
        tap(user.getBinding().itemLogingOut);
        // The confirm dialog's refuse button ("确认") is the one that logs out.
        clickDialog(R.id.no);
        waitFor(() -> toastIs("退出登录成功"));
        assertEquals(-1L, PrefsUtil.getIid(app()));
        assertEquals("", PrefsUtil.getToken(app()));
        assertEquals("登录/注册", user.getBinding().nicknameText.getText().toString());
    }

    @Test
    public void expiredSessionGoesToLogin() throws Exception {
        signIn("13800138060");
        // The stored token is replaced with "expired", so the feedback request's session check
        // fails on the server.
        PrefsUtil.setToken(app(), "expired");
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        feedback.getBinding().contentInput.setText("意见");
        feedback.getBinding().contactInput.setText("13800138060");
        tap(feedback.getBinding().incTop.tvSubmit);
        // The app's answer to that failure clears the iid and opens OtherLoginActivity, found past
        // any other screen started meanwhile.
        waitFor(() -> PrefsUtil.getIid(app()) == -1L);
        assertNotNull(nextStarted(OtherLoginActivity.class));
    }
}
