/*
 * Lets the user bind a phone number when none is stored, or change the stored number using codes
 * sent to both the old and new numbers. initLayout builds the binding that every other method
 * uses. initData then picks the mode from the stored phone and creates the two countdown timers.
 * The code buttons ask the presenter to send a code, and getAuthCodeSuccess disables the matching
 * button and restarts its timer. The confirm button checks the fields and sends a bind or reset
 * request, and bindPhone or resetPhone returns RESULT_OK with CHANGE_DATA and closes the screen
 * once the request succeeds.
 */
package com.dratevex.photoadvert.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.actions.CodeCountdownTimer;
import app.actions.PhoneCountdownTimer;
import app.util.DeviceUtils;
import app.util.PrefsUtil;

import com.dratevex.photoadvert.R;
import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.base.BaseActivity;
import com.dratevex.photoadvert.bean.AuthCodeRequestBean;
import com.dratevex.photoadvert.bean.BindPhoneRequestBean;
import com.dratevex.photoadvert.bean.ResetPhoneRequestBean;
import com.dratevex.photoadvert.databinding.ActivityUpdatePhoneBinding;

/**
 * Dialog-styled activity whose validation, requests and timers all read views through binding, so
 * initLayout must run before any other hook touches it.
 */
public class UpdatePhoneActivity extends BaseActivity {

    /**
     * Set only by initLayout once every required view is found; stays null if that method throws.
     */
    public ActivityUpdatePhoneBinding binding;
    /**
     * True when the stored phone is empty. It is false until initData sets it, and it decides
     * whether confirm binds a new number or resets the current one.
     */
    public boolean noPhoneBound = false;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Timer for the new-number code button, created in initData and replaced each time a code is
     * sent to a number other than the stored one.
     */
    public PhoneCountdownTimer newPhoneTimer;
    /**
     * Timer for the old-number code button, created in initData and replaced each time a code is
     * sent to the stored number.
     */
    public CodeCountdownTimer oldPhoneTimer;

    @Override
    public void initListeners() {
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Requests a code for the stored phone with no checks, since that number comes from
        // preferences rather than user input; the old-code row is hidden when none is stored.
        binding.oldCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading("获取验证码中");
                AuthCodeRequestBean it = new AuthCodeRequestBean();
                it.setSid(PrefsUtil.getSid(UpdatePhoneActivity.this));
                it.setPhoneno(PrefsUtil.getPhone(UpdatePhoneActivity.this));
                presenter.getAuthCode(it);
            }
        });
        binding.newCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is checked before format so the user sees the more specific prompt;
                // both checks return before showLoading, so no loading state is left open.
                if (TextUtils.isEmpty(binding.newPhoneEdit.getText().toString())) {
                    DeviceUtils.showToast(UpdatePhoneActivity.this, "请输入新手机号");
                    return;
                }

                if (!DeviceUtils.isMobileNumber(binding.newPhoneEdit.getText().toString())) {
                    DeviceUtils.showToast(UpdatePhoneActivity.this, "新手机号格式有误，请重新输入");
                    return;
                }

                showLoading("获取验证码中");
                AuthCodeRequestBean it = new AuthCodeRequestBean();
                it.setSid(PrefsUtil.getSid(UpdatePhoneActivity.this));
                it.setPhoneno(binding.newPhoneEdit.getText().toString());
                presenter.getAuthCode(it);
            }
        });
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In both branches the checks run in a fixed order and the first failure shows its
                // toast and stops. For example, an empty new number wins over a missing code.
                if (noPhoneBound) {
                    // 绑定手机号
                    if (TextUtils.isEmpty(binding.newPhoneEdit.getText().toString())) {
                        DeviceUtils.showToast(UpdatePhoneActivity.this, "请输入新手机号");
                        return;
                    }

                    if (!DeviceUtils.isMobileNumber(binding.newPhoneEdit.getText().toString())) {
                        DeviceUtils.showToast(UpdatePhoneActivity.this, "新手机号格式有误，请重新输入");
                        return;
                    }

                    if (TextUtils.isEmpty(binding.codeEdit.getText().toString())) {
                        DeviceUtils.showToast(UpdatePhoneActivity.this, "请输入验证码");
                        return;
                    }

                    showLoading("绑定中");
                    // A bind request carries sid and token from preferences plus the typed number
                    // and its single code.
                    BindPhoneRequestBean it = new BindPhoneRequestBean();
                    it.setSid(PrefsUtil.getSid(UpdatePhoneActivity.this));
                    it.setToken(PrefsUtil.getToken(UpdatePhoneActivity.this));
                    it.setPhoneno(binding.newPhoneEdit.getText().toString());
                    it.setAuthcode(binding.codeEdit.getText().toString());
                    presenter.bindphone(it);
                } else {
                    // 修改手机号
                    if (TextUtils.isEmpty(binding.newPhoneEdit.getText().toString())) {
                        DeviceUtils.showToast(UpdatePhoneActivity.this, "请输入新手机号");
                        return;
                    }

                    if (!DeviceUtils.isMobileNumber(binding.newPhoneEdit.getText().toString())) {
                        DeviceUtils.showToast(UpdatePhoneActivity.this, "新手机号格式有误，请重新输入");
                        return;
                    }

                    if (TextUtils.isEmpty(binding.codeEdit.getText().toString())) {
                        DeviceUtils.showToast(UpdatePhoneActivity.this, "请输入新验证码");
                        return;
                    }

                    // Only the reset flow requires the old-number code, because that row is
                    // visible only when a phone is already stored.
                    if (TextUtils.isEmpty(binding.oldCodeEdit.getText().toString())) {
                        DeviceUtils.showToast(UpdatePhoneActivity.this, "请输入旧验证码");
                        return;
                    }
                    // The new-number code goes in authcode and the old-number code in authcode1;
                    // no loading indicator is shown for this request.
                    ResetPhoneRequestBean it = new ResetPhoneRequestBean();
                    it.setSid(PrefsUtil.getSid(UpdatePhoneActivity.this));
                    it.setToken(PrefsUtil.getToken(UpdatePhoneActivity.this));
                    it.setPhoneno(binding.newPhoneEdit.getText().toString());
                    it.setAuthcode(binding.codeEdit.getText().toString());
                    it.setAuthcode1(binding.oldCodeEdit.getText().toString());
                    presenter.resetPhone(it);
                }

            }
        });
    }

    @Override
    public void bindPhone(boolean isSucc) {
        // On failure nothing happens here, so the dialog stays open with its fields intact; on
        // success the caller receives CHANGE_DATA true with RESULT_OK.
        if (isSucc) {
            Intent intent = new Intent();
            intent.putExtra("CHANGE_DATA", true);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void initData() {
        // Both timers start from the shared static durations on MApplication; getAuthCodeSuccess
        // overwrites those statics with 60000 before rebuilding a timer.
        newPhoneTimer = new PhoneCountdownTimer(UpdatePhoneActivity.this, MApplication.adTimeoutMillis, 1000);
        oldPhoneTimer = new CodeCountdownTimer(UpdatePhoneActivity.this, MApplication.adIntervalMillis, 1000);

        // An empty stored phone switches the screen to bind mode, hiding both old-number rows and
        // relabelling the remaining fields and title.
        noPhoneBound = TextUtils.isEmpty(PrefsUtil.getPhone(UpdatePhoneActivity.this));
        if (noPhoneBound) {
            binding.oldPhoneRow.setVisibility(View.GONE);
            binding.oldCodeRow.setVisibility(View.GONE);
            binding.newPhoneLabel.setText("手机号");
            binding.codeLabel.setText("验证码");
            binding.titleText.setText("绑定手机号");
        }
    }

    @Override
    public void getAuthCodeSuccess(String phone) {
        showToast("验证码已发送");
        // The branch is chosen by comparing the number the code went to with the stored phone. If
        // the typed new number equals the stored one, its code is handled as the old-number code.
        // In bind mode the stored phone is empty, so a code for the typed number takes the
        // new-number branch.
        if (phone.equals(PrefsUtil.getPhone(this))) {
            // 旧手机号
            setOldPhoneCodeEnabled(false);
            // The null check skips the restart if initData has not created the timer yet.
            if (oldPhoneTimer != null) {
                oldPhoneTimer.cancel();
                // 60 * 1000 = 60000 ms, written into the shared static before building a fresh
                // timer, so later timers built from it also use one minute.
                MApplication.adIntervalMillis = 60 * 1000;
                oldPhoneTimer = new CodeCountdownTimer(UpdatePhoneActivity.this, MApplication.adIntervalMillis, 1000);
                oldPhoneTimer.start();
            }
        } else {
            // 新手机号
            setNewPhoneCodeEnabled(false);
            if (newPhoneTimer != null) {
                newPhoneTimer.cancel();
                // Same one-minute reset as the old-number branch, applied to the new-number timer
                // and its static duration.
                MApplication.adTimeoutMillis = 60 * 1000;
                newPhoneTimer = new PhoneCountdownTimer(UpdatePhoneActivity.this, MApplication.adTimeoutMillis, 1000);
                newPhoneTimer.start();
            }
        }
    }

    @Override
    public void initWindow() {
        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Width is the display width minus 42 dp. For example, a 1080 px display where 42 dp
        // converts to 126 px gives a 954 px dialog; height wraps the content.
        p.width = d.getWidth() - DeviceUtils.dpToPx(UpdatePhoneActivity.this, 42.0);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);     //设置生效
    }

    @Override
    public boolean isTransparentStatus() {
        return true;
    }

    @Override
    public boolean isFullscreenLayout() {
        return true;
    }

    @Override
    public void initStatusBar() {
        DeviceUtils.setStatusBarDarkMode(this);
        DeviceUtils.setStatusBarColor2(this, getResources().getColor(R.color.top_status_bar_bac));
    }


    @Override
    public void initLayout() {
        // The dialog theme is set before the view is inflated so the inflated view picks up that
        // theme.
        setTheme(R.style.DialogActivityTheme);
        View view = getLayoutInflater().inflate(R.layout.activity_update_phone, null, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.update_code_edit;
        EditText codeEdit = (EditText) view.findViewById(R.id.update_code_edit);
        if (codeEdit != null) {
            missingId = R.id.update_old_code_edit;
            EditText oldCodeEdit = (EditText) view.findViewById(R.id.update_old_code_edit);
            if (oldCodeEdit != null) {
                missingId = R.id.update_new_phone_edit;
                EditText newPhoneEdit = (EditText) view.findViewById(R.id.update_new_phone_edit);
                if (newPhoneEdit != null) {
                    missingId = R.id.update_old_phone_row;
                    LinearLayout oldPhoneRow = (LinearLayout) view.findViewById(R.id.update_old_phone_row);
                    if (oldPhoneRow != null) {
                        missingId = R.id.update_code_label;
                        TextView codeLabel = (TextView) view.findViewById(R.id.update_code_label);
                        if (codeLabel != null) {
                            missingId = R.id.update_new_phone_label;
                            TextView newPhoneLabel = (TextView) view.findViewById(R.id.update_new_phone_label);
                            if (newPhoneLabel != null) {
                                missingId = R.id.update_new_code_button;
                                TextView newCodeButton = (TextView) view.findViewById(R.id.update_new_code_button);
                                if (newCodeButton != null) {
                                    missingId = R.id.update_old_code_button;
                                    TextView oldCodeButton = (TextView) view.findViewById(R.id.update_old_code_button);
                                    if (oldCodeButton != null) {
                                        missingId = R.id.update_back_button;
                                        TextView backButton = (TextView) view.findViewById(R.id.update_back_button);
                                        if (backButton != null) {
                                            missingId = R.id.update_confirm_button;
                                            TextView confirmButton = (TextView) view.findViewById(R.id.update_confirm_button);
                                            if (confirmButton != null) {
                                                missingId = R.id.tvcontenet;
                                                TextView titleText = (TextView) view.findViewById(R.id.tvcontenet);
                                                if (titleText != null) {
                                                    missingId = R.id.update_old_code_row;
                                                    // Looked up as a plain View, because only its
                                                    // visibility is changed in initData.
                                                    View oldCodeRow = view.findViewById(R.id.update_old_code_row);
                                                    if (oldCodeRow != null) {
                                                        missingId = R.id.update_bottom_layout;
                                                        LinearLayout bottomLayout = (LinearLayout) view.findViewById(R.id.update_bottom_layout);
                                                        if (bottomLayout != null) {
                                                            // The layout's root must be a LinearLayout, or this
                                                            // cast throws ClassCastException.
                                                            LinearLayout root = (LinearLayout) view;
                                                            binding = new ActivityUpdatePhoneBinding(root, codeEdit, oldCodeEdit,
                                                                    newPhoneEdit, oldPhoneRow, codeLabel, newPhoneLabel,
                                                                    newCodeButton, oldCodeButton, backButton, confirmButton,
                                                                    titleText, oldCodeRow, bottomLayout);
                                                            setContentView(root);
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
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Both timers are cancelled before the activity is torn down so that neither keeps ticking
        // against a destroyed screen.
        if (newPhoneTimer != null) {
            newPhoneTimer.cancel();
        }
        if (oldPhoneTimer != null) {
            oldPhoneTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void resetPhone(boolean isSucc) {
        // Success returns the same CHANGE_DATA result as bindPhone; failure only shows a toast and
        // leaves the entered values in place.
        if (isSucc) {
            showToast("修改成功");
            Intent intent = new Intent();
            intent.putExtra("CHANGE_DATA", true);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            showToast("修改手机号失败");
        }
    }

    /**
     * Enabling restores the get-code text and theme-coloured background; disabling only swaps to
     * the grey background and keeps whatever text is shown.
     */
    public final void setNewPhoneCodeEnabled(boolean isEnabled) {
        binding.newCodeButton.setEnabled(isEnabled);
        if (isEnabled) {
            binding.newCodeButton.setText("获取验证码");
            binding.newCodeButton.setBackground(getResources().getDrawable(R.drawable.card_theme_color_5));
        } else {
            binding.newCodeButton.setBackground(getResources().getDrawable(R.drawable.card_c8c8c8_5));
        }
    }

    /**
     * Mirror of setNewPhoneCodeEnabled for the old-number button, with the same text and
     * backgrounds.
     */
    public final void setOldPhoneCodeEnabled(boolean isEnabled) {
        binding.oldCodeButton.setEnabled(isEnabled);
        if (isEnabled) {
            binding.oldCodeButton.setText("获取验证码");
            binding.oldCodeButton.setBackground(getResources().getDrawable(R.drawable.card_theme_color_5));
        } else {
            binding.oldCodeButton.setBackground(getResources().getDrawable(R.drawable.card_c8c8c8_5));
        }
    }

}
