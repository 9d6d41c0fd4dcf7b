/*
 * Builds a confirmation dialog with a title, up to two buttons and an optional close icon. The
 * constructors store these settings, and onCreate applies them to the views. The dialog's Context
 * is wrapped so that sizes follow a 360 dp design width. Button taps go to an
 * OnClickBottomListener, which receives the dialog and decides whether to dismiss it; the close
 * icon dismisses directly. setTitle works both before and after onCreate.
 */
package com.dratevex.photoadvert.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenretra.R;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.utils.ScreenUtils;

public class CheckDialog extends Dialog {
    private TextView messageTv;
    private TextView agree, refuse;
    private String agreeTitle, refuseTitle, title;
    private ImageView ivClose;
    private TextView titleTv;
    public CheckDialog.OnClickBottomListener onClickBottomListener;
    /**
     * Passed to setCanceledOnTouchOutside in onCreate: true lets a tap outside cancel the dialog.
     */
    private boolean focus = false;
    private boolean showClose = false;
    /**
     * Gravity of the title text; the shorter constructor keeps this left default.
     */
    private int gravity = Gravity.LEFT;

    public String getTitle() {
        return title;
    }
    /**
     * Wraps the base Context in one that serves its own Resources, built from the base's assets,
     * display metrics and configuration. Every getResources call reapplies AutoSize's width-based
     * density for a 360 dp wide design, so resources read through this context follow that width.
     */
    private static Context adjustAutoSize(Context base) {
        return new ContextWrapper(base) {
            private Resources mResources;

            {
                final Resources resources = super.getResources();
                mResources = new Resources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration());
            }

            @Override
            public Resources getResources() {
                AutoSizeCompat.autoConvertDensityBaseOnWidth(mResources, 360f);
                return mResources;
            }
        };
    }
    
    public CheckDialog(Context context,boolean focus, String title, String agreeTitle, String refuseTitle, boolean showClose) {
        // The wrapped Context goes to super, so the dialog inflates its layout with the adjusted
        // density.
        super(adjustAutoSize(context), R.style.Light_Dialog);
        this.focus=focus;
        this.title = title;
        this.agreeTitle = agreeTitle;
        this.refuseTitle = refuseTitle;
        this.showClose = showClose;
    }

    public CheckDialog(Context context, int gravity, boolean focus, String title, String agreeTitle, String refuseTitle, boolean showClose) {
        super(adjustAutoSize(context), R.style.Light_Dialog);
        this.gravity = gravity;
        this.focus = focus;
        this.title = title;
        this.agreeTitle = agreeTitle;
        this.refuseTitle = refuseTitle;
        this.showClose = showClose;
    }

    private void initEvent() {
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the buttons do nothing and the dialog stays open; the
                // listener has to dismiss it itself.
                if (onClickBottomListener != null) {
                    onClickBottomListener.onAgreeClick(CheckDialog.this);
                }
            }
        });
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onRefuseClick(CheckDialog.this);
                }
            }
        });
    }

    private void initView() {
        // Must run after setContentView in onCreate, since these lookups search the dialog's
        // content.
        agree = findViewById(R.id.yes);
        refuse = findViewById(R.id.no);
        titleTv = findViewById(R.id.title);
        ivClose=findViewById(R.id.iv_close);
        titleTv.setText(title);
        titleTv.setGravity(gravity);
        // A null or empty button title hides that button; its text is set either way.
        agree.setVisibility(TextUtils.isEmpty(agreeTitle) ? View.GONE : View.VISIBLE);
        agree.setText(agreeTitle);
        refuse.setVisibility(TextUtils.isEmpty(refuseTitle) ? View.GONE : View.VISIBLE);
        refuse.setText(refuseTitle);
        ivClose.setVisibility(showClose?View.VISIBLE:View.GONE);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancel_ad);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is 80% of the screen width: on a 1080 px wide screen the dialog is 864 px wide.
        lp.width = (int) (ScreenUtils.getScreenSize(getContext())[0] * 0.8f);
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(focus);
        initView();
        initEvent();
    }

    public CheckDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    /**
     * Before onCreate titleTv is null, so only the field changes and initView applies it later.
     */
    public void setTitle(String title) {
        this.title = title;
        if(titleTv!=null)
            titleTv.setText(title);
    }

    @Override
    public void show() {
        super.show();
    }

    public interface OnClickBottomListener {
        /**
         * 点击确定按钮事件
         */
        void onAgreeClick(Dialog dialog);

        /**
         * 点击取消按钮事件
         */
        void onRefuseClick(Dialog dialog);

    }
}
