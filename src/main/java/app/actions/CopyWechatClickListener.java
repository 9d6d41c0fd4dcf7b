/*
 * Click handler that copies the bean's name to the system clipboard and shows a centered long
 * toast, built from a custom layout, saying it was copied. Half a second later it opens the app
 * with package com.tencent.mm if that app is installed, and it finishes the activity either way.
 * All screen access goes through the activity held by the DrainageCallback.
 */
package app.actions;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dratevex.photoadvert.R;
import com.dratevex.photoadvert.bean.DrainageBean;

public class CopyWechatClickListener implements View.OnClickListener {

    public final DrainageCallback controller;

    public final DrainageBean bean;

    public CopyWechatClickListener(final DrainageCallback controller,
                                   final DrainageBean bean) {
        this.controller = controller;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {

        // 复制
        ClipboardManager clipboard = (ClipboardManager) controller.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label is only a description for the clip; the text that gets copied is the bean's
        // name.
        ClipData clip = ClipData.newPlainText("simple_text", this.bean.getName());
        clipboard.setPrimaryClip(clip);
        // 复制结束
        // 弹出Toast
        final String message = String.format("已复制公众号%s，请搜索关注", this.bean.getName());
        final LayoutInflater inflater = LayoutInflater.from(controller.activity);
        final View layout = inflater.inflate(R.layout.toast, null);
        final TextView text = layout.findViewById(R.id.toast);
        final Toast toast = new Toast(controller.activity);
        text.setText(message);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
        // Toast结束
        // 跳转到微信
        controller.activity.binding.actionButton.postDelayed(() -> {
            Intent launchIntent = controller.activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            // getLaunchIntentForPackage returns null when the package is not installed, so the
            // start is skipped but the activity still finishes.
            if (launchIntent != null) {
                controller.activity.startActivity(launchIntent);
            }
            controller.activity.finish();
        }, 500); //延迟跳转，这里设置的是0.5秒
    }

}
