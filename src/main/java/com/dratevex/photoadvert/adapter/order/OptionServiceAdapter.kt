/*
 * Lists ServeBean options as tappable text chips and styles each by its isCheck flag: checked
 * entries get the shape_bg_description4 background and text_color4, others get the plain
 * background and text_color. Each ViewHolder wires an OptionServiceClickListener that is given
 * both the adapter and the holder, and clickListener is a public Java field that outside code
 * sets. The serveBeans list is shared by reference, so a change to an entry's isCheck shows only
 * after the caller notifies the adapter.
 */
package com.dratevex.photoadvert.adapter.order

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter.order.click.OptionServiceClickListener
import b.f.a.callback.ItemClickListener
import com.dratevex.photoadvert.R
import com.dratevex.photoadvert.bean.ServeBean
import com.dratevex.photoadvert.databinding.ItemOptionServiceLayoutBinding

class OptionServiceAdapter(context: Context, serveBeanList:MutableList<ServeBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var layoutInflater: LayoutInflater? = LayoutInflater.from(context)

    @JvmField var serveBeans: MutableList<ServeBean> = serveBeanList

    @JvmField var clickListener: ItemClickListener? = null

    var context: Context = context


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = layoutInflater!!.inflate(R.layout.item_option_service_layout,parent,false)
        val binding = ItemOptionServiceLayoutBinding.bind(itemView)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ViewHolder
        // Any failure while binding is printed and swallowed, and the recycled row keeps whatever
        // style and text it had before.
        try {
            val beans = serveBeans[position]
            if (beans.isCheck){
                vh.binding.descriptionText.setBackgroundResource(R.drawable.shape_bg_description4)
                vh.binding.descriptionText.setTextColor(ContextCompat.getColor(context, R.color.text_color4))
            }else{
                vh.binding.descriptionText.setBackgroundResource(R.drawable.shape_bg_description)
                vh.binding.descriptionText.setTextColor(ContextCompat.getColor(context, R.color.text_color))
            }
            vh.binding.descriptionText.text = beans.name
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return  serveBeans.size
    }

    companion object {

        const val DEFAULT_TYPE = 0

    }

    /**
     * The holder's itemView is titleText, not a layout root, so the click listener below is
     * attached to that view.
     */
    inner  class  ViewHolder(binding: ItemOptionServiceLayoutBinding) : RecyclerView.ViewHolder(binding.titleText) {

        val binding: ItemOptionServiceLayoutBinding

        init {

            this.binding = binding

            itemView.setOnClickListener(OptionServiceClickListener(this@OptionServiceAdapter, this))

        }

    }

}
