/*
 * Runs a test screen that requests and plays rewarded video ads through KsAdSDK. loadAd reads the
 * checked orientation button into orientation and portrait. It then builds a KsScene from that
 * value and the switch state, and passes the request to a RewardVideoListener built around this
 * activity. showRewardVideo later plays whatever ad rewardVideoAd holds, after attaching two
 * interaction listeners that hide the loading indicator and toast each playback event. Orientation
 * must be settled before loadAd builds the scene, because the scene takes the value at build time.
 */
package com.dratevex.photoadvert.activity.home.test

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.ad.listener.BActivityCheckListener
import app.ad.listener.BActivityClickListener
import app.ad.listener.RewardVideoListener
import app.common.ViewUtils
import app.util.DeviceUtils
import app.util.DeviceUtils as ToastUtils
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.dratevex.photoadvert.R
import com.dratevex.photoadvert.base.BaseActivity
import com.dratevex.photoadvert.databinding.ATest1Binding

class BActivity : BaseActivity() {

    /**
     * Reset to null by loadAd, and checked by showRewardVideo, which refuses to play while it is
     * null or reports isAdEnable false.
     */
    @JvmField var rewardVideoAd: KsRewardVideoAd? = null

    /**
     * Lazy, so the layout is inflated once on first use in initView and every later access shares
     * that same view tree.
     */
    val binding by lazy { ATest1Binding.inflate(layoutInflater) }

    @JvmField var portrait: Boolean = true//横竖屏设置
    /**
     * Value passed to KsScene.Builder.screenOrientation: setOrientationMode sets 1 for portrait, 2
     * for landscape and ZERO for any other button id.
     */
    @JvmField var orientation = ZERO

    override fun loadAd() {
        binding.titleView.setOnClickListener(BActivityClickListener.instance)
        ViewUtils.initContainer(binding.llV)
        // Nullable because findViewById finds nothing until setContentView has run; in that case
        // the orientation step is skipped and orientation keeps its previous value.
        val radioGroup: RadioGroup? = findViewById(R.id.radio_group);
        if (radioGroup != null) {
            // Syncs the fields with the button already checked before the scene is built; for
            // example, with radioButton2 checked the scene gets screenOrientation(2).
            setOrientationMode(radioGroup.checkedRadioButtonId)
            radioGroup.setOnCheckedChangeListener(BActivityCheckListener(this))
        }

        // Drops any ad from an earlier load, so showRewardVideo cannot play a stale one while this
        // request is pending.
        rewardVideoAd = null

        //构建请求场景
        val builder = KsScene.Builder(9099000010L)
            //设置返回按钮点击后跳转地址
            .setBackUrl("ksad://returnback")
            //激励视频缓存数量
            .adNum(5)
            //设置视频横竖屏
            .screenOrientation(orientation)

                //设置自定义信息
        if (binding.switchView.isChecked){
            // Extra data is attached only while the switch is on; with it off, no extra map is
            // sent at all.
            val extraData: MutableMap<String, String> = HashMap()
            extraData["thirdUserId"] = "test-uerid-jia"
            extraData["extraData"] = "testExtraData"
            builder.rewardCallbackExtraData(extraData)
        }
        // The scene is fixed here, so later changes to orientation or the switch only take effect
        // on the next loadAd call.
        val scene = builder.build()
        //加载激励视频广告数据
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, RewardVideoListener(this))
    }

    @SuppressLint("SourceLockedOrientationActivity")
    fun changeLandscape(view: View) {
        // Toggles the activity between two fixed orientations: from landscape it goes to portrait,
        // and from any other value, including unspecified, it goes to landscape. It does not touch
        // the orientation field used for ads.
        requestedOrientation =
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
    }

    override fun isStatusBarImmersive(): Boolean = true
    override fun isTranslucent(): Boolean = true
    // 初始化状态栏
    override fun initStatusBar() {
        DeviceUtils.setStatusBarDarkMode(this)
        DeviceUtils.setStatusBarColor2(this, ContextCompat.getColor(this, R.color.white))
    }


    override fun initView() {
        setContentView(binding.root)
    }

    override fun onPrepare() {  }


    /**
     * Maps a radio button id to the orientation and portrait fields and toasts the result; loadAd
     * reads orientation when it next builds a scene.
     */
    fun setOrientationMode(resId: Int) {
        when (resId) {
            // The portrait button gives orientation 1 with portrait true, and the landscape button
            // gives orientation 2 with portrait false. Any other id falls back to ZERO and is
            // reported as portrait.
            R.id.radioButton1 -> {
                orientation = 1
                portrait = true

                Toast.makeText(this@BActivity, "竖屏展示设置成功", Toast.LENGTH_SHORT).show()
            }

            R.id.radioButton2 -> {
                orientation = 2
                portrait = false
                Toast.makeText(this@BActivity, "横屏展示设置成功", Toast.LENGTH_SHORT).show()
            }

            else -> {
                orientation = ZERO
                portrait = true
                Toast.makeText(this@BActivity, "竖屏展示设置成功", Toast.LENGTH_SHORT).show()
            }
        }
    }

    //展示激励视频
    fun showRewardVideo(configBase: KsVideoPlayConfig?) {
        // Guards against both a missing ad and one the SDK reports as not enabled; either way the
        // loading indicator is hidden so the screen does not stay in its loading state.
        if (rewardVideoAd == null || !rewardVideoAd!!.isAdEnable) {
            hideLoading()
            ToastUtils.showToast(
                this@BActivity,
                "暂无可用激励视频广告，请等待缓存加载或者重新刷新"
            )
            return
        }
        //设置广告视频播放的交互回调
        rewardVideoAd!!.setRewardAdInteractionListener(object : KsRewardVideoAd.RewardAdInteractionListener {
            //视频播放结束时回调
            override fun onVideoPlayEnd() {
                hideLoading()
                ToastUtils.showToast(this@BActivity, "激励视频广告播放完成" )
            }

            //视频播放出错时回调
            override fun onVideoPlayError(code: Int, extra: Int) {
                hideLoading()
                ToastUtils.showToast(this@BActivity, "激励视频广告播放出错")
            }

            //视频播放开始时回调
            override fun onVideoPlayStart() {
                hideLoading()
                ToastUtils.showToast(this@BActivity, "激励视频广告播放开始" )
            }

            //视频被点击时回调
            override fun onAdClicked() {
                hideLoading()
                ToastUtils.showToast(this@BActivity, "激励视频广告点击")
            }

            //视频被关闭时回调
            override fun onPageDismiss() {
                hideLoading()
                ToastUtils.showToast(this@BActivity, "激励视频广告关闭")
                // Closing the ad page ends this activity, while the play-again listener's dismiss
                // callback does not.
                finish()
            }

            //视频跳过播放完成回调
            override fun onVideoSkipToEnd(playDuration: Long) {
                hideLoading()
                ToastUtils.showToast(this@BActivity, "激励视频广告跳过播放完成")
            }

            //视频播放获取奖励时回调
            override fun onRewardVerify() {
                hideLoading()
                // The toast appends the ecpm value read from the same ad at reward time.
                ToastUtils.showToast(
                    this@BActivity,
                    "激励视频广告获取激励" + rewardVideoAd!!.ecpm
                )
            }

            //视频播放分步骤获取奖励时回调
            override fun onRewardStepVerify(taskType: Int, currentTaskStatus: Int) {
                // Both the task type and the current status go through describeTaskType, so codes
                // outside 0 to 2 show as empty text.
                val toastBuilder: StringBuilder = StringBuilder().append("激励视频广告分阶段获取激励，当前任务类型为：").append(describeTaskType(this@BActivity,taskType))
                    .append("，当前完成任务类型为：")
                    .append(describeTaskType(this@BActivity,currentTaskStatus))
                hideLoading()
                ToastUtils.showToast(this@BActivity, toastBuilder.toString())
            }
        })


        //设置再看一个的交互回调
        rewardVideoAd!!.setRewardPlayAgainInteractionListener(object : KsRewardVideoAd.RewardAdInteractionListener {
            //视频播放结束时回调
            override fun onVideoPlayEnd() {
                hideLoading()
                ToastUtils.showToast(this@BActivity, "再看一个" + "激励视频广告播放完成" )
            }

            //视频播放出错时回调
            override fun onVideoPlayError(code: Int, extra: Int) {
                hideLoading()
                ToastUtils.showToast(this@BActivity, "再看一个" + "激励视频广告播放出错")
            }

            //视频播放开始时回调
            override fun onVideoPlayStart() {
                hideLoading()
                ToastUtils.showToast(this@BActivity, "再看一个" + "激励视频广告播放开始")
            }

            //视频被点击时回调
            override fun onAdClicked() {
                hideLoading()
                ToastUtils.showToast(this@BActivity, "再看一个" + "激励视频广告点击")
            }

            //视频被关闭时回调
            override fun onPageDismiss() {
                hideLoading()
                ToastUtils.showToast(this@BActivity, "再看一个" + "激励视频广告关闭")
            }

            //视频跳过播放完成回调
            override fun onVideoSkipToEnd(playDuration: Long) {
                hideLoading()
                ToastUtils.showToast(this@BActivity, "再看一个" + "激励视频广告跳过播放完成")
            }

            //视频播放获取奖励时回调
            override fun onRewardVerify() {
                hideLoading()
                ToastUtils.showToast(
                    this@BActivity,
                    "再看一个" + "激励视频广告获取激励"
                )
            }

            //视频播放分步骤获取奖励时回调
            override fun onRewardStepVerify(taskType: Int, currentTaskStatus: Int) {
                val toastBuilder: StringBuilder = StringBuilder().append("激励视频广告分阶段获取激励，当前任务类型为：").append(describeTaskType(this@BActivity,taskType))
                    .append("，当前完成任务类型为：")
                    .append(describeTaskType(this@BActivity,currentTaskStatus))
                hideLoading()
                ToastUtils.showToast(this@BActivity, toastBuilder.toString())
            }
        })
        // Called only after both listeners are set, with configBase passed through as given, which
        // may be null.
        rewardVideoAd!!.showRewardVideoAd(this@BActivity, configBase)
    }




    companion object {
        /**
         * Orientation used for the scene when neither orientation button id matches.
         */
        const val ZERO = 0

        /**
         * Maps a task code to a label: 0 is watching the video, 1 is browsing the landing page, 2
         * is using the app, and anything else is empty. For example, taskType 1 gives the
         * landing-page label.
         */
        private fun describeTaskType(activity: BActivity, taskType: Int): String {
            return when (taskType) {
                0 -> "观看视频"
                1 -> "浏览落地页"
                2 -> "使用APP"
                else -> ""
            }
        }
    }

}
