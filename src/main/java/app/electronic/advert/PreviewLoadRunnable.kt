/*
 * Sets ivPreview to 82 dp wide with a height from the heightm/widem ratio and loads maskBitmap
 * into it with Glide. It then posts PhotoLayoutRunnable on photoContainer with these params, so
 * the grid takes the preview's height.
 */
package app.electronic.advert

import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.dratevex.photoadvert.activity.submit.ElectronicsActivity

import app.util.DeviceUtils

internal class PreviewLoadRunnable(
    private val activity: ElectronicsActivity,
) : Runnable {

    override fun run() {
        val params = activity.getBinding().ivPreview.layoutParams as LinearLayout.LayoutParams
        params.width = DeviceUtils.dpToPx(activity, 82.0)
        // For example, a width of 246 px with heightm 4 and widem 3 gives 246*4/3 = 328 px, and
        // integer division rounds down.
        params.height = params.width * activity.imageInfo!!.heightm / activity.imageInfo!!.widem
        activity.getBinding().ivPreview.layoutParams = params
        Glide.with(activity).asDrawable().load(activity.maskBitmap).into(activity.getBinding().ivPreview)
        // Posting puts the grid setup on the view's message queue instead of running it now.
        activity.getBinding().photoContainer.post(PhotoLayoutRunnable(activity, params))
    }
}
