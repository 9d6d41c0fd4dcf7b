/*
 * Dialog-styled screen started by the account screen when its signature check fails; it sizes its
 * window to 80% of the display width and offers one button that opens a download page in another
 * app. initBinding applies the dialog theme and builds the view binding, and initData resizes the
 * window. loadData wires the button, which reads the page address from the "system_config"
 * preferences and has a built-in fallback. The back key is consumed, so the screen cannot be
 * closed with it.
 */
package com.dratevex.photoadvert.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DeviceUtils;

import com.zenretra.R;
import com.dratevex.photoadvert.base.BaseActivity;
import com.dratevex.photoadvert.databinding.ActivitySmsBinding;
import com.dratevex.photoadvert.weight.ScrollTextView;
import com.tencent.bugly.beta.Beta;

public class SmsActivity extends BaseActivity {
    public ActivitySmsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the Bugly Beta download listener when the screen is destroyed.
        Beta.unregisterDownloadListener();
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public boolean hasBackButton() {
        return true;
    }

    @Override
    public void initData() {
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // e.g. a 1080-pixel-wide display gives an 864-pixel window; the int cast truncates any
        // fraction.
        p.width = (int) (display.getWidth() * 0.8);
        getWindow().setAttributes(p);
    }

    @Override
    public void loadData() {
        binding.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SharedPreferences system_config = getSharedPreferences("system_config", MODE_PRIVATE);
                    // Falls back to the built-in address when no url has been stored.
                    String url = system_config.getString("url", "https://download.example/share.html");
                    Uri uri = Uri.parse(url);
                    // Any failure to open the page, such as no app being able to view the link, is
                    // caught and shows a toast asking the user to connect and restart.
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(it);
                } catch (Exception e) {
                    DeviceUtils.showToast(SmsActivity.this,"请联网后重启");
                }
            }
        });
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initBinding() {
        // The theme is set before inflation so the inflated views pick up the dialog style.
        setTheme(R.style.DialogActivityTheme);
        View root = getLayoutInflater().inflate(R.layout.activity_sms, null, false);
        // id tracks the last looked-up view, so the exception below names the first required view
        // that is absent.
        int id;
        id = R.id.content;
        ScrollTextView content = root.findViewById(id);
        if (content != null) {
            id = R.id.start;
            TextView start = root.findViewById(id);
            if (start != null) {
                id = R.id.title;
                TextView title = root.findViewById(id);
                if (title != null) {
                    // Reached only when content, start and title all exist.
                    binding = new ActivitySmsBinding((LinearLayout) root, content, start, title);
                    setContentView((LinearLayout) root);
                    return;
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true here means the back key is fully handled and never reaches the base
        // class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //不执行父类点击事件
            return true;
        }
        //继续执行父类其他点击事件
        return super.onKeyDown(keyCode, event);
    }
}
