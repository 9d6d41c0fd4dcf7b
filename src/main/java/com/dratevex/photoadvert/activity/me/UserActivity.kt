/*
 * Shows the user's account screen: a header that switches between logged-in and logged-out states,
 * order shortcuts, and settings items such as help, update check, share, cache clearing and
 * logout. The UI comes from a lazily created ActivityUserBinding. Most account state and ad
 * loading go through a lazily created UserAdController, which is given this activity. The help,
 * account-safety and login screens are started with request code 1, and onActivityResult reads
 * result code 2 as logged in and 4 as logged out to rebuild the header. Most click handlers are
 * attached through ViewUtils.clickWithDebounce and log a MobclickAgent event before acting.
 */
package com.dratevex.photoadvert.activity.me

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import android.view.View
import app.common.ViewUtils
import app.me.user.LogoutDialogListener
import app.me.user.SettingsPageCallTask
import app.me.user.UserAdController
import app.me.user.UserLoadTask
import app.util.DeviceUtils
import app.util.NetworkUtils
import app.util.PrefsUtil
import app.pay.util.PayUtils
import com.bumptech.glide.Glide
import com.dratevex.photoadvert.MApplication
import com.dratevex.photoadvert.R
import com.dratevex.photoadvert.activity.SafeActivity
import com.dratevex.photoadvert.activity.login.OtherLoginActivity
import com.dratevex.photoadvert.activity.order.OrderActivity
import com.dratevex.photoadvert.base.BaseActivity
import com.dratevex.photoadvert.bean.ThirdLoginBean
import com.dratevex.photoadvert.bean.me.OrderNumberInfo
import com.dratevex.photoadvert.bean.request.BaseParameter
import com.dratevex.photoadvert.databinding.ActivityUserBinding
import com.dratevex.photoadvert.ext.AdertType
import com.tencent.bugly.beta.Beta
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import java.util.regex.Pattern

class UserActivity : BaseActivity(){
    /**
     * The binding is inflated on the first read of binding, which happens when initBinding sets
     * its root as the content view.
     */
    private val bindingLazy = DeviceUtils.lazySync { ActivityUserBinding.inflate(layoutInflater) }

    /**
     * The controller is built with this activity and reached only through presenter; onDestroy
     * unregisters it from EventBus and destroys its express ad view.
     */
    private val presenterLazy = DeviceUtils.lazySync { UserAdController(this@UserActivity) }
    //获取绑定器
    val binding: ActivityUserBinding
        get() = bindingLazy.value

    val presenter: UserAdController
        get() = presenterLazy.value

    override fun isImmersive(): Boolean {
        return true
    }

    override fun initBinding() {
        setContentView(binding.root)
    }

    override fun hasBackButton(): Boolean {
        return true
    }

    override fun initListeners() {
        ViewUtils.clickWithDebounce(binding.inLoginTop.ivBack) { finish() }
        ViewUtils.clickWithDebounce(binding.itemHelp) {
            MobclickAgent.onEvent(
                MApplication.instance,
                "user_click_help"
            )
            // Request code 1 sends HelpActivity's result through onActivityResult, the same path
            // as the safety and login screens, so a plain return from help ends in
            // refreshAccountName.
            startActivityForResult(
                Intent(
                    this@UserActivity,
                    HelpActivity::class.java
                ), 1
            )
        }
        ViewUtils.clickWithDebounce(binding.itemCheckUpdate) {
            MobclickAgent.onEvent(
                MApplication.instance,
                "user_click_update"
            )
            Beta.checkUpgrade()
        }
        ViewUtils.clickWithDebounce(binding.itemShare) {
            MobclickAgent.onEvent(
                MApplication.instance,
                "user_click_share"
            )
            // Starting the chooser is wrapped in try, so a failure to launch is only printed and
            // never reaches the caller.
            try {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, "https://www.share-site.example/share.html")
                startActivity(Intent.createChooser(intent, "分享好友"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        ViewUtils.clickWithDebounce(binding.itemAbout) {
            MobclickAgent.onEvent(
                MApplication.instance,
                "user_click_about"
            )
            startActivity(
                Intent(
                    this@UserActivity,
                    AboutActivity::class.java
                )
            )
        }
        ViewUtils.clickWithDebounce(binding.itemPermission) {
            startActivity(
                Intent(
                    this@UserActivity,
                    PermissionActivity::class.java
                )
            )
        }
        ViewUtils.clickWithDebounce(binding.itemFallback) {
            // Feedback needs a login; without one the login screen opens instead.
            if (presenter.isLogin) {
                MobclickAgent.onEvent(
                    MApplication.instance,
                    "user_click_feedback"
                )
                startActivity(
                    Intent(
                        this@UserActivity,
                        FeedBackActivity::class.java
                    )
                )
            } else {
                goToLogin()
            }
        }
        ViewUtils.clickWithDebounce(binding.itemDeleteCache) {
            MobclickAgent.onEvent(
                MApplication.instance,
                "user_click_clear_cache"
            )
            // The deletion runs synchronously before the loading dialog appears, so the 2000 ms
            // delay below only paces the dialog and the finished toast.
            PayUtils.deleteRecursively(cacheDir)
            // The external cache is cleared only while external storage reports MEDIA_MOUNTED.
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) PayUtils.deleteRecursively(externalCacheDir)
            showLoading("清理中")
            binding.itemDeleteCache.postDelayed({
                DeviceUtils.showToast(
                    this@UserActivity,
                    "清理完成"
                )
                dismissLoading()
            }, 2000)
        }
        ViewUtils.clickWithDebounce(binding.itemLogingOut) {
            presenter.run {
                // Logout is not done here; the confirmation dialog's LogoutDialogListener is given
                // the controller and acts on confirmation.
                userActivity.showConfirmDialog(
                    "是否确认退出登录？",
                    "取消",
                    "确认",
                    false,
                    LogoutDialogListener(this)
                )
            }
        }
    }

    override fun checkPhoneBound() {
        // The header state is chosen from presenter.isLogin each time this runs.
        if (presenter.isLogin) {
            onLoggedIn()
            showLoggedInView()
        } else {
            showLoggedOutView()
        }
    }

    /**
     * The stored session is read again before the logged-in view is built, as after a login.
     */
    fun onLoggedIn() {
        presenter.loadUserInfo()
    }

    fun refreshAccountName() {
        try {
            // A stored nickname wins; the account name is shown only when there is no nickname,
            // and nothing changes when both are empty.
            if (!TextUtils.isEmpty(PrefsUtil.getNickname(this))) {
                binding.nicknameText.text = PrefsUtil.getNickname(this)
            } else if (!TextUtils.isEmpty(PrefsUtil.getAcc(this))) {
                // Mask the middle digits of a mobile phone number
                if (Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$")
                        .matcher(PrefsUtil.getAcc(this)).matches()
                ) {
                    // Example: 13812345678 matches (prefix 13, then eight digits), so characters 3
                    // to 6 are hidden and it shows as 138****5678; an account that fails the
                    // pattern is shown unmasked below.
                    val phoneNuber1 = PrefsUtil.getAcc(this).substring(0, 3)
                    val phoneNuber2 = PrefsUtil.getAcc(this).substring(7, 11)
                    binding.nicknameText.text = "$phoneNuber1****$phoneNuber2"
                } else {
                    binding.nicknameText.text = PrefsUtil.getAcc(this)
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun createTencentInstance() {
        PrefsUtil.getToken(this)
    }

    /**
     * Hides the order block, logout and update items, and replaces the header click handler set by
     * showLoggedInView.
     */
    fun showLoggedOutView() {
        binding.run {
            ViewUtils.gone(clMyOrder)
            ViewUtils.gone(itemLogingOut)
            ViewUtils.gone(itemCheckUpdate)
            binding.nicknameText.text = "登录/注册"
            ViewUtils.clickWithDebounce(rlUserModel) {
                MobclickAgent.onEvent(
                    MApplication.instance,
                    "user_click_login"
                )
                // isLogin is checked again at click time, because this handler stays in place
                // until showLoggedInView replaces it.
                if (!presenter.isLogin) {
                    goToLogin()
                }
            }
        }
    }

    fun showLoggedInView() {
        binding.run {
            ViewUtils.visible(clMyOrder)
            ViewUtils.visible(itemLogingOut)
            ViewUtils.visible(itemCheckUpdate)
            // When logged in, the header opens SafeActivity with request code 1, so results 2 and
            // 4 from it switch the header state.
            ViewUtils.clickWithDebounce(rlUserModel) {
                MobclickAgent.onEvent(
                    MApplication.instance,
                    "user_safe_click"
                )
                startActivityForResult(
                    Intent(
                        this@UserActivity,
                        SafeActivity::class.java
                    ), 1
                )
            }
            try {
                refreshAccountName()
                // The placeholder is shown while the avatar URL stored under "headurl" in the
                // "app" preferences loads.
                Glide.with(this@UserActivity).asDrawable()
                    .placeholder(R.mipmap.icon_headinfo_nptzs).load(
                        getSharedPreferences("app", Context.MODE_PRIVATE)
                            .getString("headurl", "")
                    ).into(binding.avatarImage)

                // UserLoadTask runs 500 ms later on the thread that calls this method.
                Handler().postDelayed(UserLoadTask(this@UserActivity), 500)
            } catch (e: Exception) {
            }
        }
    }

    override fun setupStatusBar() {
        DeviceUtils.makeStatusBarTransparent(this)
    }

    fun logoutWithThirdLogin(thirdLoginBean: ThirdLoginBean) {
        // Logout needs a network; without one, the loading dialog is dismissed and a failure toast
        // is shown.
        if (NetworkUtils.isNetworkAvailable()) {
            allAbPresenter.loginOut(thirdLoginBean)
        } else {
            dismissLoading()
            DeviceUtils.showToast(
                this,
                "网络异常，退出登录失败"
            )
        }
    }

    fun requestOrderNumber() {
        presenter.run {
            // The order-count request carries the controller's sid and token.
            allAbPresenter.getOrderNumber(BaseParameter().apply {
                sid = this@run.sid
                token = this@run.token
            })
        }
    }

    override fun loginOut() {
        // The success toast appears only when presenter.loggedIn is set. In every case the loading
        // dialog is dismissed, user info is reloaded and the logged-out header is shown.
        if (presenter.loggedIn) {
            dismissLoading()
            DeviceUtils.showToast(
                this,
                "退出登录成功"
            )
        }
        dismissLoading()
        presenter.loadUserInfo()
        showLoggedOutView()
    }

    override fun onDataSuccess(success: Boolean, obj: Any) {
        // Only a successful OrderNumberInfo updates the badge; a success carrying any other object
        // falls through to the failure toast.
        if (success && obj is OrderNumberInfo) {
            // For example, an unpaycnt of 3 shows the badge with "3"; zero or less hides it.
            if (obj.unpaycnt > 0) {
                ViewUtils.visible(binding.tvPayNum)
                binding.tvPayNum.text = "${obj.unpaycnt}"
            } else {
                ViewUtils.gone(binding.tvPayNum)
            }
        } else {
            dismissLoading()
            DeviceUtils.showToast(
                this,
                "用户信息获取失败"
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.apply {
            // The controller is unregistered only when EventBus reports it as registered.
            if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault()
                .unregister(this@apply)
            if (expressAdView != null) expressAdView!!.destroy()
        }
    }

    override fun onPause() {
        super.onPause()
        dismissLoading()
    }

    override fun onResume() {
        super.onResume()
        presenter.apply {
            // SettingsPageCallTask is posted 1500 ms after every resume, not only the first.
            Handler().postDelayed(SettingsPageCallTask(this), 1500)
            // Ads load only after privacy consent; an adType other than tencent or ks loads
            // nothing.
            if (MApplication.instance.agreedPrivacy) {
                when (adType) {
                    AdertType.tencent -> loadTencentAd()
                    AdertType.ks -> loadKsAd()
                    else -> Unit
                }
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result 2 rebuilds the logged-in header and result 4 the logged-out one; both reload user
        // info first.
        if (requestCode == 1 && resultCode == 2) {
            presenter.loadUserInfo()
            showLoggedInView()
        } else if (requestCode == 1 && resultCode == 4) {
            presenter.loadUserInfo()
            showLoggedOutView()
        } else {
            // Any other request or result code, including a plain return with code 1, only
            // refreshes the displayed name.
            refreshAccountName()
        }
    }

    fun viewClick(view: View) {
        // Every order entry needs a login; without one the login screen opens and no order screen
        // starts.
        if (!presenter.isLogin) goToLogin() else {
            MobclickAgent.onEvent(
                MApplication.instance,
                "user_click_order"
            )
            when (view.id) {
                // The four order entries pass orderType 1 to 4 to OrderActivity, while user_layout
                // opens it without orderType.
                R.id.free_order -> startActivity(
                    Intent(
                        this,
                        OrderActivity::class.java
                    ).putExtra("orderType", 1)
                )
                R.id.hc_order -> startActivity(
                    Intent(
                        this,
                        OrderActivity::class.java
                    ).putExtra("orderType", 2)
                )
                R.id.view_order -> startActivity(
                    Intent(
                        this,
                        OrderActivity::class.java
                    ).putExtra("orderType", 3)
                )
                R.id.ing_order -> startActivity(
                    Intent(
                        this,
                        OrderActivity::class.java
                    ).putExtra("orderType", 4)
                )
                R.id.user_layout -> startActivity(
                    Intent(
                        this,
                        OrderActivity::class.java
                    )
                )
            }
        }
    }

    fun goToLogin() {
        presenter.run {
            // Login is started with type "2" and request code 1, so its result code 2 or 4 updates
            // the header in onActivityResult.
            userActivity.startActivityForResult(
                Intent(userActivity, OtherLoginActivity::class.java).putExtra(
                    "type", "2"
                ), 1
            )
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
