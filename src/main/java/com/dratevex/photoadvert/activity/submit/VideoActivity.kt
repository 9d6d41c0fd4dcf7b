/*
 * Plays an advert video full-screen from a fixed network URI. initView runs three steps in order:
 * it sets the window flags, starts streaming into the VideoView, and then wires the listeners. A
 * tap on the video goes to ExitConfirmListener and a long press on the cover image to a shared
 * ToastLongClickListener. VideoLoadingRunnable is posted to run 1.5 seconds later. onPause pauses
 * playback, and the other base hooks are either empty or report full-screen and immersive.
 */
package com.dratevex.photoadvert.activity.submit

import android.net.Uri
import android.os.Handler
import android.view.View
import app.electronic.advert.ExitConfirmListener
import app.electronic.advert.ToastLongClickListener
import app.electronic.advert.VideoLoadingRunnable
import app.util.DeviceUtils
import com.dratevex.photoadvert.base.BaseActivity
import com.dratevex.photoadvert.databinding.ActivityVideoBinding

/**
 * 广告视频播放页面
 */
class VideoActivity : BaseActivity() {
    val binding by lazy { ActivityVideoBinding.inflate(layoutInflater) }

    override fun initView() {
        setupWindow()
        startVideo()
        setListeners()
    }

    /**
     * With isImmersive, the navigation bar is hidden too and comes back only for a moment on a
     * swipe.
     */
    private fun setupWindow() {
        if (isImmersive()) {
            // LAYOUT_FULLSCREEN lets the content draw under the status bar, which initStatusBar
            // makes transparent.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    private fun startVideo() {
        val uri = Uri.parse("http://clips.vorwaerts-gmbh.de/big_buck_bunny.mp4")
        binding.videoView.setVideoURI(uri)
        binding.videoView.start()
        // Focus goes to the video view once playback has been asked to start.
        binding.videoView.requestFocus()
    }

    private fun setListeners() {
        binding.videoView.setOnClickListener(ExitConfirmListener(this))
        binding.coverImage.setOnLongClickListener(ToastLongClickListener.instance)
        // A Handler built with no arguments uses the current thread's looper, which is the main
        // thread here, so the runnable runs on the UI thread after 1500 ms.
        Handler().postDelayed(VideoLoadingRunnable(this), 1500)
    }

    override fun onPause() {
        // Playback is paused before the base class handles the pause.
        binding.videoView.pause()
        super.onPause()
    }

    override fun loadData() {}

    override fun initObserver() {}

    override fun initStatusBar() {
        DeviceUtils.makeStatusBarTransparent(this)
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun setupContentView() {
        setContentView(binding.root)
    }
}
