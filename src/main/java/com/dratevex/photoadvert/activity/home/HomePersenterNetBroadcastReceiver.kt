/*
 * Handles connectivity broadcasts for the home screen. When a network is available, it either
 * reloads server info (if the stored server URL or the sid is empty) or re-uploads device info.
 * When the network is lost, it clears the sid, hides the loading view, shows a toast and logs an
 * analytics event. Clearing the sid means the next reconnect always takes the loadServerInfo path.
 */
package com.dratevex.photoadvert.activity.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import app.home.advert.HomeAdvertManager
import app.util.DeviceUtils
import app.util.PrefsUtil
import com.dratevex.photoadvert.MApplication
import com.umeng.analytics.MobclickAgent

/**
 * 网络改变广播
 */

class HomePersenterNetBroadcastReceiver(val presenter: HomeAdvertManager) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Every other action is ignored.
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            // The service is obtained from the presenter's home activity, not from the broadcast
            // context.
            val connectivityManager: ConnectivityManager =
                presenter.homeActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetworkInfo
            // A null activeNetworkInfo means there is no default network, which is treated the
            // same as unavailable.
            val networkConnectivity = activeNetwork != null && activeNetwork.isAvailable
            if (networkConnectivity) {
                val sp = context.getSharedPreferences("app", Context.MODE_PRIVATE)
                val serverApiUrl = sp.getString("server_api_url", "")

                // 服务器地址存在，&&有网络状态
                if (serverApiUrl!!.isEmpty() || PrefsUtil.getSid(context).isEmpty()) {
                    // Needed on a first run or after a disconnect, because both cases leave the
                    // sid empty.
                    presenter.loadServerInfo()
                } else {
                    // Registered already: refresh the device record and the specs.
                    presenter.homeActivity.uploadDeviceInfo()
                }
            } else {
                // Resetting the sid here sends the next successful reconnect through
                // loadServerInfo.
                PrefsUtil.setSid(presenter.homeActivity, "")
                val activity = presenter.homeActivity
                activity.hideLoading()
                DeviceUtils.showToast(activity, "网络异常，请检查您的网络")
                MobclickAgent.onEvent(MApplication.instance, "home_no_network")
            }
        }
    }

}
