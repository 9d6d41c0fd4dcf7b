/*
 * Runs the phone-binding form as its own activity. onCreate inflates the layout and reads the bind
 * type from the launching intent. It then gives this activity to separate listener objects for the
 * title, close, code and action views. The countdown for tvCode is created here but not started,
 * and onDestroy resets and cancels it.
 */
package com.dratevex.photoadvert.activity.me

import android.os.Bundle
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import app.me.user.AuthCodeClickListener
import app.me.user.AuthCodeCountDownTimer
import app.me.user.BindPhoneClickListener
import app.me.user.BindPhoneCloseClickListener
import app.me.user.BindPhoneConfirmClickListener
import app.util.DeviceUtils
import com.dratevex.photoadvert.R
import com.dratevex.photoadvert.databinding.DialogBindPhoneBinding
import com.dratevex.photoadvert.net.NetModel

class BindPhoneAcDialog : AppCompatActivity() {

    //声明View Binding变量
    val binding: DialogBindPhoneBinding by DeviceUtils.lazySync {
        DialogBindPhoneBinding.bind(
            layoutInflater.inflate(
                R.layout.dialog_bind_phone,
                null,
                false
            )
        )
    }
    var countDownTimer: CountDownTimer? = null
    /**
     * Replaced in onCreate by the intent's "type" extra.
     */
    var bindType = "1"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The launching intent must carry a "type" string extra; if it is missing, !! throws here.
        bindType = intent.getStringExtra("type")!!
        binding.titleText.setOnClickListener(BindPhoneConfirmClickListener(this))
        binding.ivClose.setOnClickListener(BindPhoneCloseClickListener(this))
        binding.tvCode.setOnClickListener(AuthCodeClickListener(this))
        binding.actionText.setOnClickListener(BindPhoneClickListener(this))
        // Only constructed here; starting it is left to whoever holds this field.
        countDownTimer = AuthCodeCountDownTimer(binding.tvCode)
    }


    override fun onDestroy() {
        super.onDestroy()
        try {
            // onFinish runs before cancel so tvCode is reset as the screen closes. A null timer
            // throws inside the try and is ignored.
            countDownTimer!!.onFinish()
            countDownTimer!!.cancel()
        } catch (e: Exception) {

        }
    }

    companion object {
        private const val defaultValue = 0
    }
    var netModel = NetModel()
    var helper: rx.subscriptions.CompositeSubscription = rx.subscriptions.CompositeSubscription()

}
