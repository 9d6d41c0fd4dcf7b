/*
 * A login screen for phone number and auth code that shows tappable agreement and privacy links,
 * shows a banner ad, and once login succeeds runs a chain of server calls before it closes.
 * initData must run before bindEvent, because bindEvent reads the lateinit ad loader that initData
 * creates. The click handlers are separate listener objects that each receive this activity.
 * Server results come back through the overridden callbacks (loginSuccess, getAuthCodeSuccess,
 * getAllType, onDataSuccess). These lead through requestFreeCount to finishWithResult, or to the
 * same finish steps inside getAllType.
 */
package com.dratevex.photoadvert.activity.login

import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.common.AdvertUtils
import app.common.click
import app.common.logDebug
import app.db.DatabaseHolder
import app.login.listeners.AuthCodeClickListener
import app.login.listeners.AuthCodeCountDownTimer
import app.login.listeners.LoginBannerAdLoader
import app.login.listeners.LoginSubmitListener
import app.login.listeners.OtherLoginCheckListener
import app.login.listeners.OtherLoginCloseListener
import app.login.listeners.PrivacyPolicySpan
import app.login.listeners.UserAgreementSpan
import app.util.DeviceUtils
import app.util.PrefsUtil
import com.google.gson.Gson
import com.dratevex.photoadvert.MApplication
import com.dratevex.photoadvert.R
import com.dratevex.photoadvert.activity.home.HomeActivity
import com.dratevex.photoadvert.base.BaseActivity
import com.dratevex.photoadvert.bean.CustomImageInfoBean
import com.dratevex.photoadvert.bean.TypeReceiveBean
import com.dratevex.photoadvert.bean.TypeRequestBean
import com.dratevex.photoadvert.bean.TypeUploadRequestBean
import com.dratevex.photoadvert.bean.event.LoginEvent
import com.dratevex.photoadvert.bean.me.AdvertFreeNumberInfo
import com.dratevex.photoadvert.bean.request.BaseParameter
import com.dratevex.photoadvert.bean.request.PresneterDataFail
import com.dratevex.photoadvert.databinding.ActivityOtherLoginBinding
import com.dratevex.photoadvert.ext.AdertType
import org.greenrobot.eventbus.EventBus

class OtherLoginActivity : BaseActivity() {

    val binding by lazy { ActivityOtherLoginBinding.inflate(layoutInflater) }

    /**
     * Becomes "1" when the "type" extra is missing or empty; in that case the home button also
     * opens HomeActivity before finishing.
     */
    private var loginType: String = ""
    /**
     * Overwritten with the "selectType" extra just before the screen finishes.
     */
    private var selectType = "1"

    var phone = ""

    var authCode = ""

    /**
     * Assigned in initData; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var otherLoginPersenter: LoginBannerAdLoader

    /**
     * Created in initData, replaced by a fresh 60000 ms timer after each successful code request,
     * and cancelled in onDestroy.
     */
    var countDownTimer: AuthCodeCountDownTimer? = null

    /**
     * 可点击文字的span，开启后使用链接颜色且不显示下划线
     */
    abstract class LinkSpan : ClickableSpan() {
        /**
         * When true, the paint keeps its link colour and the underline drawn by
         * super.updateDrawState is turned off; when false the default ClickableSpan look is kept.
         */
        var underlined = false
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            if (underlined) {
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * 设置内容布局
     */
    override fun setContentLayout() {
        setContentView(binding.root)
    }

    /**
     * 初始化状态栏颜色
     */
    override fun initStatusBar() {
        DeviceUtils.setStatusBarDarkMode(this)
        DeviceUtils.setStatusBarColor2(this, ContextCompat.getColor(this, R.color.color_6C76F6))
    }

    /**
     * 绑定事件
     */
    override fun bindEvent() {
        binding.clearPhoneIcon.setOnClickListener(OtherLoginCloseListener(this))
        binding.ivHome.click {
            if (loginType == "1") {
                startActivity(Intent(this@OtherLoginActivity, HomeActivity::class.java))
            }
            finish()
        }
        binding.forgotPasswordText.setOnClickListener(AuthCodeClickListener(this))
        binding.loginTitle.setOnClickListener(LoginSubmitListener(this))
        binding.registerText.setOnClickListener(OtherLoginCheckListener(this))

        // Only the button background changes here; the listener does not disable the login button.
        binding.agreeCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.loginTitle.setBackgroundResource(R.drawable.login_btn_bg)
            } else {
                binding.loginTitle.setBackgroundResource(R.drawable.no_login_btn_bg)
            }
        }

        // The ad loads only after privacy consent. Its adType picks a Tencent banner or a KS
        // native ad; any other type loads nothing.
        if (MApplication.getInstance().agreedPrivacy) {
            if (otherLoginPersenter.adType == AdertType.tencent) {
                otherLoginPersenter.loadQqBanner()
            } else if (otherLoginPersenter.adType == AdertType.ks) {
                otherLoginPersenter.loadKsNativeAd()
            }
        }
    }


    /**
     * 初始化用户协议、隐私政策span，以及给他们着色
     */
    override fun initSpans() {

        val hidePhone = SpannableStringBuilder()
        hidePhone.append(resources.getString(R.string.register_tip))
        val span1 = UserAgreementSpan(this)
        span1.underlined = true
        // The offsets are character indexes into register_tip with exclusive ends, so this covers
        // characters 7 to 12. If the text changes, the offsets must change too, and a string
        // shorter than 20 characters makes setSpan throw.
        hidePhone.setSpan(span1, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val span2 = PrivacyPolicySpan(this)
        span2.underlined = true
        hidePhone.setSpan(span2, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The colour spans cover the same two ranges as the clickable spans, so both links show
        // the same fixed colour.
        val colorSpan1 = ForegroundColorSpan(android.graphics.Color.parseColor("#fa805f"))
        val colorSpan2 =
            ForegroundColorSpan(android.graphics.Color.parseColor("#fa805f"))
        hidePhone.setSpan(colorSpan1, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        hidePhone.setSpan(colorSpan2, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        binding.registerText.movementMethod = LinkMovementMethod.getInstance()
        binding.registerText.text = hidePhone
        binding.registerText.highlightColor =
            ContextCompat.getColor(this, R.color.trans_color)
    }

    /**
     * 初始化数据
     */
    override fun initData() {

        // The elvis fallback only matters if the extra turns null between the two reads; empty and
        // missing values are already mapped to "1".
        loginType = if (TextUtils.isEmpty(intent.getStringExtra("type"))) {
            "1"
        } else {
            intent.getStringExtra("type") ?: "1"
        }

        // Starts from the app-wide remaining time, which getAuthCodeSuccess resets to 60000 ms.
        val intervalTime = MApplication.countDownTime
        countDownTimer = AuthCodeCountDownTimer(this, intervalTime)

        otherLoginPersenter = LoginBannerAdLoader(this)
    }

    /**
     * 登录成功
     */
    override fun loginSuccess() {
        dismissLoading()
        DeviceUtils.showToast(this, "登录成功")
        // A null parameter skips the advert call and goes straight to the free-count request. The
        // SUCCESS and OPEN_FAIL branches of onDataSuccess also lead there.
        val params = AdvertUtils.buildAddAdvertParameter(this)
        if (params != null) {
            presenter.addAdvertList(params)
        }else{
            logDebug("AAAa","null")
            requestFreeCount()
        }
    }

    /**
     * 获取验证码成功
     */
    override fun getAuthCodeSuccess(result: String?) {
        dismissLoading()
        DeviceUtils.showToast(this, "验证码已发送")
        // The timer is only null before initData has run, so in practice each successful send
        // cancels the old countdown and starts a new one.
        if (countDownTimer != null) {
            // 立即重置倒计时类的内部状态，然后再重新启动
            countDownTimer?.cancel()

            // This is written to the shared value so a later instance of this screen starts from a
            // full 60 seconds.
            MApplication.countDownTime = 60000L
            countDownTimer = AuthCodeCountDownTimer(this, 60000L)
            countDownTimer?.start()
        }
    }

    /**
     * With flag true, the first page of server types is fetched (anchor 0, 10 items) and the
     * result goes to getAllType. Otherwise the locally stored custom types are uploaded.
     */
    override fun uploadType(flag: Boolean) {
        if (flag) {
            dismissLoading()
            showLoading("获取配置文件中")
            val requestBean = TypeRequestBean()
            requestBean.sid = PrefsUtil.getSid(this@OtherLoginActivity)
            requestBean.token = PrefsUtil.getToken(this@OtherLoginActivity)
            requestBean.anchor = 0
            requestBean.limit = 10
            presenter.getAllType(requestBean)
        } else {
            val customImageInfoBeans =
                DatabaseHolder.getSession().customImageInfoBeanDao.queryBuilder().list()
            val typeUploadRequestBean = TypeUploadRequestBean()
            typeUploadRequestBean.sid = PrefsUtil.getSid(this@OtherLoginActivity)
            typeUploadRequestBean.token = PrefsUtil.getToken(this@OtherLoginActivity)

            val items = ArrayList<TypeUploadRequestBean.ItemsBean>()
            customImageInfoBeans.forEach {
                val item = TypeUploadRequestBean.ItemsBean()
                // The index is found by looking the bean up again in the same query list.
                item.index = customImageInfoBeans.indexOf(it)
                item.name = it.name
                item.imgstyleiid = it.iid
                items.add(item)
            }
            typeUploadRequestBean.items = items

            presenter.uploadType(typeUploadRequestBean)
        }
    }


    /**
     * On success, the local custom-type table is cleared and rebuilt. For each received item, the
     * first image whose iid matches imgstyleiid is copied into a CustomImageInfoBean through a
     * Gson JSON round trip. With flag true, a null typeReceiveBean throws at the !! below.
     */
    override fun getAllType(typeReceiveBean: TypeReceiveBean?, flag: Boolean) {
        if (flag) {
            dismissLoading()

            DatabaseHolder.getSession().customImageInfoBeanDao.deleteAll()
            val imageInfoList = DatabaseHolder.getSession().imageInfoBeanDao.queryBuilder().list()


            for (item in typeReceiveBean!!.items) {
                for (imageInfo in imageInfoList) {
                    if (item.imgstyleiid == imageInfo.iid) {
                        DatabaseHolder.getSession().customImageInfoBeanDao.insertOrReplace(
                            try {
                                Gson().run {
                                    fromJson(
                                        toJson(imageInfo),
                                        CustomImageInfoBean::class.java
                                    )
                                }
                            } catch (e: Exception) {
                                null
                            }
                        )
                        break
                    }
                }
            }
        } else {
            dismissLoading()
            DeviceUtils.showToast(this, "获取配置文件失败")
        }

        // Success and failure both end the same way as finishWithResult: result code 2, an
        // optional LoginEvent, then finish.
        setResult(2)
        // The event is posted only when the caller passed "selectType"; it carries that value and
        // "1".
        intent.getStringExtra("selectType")?.apply {
            selectType = this
            EventBus.getDefault().post(LoginEvent(this, "1"))
        }
        finish()
    }

    /**
     * 请求次数
     */
    fun requestFreeCount() {
        // The request uses the sid and token that PrefsUtil has stored.
        val parameter = BaseParameter()
        parameter.apply {
            sid = PrefsUtil.getSid(this@OtherLoginActivity)
            token = PrefsUtil.getToken(this@OtherLoginActivity)
        }
        presenter.getFreeCount(parameter)
    }

    /**
     * 结束页面并返回结果
     */
    fun finishWithResult() {
        setResult(2)
        intent.getStringExtra("selectType")?.apply {
            selectType = this
            EventBus.getDefault().post(LoginEvent(this, "1"))
        }
        dismissLoading()
        finish()
    }

    /**
     * Results are routed by type and value. An AdvertFreeNumberInfo with flag true stores freecnt
     * and closes. SUCCESS with flag true clears the four stored advert-free values to "" and
     * fetches the count again. The string "1" closes whatever the flag is. OPEN_FAIL fetches the
     * count whatever the flag is. Any other result leaves the screen open.
     */
    override fun onDataSuccess(flag: Boolean, obj: Any) {
        if (flag && obj is AdvertFreeNumberInfo) {
            PrefsUtil.setAdvertFreeCount(this, obj.freecnt)
            finishWithResult()
        } else if (flag && obj == PresneterDataFail.SUCCESS) {
            PrefsUtil.setAdvertFreeUserId(this, "")
            PrefsUtil.setAdvertFreeTranId(this, "")
            PrefsUtil.setAdvertFreeUuid(this, "")
            PrefsUtil.setAdvertFreeType(this, "")
            requestFreeCount()
        } else if (obj is String && obj == "1") {
            finishWithResult()
        } else if (obj == PresneterDataFail.OPEN_FAIL) {
            requestFreeCount()
        }
    }

    /**
     * 设置状态栏沉浸式
     */
    override fun isImmersive(): Boolean {
        return true
    }

    /**
     * 是否支持沉浸式
     */
    override fun isTranslucent(): Boolean {
        return true
    }

    /**
     * Cancelling the timer stops it from ticking into this activity after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        binding.banner.destroy()
    }


    /**
     * The banner runs only while the screen is in the foreground: it starts here and stops in
     * onStop.
     */
    override fun onResume() {
        super.onResume()
        binding.banner.start()
    }

    override fun onStop() {
        super.onStop()
        binding.banner.stop()
    }
}
