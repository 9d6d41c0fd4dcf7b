/*
 * View extensions for visibility and click throttling, plus logging functions that do nothing.
 */
package app.common

import android.view.View

/**
 * One timestamp shared by every throttled listener, so an accepted click on any view blocks clicks
 * on all views for the window.
 */
var last_click_time = 0L
/**
 * A click is passed on only if more than time ms have passed since the last accepted one; dropped
 * clicks do not move the timestamp.
 */
inline fun View.setThrottledClickListener(time: Long = 1000, crossinline action: (v: View) -> Unit) {
    setOnClickListener {
        val current_click_time = System.currentTimeMillis()
        val delta = current_click_time - last_click_time
        if (delta > time) {
            last_click_time = current_click_time
            action(it)
        }
    }
}

fun View.hideView() {
    visibility = View.GONE
}

fun View.makeInvisible(){
    visibility = View.INVISIBLE
}

fun View.showView() {
    visibility = View.VISIBLE
}

// Logging is disabled in this build; the arguments are ignored.
fun logDebug(key: String, any: Any) {
}

fun View.gone() = hideView()

fun View.hide() = hideView()

fun View.visible() = showView()

/**
 * These three click wrappers all use the default 1000 ms window.
 */
fun View.singleClick(action: (v: View) -> Unit) = setThrottledClickListener { action(it) }

fun View.setDebounceClick(action: (v: View) -> Unit) = setThrottledClickListener { action(it) }

fun View.click(action: (v: View) -> Unit) = setThrottledClickListener { action(it) }

// Disabled like logDebug: the arguments are ignored.
fun log(key: String, any: Any?) {
}

fun logD(key: String, any: Any?) {
}
