/*
 * Mirrors an ad app's download lifecycle onto the holder's action label. Idle and failed states
 * fall back to the ad's own action description, while finished and installed states switch to
 * install and open prompts.
 */
package app.ad.listener

import com.kwad.sdk.api.KsAppDownloadListener
import com.kwad.sdk.api.KsNativeAd
import com.dratevex.photoadvert.activity.home.test.CActivity

/**
 * app下载状态监听器
 */
class AppDownloadStatusListener(
    private val holder: CActivity.AdButtonHolder,
    private val nativeAd: KsNativeAd
) : KsAppDownloadListener {

    // 未开始下载/下载暂停状态
    override fun onIdle() {
        holder.tvAction.text = nativeAd.actionDescription
    }

    //开始下载
    override fun onDownloadStarted() {
        holder.tvAction.text = "开始下载"
    }

    //下载中
    override fun onProgressUpdate(percent: Int) {
        // The percent is formatted with %s, so 42 shows as "42/100"; the value is not clamped.
        holder.tvAction.text = String.format("%s/100", percent)
    }

    //下载失败
    override fun onDownloadFailed() {
        holder.tvAction.text = nativeAd.actionDescription
    }

    //下载完成
    override fun onDownloadFinished() {
        holder.tvAction.text = "立即安装"
    }

    //已安装
    override fun onInstalled() {
        holder.tvAction.text = "立即打开"
    }
}
