/*
 * Lists TypeTabBean entries as tabs and binds each bean's name into its row through view binding.
 * Row taps go to a HomeTypeClickListener, which is built with the adapter and the holder.
 */
package com.dratevex.photoadvert.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import b.f.a.callback.ItemClickListener

import com.dratevex.photoadvert.R
import com.dratevex.photoadvert.bean.TypeTabBean
import com.dratevex.photoadvert.databinding.ItemHomeTypeLayoutBinding

import app.adapter.click.HomeTypeClickListener

class HomeTypeAdapter(context: Context, typeTabBeans: MutableList<TypeTabBean>): RecyclerView.Adapter<RecyclerView.ViewHolder>()  {

    /**
     * Binding and the item count both read this list, so a change to it shows only after a notify
     * call.
     */
    var typeTabs: MutableList<TypeTabBean> = typeTabBeans
    var inflater: LayoutInflater? = LayoutInflater.from(context)
    /**
     * Exposed as a plain field for Java callers; the setter below writes the same field.
     */
    @JvmField
    var onItemClickListener: ItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: ItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    override fun getItemCount(): Int {
        return typeTabs.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).apply {
           val bean = typeTabs[position]
            binding.labelText.text = bean.name

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater is set at construction, so the !! fails only if something later assigns
        // null to it.
        val view = inflater!!.inflate(R.layout.item_home_type_layout,parent,false)
        return ViewHolder(ItemHomeTypeLayoutBinding.bind(view));
    }

    inner class ViewHolder(val binding:ItemHomeTypeLayoutBinding): RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener(HomeTypeClickListener(this@HomeTypeAdapter,this))
        }
    }

}
