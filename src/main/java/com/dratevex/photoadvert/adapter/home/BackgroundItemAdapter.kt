/*
 * Shows a row of colour swatches from a list of ColorBean values, drawing the swatch at
 * selectedPosition larger. Each bind reads the bean's value string and picks one of four looks:
 * the original-image icon, the transparent icon, a two-stop vertical gradient, or a solid colour.
 * Row taps go to a BackgroundItemClickListener, which is given both the adapter and the holder.
 */
package com.dratevex.photoadvert.adapter.home

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import b.f.a.callback.ItemClickListener
import app.util.DeviceUtils

import com.zenretra.R
import com.dratevex.photoadvert.bean.ColorBean
import com.dratevex.photoadvert.weight.NiceImageView

import app.adapter.click.BackgroundItemClickListener

class BackgroundItemAdapter(val context: Context,data: MutableList<out ColorBean>): RecyclerView.Adapter<RecyclerView.ViewHolder>()   {


    val inflater: LayoutInflater = LayoutInflater.from(context)
    var colorList = data

    @JvmField
    var onItemClickListener: ItemClickListener? = null

    /**
     * -1 matches no bound row, so every swatch starts at 22dp. The size is only set during
     * binding, so a changed value shows only after the affected rows are rebound.
     */
    var selectedPosition = -1

    fun setOnItemClickListener(onItemClickListenter: ItemClickListener){
        this.onItemClickListener = onItemClickListenter
    }

    override fun getItemCount(): Int {
        return  colorList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_background_vlayout,parent,false))
    }

    @SuppressLint("UseCompatLoadingForDrawables", "UseCompatLoadingForColorStateLists")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).apply {

           // The selected swatch's frame is 29dp square and every other one is 22dp. Both branches
           // write the size because a recycled holder keeps the params of its previous row.
           if(absoluteAdapterPosition == selectedPosition){
               val params: LinearLayout.LayoutParams = imageLayout.layoutParams as LinearLayout.LayoutParams
               params.width = DeviceUtils.dpToPx(context,29.0)
               params.height = DeviceUtils.dpToPx(context,29.0)
               imageLayout.layoutParams = params
           }else{
               val params: LinearLayout.LayoutParams = imageLayout.layoutParams as LinearLayout.LayoutParams
               params.width = DeviceUtils.dpToPx(context,22.0)
               params.height = DeviceUtils.dpToPx(context,22.0)
               imageLayout.layoutParams = params
           }

            //原创放这里
            if(colorList[this.absoluteAdapterPosition].value.equals("origin",true)){
                // An "origin" value, in any letter case, shows the original-image icon and returns
                // before any colour parsing.
                this.imageLayout.background = context.resources.getDrawable(R.drawable.bg_trans)
                this.image.setImageDrawable(context.getDrawable(R.drawable.ic_yuantu))
                return;
            }

            val color = colorList[this.adapterPosition].value
            if (color.equals("none", true)){
                // A "none" value, in any case, shows the transparent icon on the circle_dedede
                // background instead of a colour.
                this.imageLayout.background = context.resources.getDrawable(R.drawable.circle_dedede)
                this.image.setImageDrawable(context.resources.getDrawable(R.drawable.ic_trans))
                return;
            }

            // The value holds hex digits without "#", with ";" between the stops of a gradient.
            // Color.parseColor throws IllegalArgumentException for a part that is not a valid
            // colour.
            val colors: Array<String> = color.split(";").toTypedArray()
            if (colors.size > 1){
                this.imageLayout.background = context.resources.getDrawable(R.drawable.bg_trans)
                // Only the first two parts are used, so "ff0000;0000ff" gives a gradient from red
                // at the top to blue at the bottom.
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                        Color.parseColor("#" + colors[0]),
                        Color.parseColor("#" + colors[1])
                    )
                )
                this.image.setImageDrawable(gradientDrawable)
            }else if(!DeviceUtils.isOriginMode(colors[0])){
                // White written in all lower case or all upper case gets the circle_dedede
                // background. Mixed case such as "FfFfFf" takes the other branch.
                if(colors[0] == "ffffff" || colors[0] == "FFFFFF" ){
                    this.imageLayout.background = context.resources.getDrawable(R.drawable.circle_dedede)
                }else{
                    this.imageLayout.background = context.resources.getDrawable(R.drawable.bg_trans)
                }
                val drawable = ColorDrawable()
                drawable.color = Color.parseColor("#" + colors[0])
                this.image.setImageDrawable(drawable)
            }

        }

    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        var imageLayout: FrameLayout = itemView.findViewById(R.id.image_layout)
        var image: NiceImageView = itemView.findViewById(R.id.image)

        init {
            val parentLayout: LinearLayout = itemView.findViewById(R.id.parent_layout)
            itemView.setOnClickListener(BackgroundItemClickListener(this@BackgroundItemAdapter,this))
        }

    }


}
