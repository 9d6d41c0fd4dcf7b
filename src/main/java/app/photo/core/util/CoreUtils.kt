package app.photo.core.util

import android.app.Activity
import android.content.Context
import app.util.DeviceUtils

// Kotlin forms of DeviceUtils helpers, for the screens that call them without the class name.

fun <T> lazySync(initializer: () -> T): Lazy<T> = DeviceUtils.lazySync(initializer)

fun Activity.setStatusBarDarkMode() = DeviceUtils.setStatusBarDarkMode(this)

fun Activity.setStatusBarColor(color: Int) = DeviceUtils.setStatusBarColor2(this, color)

fun setStatusBarColor2(activity: Activity, statusColor: Int) = DeviceUtils.setStatusBarColor2(activity, statusColor)

fun Context.toast(text: String) = DeviceUtils.showToast(this, text)
