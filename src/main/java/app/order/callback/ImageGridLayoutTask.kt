/*
 * This Runnable is posted to the photo layout after the thumbnail is sized. It resizes that layout
 * to the print's aspect ratio and shows the activity's bitmap list in a grid.
 */
package app.order.callback

import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.dratevex.photoadvert.activity.order.ElectronicsOrderDetailActivity
import com.dratevex.photoadvert.adapter.submit.PhotoVentAdapter

class ImageGridLayoutTask(
    private val activity: ElectronicsOrderDetailActivity,
    private val layoutParams: LinearLayout.LayoutParams
) : Runnable {

    override fun run() {
        val imageInfo = activity.imageInfo
        val vLayoutParams = activity.binding.lPhotoLayout.layoutParams as LinearLayout.LayoutParams
        vLayoutParams.apply {
            height = this@ImageGridLayoutTask.layoutParams.height
            // The width keeps the print aspect ratio with integer math: height 300, printwidth 4,
            // printheight 6 gives 200. imageInfo must be non-null here.
            width = (imageInfo!!.printwidth * height) / imageInfo.printheight
        }
        activity.binding.lPhotoLayout.layoutParams = vLayoutParams

        val adapter = PhotoVentAdapter(
            activity,
            activity.bitmapList,
            imageInfo,
            vLayoutParams.width,
            vLayoutParams.height
        )
        // There is one grid column per layout column, so the copies added per cell form the print
        // layout.
        val layoutManager = GridLayoutManager(activity, imageInfo!!.layoutcol)
        activity.binding.rvPhoto.layoutManager = layoutManager
        activity.binding.rvPhoto.adapter = adapter
    }
}
