/*
 * Shows a read-only list of ItemElectronicsService entries as item_product_details_layout rows,
 * with the name and two prices each formatted by AdvertUtils.formatPrice behind a yen sign. The
 * list is held by reference, so callers that change it must notify the adapter themselves.
 */
package com.dratevex.photoadvert.adapter.order

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.AdvertUtils
import com.dratevex.photoadvert.R
import com.dratevex.photoadvert.bean.order.ItemElectronicsService
import com.dratevex.photoadvert.databinding.ItemProductDetailsLayoutBinding

class ItemProductDetailsAdapter(context: Context, list:List<ItemElectronicsService>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var layoutInflater: LayoutInflater = LayoutInflater.from(context)

    var items: List<ItemElectronicsService> = list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = layoutInflater.inflate(R.layout.item_product_details_layout,parent,false)
        val binding = ItemProductDetailsLayoutBinding.bind(itemView)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ViewHolder
        val item = items[position]
        vh.binding.nameText.text = item.name
        // The extrafee value, not price, fills the original-price label; price fills the main
        // price label below.
        vh.binding.originalPriceText.text = "¥"+ AdvertUtils.formatPrice(item.extrafee)
        vh.binding.priceText.text = "¥"+ AdvertUtils.formatPrice(item.price)

    }

    override fun getItemCount(): Int {
        return  items.size
    }

    /**
     * The holder's itemView is the binding's rootLayout.
     */
    inner  class  ViewHolder(binding: ItemProductDetailsLayoutBinding) : RecyclerView.ViewHolder(binding.rootLayout)  {

        val binding: ItemProductDetailsLayoutBinding = binding


    }


}
