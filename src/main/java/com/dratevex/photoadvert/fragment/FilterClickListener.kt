/*
 * Handles the two buttons of the confirm dialog shown before a filter is applied. onAgreeClick
 * only closes the dialog. onRefuseClick posts a CropEvent and then applies the filter at position
 * on the owning FilterFragment.
 */
package com.dratevex.photoadvert.fragment

import android.app.Dialog
import com.dratevex.photoadvert.bean.event.CropEvent
import com.dratevex.photoadvert.bean.event.FilterEvent
import com.dratevex.photoadvert.bean.photo.ItemFilter
import com.dratevex.photoadvert.weight.CheckDialog
import org.greenrobot.eventbus.EventBus

/**
 * 美图前的确认弹窗监听
 */
class FilterClickListener(private val fragment:FilterFragment,private val position:Int) : CheckDialog.OnClickBottomListener{
    override fun onAgreeClick(dialog: Dialog) {
        dialog.dismiss()
    }

    override fun onRefuseClick(dialog: Dialog) {
        EventBus.getDefault().post(CropEvent(0, 0))
        // Same selection steps as FilterFragment's direct click: if the filter is already checked,
        // nothing changes and no FilterEvent is posted, though the CropEvent above has already
        // gone out.
        val itemFilter: ItemFilter = fragment.filterList[position]
        if (!itemFilter.isCheck) {
            for (item in fragment.filterList) {
                item.isCheck=false
            }
            fragment.filterList[position].isCheck=true
            fragment.adapter!!.notifyDataSetChanged()
            EventBus.getDefault().post(FilterEvent(itemFilter.id, itemFilter.name))
        }
        dialog.dismiss()
    }


}
