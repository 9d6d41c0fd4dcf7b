package com.dratevex.photoadvert.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import b.f.a.callback.ItemClickListener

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
    /**
     * One drawable per row. Its length must stay at least 4 to match getItemCount.
     */
    var imageResIds = arrayOf<Int>(
        2131230988,
        2131230989,
        2131230990,
        2131230991
    )

    override fun getItemCount(): Int {
        // The count is fixed at 4 whatever the size of images. Because binding reads position+1,
        // images needs at least 5 entries.
        return 4
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).apply {
            // Entry 0 is skipped: row 0 shows images[1] and row 3 shows images[4].
            val model = images[position+1]
            // The label is the bean name with "照" appended.
            binding.label.text = model.name + "照"
            binding.image.setImageResource(imageResIds[position])
            // The two middle rows share one background, and the first and last rows share the
            // other.
            if(position == 1 || position == 2) {
                binding.background.setBackgroundResource(2131230847)
            }else{
                binding.background.setBackgroundResource(2131230864)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater!!.inflate(2131492983,parent,false)
        return ViewHolder(ItemHomeTempLayoutBinding.bind(view));
    }

    inner class ViewHolder(val binding: ItemHomeTempLayoutBinding): RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener(TempItemClickListener(this@TempAdapter,this))
        }
    }

}
