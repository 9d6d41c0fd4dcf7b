/*
 * Shows a full-screen, non-cancelable reward dialog for a finished task. It fills images, the
 * amount text and an optional animated button from TaskDoneData, and embeds a native ad view. The
 * constructor looks up the views and calls bindData, which wires the close and button clicks and
 * then calls loadAds. loadAds schedules the close icon to appear after 2500 ms and creates a
 * NativeAdPresenter, whose ViewCallback puts the ready ad view into adContainer. If any binding
 * step throws, the dialog posts a call to its close listener and dismisses itself; dismiss
 * destroys the presenter's ad and pauseAd forwards to it.
 */
package com.zenretra.cpl.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenretra.R;
import com.zenretra.common.image.loader.ImageLoader;
import com.zenretra.cpl.model.AdItem;
import com.zenretra.cpl.model.TaskDoneResponse.TaskDoneData;
import com.zenretra.cpl.presenter.NativeAdPresenter;
import com.zenretra.cpl.presenter.callback.ViewCallback;

import java.util.List;

public final class TaskDoneDialog extends Dialog {
    private LinearLayout contentLayout;
    private ImageView closeView;
    private TextView moneyTipView;
    private TextView addText;
    private TextView moneyView;
    private TextView moneyUnitView;
    private ImageView buttonView;
    private LinearLayout guessLayout;
    private ImageView leftView;
    private TextView guessView;
    private ImageView rightView;
    private NativeAdPresenter adHolder;
    private Activity activity;
    private FrameLayout adContainer;
    private ImageView headerView;
    private LinearLayout adBoxLayout;
    public View.OnClickListener closeListener;
    /**
     * Both listeners are read when their view is clicked, so they can be assigned after
     * construction.
     */
    public View.OnClickListener buttonListener;

    /**
     * Binding runs inside the constructor. Its failure path is posted to the main looper, so a
     * closeListener assigned right after construction on the main thread is still seen.
     */
    public TaskDoneDialog(Activity activity, TaskDoneData dialogResponseModel, List<AdItem> items) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.qa_cpl_dialog_task_done);
        View title = findViewById(android.R.id.title);
        if (title != null) {
            title.setVisibility(View.GONE);
        }
        // The divider id is resolved by name at runtime, and the view is hidden only if one is
        // found.
        int dividerId = this.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = this.findViewById(dividerId);
        if (divider != null) {
            divider.setVisibility(View.GONE);
        }
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        // Fills the screen with a transparent window, and blocks back presses and outside taps so
        // only the close icon or the button closes it.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        contentLayout = findViewById(R.id.ll_task_done_content);
        closeView = findViewById(R.id.iv_task_done_close);
        moneyTipView = findViewById(R.id.tv_task_done_money_tip);
        addText = findViewById(R.id.tv_task_done_add);
        moneyView = findViewById(R.id.tv_task_done_money);
        moneyUnitView = findViewById(R.id.tv_task_done_money_unit);
        buttonView = findViewById(R.id.iv_task_done_btn);
        guessLayout = findViewById(R.id.ll_task_done_guess);
        leftView = findViewById(R.id.iv_task_done_left);
        guessView = findViewById(R.id.tv_task_done_guess);
        rightView = findViewById(R.id.iv_task_done_right);
        adContainer = findViewById(R.id.fl_task_done_ad);
        headerView = findViewById(R.id.iv_task_done_header);
        adBoxLayout = findViewById(R.id.ll_ad_container);
        bindData(dialogResponseModel, items);
    }
    @Override
    public void dismiss() {
        // The ad is destroyed and the window removed even while the activity is finishing.
        if (adHolder != null) {
            // The presenter's ad is destroyed and the reference is dropped. After that, pauseAd
            // does nothing and later dismiss calls skip this block.
            if (adHolder.nativeAd != null) {
                adHolder.nativeAd.onDestroy();
            }
            adHolder = null;
        }
        // The icon is hidden before the activity check, so this happens even when the window
        // itself is left in place.
        closeView.setVisibility(View.INVISIBLE);
        if (activity == null) {
            return;
        }

        super.dismiss();
    }
    @Override
    public void show() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        super.show();
    }
    /**
     * The 2500 ms are counted from loadAds, which runs during construction, not from show.
     */
    private void showCloseDelayed() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                closeView.setVisibility(View.VISIBLE);
            }
        }, 2500);
    }
    /**
     * Each call rebinds the images, texts and listeners, then creates a new presenter and
     * schedules another close reveal through loadAds.
     */
    public void bindData(TaskDoneData model, List<AdItem> items) {
        try {
            ImageLoader.getInstance().displayImage(model.headerImageUrl, headerView);
            ImageLoader.getInstance().displayImage(model.leftImageUrl, leftView);
            ImageLoader.getInstance().displayImage(model.rightImageUrl, rightView);
            // buttonStatus 1 shows the button image and starts the pulse animation 500 ms later;
            // any other value hides the button.
            if (model.buttonStatus == 1) {
                buttonView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(model.buttonImageUrl, buttonView);
                Animation doubleAnim = AnimationUtils.loadAnimation(activity, R.anim.qa_cpl_btn_double_anim);
                doubleAnim.setInterpolator(new LinearInterpolator());
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Any running animation is cleared first, so the new one starts from its
                        // first frame.
                        if (buttonView.getAnimation() != null) {
                            buttonView.clearAnimation();
                        }
                        buttonView.startAnimation(doubleAnim);
                    }
                }, 500);
            } else {
                buttonView.setVisibility(View.GONE);
            }
            // money is shown through String.valueOf with no formatting.
            moneyView.setText(String.valueOf(model.money));
            moneyTipView.setText(model.moneyTip);
            // The external listener runs before dismiss, in both this handler and the button
            // handler below.
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (closeListener != null) {
                        closeListener.onClick(v);
                    }
                    dismiss();
                }
            });
            buttonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonListener != null) {
                        buttonListener.onClick(v);
                    }
                    dismiss();
                }
            });
            // Ads load last, only if every step above succeeded. An earlier throw skips both the
            // ad and the delayed close reveal.
            loadAds(items);
        } catch (Throwable e) {
            // On any failure the dialog closes itself on a later main-thread pass, calling
            // closeListener with a null view.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (closeListener != null) {
                        closeListener.onClick(null);
                    }
                    TaskDoneDialog.this.dismiss();
                }
            });

        }
    }

    /**
     * All items are handed to the presenter as they are.
     */
    private void loadAds(List<AdItem> items) {

        showCloseDelayed();

        adHolder = new NativeAdPresenter(activity, items, new ViewCallback() {
            @Override
            public void onAdViewReady(View view) {
                // Old children are removed first, so the container holds at most one ad view even
                // if the callback fires more than once.
                if (adContainer.getChildCount() > 0) {
                    adContainer.removeAllViews();
                }
                adContainer.addView(view);
            }
        });
    }

    /**
     * Does nothing once dismiss has cleared the presenter.
     */
    public void pauseAd() {
        if (adHolder != null) {
            adHolder.pauseAd();
        }
    }
}
