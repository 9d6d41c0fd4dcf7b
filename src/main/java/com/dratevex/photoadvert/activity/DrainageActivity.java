package com.dratevex.photoadvert.activity;

import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.R;
import com.dratevex.photoadvert.base.BaseActivity;
import com.dratevex.photoadvert.databinding.ActivityDrainageBinding;

import app.actions.DrainageCallback;

import okhttp3.Request;

/**
 * The drainage pop-up: fetches its content, then DrainageCallback fills it in (title, text, the
 * action and cancel buttons) or closes the screen when the fetch fails.
 */
public class DrainageActivity extends BaseActivity {

    public ActivityDrainageBinding binding;

    @Override
    public void initLayout() {
        setTheme(R.style.DialogActivityTheme);
        binding = ActivityDrainageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        showLoading();
        Request request = new Request.Builder().url("https://assets.example/tool/zjz_ad/Drainage.json").build();
        MApplication.createHttpClient().newCall(request).enqueue(new DrainageCallback(this));
    }
}
