/*
 * Runs after PreviewLoadRunnable has sized the preview. It gives photoContainer the preview's
 * height and a width that keeps the print aspect ratio. It then builds a PhotoVentAdapter for that
 * size and attaches it to rvPhoto in a grid with layoutcol columns.
 */
package app.electronic.advert

import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.dratevex.photoadvert.activity.submit.ElectronicsActivity
import com.dratevex.photoadvert.adapter.submit.PhotoVentAdapter

internal class PhotoLayoutRunnable(
    private val activity: ElectronicsActivity,
    private val layoutParams: LinearLayout.LayoutParams,
) : Runnable {

    override fun run() {
        val params = activity.getBinding().photoContainer.layoutParams as LinearLayout.LayoutParams
        params.height = layoutParams.height
        // This uses integer math, multiplying before dividing: height 300, printwidth 2 and
        // printheight 3 give 300*2/3 = 200. A printheight of 0 throws ArithmeticException.
        params.width = params.height * activity.imageInfo!!.printwidth / activity.imageInfo!!.printheight
        activity.getBinding().photoContainer.layoutParams = params
        // The adapter is built after the size is set, so it receives the final width and height,
        // and it is stored in the activity's photoVentAdapter field.
        activity.photoVentAdapter = PhotoVentAdapter(activity, activity.layoutBitmaps, activity.imageInfo, params.width, params.height)
        val manager = GridLayoutManager(activity, activity.imageInfo!!.layoutcol)
        activity.getBinding().rvPhoto.layoutManager = manager
        activity.getBinding().rvPhoto.adapter = activity.photoVentAdapter
    }
}
