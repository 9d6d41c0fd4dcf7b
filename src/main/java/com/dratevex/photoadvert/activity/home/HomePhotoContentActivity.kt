/*
 * Shows the shooting requirements for one photo spec, chosen by the "iid" extra. initData loads
 * the matching ImageInfoBean from the greenDAO session, or builds it from built-in resource arrays
 * when no row exists. fillData writes its name, four notice lines, millimetre and pixel sizes, DPI
 * and a rounded example image into the binding. The take-photo button opens CameraXActivity with
 * the same iid. fillData depends on imageInfoBean having been set by initData.
 */
package com.dratevex.photoadvert.activity.home

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import app.common.ViewUtils
import app.db.DatabaseHolder
import app.util.DeviceUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.lihang.ShadowLayout
import com.dratevex.photoadvert.MApplication
import com.dratevex.photoadvert.R
import com.dratevex.photoadvert.activity.CameraXActivity
import com.dratevex.photoadvert.activity.me.HelpActivity
import com.dratevex.photoadvert.base.BaseActivity
import com.dratevex.photoadvert.bean.ImageInfoBean
import com.dratevex.photoadvert.dao.ImageInfoBeanDao
import com.dratevex.photoadvert.databinding.ActivityHomePhotoContentBinding
import com.dratevex.photoadvert.databinding.IncludeTopBinding
import com.umeng.analytics.MobclickAgent

class HomePhotoContentActivity : BaseActivity() {
    /**
     * Each lookup first records its id in missingId and exits the labelled run block on null. The
     * throw after the block therefore names the first view that could not be found, while a
     * complete set returns from the lazy initializer itself.
     */
    val binding: ActivityHomePhotoContentBinding by DeviceUtils.lazySync {
        val rootView = layoutInflater.inflate(R.layout.activity_home_photo_content, null, false)
        // 逐个查找必需的子视图，缺少时抛出带资源名的异常
        var missingId = R.id.in_top
        run findViews@{
            val inTop = IncludeTopBinding.bind(rootView.findViewById<View>(R.id.in_top) ?: return@findViews)
            missingId = R.id.iv_example
            val ivExample = rootView.findViewById<AppCompatImageView>(R.id.iv_example) ?: return@findViews
            missingId = R.id.first_shadow
            val firstShadow = rootView.findViewById<ShadowLayout>(R.id.first_shadow) ?: return@findViews
            missingId = R.id.second_shadow
            val secondShadow = rootView.findViewById<ShadowLayout>(R.id.second_shadow) ?: return@findViews
            missingId = R.id.content_layout
            val contentLayout = rootView.findViewById<LinearLayoutCompat>(R.id.content_layout) ?: return@findViews
            missingId = R.id.tv_size_mm
            val firstText = rootView.findViewById<TextView>(R.id.tv_size_mm) ?: return@findViews
            missingId = R.id.tv_size_px
            val secondText = rootView.findViewById<TextView>(R.id.tv_size_px) ?: return@findViews
            missingId = R.id.tv_dpi
            val thirdText = rootView.findViewById<TextView>(R.id.tv_dpi) ?: return@findViews
            missingId = R.id.tv_notice1
            val fourthText = rootView.findViewById<TextView>(R.id.tv_notice1) ?: return@findViews
            missingId = R.id.tv_notice2
            val fifthText = rootView.findViewById<TextView>(R.id.tv_notice2) ?: return@findViews
            missingId = R.id.tv_notice3
            val sixthText = rootView.findViewById<TextView>(R.id.tv_notice3) ?: return@findViews
            missingId = R.id.tv_notice4
            val seventhText = rootView.findViewById<TextView>(R.id.tv_notice4) ?: return@findViews
            missingId = R.id.tv_pat
            val eighthText = rootView.findViewById<TextView>(R.id.tv_pat) ?: return@findViews
            missingId = R.id.tv_tips_title
            val ninthText = rootView.findViewById<TextView>(R.id.tv_tips_title) ?: return@findViews
            // The cast throws ClassCastException if the layout root is not a RelativeLayout.
            return@lazySync ActivityHomePhotoContentBinding(
                rootView as RelativeLayout,
                inTop, ivExample, firstShadow, secondShadow,
                contentLayout, firstText, secondText, thirdText, fourthText,
                fifthText, sixthText, seventhText, eighthText, ninthText
            )
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }
    /**
     * Null until initData runs. It stays null when the iid matches neither a database row nor one
     * of the five defaults.
     */
    var imageInfoBean: ImageInfoBean? = null
    /**
     * Read once and cached; the value is 0 when the extra is absent.
     */
    private val iidLazy by DeviceUtils.lazySync { intent.getLongExtra("iid", 0) }
    fun getIid(): Long = iidLazy
    /**
     * Filled only on the fallback path of initData.
     */
    var imageInfoBeans: MutableList<ImageInfoBean> = ArrayList()
    override fun bindEvents() {
        ViewUtils.setClickListener(binding.inTop.ivBack){
            finish()
        }
        ViewUtils.setClickListener(binding.inTop.tvRight){
            startActivity(Intent(this@HomePhotoContentActivity, HelpActivity::class.java)
            )
            MobclickAgent.onEvent(MApplication.instance, "home_click_help")
        }
        ViewUtils.setClickListener(binding.tvPat){
            MobclickAgent.onEvent(MApplication.instance, "home_click_photograph")
            val intent = Intent(this@HomePhotoContentActivity, CameraXActivity::class.java)
            // Forwards the same iid so the camera screen uses this spec.
            intent.putExtra("iid", getIid())
            startActivity(intent)
        }
    }

    override fun fillData() {
        // Any failure, including a null imageInfoBean, stops filling at that point, and views
        // already set keep their new text.
        try {
            binding.inTop.subtitleText.text = imageInfoBean!!.name
            var noticeList: List<String> = imageInfoBean!!.notice
                .split("\n")
            // Only exactly four lines are used, so a notice such as "a\nb\nc" falls back to
            // R.string.hint_detail. If that string has fewer than four lines, the indexing below
            // throws into the catch.
            if (noticeList.size != 4) {
                val notice: String = getString(R.string.hint_detail)
                noticeList = notice.split("\n")
            }
            binding.tvNotice1.text = noticeList[0]
            binding.tvNotice2.text = noticeList[1]
            binding.tvNotice3.text = noticeList[2]
            binding.tvNotice4.text = noticeList[3]
            // For widem 35 and heightm 45, this shows "35*45mm".
            binding.tvSizeMm.text =
                imageInfoBean!!.widem.toString() + "*" + imageInfoBean!!.heightm + "mm"
            binding.tvSizePx.text =
                imageInfoBean!!.widep.toString() + "*" + imageInfoBean!!.heightp + "px"
            // With a dpi of 0, the layout's own text is kept.
            if (imageInfoBean!!.dpi != 0) {
                binding.tvDpi.text =
                    imageInfoBean!!.dpi.toString() + "DPI"
            }
            // While hidden, the help listener bound in bindEvents cannot be triggered.
            ViewUtils.hideView(binding.inTop.tvRight)
            // RoundedCorners takes its radius in pixels, not dp.
            val requestOptions = RequestOptions.bitmapTransform(
                RoundedCorners(
                    8
                )
            )
            Glide.with(this).load(R.drawable.take_picture_example).apply(requestOptions)
                .into(binding.ivExample)
        } catch (e: Exception) {
        }
    }

    override fun initData() {
        val imageInfoBeanDao =
            DatabaseHolder.getSession().imageInfoBeanDao

        // unique() returns null when no row has this iid, and greenDAO throws if more than one row
        // does.
        imageInfoBean = imageInfoBeanDao.queryBuilder().where(ImageInfoBeanDao.Properties.Iid.eq(getIid())).unique()

        if (imageInfoBean == null) {
            // 数据库中没有记录时，使用内置的默认规格
            val names = resources.getStringArray(R.array.default_name)
            val notices = resources.getStringArray(R.array.default_notice)
            val widems = resources.getIntArray(R.array.default_widthm)
            val heightms = resources.getIntArray(R.array.default_heightm)
            val wideps = resources.getIntArray(R.array.default_widthp)
            val heightps = resources.getIntArray(R.array.default_heightp)
            // i is incremented before use and tested after, so iids run 1 to 5 (array indices 0 to
            // 4). Every default array must therefore hold at least five entries.
            var i = 0
            do {
                val iid = ++i
                val imageInfo = ImageInfoBean()
                imageInfo.iid = iid.toLong()
                imageInfo.name = names[iid - 1]
                imageInfo.widem = widems[iid - 1]
                imageInfo.heightm = heightms[iid - 1]
                imageInfo.widep = wideps[iid - 1]
                imageInfo.heightp = heightps[iid - 1]
                imageInfo.notice = notices[iid - 1]
                imageInfoBeans.add(imageInfo)
            } while (i <= 4)

            // Picks the default whose iid equals the requested one; an iid outside 1 to 5 leaves
            // imageInfoBean null.
            for (imageInfo in imageInfoBeans) {
                if (getIid() == imageInfo.iid) {
                    imageInfoBean = imageInfo
                }
            }
        }
    }

    override fun setStatusBar() {
        DeviceUtils.makeStatusBarTransparent(this)
    }

    override fun initView() {
        // The first access to binding here triggers the lazy inflation and view lookup.
        setContentView(binding.root)
    }

    override fun isImmersive(): Boolean = true
    override fun isStatusBarEnabled(): Boolean  = true

}
