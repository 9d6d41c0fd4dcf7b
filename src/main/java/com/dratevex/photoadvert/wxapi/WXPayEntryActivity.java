package com.dratevex.photoadvert.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.base.update.ActivityStack;

import com.dratevex.photoadvert.activity.order.ElectronicsOrderDetailActivity;
import com.dratevex.photoadvert.activity.submit.ElectronicsActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Where WeChat returns after a payment (the OpenSDK opens <package>.wxapi.WXPayEntryActivity). The
 * result goes back to the screen that paid, through its onNewIntent: PAY_FINISH true when WeChat
 * reports success, no extra otherwise. The order itself is read again from the server there.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id comes with each order from the server; reading a result does not need it.
        api = WXAPIFactory.createWXAPI(this, null);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The order screen pays a new order; the order detail pays one created earlier.
            Class<?> payer = ActivityStack.getInstance().hasActivity(ElectronicsActivity.class)
                    ? ElectronicsActivity.class : ElectronicsOrderDetailActivity.class;
            Intent intent = new Intent(this, payer);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                intent.putExtra("PAY_FINISH", true);
            }
            startActivity(intent);
        }
        finish();
    }
}
