package app.common

import android.view.View
import android.view.ViewGroup

/**
 * The same helpers for callers that name the class: ViewUtils.show(view) from Kotlin and Java.
 */
object ViewUtils {
    /**
     * Time of the last click that a ThrottledClickListener let through, shared by every view; 0
     * until the first one.
     */
    @JvmField
    var lastClickTime = 0L

    @JvmStatic fun show(view: View) = view.showView()

    @JvmStatic fun visible(view: View) = view.showView()

    @JvmStatic fun showView(view: View) = view.showView()

    @JvmStatic fun gone(view: View) = view.hideView()

    @JvmStatic fun hide(view: View) = view.hideView()

    @JvmStatic fun hideView(view: View) = view.hideView()

    /**
     * Takes the view out of its parent; nothing happens when it has none.
     */
    @JvmStatic fun removeView(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    /**
     * Empties the ad container: removeAdvert once the ad is closed, prepareContainer before a new
     * one is shown.
     */
    @JvmStatic fun removeAdvert(container: ViewGroup) = container.removeAllViews()

    @JvmStatic fun prepareContainer(container: ViewGroup) = container.removeAllViews()

    /**
     * Adds the status bar height to the top padding, so a view under a see-through status bar is
     * not covered by it.
     */
    @JvmStatic fun fitStatusBar(view: View) {
        val id = view.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (id > 0) {
            val height = view.resources.getDimensionPixelSize(id)
            view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
        }
    }

    @JvmStatic fun initContainer(view: View) = fitStatusBar(view)

    /**
     * A click listener that lets one click through per second, counted across all views.
     */
    @JvmStatic fun clickWithDebounce(view: View, action: (v: View) -> Unit) =
        view.setOnClickListener(ThrottledClickListener(1000, action))

    @JvmStatic fun setClickListener(view: View, action: (v: View) -> Unit) = clickWithDebounce(view, action)

    @JvmStatic fun setDelayedClick(view: View, action: (v: View) -> Unit) = clickWithDebounce(view, action)

    // Disabled like logDebug above: the arguments are ignored. put, saveValue and sendColorList
    // are called with the same key and value pairs as the logs, and nothing reads them back.
    @JvmStatic fun logDebug(key: String?, any: Any?) {}

    @JvmStatic fun d(key: String?, any: Any?) {}

    @JvmStatic fun log(key: String?, any: Any?) {}

    @JvmStatic fun logD(key: String?, any: Any?) {}

    @JvmStatic fun logError(key: String?, any: Any?) {}

    @JvmStatic fun debugLog(key: String?, any: Any?) {}

    @JvmStatic fun printLog(key: String?, any: Any?) {}

    @JvmStatic fun put(key: String?, any: Any?) {}

    @JvmStatic fun saveValue(key: String?, any: Any?) {}

    @JvmStatic fun sendColorList(key: String?, any: Any?) {}

    @JvmStatic fun trackEvent(key: String?, any: Any?) {}
}
