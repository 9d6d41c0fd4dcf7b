/*
 * Binds a list of ItemFilter entries to RecyclerView rows that show the filter name and highlight
 * the checked ones. Selection state lives in each item's isCheck flag, and the adapter only reads
 * it when binding. Each ViewHolder registers a FilterItemClickListener that gets both this adapter
 * and the holder. The public listener field is left for outside code to set.
 */
package com.dratevex.photoadvert.adapter.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.filter.listeners.FilterItemClickListener
import b.f.a.callback.ItemClickListener
import com.dratevex.photoadvert.R
import com.dratevex.photoadvert.bean.photo.ItemFilter
import com.dratevex.photoadvert.databinding.ItemFilterStyleLayoutBinding

/**
 * 滤镜适配器
 */
class FilterAdapter(val context: Context, val filters: List<ItemFilter>) : RecyclerView.Adapter<FilterAdapter.ViewHolder>() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val inflater = LayoutInflater.from(context)
    @JvmField var listener: ItemClickListener? = null

    override fun getItemCount(): Int {
        return filters.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position 0 never gets the check background; only its name and text colour follow the
        // filter.
        if (position == 0) {
            val itemFilter = filters[position]
            holder.binding.labelText.text = itemFilter.name
            // Clearing the background matters because a recycled holder may still carry the check
            // shape from a later row.
            holder.binding.container.setBackgroundResource(0)
            if (itemFilter.isCheck)
                holder.binding.labelText.setTextColor(ContextCompat.getColor(context, R.color.purple_200))
            else
                holder.binding.labelText.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            val itemFilter = filters[position]
            holder.binding.labelText.text = itemFilter.name
            if (itemFilter.isCheck) {
                holder.binding.container.setBackgroundResource(R.drawable.shape_filter_check)
                holder.binding.labelText.setTextColor(ContextCompat.getColor(context, R.color.purple_200))
            } else {
                // Unchecked rows also clear the background and reset the colour, so recycled views
                // never keep a stale highlight.
                holder.binding.container.setBackgroundResource(0)
                holder.binding.labelText.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemFilterStyleLayoutBinding.inflate(inflater, parent, false))
    }

    /**
     * The class is inner so the click listener can reach the adapter; the listener is set once
     * when the holder is created, not on every bind.
     */
    inner class ViewHolder(val binding: ItemFilterStyleLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener(FilterItemClickListener(this@FilterAdapter, this))
        }
    }
}
