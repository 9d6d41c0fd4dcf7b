/*
 * Shows a 300dp-wide privacy and user agreement dialog whose message text carries two tappable,
 * colored links. Each link opens WebViewActivity with a page URL and a title. onCreate sets the
 * content and window, initView fills the title, buttons and message, and initEvent forwards agree
 * and refuse taps to OnClickBottomListener. Touching outside does not close the dialog, and
 * neither button dismisses it, so the listener decides what happens next.
 */
package com.dratevex.photoadvert.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.pay.util.PayUtils;

import com.dratevex.photoadvert.R;
import com.dratevex.photoadvert.activity.WebViewActivity;

public class PrivateDialog extends Dialog {
    private TextView agree;
    private TextView messageTv;
    public OnClickBottomListener onClickBottomListener;
    private TextView refuse;
    private TextView titleTv;

    public PrivateDialog(Context context) {
        super(context, R.style.BottomDialog);
    }

    private void initEvent() {
        agree.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (PrivateDialog.this.onClickBottomListener != null) {
                    PrivateDialog.this.onClickBottomListener.onAgreeClick();
                }
            }
        });
        refuse.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (PrivateDialog.this.onClickBottomListener != null) {
                    PrivateDialog.this.onClickBottomListener.onRefuseClick();
                }
            }
        });
    }

    private void initView() {
        agree = (TextView) findViewById(R.id.agree);
        refuse = (TextView) findViewById(R.id.refuse);
        // These two ids come from com.zenretra's R class. dialog_private must declare them, or the
        // setText calls below throw NullPointerException.
        titleTv = (TextView) findViewById(com.zenretra.R.id.title);
        messageTv = (TextView) findViewById(com.zenretra.R.id.message);
        titleTv.setText("隐私政策及用户协议概要");
        agree.setText("同意并开始");
        refuse.setText("不同意并退出");
        // The link ranges are fixed offsets into the private_des string, so they must be kept in
        // step if that text changes. A string shorter than 54 characters makes setSpan throw.
        SpannableStringBuilder ss = new SpannableStringBuilder();
        ss.append(getContext().getResources().getString(R.string.private_des));
        // The two links sit at fixed character ranges of the message text
        ss.setSpan(new ClickableSpan() {
            public void onClick(View widget) {
                PrivateDialog.this.startWebView("https://static.example/tool/zjz_ad/service.html", "用户协议");
            }
        }, 41, 47, 33);
        ss.setSpan(new ClickableSpan() {
            public void onClick(View widget) {
                PrivateDialog.this.startWebView("https://static.example/tool/zjz_ad/private.html", "隐私协议");
            }
        }, 48, 54, 33);
        messageTv.setText(ss);
        ForegroundColorSpan colorSpanA = new ForegroundColorSpan(Color.parseColor("#fa805f"));
        ForegroundColorSpan colorSpanB = new ForegroundColorSpan(Color.parseColor("#fa805f"));
        // The color spans use the same ranges as the links, so the link text is drawn in the given
        // color.
        ss.setSpan(colorSpanA, 41, 47, 33);
        ss.setSpan(colorSpanB, 48, 54, 33);
        // LinkMovementMethod makes the ClickableSpans respond to taps. The text is set again
        // afterwards so the displayed text also carries the color spans.
        messageTv.setMovementMethod(LinkMovementMethod.getInstance());
        messageTv.setText(ss);
        // A transparent highlight hides the background a link gets while it is pressed.
        messageTv.setHighlightColor(getContext().getResources().getColor(R.color.transparent));
    }

    /**
     * Passes url and title as extras and starts the activity from the dialog's context.
     */
    private void startWebView(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtras(bundle);
        getContext().startActivity(intent);
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_private);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is a fixed 300dp, converted to pixels by PayUtils.
        attributes.width = PayUtils.dpToPxSystem(300);
        window.setAttributes(attributes);
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    public PrivateDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public void show() {
        super.show();
    }

    /**
     * Once marked answered, this span draws with getAnsweredColor and no underline; otherwise it
     * keeps the default ClickableSpan look. Subclasses supply onClick and may override the color,
     * which defaults to the paint's link color.
     */
    public abstract class QuestionClickSpan extends ClickableSpan {
        private boolean m_bIsAnswered;

        public int getAnsweredColor(TextPaint ds) {
            return ds.linkColor;
        }

        public void setAnswered(boolean bAnswered) {
            this.m_bIsAnswered = bAnswered;
        }

        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            if (this.m_bIsAnswered) {
                ds.setColor(getAnsweredColor(ds));
                ds.setUnderlineText(false);
            }
        }
    }

    public interface OnClickBottomListener {
        void onAgreeClick();

        void onRefuseClick();
    }
}
