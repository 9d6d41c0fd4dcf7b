package com.dratevex.photoadvert.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dratevex.photoadvert.activity.SafeActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Where WeChat returns after a sign-in request (the OpenSDK opens <package>.wxapi.WXEntryActivity).
 * The authorisation code goes back to the account-safety screen that asked for it, through its
 * onNewIntent as the "code" extra; a refused or cancelled sign-in brings no code.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false).handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            Intent intent = new Intent(this, SafeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                intent.putExtra("code", ((SendAuth.Resp) resp).code);
            }
            startActivity(intent);
        }
        finish();
    }
}
