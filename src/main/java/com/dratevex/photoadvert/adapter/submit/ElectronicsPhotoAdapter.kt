/*
 * Supplies item_photo rows to a RecyclerView; it takes no constructor arguments, so it builds its
 * LayoutInflater from the first parent it is asked to inflate into.
 */
package com.dratevex.photoadvert.adapter.submit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dratevex.photoadvert.R
import com.dratevex.photoadvert.databinding.ItemPhotoBinding

class ElectronicsPhotoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // assigned when the first view holder is created
    private var layoutInflater: LayoutInflater? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater is cached after the first call, so later holders reuse the one built from
        // that first parent's context.
        if (layoutInflater == null) layoutInflater = LayoutInflater.from(parent.context)
        val itemView:View = layoutInflater!!.inflate(R.layout.item_photo,parent,false)
        val binding = ItemPhotoBinding.bind(itemView)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ViewHolder

        val layoutParams = vh.binding.overlayImage.layoutParams
        layoutParams as RecyclerView.LayoutParams
        throw NullPointerException()

    }

    override fun getItemCount(): Int {
        throw NullPointerException()
    }

    /**
     * The holder's itemView is photoImage rather than the root of the inflated layout.
     */
    inner  class  ViewHolder(binding: ItemPhotoBinding) : RecyclerView.ViewHolder(binding.photoImage) {

        val binding: ItemPhotoBinding


        init {

            this.binding = binding

        }

    }

}
