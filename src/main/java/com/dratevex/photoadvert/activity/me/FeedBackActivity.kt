/*
 * Collects user feedback and contact details and submits them through the base class presenter.
 * The submit button checks both fields before showing a loading state, and feedSuccess closes that
 * state and finishes the screen. initWindow lazily builds the OkHttpClient shared through
 * MApplication and asynchronously fetches group info for GroupInfoCallback.
 */
package com.dratevex.photoadvert.activity.me

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import app.HeaderInterceptor
import app.common.ViewUtils
import app.me.user.DialHelpClickListener
import app.me.user.FeedBackCloseClickListener
import app.me.user.GroupInfoCallback
import app.me.user.QqContactClickListener
import app.util.DeviceUtils
import app.util.PrefsUtil
import com.dratevex.photoadvert.MApplication
import com.dratevex.photoadvert.R
import com.dratevex.photoadvert.base.BaseActivity
import com.dratevex.photoadvert.bean.request.FeedBackParam
import com.dratevex.photoadvert.databinding.ActivityFeedbackBinding

import com.umeng.analytics.MobclickAgent
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 意见反馈页面
 */
class FeedBackActivity : BaseActivity() {

    val binding: ActivityFeedbackBinding by DeviceUtils.lazySync {
        ActivityFeedbackBinding.inflate(layoutInflater)
    }
    override fun initListeners() {
        binding.incTop.secondText.text = "意见反馈"
        binding.incTop.firstImage.setOnClickListener(FeedBackCloseClickListener(this))
        ViewUtils.showView(binding.incTop.tvSubmit)
        // The contact and help handlers are separate classes that receive this activity.
        binding.submitText.setOnClickListener(QqContactClickListener(this))

        binding.titleText.setOnClickListener(DialHelpClickListener(this))

        // TextUtils.isEmpty only rejects empty text, so whitespace-only input passes both checks.
        ViewUtils.setDelayedClick(binding.incTop.tvSubmit) {
            if (TextUtils.isEmpty(binding.contentInput.text.toString())) {
                DeviceUtils.showToast(this, "请输入要反馈的意见")
                return@setDelayedClick
            }
            if (TextUtils.isEmpty(binding.contactInput.text.toString())) {
                DeviceUtils.showToast(this, "请输入您的联系方式")
                return@setDelayedClick
            }

            MobclickAgent.onEvent(MApplication.getInstance(), "FEEDBACK_CLICK_SUBMIT")

            showLoading("提交中")
            // The request carries both field texts plus the sid and token stored in prefs, read at
            // the moment of submission.
            presenter.feedBack(FeedBackParam(binding.contentInput.text.toString(),binding.contactInput.text.toString()).also {
                it.sid = PrefsUtil.getSid(this)
                it.token = PrefsUtil.getToken(this)
            })

        }
    }

    /**
     * Ends the flow started by showLoading: it dismisses the loading state, thanks the user and
     * closes the screen.
     */
    override fun feedSuccess() {
        dismissLoading()
        DeviceUtils.showToast(this,"提交成功，感谢你的反馈")
        finish()
    }

    override fun initData() {
        binding.contentInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // Counts characters of the current text, so typing "你好" shows "已输入2/200字". The
                // counter only reports the length and does not cap the input.
                val length = editable.toString().length
                binding.hintText.text = "已输入${length}/200字"
            }
        })
    }

    override fun initWindow() {
        // The client is built once and stored on MApplication, so later screens reuse the same
        // interceptor, timeouts and cache.
        if (MApplication.httpClient == null) {
            val cacheDir = MApplication.getInstance().externalCacheDir
            val builder =
                OkHttpClient.Builder()
            builder.addInterceptor(HeaderInterceptor())
            // Each of the connect, write and read phases has a 5 second limit.
            builder.followRedirects(true)
                .connectTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
            // The response cache is added only when the external cache directory exists. Its size
            // is 20 × 1024 × 1024 = 20,971,520 bytes.
            if (cacheDir != null && cacheDir.exists()) {
                builder.cache(Cache(cacheDir.absoluteFile, 20L * 1024 * 1024))
            }
            MApplication.httpClient = builder.build()
        }
        val okhttpClient = MApplication.httpClient

        // enqueue runs the request off the main thread, and GroupInfoCallback gets the result on
        // OkHttp's dispatcher thread.
        okhttpClient!!.newCall(
            Request.Builder().url("https://files.example/tool/ad/group.json").build()
        ).enqueue(
            GroupInfoCallback(this)
        )
    }


    companion object {
        private const val defaultId = 0
    }

    override fun initStatusBar() {
        //设置状态栏黑色字体
        DeviceUtils.setStatusBarDarkMode(this)
        DeviceUtils.setStatusBarColor2(this, resources.getColor(R.color.black))
    }

    override fun initLayout() {
        setContentView(binding.root)
    }

    override fun isTransparentStatus(): Boolean {
        return true
    }

    override fun isFullscreenLayout(): Boolean {
        return true
    }

}
