/*
 * Always shows exactly four template cards. Each card pairs a name from the images list with a
 * fixed drawable from imageResIds and a background chosen by its position. Taps go to a
 * TempItemClickListener, which is built with the adapter and the holder.
 */
package com.dratevex.photoadvert.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import b.f.a.callback.ItemClickListener

import com.dratevex.photoadvert.R
import com.dratevex.photoadvert.bean.ImageInfoBean
import com.dratevex.photoadvert.databinding.ItemHomeTempLayoutBinding

import app.adapter.click.TempItemClickListener

class TempAdapter(context: Context, data: MutableList<ImageInfoBean>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var images = data
    var inflater: LayoutInflater? = LayoutInflater.from(context)
    @JvmField
    var onItemClickListener: ItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: ItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }
    var imageResIds = arrayOf<Int>(
        R.drawable.ic_home_item2,
        R.drawable.ic_home_item3,
        R.drawable.ic_home_item4,
        R.drawable.ic_home_item5
    )

    override fun getItemCount(): Int {
        // Fixed at four to match imageResIds. The images list must hold at least five entries
        // because binding reads one index ahead.
        return 4
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).apply {
            // Position 0 shows images[1], and so on up to images[4] at position 3, so images[0] is
            // never shown here.
            val model = images[position+1]
            binding.label.text = model.name + "照"
            binding.image.setImageResource(imageResIds[position])
            // The two middle cards, at positions 1 and 2, get the card_ffa8a7_gradient_r5
            // background and the outer two get the theme gradient.
            if(position == 1 || position == 2) {
                binding.background.setBackgroundResource(R.drawable.card_ffa8a7_gradient_r5)
            }else{
                binding.background.setBackgroundResource(R.drawable.card_theme_gradient_r5)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater!!.inflate(R.layout.item_home_temp_layout,parent,false)
        return ViewHolder(ItemHomeTempLayoutBinding.bind(view));
    }

    inner class ViewHolder(val binding: ItemHomeTempLayoutBinding): RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener(TempItemClickListener(this@TempAdapter,this))
        }
    }

}
