/*
 * Account security screen that shows the signed-in account and phone number, along with rows that
 * depend on the login type. From it the user can bind QQ or WeChat, open the phone update screen,
 * or delete the account. initBinding builds the view binding that the listeners and
 * refreshAccountInfo read. initData creates the Tencent client used by the QQ bind button, and
 * onCreate creates the WeChat API used by the WeChat bind button. Third-party results come back
 * asynchronously: QQ through onActivityResult into qqListener, and WeChat as a new intent carrying
 * a code. Both are forwarded to the presenter, whose outcomes return through bindQQ, bindWehcat
 * and deleteAcc, while the resultCode field decides what result the caller gets when the screen
 * pauses.
 */
package com.dratevex.photoadvert.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DeviceUtils;
import app.util.PrefsUtil;
import app.util.SignatureChecker;

import com.dratevex.photoadvert.R;
import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.base.BaseActivity;
import com.dratevex.photoadvert.bean.BindQQBean;
import com.dratevex.photoadvert.bean.BindWeChatBean;
import com.dratevex.photoadvert.bean.ThirdLoginBean;
import com.dratevex.photoadvert.databinding.ActivitySafeBinding;
import com.dratevex.photoadvert.databinding.IncludeTopBlackBinding;
import com.dratevex.photoadvert.weight.CheckDialog;
import com.tencent.connect.common.Constants;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.open.log.SLog;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class SafeActivity extends BaseActivity {

    public ActivitySafeBinding binding;
    public Tencent tencent;

    public boolean loginInProgress = false;
    /**
     * Created at field initialization so the same listener instance is handed to tencent.login and
     * to Tencent.onActivityResultData, which routes the SDK result back into QqLoginListener.
     */
    public IUiListener qqListener = new QqLoginListenerImpl(this);
    public IWXAPI wxApi;
    /**
     * Starts at 1. onActivityResult sets it to 2 and deleteAcc sets it back to 1, and onPause
     * reports result 5 to the caller only while it is 2.
     */
    public int resultCode = 1;
    public static final int defaultZero = 0;
    public static final String TAG = "SafeActivity";
    /**
     * Holds the WeChat authorization code only while onNewIntent builds the bind request; it is
     * set back to null right after.
     */
    public String wechatCode;

    @Override
    public void initListeners() {
        binding.topBar.back.setOnClickListener(new FinishClickListener(this));
        binding.updatePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 3 is matched in onActivityResult, which refreshes the screen when
                // the phone screen reports a change.
                startActivityForResult(new Intent(SafeActivity.this, UpdatePhoneActivity.class), 3);
            }
        });
        // 绑定QQ
        binding.bindQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> kack = new HashMap<>();
                // The analytics event is logged on every tap, before the already-bound check, with
                // the current QQ bind state as its attribute.
                kack.put("safe_bind_qq", PrefsUtil.isBindQq(SafeActivity.this) ? "Bind" : "UnBind");
                MobclickAgent.onEvent(MApplication.instance, "SAFE_BIND_QQ", kack);

                // When QQ is already bound, no login is started.
                if (PrefsUtil.isBindQq(SafeActivity.this)) {
                    return;
                }

                getIntent().putExtra("KEY_FORCE_QR_LOGIN", false);

                HashMap<String, Object> params = new HashMap<>();
                // 6: sensor landscape
                if (getRequestedOrientation() == 6) {
                    // Passes the SDK's restore-landscape flag so orientation is kept after its
                    // login UI returns.
                    params.put(Constants.KEY_RESTORE_LANDSCAPE, Boolean.valueOf(true));
                }

                // Requests all scopes, without QR-code login and without the SDK's download link.
                params.put(Constants.KEY_SCOPE, "all");
                params.put(Constants.KEY_QRCODE, false);
                params.put(Constants.KEY_ENABLE_SHOW_DOWNLOAD_URL, false);
                // The result does not come back here; it arrives through onActivityResult, which
                // passes it to qqListener. tencent is only set once initData has run.
                tencent.login(SafeActivity.this, qqListener, params);
                loginInProgress = false;
                SystemClock.elapsedRealtime();
            }
        });
        // 绑定微信
        binding.bindWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                HashMap<String, String> kack = new HashMap<>();
                kack.put("safe_bind_wechat", PrefsUtil.isBindQq(SafeActivity.this) ? "Bind" : "UnBind");
                MobclickAgent.onEvent(MApplication.instance, "SAFE_BIND_WECHAT", kack);

                // The WeChat bound state is read directly from the private "app" preferences,
                // rather than through PrefsUtil as the QQ check does.
                if (getSharedPreferences("app", Context.MODE_PRIVATE).getBoolean("bind_wechat", false)) {
                    return;
                }
                boolean installwechat = false;
                // Scans every installed package for the WeChat package name; a null list is
                // treated as WeChat not being installed.
                List<PackageInfo> list = getPackageManager().getInstalledPackages(0);
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).packageName.equals("com.tencent.mm")) {
                            installwechat = true;
                            break;
                        }
                    }
                }
                if (installwechat) {
                    SendAuth.Req request = new SendAuth.Req();
                    request.scope = "snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact";
                    request.state = "none";
                    // The authorization code comes back later as a new intent, handled in
                    // onNewIntent.
                    wxApi.sendReq(request);
                } else {
                    DeviceUtils.showToast(SafeActivity.this, "未安装微信，请先前往下载安装");
                }
            }
        });
        binding.placeholderRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        binding.deleteAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(MApplication.instance, "SAFE_DELETE_ACC");
                // Asks for confirmation first; only the agree button sends the delete request.
                showCheckDialog("注销后，账号信息将被清除，请问是否继续？", "继续注销","返回", false, new CheckDialog.OnClickBottomListener() {
                    @Override
                    public void onAgreeClick(Dialog dialog) {
                        MobclickAgent.onEvent(MApplication.instance, "SAFE_DELETE_ACC_AGREE");
                        dialog.dismiss();
                        showLoading("注销账号中");

                        ThirdLoginBean bean = new ThirdLoginBean();
                        bean.setSid(PrefsUtil.getSid(SafeActivity.this));
                        bean.setToken(PrefsUtil.getToken(SafeActivity.this));
                        // The outcome returns through deleteAcc, which sets result 4 and finishes
                        // the screen.
                        presenter.deleteAcc(bean);
                    }

                    @Override
                    public void onRefuseClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public void setupStatusBar() {
        DeviceUtils.setStatusBarDarkMode(this);
        DeviceUtils.setStatusBarColor2(this, getResources().getColor(R.color.top_status_bar_bac));
    }

    @Override
    public void initBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_safe, null, false);
        // id always holds the last looked-up view id, so when a lookup returns null the exception
        // below names that view; e.g. if l3 is absent, the chain stops with id = R.id.l3.
        int id;
        id = R.id.top_bar;
        View topView = root.findViewById(id);
        if (topView != null) {
            IncludeTopBlackBinding includeTopBlackBinding;
            // The top bar is an included layout, so it gets its own nested binding.
            includeTopBlackBinding = IncludeTopBlackBinding.bind(topView);
            id = R.id.back;
            ImageView back = root.findViewById(id);
            if (back != null) {
                id = R.id.l1;
                LinearLayout l1 = root.findViewById(id);
                if (l1 != null) {
                    id = R.id.l2;
                    LinearLayout l2 = root.findViewById(id);
                    if (l2 != null) {
                        id = R.id.l3;
                        LinearLayout l3 = root.findViewById(id);
                        if (l3 != null) {
                            id = R.id.l4;
                            LinearLayout l4 = root.findViewById(id);
                            if (l4 != null) {
                                id = R.id.l5;
                                LinearLayout l5 = root.findViewById(id);
                                if (l5 != null) {
                                    id = R.id.phone;
                                    TextView phone = root.findViewById(id);
                                    if (phone != null) {
                                        id = R.id.qq;
                                        TextView qq = root.findViewById(id);
                                        if (qq != null) {
                                            id = R.id.wexin;
                                            TextView wexin = root.findViewById(id);
                                            if (wexin != null) {
                                                id = R.id.zhanghao;
                                                TextView zhanghao = root.findViewById(id);
                                                if (zhanghao != null) {
                                                    id = R.id.view1;
                                                    View view1 = root.findViewById(id);
                                                    if (view1 != null) {
                                                        id = R.id.view2;
                                                        View view2 = root.findViewById(id);
                                                        if (view2 != null) {
                                                            // Reached only when every required view was found.
                                                            binding = new ActivitySafeBinding(
                                                                    (LinearLayout) root,
                                                                    includeTopBlackBinding,
                                                                    back,
                                                                    l1, l2, l3, l4, l5,
                                                                    phone, qq, wexin, zhanghao,
                                                                    view1, view2
                                                            );
                                                            setContentView((LinearLayout) root);
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing id into its resource name for the error message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }



    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public boolean hasBackButton() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created on every onCreate; the WeChat bind button needs it before it can send an
        // authorization request.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see this one.
        setIntent(intent);

        // A missing or empty code is treated as the user cancelling authorization.
        wechatCode = intent.getStringExtra("code");
        if (TextUtils.isEmpty(wechatCode)) {
            showToast("授权取消");
            return;
        }
        showLoading("绑定微信中");

        BindWeChatBean bean = new BindWeChatBean();
        bean.setSid(PrefsUtil.getSid(this));
        bean.setToken(PrefsUtil.getToken(this));
        bean.setWechattoken(wechatCode);
        // The result arrives through bindWehcat.
        presenter.bindWeChat(bean);

        wechatCode = null;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ login / app bar request codes
        if (requestCode == 11101 || requestCode == 10102) {
            // Hands QQ SDK results to qqListener before the base class sees them.
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        }
        super.onActivityResult(requestCode, resultCode, data);

        // The this prefix is needed because the parameter shadows the field. Any returned result,
        // from any request, sets it to 2, so the next onPause reports result 5.
        this.resultCode = 2;

        // Only a successful return from the phone update screen (request 3) can refresh the
        // screen. A null data intent throws inside the try and is absorbed by the catch.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            try {
                // 判断是否需要处理
                if (data.getBooleanExtra("CHANGE_DATA", false)) {
                    refreshAccountInfo();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onPause() {
        super.onPause();

        // The result is set on pause so it is already in place if the activity finishes
        // afterwards; e.g. after returning from the phone screen resultCode is 2, so the caller
        // gets 5.
        if (resultCode == 2) {
            setResult(5);
        }
    }

    @Override
    public void bindWehcat(boolean bindwechat) {
        // Presenter callback for the WeChat bind request; on success the stored account data is
        // read back into the views.
        if (bindwechat) {
            showToast("绑定微信成功");
            refreshAccountInfo();
        } else {
            showToast("绑定微信失败,请重试");
        }
    }

    @Override
    public void loadData() {

        // Checks the signature with SignatureChecker against the stored sign value. On a mismatch
        // SmsActivity is started on top, but this screen still loads its own data.
        SignatureChecker signatureChecker = new SignatureChecker(this, PrefsUtil.getSign(this));

        if (!signatureChecker.isSignatureValid()) {
            Intent intent = new Intent(this, SmsActivity.class);
            startActivity(intent);
        }

        refreshAccountInfo();
    }

    @Override
    public void deleteAcc() {
        // Setting 1 stops onPause from replacing result 4 with 5 while finish pauses the activity.
        this.resultCode = 1;
        showToast("注销账号成功");
        setResult(4);
        finish();
    }

    /**
     * Reads every value from PrefsUtil, so it reflects whatever the bind or phone-change flows
     * have stored. It is called on load and after each successful bind or phone change.
     */
    public final void refreshAccountInfo() {
        binding.topBar.title.setText("账号安全");
        // 判断是否已经绑定了账号
        if (!TextUtils.isEmpty(PrefsUtil.getNickname(SafeActivity.this))) {
            binding.accountName.setText(PrefsUtil.getNickname(SafeActivity.this));
        } else {
            binding.accountName.setText(PrefsUtil.getAcc(SafeActivity.this));
        }

        // Shows a placeholder text when no phone number is stored.
        binding.phoneNumber.setText(
                TextUtils.isEmpty(PrefsUtil.getPhone(SafeActivity.this)) ? "暂未绑定手机号" : PrefsUtil.getPhone(SafeActivity.this));

        // Login type 0 shows the account hint. Type 2 hides both the secondary row and its text,
        // and any other type shows them.
        binding.accountHint.setVisibility((PrefsUtil.getLoginType(this) == 0 ?
                View.VISIBLE : View.GONE));

        binding.secondaryRow.setVisibility((PrefsUtil.getLoginType(this) == 2 ?
                View.GONE : View.VISIBLE));

        binding.secondaryText.setVisibility((PrefsUtil.getLoginType(this) == 2 ?
                View.GONE : View.VISIBLE));
    }

    @Override
    public void bindQQ(boolean bindqq) {
        // Presenter callback for the QQ bind request; on success the views are refreshed.
        if (bindqq) {
            showToast("绑定QQ成功");
            refreshAccountInfo();
        } else {
            showToast("绑定QQ失败,请重试");
        }
    }

    @Override
    public void initData() {
        // Creates the QQ client with the app id and this app's file provider authority. If
        // creation fails the screen closes, because the QQ bind button depends on this client.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this, "com.dratevex.photoadvert.fileProvider");
        if (tencent == null) {
            SLog.e(TAG, "Tencent instance create fail!");
            finish();
        }
    }

    /**
     * Receives the QQ login result. On success it stores the session on tencent and asks the
     * presenter to bind the access token to the current account.
     */
    public class QqLoginListener extends DefaultUiListener {
        @Override
        public void onComplete(Object response) {
            // A null response or an empty JSON response counts as a failure.
            if (response == null) {
                DeviceUtils.showToast(SafeActivity.this, "绑定失败");
                return;
            }

            // The cast expects the SDK to deliver a JSONObject.
            JSONObject jsonResponse = (JSONObject) response;
            if (jsonResponse.length() == 0) {
                DeviceUtils.showToast(SafeActivity.this, "绑定失败");
                return;
            }
            response.toString();
            JSONObject object = (JSONObject) response;

            SystemClock.elapsedRealtime();

            try {

                // getString throws if any of the three keys is missing. That lands in the catch,
                // which shows a failure toast without contacting the presenter.
                String accessToken = object.getString("access_token");
                String expires = object.getString("expires_in");
                String openID = object.getString("openid");

                // The session is stored on tencent only when all three values are non-empty.
                if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(expires)
                        && !TextUtils.isEmpty(openID)) {
                    tencent.setAccessToken(accessToken, expires);
                    tencent.setOpenId(openID);
                }

                showLoading("绑定QQ中");

                BindQQBean bean = new BindQQBean();
                bean.setSid(PrefsUtil.getSid(SafeActivity.this));
                bean.setToken(PrefsUtil.getToken(SafeActivity.this));
                bean.setQqtoken(accessToken);
                // The outcome returns through bindQQ.
                presenter.bindQQ(bean);
            } catch (Exception e) {
                showToast("绑定失败");
            }
        }

        @Override
        public void onError(UiError e) {
            // Shows the SDK's error detail text as a toast.
            DeviceUtils.showToast(SafeActivity.this, e.errorDetail);
        }

        @Override
        public void onCancel() {
            DeviceUtils.showToast(SafeActivity.this, "登录授权取消");
            if (loginInProgress) {
                loginInProgress = false;
            }
        }
    }
}
