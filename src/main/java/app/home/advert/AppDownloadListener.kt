/*
 * Implements every download and install callback of the ad SDK's app-download listener as an empty
 * method, so all download events are ignored.
 */
package app.home.advert

import com.kwad.sdk.api.KsAppDownloadListener

class AppDownloadListener : KsAppDownloadListener {
    override fun onIdle() {

    }

    override fun onDownloadStarted() {

    }

    override fun onProgressUpdate(percent: Int) {

    }

    override fun onDownloadFinished() {
    }

    override fun onDownloadFailed() {
    }

    override fun onInstalled() {
    }
}
