/*
 * Asks the user to watch a number of advert videos. The count comes from the "count" intent extra,
 * shown in the message text, and the action and title texts hand off to confirm and close
 * listeners.
 */
package com.dratevex.photoadvert.activity.submit

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.electronic.advert.CloseDialogClickListener
import app.electronic.advert.ConfirmResultClickListener
import com.dratevex.photoadvert.databinding.DialogWatchAdvertBinding

/**
 * 观看广告弹窗
 */
class WatchAdvertDialog : AppCompatActivity() {
    var adCount = 5 // 需要浏览的视频数量
    val binding by lazy { DialogWatchAdvertBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The extra replaces the field's initial value, and an absent extra falls back to the same
        // default of 5.
        adCount = intent.getIntExtra("count", 5)
        binding.messageText.text = "浏览完成${adCount}个视频即可免费获得照片，大约耗时5分钟."
        binding.actionText.setOnClickListener(ConfirmResultClickListener(this))
        binding.titleText.setOnClickListener(CloseDialogClickListener(this))
    }
}
