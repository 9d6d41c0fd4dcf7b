/*
 * Shows a bottom sheet as wide as the screen that displays an order price and lets the user choose
 * WeChat or Alipay before paying. The constructor stores the price, order type and order number.
 * onCreate lays out the window, then initView formats the price and picks the starting tab, and
 * initEvent wires the taps. The wechat flag is the state shared by the two tab rows, setTab and
 * the pay button, which passes it to OnClickBottomListener.onPay.
 */
package com.dratevex.photoadvert.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.helper.StringUtils;

import com.dratevex.photoadvert.R;

import java.text.DecimalFormat;

import me.jessyan.autosize.utils.ScreenUtils;

public class PayDialog extends Dialog {
    private ImageView ivAlipay;
    private ImageView ivClose;
    private ImageView ivWechat;
    private LinearLayout tvAlipay;
    private TextView tvPay;
    private TextView tvPrice;
    private LinearLayout tvWechat;
    /**
     * Current payment choice, where true means WeChat. initView replaces this starting value based
     * on ordertype, and each tab tap sets it again.
     */
    private boolean wechat = true;
    public OnClickBottomListener onClickBottomListener;
    /**
     * Always keeps two decimals and at least one integer digit, so 5 cents shows as 0.05 and 0
     * shows as 0.00.
     */
    private DecimalFormat df = new DecimalFormat("#0.00");
    private int price,ordertype;
    private String orderNo;

    public PayDialog(Context context,int type, int price, String orderNo) {
        super(context, R.style.BottomDialog);
        this.price = price;
        this.ordertype = type;
        this.orderNo = orderNo;
    }

    private void initEvent() {
        tvAlipay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                wechat = false;
                setTab();
            }
        });
        tvWechat.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                wechat = true;
                setTab();
            }
        });
        tvPay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The listener is read at tap time, so it may be set after show. Paying does not
                // dismiss the dialog; the listener receives the dialog and can close it. If no
                // listener is set, the tap does nothing.
                if (PayDialog.this.onClickBottomListener != null) {
                    PayDialog.this.onClickBottomListener.onPay(PayDialog.this, PayDialog.this.wechat);
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void initView() {
        tvPrice = findViewById(R.id.tv_price);
        tvPay = findViewById(R.id.tv_pay);
        tvAlipay = findViewById(R.id.tv_alipay);
        tvWechat = findViewById(R.id.tv_wechat);
        ivWechat = findViewById(R.id.iv_wechat);
        ivAlipay = findViewById(R.id.iv_alipay);
        ivClose = findViewById(R.id.iv_close);
        // Price is given in cents
        tvPrice.setText(StringUtils.newBuilder("¥").append(df.format(price/100f)).toString());
        // Order type 0 starts on WeChat, and any other value starts on Alipay.
        if(ordertype == 0){
            wechat = true;
            setTab();
        }else{
            wechat = false;
            setTab();
        }

    }

    /**
     * Puts the select icon on the chosen method and the unselect icon on the other, based on
     * wechat. The two icons must already have been found by initView.
     */
    private void setTab() {
        if (wechat) {
            ivWechat.setImageDrawable(getContext().getResources().getDrawable(R.drawable.select));
            ivAlipay.setImageDrawable(getContext().getResources().getDrawable(R.drawable.unselect));
        } else {
            ivWechat.setImageDrawable(getContext().getResources().getDrawable(R.drawable.unselect));
            ivAlipay.setImageDrawable(getContext().getResources().getDrawable(R.drawable.select));
        }
    }

    public int getPrice() {
        return price;
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The content must be set before initView looks up views, and the views must exist before
        // initEvent adds listeners. The window is pinned to the bottom and stretched to the screen
        // width from ScreenUtils, and touches outside do not close it.
        setContentView(R.layout.dialog_pay);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomAnimation);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ScreenUtils.getScreenSize(getContext())[0];
        window.setAttributes(attributes);
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public PayDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    /**
     * Only updates the value returned by getPrice, because the price text is formatted once in
     * initView.
     */
    public void setPrice(int price) {
        this.price = price;
    }

    public void show() {
        super.show();
    }

    public interface OnClickBottomListener {
        void onPay(Dialog dialog, boolean wechat);
    }
}
