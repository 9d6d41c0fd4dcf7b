/*
 * Implements every app download callback as a no-op, so it can be passed wherever a download
 * listener is required without reacting to progress.
 */
package app.login.listeners

import com.kwad.sdk.api.KsAppDownloadListener

/**
 * 空的app下载进度监听
 */
class EmptyAppDownloadListener : KsAppDownloadListener {

    override fun onIdle() {

    }

    override fun onDownloadStarted() {

    }

    override fun onProgressUpdate(percent: Int) {

    }

    override fun onDownloadFailed() {

    }

    override fun onDownloadFinished() {

    }

    override fun onInstalled() {

    }
}
