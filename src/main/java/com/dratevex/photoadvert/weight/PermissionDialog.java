/*
 * Shows a dialog 80% as wide as the screen that shows whether camera and storage permissions are
 * granted and forwards taps on them to a listener. The dialog is built on a context whose
 * resources are rescaled by AutoSizeCompat, while permission checks use the activity itself.
 * initView finds the views, hooks up the camera row, storage row and close icon, then calls
 * refresh to tick the checkboxes. initEvent hooks up the open button. refresh is public so the
 * ticks can be re-read after permission state changes.
 */
package com.dratevex.photoadvert.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dratevex.photoadvert.R;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.utils.ScreenUtils;

public class PermissionDialog extends Dialog {
    /**
     * Kept apart from getContext(), which returns the wrapped context, so that permission checks
     * run against the activity.
     */
    private Activity activity;
    private RoundCheckBox cbCamera;
    private RoundCheckBox cbStore;
    private ImageView ivClose;
    private LinearLayout llCamera;
    private LinearLayout llStore;
    public OnClickBottomListener onClickBottomListener;
    private TextView tvOpen;

    public PermissionDialog(Activity context) {
        // The dialog's own context is the rescaled wrapper, so its layout inflates with the
        // converted density.
        super(adjustAutoSize(context), R.style.BottomDialog);
        this.activity = context;
    }

    // Wraps the context so the dialog's resources are scaled to a 360dp design width
    private static Context adjustAutoSize(final Context context) {
        return new ContextWrapper(context) {
            final Resources resources = super.getResources();
            // The density conversion is applied to this separately built Resources object, which
            // is made from the base assets, display metrics and configuration.
            private Resources mResources = new Resources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration());

            public Resources getResources() {
                // Reapplied on every call with a 360 design width, so each resource lookup sees
                // the converted density.
                AutoSizeCompat.autoConvertDensityBaseOnWidth(mResources, 360.0f);
                return mResources;
            }
        };
    }

    private void initEvent() {
        // Each listener is checked for null at tap time, so it may be set after show. None of the
        // three listener callbacks dismisses the dialog; only the close icon does.
        tvOpen.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (PermissionDialog.this.onClickBottomListener != null) {
                    PermissionDialog.this.onClickBottomListener.onOpenClick(PermissionDialog.this);
                }
            }
        });
    }

    private void initView() {
        tvOpen = findViewById(R.id.agree);
        llCamera = findViewById(R.id.ll_camera);
        llStore = findViewById(R.id.ll_store);
        cbCamera = findViewById(R.id.cb_camera);
        cbStore = findViewById(R.id.cb_store);
        ivClose = findViewById(R.id.iv_close);
        llCamera.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (PermissionDialog.this.onClickBottomListener != null) {
                    PermissionDialog.this.onClickBottomListener.onOpenCameraClick(PermissionDialog.this);
                }
            }
        });
        llStore.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (PermissionDialog.this.onClickBottomListener != null) {
                    PermissionDialog.this.onClickBottomListener.onOpenStoreClick(PermissionDialog.this);
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        // refresh needs the checkboxes found above, so it runs last.
        refresh();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_permission);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // For example, a screen 1080 pixels wide gives a dialog 864 pixels wide, and the cast
        // drops any fraction.
        attributes.width = (int) (ScreenUtils.getScreenSize(getContext())[0] * 0.8f);
        window.setAttributes(attributes);
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    /**
     * Sets both checkboxes from the activity's permissions. It uses cbStore and cbCamera, so it
     * can only run after onCreate has found them.
     */
    public void refresh() {
        // Storage counts as granted only when both read and write are granted; either one alone
        // leaves the box unchecked.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            cbStore.setChecked(true);
        } else {
            cbStore.setChecked(false);
        }
        if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            cbCamera.setChecked(true);
        } else {
            cbCamera.setChecked(false);
        }
    }

    public PermissionDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public void show() {
        super.show();
    }

    /**
     * Each callback receives the dialog so it can dismiss or refresh it.
     */
    public interface OnClickBottomListener {
        void onOpenCameraClick(Dialog dialog);

        void onOpenClick(Dialog dialog);

        void onOpenStoreClick(Dialog dialog);
    }
}
