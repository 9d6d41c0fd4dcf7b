/*
 * Shows the privacy-permission screen, whose only action sends the user to the system's settings
 * page for this app so permissions can be changed there. The binding is inflated lazily from
 * activity_permission and holds the shared black top bar and a tv_setting text view. Unlike the
 * help screens, initView also attaches the close listener, and both toolbar flags return false.
 */
package com.dratevex.photoadvert.activity.me

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.common.setThrottledClickListener
import app.me.user.PermissionCloseClickListener
import app.util.DeviceUtils
import com.dratevex.photoadvert.R
import com.dratevex.photoadvert.base.BaseActivity
import com.dratevex.photoadvert.databinding.ActivityPermissionBinding
import com.dratevex.photoadvert.databinding.IncludeTopBlackBinding

class PermissionActivity : BaseActivity() {
    companion object {

        const val DEFAULT_INDEX = 0
    }

    // Inflates the layout and binds its views, failing with the name of the first missing view
    val binding: ActivityPermissionBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_permission, null, false)
        // missingId is updated before each lookup, so the thrown message names whichever of
        // top_bar or tv_setting is absent first.
        var missingId = R.id.top_bar
        run {
            val topView = view.findViewById<View>(R.id.top_bar) ?: return@run
            val topBar = IncludeTopBlackBinding.bind(topView)
            missingId = R.id.tv_setting
            val tvSetting = view.findViewById<TextView>(R.id.tv_setting) ?: return@run
            return@lazy ActivityPermissionBinding(view as LinearLayoutCompat, topBar, tvSetting)
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun initData() {
    }

    override fun initView() {
        binding.topBar.secondText.text = "隐私权限"
        binding.topBar.firstImage.setOnClickListener(PermissionCloseClickListener(this))

        binding.tvSetting.setThrottledClickListener {
            val intent = Intent()
            // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task rather than on
            // this app's back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The data URI has the form package:<packageName>, which tells
            // ACTION_APPLICATION_DETAILS_SETTINGS which app's details page to open.
            intent.data = Uri.fromParts("package", packageName, null)
            startActivity(intent)
        }
    }

    override fun initStatusBar() {
        DeviceUtils.setStatusBarDarkMode(this)
        DeviceUtils.setStatusBarColor2(this, resources.getColor(R.color.top_status_bar_bac))
    }

    override fun setContentLayout() {
        setContentView(binding.rootView)
    }


    override fun isToolbarVisible(): Boolean {
        return false
    }

    override fun isBackButtonVisible(): Boolean {
        return false
    }
}
