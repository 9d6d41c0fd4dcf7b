/*
 * Shows an app-update dialog for the upgrade that Bugly's Beta module reports, and lets the user
 * start, follow or cancel the download. initWindow sizes the window and reads upgradeType, and
 * initLayout builds the binding. initData then fills the labels from Beta.getUpgradeInfo and wires
 * the buttons. A download listener registered in onResume and removed in onDestroy keeps the
 * button text in step with the download task. The back key is swallowed, so the cancel button is
 * the only control here that calls finish.
 */
package com.dratevex.photoadvert.activity;

import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.pay.util.PayUtils;

import com.lihang.ShadowLayout;
import com.zenretra.R;
import com.dratevex.photoadvert.base.BaseActivity;
import com.dratevex.photoadvert.databinding.DialogUpgradeBinding;
import com.dratevex.photoadvert.weight.ScrollTextView;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;

/**
 * Dialog-styled activity; initLayout must set binding and initWindow must set upgradeType before
 * initData uses them.
 */
public class UpgradeActivity extends BaseActivity {
    public DialogUpgradeBinding binding;

    /**
     * Read from the intent extra in initWindow with a default of 2; the value 2 removes the cancel
     * button.
     */
    public int upgradeType;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        // Type 2, which is also the value when the extra is missing, hides cancel and gives the
        // download button a different background.
        if (upgradeType == 2) {
            binding.cancelButton.setVisibility(View.GONE);
            binding.downloadButton.setBackground(getResources().getDrawable(R.drawable.card_fa805f_8_bottom));
        }

        updateDownloadButton(Beta.getStrategyTask());
        // Each label keeps its layout text as a prefix and has the value appended. For example,
        // the saved-length label is followed by the formatted saved byte count of the current
        // strategy task.
        binding.savedLengthText.setText(binding.savedLengthText.getText().toString() + PayUtils.formatFileSize(Beta.getStrategyTask().getSavedLength()));

        binding.titleText.setText(binding.titleText.getText().toString() + Beta.getUpgradeInfo().title);
        binding.versionText.setText(binding.versionText.getText().toString() + Beta.getUpgradeInfo().versionName);
        binding.sizeText.setText(binding.sizeText.getText().toString() + PayUtils.formatFileSize(Beta.getUpgradeInfo().fileSize));
        binding.timeText.setText(binding.timeText.getText().toString() + Beta.getUpgradeInfo().publishTime);
        binding.contentText.setText(Beta.getUpgradeInfo().newFeature);

        binding.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startDownload returns the task whose status sets the button label; a null task
                // leaves the label unchanged.
                DownloadTask task = Beta.startDownload();
                updateDownloadButton(task);
            }
        });

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels the download before closing; this is the only finish call in the class.
                Beta.cancelDownload();
                finish();
            }
        });
    }

    @Override
    public void initWindow() {
        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Width is 80% of the display width, truncated to an int: 1080 px gives 864 and 1079 px
        // gives 863.
        p.width = (int) (d.getWidth() * 0.80);
        getWindow().setAttributes(p);     //设置生效
        // upgradeType is read here rather than in initData, so this hook must run before initData.
        upgradeType = getIntent().getIntExtra("upgradeType", 2);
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
    public void initLayout() {
        // The theme is applied before inflation so the inflated dialog layout uses it.
        setTheme(R.style.DialogActivityTheme);
        View view = getLayoutInflater().inflate(R.layout.dialog_upgrade, null, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.upgrade_cancel;
        Button cancelButton = (Button) view.findViewById(R.id.upgrade_cancel);
        if (cancelButton != null) {
            missingId = R.id.content;
            ScrollTextView contentText = (ScrollTextView) view.findViewById(R.id.content);
            if (contentText != null) {
                // The root must be a FrameLayout. It is passed to the binding twice, once as the
                // root and once as a child slot.
                FrameLayout root = (FrameLayout) view;
                missingId = R.id.upgrade_shadow;
                ShadowLayout shadowLayout = (ShadowLayout) view.findViewById(R.id.upgrade_shadow);
                if (shadowLayout != null) {
                    missingId = R.id.upgrade_size;
                    TextView sizeText = (TextView) view.findViewById(R.id.upgrade_size);
                    if (sizeText != null) {
                        missingId = R.id.start;
                        Button downloadButton = (Button) view.findViewById(R.id.start);
                        if (downloadButton != null) {
                            missingId = R.id.time;
                            TextView timeText = (TextView) view.findViewById(R.id.time);
                            if (timeText != null) {
                                missingId = R.id.title;
                                TextView titleText = (TextView) view.findViewById(R.id.title);
                                if (titleText != null) {
                                    missingId = R.id.upgrade_saved_length;
                                    TextView savedLengthText = (TextView) view.findViewById(R.id.upgrade_saved_length);
                                    if (savedLengthText != null) {
                                        missingId = R.id.upgrade_version;
                                        TextView versionText = (TextView) view.findViewById(R.id.upgrade_version);
                                        if (versionText != null) {
                                            binding = new DialogUpgradeBinding(root, cancelButton, contentText, root,
                                                    shadowLayout, sizeText, downloadButton, timeText, titleText,
                                                    savedLengthText, versionText);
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
        // Reached only if some lookup returned null; the resource name makes the failing id
        // readable in the exception.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the listener added in onResume after the superclass teardown has run.
        Beta.unregisterDownloadListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the dialog cannot be dismissed with it; other
        // keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume and removed only in onDestroy. The callbacks write to binding
        // and so rely on initLayout having succeeded.
        Beta.registerDownloadListener(new DownloadListener() {
            @Override
            public void onReceive(DownloadTask downloadTask) {
                //The number of downloaded bytes, download progress.
                binding.downloadButton.setText(PayUtils.formatFileSize(
                        Beta.getStrategyTask().getSavedLength()) + "");
            }

            @Override
            public void onCompleted(DownloadTask downloadTask) {
                //Task completion.
                updateDownloadButton(downloadTask);
                // After the completed task updates the label, startDownload is called once more
                // and its returned task is ignored.
                Beta.startDownload();
            }

            @Override
            public void onFailed(DownloadTask downloadTask, int i, String s) {
                //Task failed.
                updateDownloadButton(downloadTask);
                // On failure the button label follows the task status while the saved-length text
                // is replaced by the word failed.
                binding.savedLengthText.setText("failed");
            }

        });
    }

    public final void updateDownloadButton(DownloadTask task) {
        // A null task is ignored so that callers can pass the result of startDownload or
        // getStrategyTask directly.
        if (task == null) {
            return;
        }
        // Statuses 0, 4 and 5 share the start label, while 1, 2 and 3 each have their own. Any
        // other status leaves the current text unchanged, because there is no default case.
        switch (task.getStatus()) {
            case 0:
            case 4:
            case 5:
                // 开始下载
                binding.downloadButton.setText("开始下载");
                break;
            case 1:
                // 安装
                binding.downloadButton.setText("安装");
                break;
            case 2:
                // 暂停
                binding.downloadButton.setText("暂停");
                break;
            case 3:
                // 继续下载
                binding.downloadButton.setText("继续下载");
                break;
        }
    }
}
