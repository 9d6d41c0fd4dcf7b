/*
 * Acts only when the user releases the filter-strength slider. It shows the new percentage and
 * stores the level for the current filter type. It also clears that type's cached filtered bitmap,
 * then schedules a SaveBitmapCallback to rebuild and save the photo.
 */
package app.filter.handle

import android.widget.SeekBar
import app.util.DeviceUtils
import com.dratevex.photoadvert.activity.handle.FilterActivity

class FilterSeekBarListener(val filterActivity: FilterActivity) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        "end" + seekBar.progress
        filterActivity.binding.tvProgress.text = seekBar.progress.toString() + "%"
        val progress = seekBar.progress
        //调节桨拖动完成，保存处理的照片
        if (filterActivity.filterEvent!!.type == 1) {
            filterActivity.filteredBitmapOne = null
            filterActivity.levelOne = seekBar.progress
        } else if (filterActivity.filterEvent!!.type == 2) {
            filterActivity.filteredBitmapTwo = null
            filterActivity.levelTwo = seekBar.progress
        } else if (filterActivity.filterEvent!!.type == 3) {
            filterActivity.filteredBitmapThree = null
            filterActivity.levelThree = seekBar.progress
        } else if (filterActivity.filterEvent!!.type == 4) {
            filterActivity.filteredBitmapFour = null
            filterActivity.levelFour = seekBar.progress
        }
        DeviceUtils.subscribeNow(SaveBitmapCallback(filterActivity))
    }
}
