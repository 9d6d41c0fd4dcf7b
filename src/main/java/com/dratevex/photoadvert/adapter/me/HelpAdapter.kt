/*
 * Lists the titles from the help_title string array, one row each, and treats the divider under
 * the last row differently from the others. Taps go to a HelpItemClickListener, which is built
 * with the adapter and the holder.
 */
package com.dratevex.photoadvert.adapter.me

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import b.f.a.callback.ItemClickListener
import app.common.ViewUtils

import com.dratevex.photoadvert.R
import com.dratevex.photoadvert.databinding.ItemHelpLayoutBinding

import app.adapter.me.click.HelpItemClickListener

class HelpAdapter(context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var inflater: LayoutInflater? = LayoutInflater.from(context)
    /**
     * Loaded once at construction, so the row count stays fixed for this adapter's life.
     */
    var titles: Array<String> = context.resources.getStringArray(R.array.help_title)
    /**
     * Kept as a plain field for Java callers; this adapter has no setter for it.
     */
    @JvmField
    var onItemClickListener: ItemClickListener? = null

    override fun getItemCount(): Int {
        return titles.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).apply {
            val model = titles[position]
            this.binding.titleText.text = model

            // The last row passes its divider to ViewUtils.hide. Every other row sets the divider
            // visible again because a recycled holder may have shown the last row before.
            if(position == (titles.size - 1) ){
                val shadowLine: View = this.binding.ind.viewLine
                ViewUtils.hide(shadowLine)
            } else {
                this.binding.ind.viewLine.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemHelpLayoutBinding.bind(inflater!!.inflate(R.layout.item_help_layout,parent,false)))
    }

    inner class ViewHolder(val binding: ItemHelpLayoutBinding): RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener(HelpItemClickListener(this@HelpAdapter,this))
        }
    }

}
