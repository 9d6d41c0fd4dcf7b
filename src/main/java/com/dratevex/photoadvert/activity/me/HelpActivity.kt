/*
 * Shows a list of help topics and opens the matching help page when one is tapped. The view
 * binding is built lazily from activity_help on first use. initView gives the RecyclerView a
 * vertical LinearLayoutManager and a HelpAdapter, and initListener wires the top bar's close
 * image. A tapped row's position travels to HelpContentActivity as the "index" extra, where it
 * selects both the title and the body of the page.
 */
package com.dratevex.photoadvert.activity.me

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import b.f.a.callback.ItemClickListener
import app.me.user.HelpCloseClickListener
import app.util.DeviceUtils
import com.dratevex.photoadvert.MApplication
import com.dratevex.photoadvert.R
import com.dratevex.photoadvert.adapter.me.HelpAdapter
import com.dratevex.photoadvert.base.BaseActivity
import com.dratevex.photoadvert.databinding.ActivityHelpBinding
import com.dratevex.photoadvert.databinding.IncludeTopBlackBinding

import com.umeng.analytics.MobclickAgent

class HelpActivity: BaseActivity() {


    companion object{
        const val DEFAULT_INDEX = 0
    }

    // Inflates the layout and binds its views, failing with the name of the first missing view
    private val binding: ActivityHelpBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_help, null, false)
        // missingId is advanced just before each lookup, so when a lookup returns null and the
        // block exits, it names that view; if top_bar exists but help_list does not, the message
        // carries help_list's resource name.
        var missingId = R.id.top_bar
        run {
            val topView = view.findViewById<View>(R.id.top_bar) ?: return@run
            val topBar = IncludeTopBlackBinding.bind(topView)
            missingId = R.id.help_list
            val helpList = view.findViewById<RecyclerView>(R.id.help_list) ?: return@run
            // The root must be a LinearLayoutCompat, otherwise the cast throws ClassCastException
            // rather than the missing-view error.
            return@lazy ActivityHelpBinding(view as LinearLayoutCompat, topBar, helpList)
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun initData() {}

    override fun initListener() {
        binding.topBar.firstImage.setOnClickListener(HelpCloseClickListener(this))
    }

    override fun initView() {
        binding.topBar.secondText.text = "帮助中心"
        binding.helpList.layoutManager = LinearLayoutManager(this)
        val adapter = HelpAdapter(this)
        binding.helpList.adapter = adapter


        adapter.onItemClickListener = object : ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // An analytics event is logged against the application instance on every tap,
                // before the help page is started.
                MobclickAgent.onEvent(MApplication.instance,"help_click_item")

                val intent = Intent(this@HelpActivity, HelpContentActivity::class.java)
                intent.putExtra("index", position)
                this@HelpActivity.startActivity(intent)
            }
        }
    }

    override fun initStatusBar() {
        DeviceUtils.setStatusBarDarkMode(this)
        DeviceUtils.setStatusBarColor2(this, ContextCompat.getColor(this, R.color.top_status_bar_bac))
    }

    override fun setContentLayout() {
        setContentView(binding.rootLayout)
    }


    override fun isToolbarVisible(): Boolean = true
    override fun isBackButtonVisible(): Boolean = true
}
