/*
 * Shows image categories as swipeable tabs and lets the user search images by name. loadData reads
 * every ImageInfoBean sorted by type and puts one TypeTabBean and one PhotoTypeFragment per
 * distinct type into the shared tabs and fragments lists. bindView hands those lists to the pager
 * adapter, gives each tab a custom label and moves to the requested start index. Typing in the
 * search box swaps the tab area for a result list fed by a name query, and clearing the box swaps
 * it back.
 */
package com.dratevex.photoadvert.activity.home

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import app.home.advert.PhotoTypeItemClickListener
import app.home.advert.PhotoTypeBackListener
import app.home.advert.ClearSearchListener
import app.home.advert.TabSelectListener
import app.common.ViewUtils
import app.db.DatabaseHolder
import app.util.DeviceUtils
import app.util.PrefsUtil
import app.util.SignatureChecker

import com.dratevex.photoadvert.MApplication
import com.dratevex.photoadvert.R
import com.dratevex.photoadvert.activity.SmsActivity
import com.dratevex.photoadvert.adapter.TypeAdapter
import com.dratevex.photoadvert.adapter.fragment.TabFragmentAdapter
import com.dratevex.photoadvert.base.BaseActivity
import com.dratevex.photoadvert.bean.ImageInfoBean
import com.dratevex.photoadvert.bean.TypeTabBean
import com.dratevex.photoadvert.dao.ImageInfoBeanDao
import com.dratevex.photoadvert.databinding.ActivityPhotoTypeBinding
import com.dratevex.photoadvert.fragment.PhotoTypeFragment
import com.umeng.analytics.MobclickAgent

import java.util.ArrayList
import java.util.HashMap

class PhotoTypeActivity : BaseActivity() {

    /**
     * Stays null until the end of initListeners, which is why the search watcher reaches it only
     * through safe calls.
     */
    var typeAdapter: TypeAdapter? = null
    /**
     * Tab to open first, read from the "index" extra in loadData; 0 leaves the pager on its
     * default first page.
     */
    var initialIndex: Int = 0
    val fragments: MutableList<Fragment> = mutableListOf()
    val tabs: MutableList<TypeTabBean> = mutableListOf()
    /**
     * Current search results; a fresh list replaces it on each non-empty query, and it is cleared
     * in place when the box is emptied.
     */
    var imageInfos: MutableList<ImageInfoBean> = mutableListOf()

    val binding: ActivityPhotoTypeBinding by DeviceUtils.lazySync {
        ActivityPhotoTypeBinding.inflate(layoutInflater)
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    override fun setContentLayout() {
        setContentView(binding.root)
    }

    override fun setupStatusBar() {
        DeviceUtils.setStatusBarDarkMode(this)
        DeviceUtils.setStatusBarColor2(this, ContextCompat.getColor(this, R.color.bg_txt_main_color))
    }

    override fun isSwipeBackEnabled() = true

    override fun isToolbarEnabled() = true

    override fun initListeners() {
        binding.topBar.firstImage.setOnClickListener(PhotoTypeBackListener(this))
        binding.clearIcon.setOnClickListener(ClearSearchListener(this))

        binding.searchInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable) {
                    // Non-empty text logs the query, shows the result list instead of the tabs and
                    // reruns the search; empty text restores the tabs.
                    if (editable.toString().isNotEmpty()) {
                        binding.clearIcon.setImageResource(R.drawable.dianjihou_icon)

                        val sensorsParams = HashMap<String, String>()
                        sensorsParams["type_search"] = editable.toString()
                        MobclickAgent.onEvent(MApplication.instance, "TYPE_SEARCH", sensorsParams)

                        ViewUtils.show(binding.rvResult)
                        ViewUtils.hide(binding.llTabModel)
                        // LIKE with % on both sides matches names that contain the typed text
                        // anywhere, e.g. "red" matches "dark red frame".
                        imageInfos = DatabaseHolder.getSession().imageInfoBeanDao.queryBuilder()
                            .where(ImageInfoBeanDao.Properties.Name.like("%$editable%")).list()
                        typeAdapter?.let {
                            it.items = imageInfos
                            it.notifyDataSetChanged()
                        }
                    } else {
                        binding.clearIcon.setImageResource(R.drawable.dianjiqian_icon)
                        typeAdapter?.let {
                            // Clears the list the adapter currently holds, so the result list is
                            // empty before it is hidden.
                            imageInfos.clear()
                            it.items = imageInfos
                            it.notifyDataSetChanged()
                        }
                        ViewUtils.show(binding.llTabModel)
                        ViewUtils.hide(binding.rvResult)
                    }
                }
            })

        // 初始化 RecyclerView
        binding.rvResult.layoutManager = LinearLayoutManager(this)
        typeAdapter = TypeAdapter(this, imageInfos).apply {
            setOnClick(PhotoTypeItemClickListener(this@PhotoTypeActivity))
        }
        binding.rvResult.adapter = typeAdapter
    }

    override fun bindView() {
        // 验证签名
        val sign = PrefsUtil.getSign(this)
        // When the stored sign fails SignatureChecker, SmsActivity is started; this activity is
        // not finished, and the tab setup below still runs.
        val signatureChecker = SignatureChecker(this, sign)

        if (!signatureChecker.isSignatureValid()) {
            // 如果签名验证失败，跳转到短信页面
            val intent = Intent(this, SmsActivity::class.java)
            startActivity(intent)
        }

        binding.topBar.secondText.text = "款式分类"

        // Reads tabs and fragments as loadData filled them; if they are empty, the pager and the
        // tab bar stay empty.
        val tabFragmentAdapter = TabFragmentAdapter(fragments, tabs, supportFragmentManager, this)
        binding.pager.adapter = tabFragmentAdapter

        // 关联TabLayout和ViewPager
        binding.tabLayout.setupWithViewPager(binding.pager)

        val tabCount = binding.tabLayout.tabCount
        if (tabCount > 0) {
            // Each tab gets tab_item_layout, with its text taken from the adapter's tabBeans at
            // the same position.
            for (i in 0 until tabCount) {
                val tab = binding.tabLayout.getTabAt(i)
                tab?.setCustomView(
                    LayoutInflater.from(tabFragmentAdapter.context)
                        .inflate(R.layout.tab_item_layout, null)
                        .apply {
                            findViewById<TextView>(R.id.tab_text).apply {
                                text = tabFragmentAdapter.tabBeans[i].name
                            }
                        }
                )
            }
        }

        if (binding.tabLayout.tabCount > 0) {
            // Tab 0 is styled as selected by hand, since only later selections go through
            // TabSelectListener; the !! relies on every tab having been given a custom view above.
            val customView = binding.tabLayout.getTabAt(0)!!.customView!!
            customView.findViewById<TextView>(R.id.tab_text).apply {
                setTextColor(ContextCompat.getColor(this@PhotoTypeActivity, R.color.bg_txt_main_color))
                setBackgroundResource(R.drawable.shape_tip_bg)
            }
            binding.tabLayout.addOnTabSelectedListener(TabSelectListener(this))
        }

        // Index 0 is already the pager's start page, so only other values move it.
        if (initialIndex != DEFAULT_INDEX) {
            binding.pager.setCurrentItem(initialIndex)
            binding.tabLayout.getTabAt(initialIndex)
        }
    }

    override fun loadData() {
        // 获取传递过来的参数
        val intent = intent
        // A missing extra falls back to DEFAULT_INDEX.
        initialIndex = intent.getIntExtra("index", DEFAULT_INDEX)

        // 查询数据库
        val imageInfoBeanList =
            DatabaseHolder.getSession().imageInfoBeanDao.queryBuilder()
                .orderAsc(ImageInfoBeanDao.Properties.Type).list()

        // 已添加的分类 ID
        val categoryList = ArrayList<Int>()

        // 构建分类和对应的 Fragment
        imageInfoBeanList.forEach { bean ->
            if (!categoryList.contains(bean.type)) { // 仅当分类 ID 未添加过时才添加
                // Rows arrive sorted by type, so tabs appear in ascending type order and each tab
                // takes the typename of the first row of its type; e.g. rows of types 3, 1, 3, 2
                // give tabs 1, 2, 3. tabs and fragments are appended together, so position i in
                // one list matches position i in the other.
                tabs.add(TypeTabBean().apply {
                    id = bean.type
                    name = bean.typename
                })
                categoryList.add(bean.type)
                // Each fragment receives its type as the "category" argument.
                fragments.add(PhotoTypeFragment().apply {
                    arguments = Bundle().apply {
                        putInt("category", bean.type)
                    }
                })
            }
        }
    }
}
