/*
 * Shows one help page, chosen by the integer "index" extra that HelpActivity sends. The binding is
 * inflated lazily from activity_help_content and holds a fixed set of image and text slots.
 * initData reads the index, and initView uses it to pick a title from the help_title string array
 * and to fill only the slots that page needs. Each page sets its own text and images and reveals
 * extra slots through ViewUtils.show, so any slot a branch leaves alone keeps what the layout
 * gives it. initData must run before initView, otherwise index is still 0 and page 0 is shown.
 */
package com.dratevex.photoadvert.activity.me

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.common.ViewUtils
import app.me.user.HelpContentCloseClickListener
import app.util.DeviceUtils
import com.dratevex.photoadvert.R
import com.dratevex.photoadvert.base.BaseActivity
import com.dratevex.photoadvert.databinding.ActivityHelpContentBinding
import com.dratevex.photoadvert.databinding.IncludeTopBlackBinding

class HelpContentActivity : BaseActivity() {

    companion object {

        const val DEFAULT_INDEX = 0
    }

    // Inflates the layout and binds its views, failing with the name of the first missing view
    private val binding: ActivityHelpContentBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_help_content, null, false)
        // missingId is set to each ID before its lookup, so the exception reports the first of the
        // seventeen child views that is absent; for example, if every view up to tv3 is found but
        // tv4 is not, the message names tv4.
        var missingId = R.id.top_bar
        run {
            val topView = view.findViewById<View>(R.id.top_bar) ?: return@run
            val topBar = IncludeTopBlackBinding.bind(topView)
            missingId = R.id.image1
            val image1 = view.findViewById<ImageView>(R.id.image1) ?: return@run
            missingId = R.id.iv11
            val iv11 = view.findViewById<ImageView>(R.id.iv11) ?: return@run
            missingId = R.id.image2
            val image2 = view.findViewById<ImageView>(R.id.image2) ?: return@run
            missingId = R.id.iv22
            val iv22 = view.findViewById<ImageView>(R.id.iv22) ?: return@run
            missingId = R.id.image3
            val image3 = view.findViewById<ImageView>(R.id.image3) ?: return@run
            missingId = R.id.iv33
            val iv33 = view.findViewById<ImageView>(R.id.iv33) ?: return@run
            missingId = R.id.iv36
            val iv36 = view.findViewById<ImageView>(R.id.iv36) ?: return@run
            missingId = R.id.image4
            val image4 = view.findViewById<ImageView>(R.id.image4) ?: return@run
            missingId = R.id.iv44
            val iv44 = view.findViewById<ImageView>(R.id.iv44) ?: return@run
            missingId = R.id.description
            val description = view.findViewById<TextView>(R.id.description) ?: return@run
            missingId = R.id.tv2
            val tv2 = view.findViewById<TextView>(R.id.tv2) ?: return@run
            missingId = R.id.tv3
            val tv3 = view.findViewById<TextView>(R.id.tv3) ?: return@run
            missingId = R.id.tv4
            val tv4 = view.findViewById<TextView>(R.id.tv4) ?: return@run
            missingId = R.id.title
            val title = view.findViewById<TextView>(R.id.title) ?: return@run
            missingId = R.id.tv_theme1
            val tvTheme1 = view.findViewById<TextView>(R.id.tv_theme1) ?: return@run
            missingId = R.id.tv_theme2
            val tvTheme2 = view.findViewById<TextView>(R.id.tv_theme2) ?: return@run
            // Arguments are positional and must follow the order of the ActivityHelpContentBinding
            // constructor; the root must be a ConstraintLayout or the cast fails.
            return@lazy ActivityHelpContentBinding(
                view as ConstraintLayout,
                topBar, image1, iv11, image2, iv22,
                image3, iv33, iv36, image4, iv44,
                description, tv2, tv3, tv4, title,
                tvTheme1, tvTheme2
            )
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    /**
     * Zero-based position of the tapped row in the help list; it indexes both help_title and the
     * when branches below.
     */
    private var index: Int = 0

    override fun initData() {
        // A missing extra falls back to DEFAULT_INDEX, which is 0, so the first page is shown.
        index = intent.getIntExtra("index", DEFAULT_INDEX)
    }


    override fun initListener() {
        binding.topBar.firstImage.setOnClickListener(HelpContentCloseClickListener(this))
    }

    override fun initView() {
        binding.topBar.secondText.text = "问题详情"
        val titleList = resources.getStringArray(R.array.help_title)
        // The title is taken from the string array at the same index that selects the branch
        // below, so entry n of help_title must describe the same topic as branch n.
        binding.title.text = titleList[index]

        // Indices 0 to 7 each have a branch; any other index sets no body text, leaving the
        // layout's defaults under the title.
        when (index) {
            0 -> {
                binding.description.text =
                    "进入拍摄界面后，点击“相册”选择您想上传的照片，即可进行证件照的编辑。"
                binding.image1.setImageResource(R.mipmap.help01)
            }
            // Page 1 has no picture in image1: it shows four numbered tips in description, tv2,
            // tv3 and tv4, and also reveals the four images iv11 to iv44.
            1 -> {
                binding.description.text = "1.拍照时建取下佩戴的头饰，露出耳朵及额头，减少面部遮挡。"
                binding.tv2.text = "2.需使用纯色墙面作为背景，身体与墙面应间隔20~30cm并保持直立，避免背后出现人影。"
                ViewUtils.show(binding.tv2)
                binding.tv3.text = "3.目视前方，与人像参考线对齐，避免出现人像偏移。"
                ViewUtils.show(binding.tv3)
                binding.tv4.text = "4.请寻找光线明亮且均匀的地方拍照，避免成像效果不佳。"
                ViewUtils.show(binding.tv4)
                ViewUtils.show(binding.iv11)
                ViewUtils.show(binding.iv22)
                ViewUtils.show(binding.iv33)
                ViewUtils.show(binding.iv44)
            }
            2 -> {
                binding.description.text = "在拍摄中，如您想开启或关闭延时拍摄，可点击“延时开关”按钮。"
                binding.image1.setImageResource(R.mipmap.help03)
            }
            3 -> {
                // The steps are joined with newline characters so one TextView shows them on
                // separate lines.
                binding.description.text = "第一步：拍照或从相册选择一张照片；" +
                        "\n第二步：在照片编辑页选择“背景”；" +
                        "\n第三步：选择色彩类型或颜色即可。"
                binding.image1.setImageResource(R.mipmap.help04)
            }
            4 -> {
                // Page 4 is the only one that fills all four image slots, one picture per step.
                binding.description.text = "第一步：请在变更背景色后，再前往“换装”页面选择下图红圈内的“涂抹”按钮（否则将无法使用涂抹功能）。"
                binding.tv2.text =
                    "第二步：选择“涂抹笔”后，使用指尖在图像上滑动即可抹除多余的发丝、衣角等图像，通过拖动进度条调整笔触大小。“还原笔”使用方法相同，主要用于恢复被“涂抹”掉的图像使用。"
                ViewUtils.show(binding.tv2)
                binding.tv3.text = "第三步：“撤销”可回退到上一步操作结果，“恢复”可重新将撤销过的操作进行还原。"
                ViewUtils.show(binding.tv3)
                binding.tv4.text = "第四步：如果涂抹效果不满意，可点击“重置”按钮，将照片还原到涂抹前的原始状态。"
                ViewUtils.show(binding.tv4)
                binding.image1.setImageResource(R.mipmap.help05_01)
                binding.image2.setImageResource(R.mipmap.help05_02)
                binding.image3.setImageResource(R.mipmap.help05_03)
                binding.image4.setImageResource(R.mipmap.help05_04)
            }
            5 -> {
                binding.description.text = "第一步：编辑照片后，点击右上角“保存”。"
                binding.tv2.text =
                    "第二步：在“照片保存”页面点击底部的“我要免费保存”或“立即支付”按钮，直至交易完成。"
                ViewUtils.show(binding.tv2)
                binding.tv3.text = "第三步：在完成的“订单详情”页面，点击底部“下载照片”，此时的照片已无水印。"
                ViewUtils.show(binding.tv3)
                // The note reuses tvTheme2 with new text and overrides its gravity to
                // left-aligned; iv36 is also revealed for this page.
                binding.tvTheme2.text = "注意：如果导入的照片存在水印，导出的照片也会有水印。"
                ViewUtils.show(binding.tvTheme2)
                binding.tvTheme2.gravity = Gravity.LEFT
                binding.image1.setImageResource(R.mipmap.help06_01)
                binding.image2.setImageResource(R.mipmap.help06_02)
                ViewUtils.show(binding.iv36)
            }
            6 -> {
                binding.description.text =
                    "进入“照片保存”页面，点击页面底部的“我要免费保存”进入广告视频浏览页，待广告左上角倒计时结束，即可免费保存。"
                // Here tvTheme1 and tvTheme2 are shown without setting text, so they display the
                // text given in the layout.
                ViewUtils.show(binding.tvTheme1)
                ViewUtils.show(binding.tvTheme2)
                binding.image1.setImageResource(R.mipmap.help07_01)
                binding.image2.setImageResource(R.mipmap.help07_02)
            }
            7 -> {
                // Page 7 sets only the description and no images.
                binding.description.text =
                    "由于电子证件照是特殊商品，图片编辑时您是可直观地看到照片效果的。付款即代表您本人对照片效果满意才会做的操作，因此请将照片调至您满意的效果后再提交订单进行付款。一经付款，这类特殊商品是不支持退款的，抱歉呢。"
            }


        }

    }

    override fun initStatusBar() {
        DeviceUtils.setStatusBarDarkMode(this)
        DeviceUtils.setStatusBarColor2(
            this,
            ContextCompat.getColor(this, R.color.top_status_bar_bac)
        )
    }

    override fun setContentLayout() {
        setContentView(binding.rootLayout)
    }

    override fun isToolbarVisible(): Boolean = true
    override fun isBackButtonVisible(): Boolean = true
}
