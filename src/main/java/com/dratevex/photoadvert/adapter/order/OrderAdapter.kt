/*
 * Renders order rows from ItemOrder entries: creation time, amount, a product image loaded with
 * Glide, and a coloured status label. orderType comes in through the constructor, and when it is 4
 * every row gets the completed label whatever its orderstatus. Each bind first resets the time,
 * amount and image so a recycled holder shows nothing stale, then fills them inside a try, then
 * sets the status outside it. Row clicks go through OrderItemClickListener, which is built with
 * both the adapter and the holder.
 */
package com.dratevex.photoadvert.adapter.order

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter.order.click.OrderItemClickListener
import b.f.a.callback.ItemClickListener
import app.common.AdvertUtils
import app.common.ViewUtils
import app.util.DeviceUtils
import com.bumptech.glide.Glide
import com.dratevex.photoadvert.R
import com.dratevex.photoadvert.bean.me.ItemOrder
import com.dratevex.photoadvert.databinding.ItemOrderLayoutBinding

class OrderAdapter(context: Context, list:MutableList<ItemOrder>, orderType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var layoutInflater: LayoutInflater = LayoutInflater.from(context)

    var orders: MutableList<ItemOrder> = list

    @JvmField var clickListener: ItemClickListener? = null

    var context: Context = context

    /**
     * Copied from the constructor argument in init, which overwrites the field's own 0 default.
     */
    var orderType = 0

    init {
        this.orderType = orderType
        // created but not kept
        HashMap<Any, Any>()
    }

    companion object {

        const val DEFAULT_TYPE = 0

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = layoutInflater.inflate(R.layout.item_order_layout,parent,false)
        val binding = ItemOrderLayoutBinding.bind(itemView)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ViewHolder
        val item = orders[position]

        // Date, amount and image failures are logged and leave those fields cleared; the status
        // text below sits outside this try and still runs.
        vh.binding.createTimeText.text = ""
        vh.binding.amountText.text = ""
        // Clearing cancels any Glide request still bound to this recycled image view, so an
        // earlier row's picture cannot arrive after this bind.
        Glide.with(context).clear(vh.binding.productImage)
        vh.binding.productImage.setImageResource(R.drawable.ic_img_error)
        try {
            vh.binding.createTimeText.text = DeviceUtils.formatTime(item.createtime, "")
            // Status 13 always shows 0.00 instead of the stored amount.
            if (item.orderstatus == 13) {//显示为0价格
                vh.binding.amountText.text = "0.00"
            } else {
                vh.binding.amountText.text = AdvertUtils.formatPrice(item.amount)
            }

            // This is the default status colour; the code below overrides it for orderType 4 and
            // for statuses 0, 2, 4 and 13.
            vh.binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.text_color8));
            // Paths containing .xor are rewritten before loading: the suffix is dropped and
            // srcimg/ becomes ivpdimg/. The .jpg test runs on the original path, so
            // srcimg/a.jpg.xor becomes ivpdimg/a.jpg.
            if (item.imgurl.indexOf(".xor") != -1) {

                if (item.imgurl.indexOf(".jpg") != -1) {



                    val replace = item.imgurl.replace(".xor", "")
                        .replace("srcimg/", "ivpdimg/")
                    ViewUtils.log("aaaaaiii1", replace)
                    Glide.with(context).load("https://images.example/"+ replace).error(R.drawable.ic_img_error).into(vh.binding.productImage)
                } else {
                    // Non-jpg .xor paths are also forced to .jpg: srcimg/a.png.xor becomes
                    // srcimg/a.png, then ivpdimg/a.png, then ivpdimg/a.jpg.
                    val replace = item.imgurl.replace(".xor", "")
                        .replace("srcimg/", "ivpdimg/")
                        .replace(".png", ".jpg")
                    ViewUtils.log("aaaaaiii2", replace)
                    Glide.with(context).load("https://images.example/" + replace).error(R.drawable.ic_img_error).into(vh.binding.productImage)
                }
            } else if (item.imgurl.indexOf(".jpg") != -1) {
                // A plain .jpg path is appended to the image host unchanged; any other path
                // without .xor gets the error drawable.
                Glide.with(context).load("https://images.example/" + item.imgurl).error(R.drawable.ic_img_error).into(vh.binding.productImage)
            } else {
                vh.binding.productImage.setImageResource(R.drawable.ic_img_error)
            }
        }catch (e: Exception){
            ViewUtils.log("OrderAdapter", e.toString())
        }

        // Statuses with no branch here, such as 5 or values above 13, set no text, so the label
        // keeps what the view held before.
        if (orderType == 4){
            vh.binding.statusText.text = "已完成"
            vh.binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.greeted))
        }else{
            when (item.orderstatus) {
                0 -> {
                    vh.binding.statusText.text = "待支付"
                    vh.binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.text_color4))
                }
                // Statuses 1, 3 and 6 through 12 share one label and keep the default text_color8.
                1 -> vh.binding.statusText.text = "已支付"
                2 -> {
                    vh.binding.statusText.text = "已取消";
                    vh.binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.text_color9));
                }
                3 -> vh.binding.statusText.text = "已支付"
                4 -> {
                    vh.binding.statusText.text = "已完成";
                    vh.binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.greeted));
                }
                6 -> vh.binding.statusText.text = "已支付"
                7 -> vh.binding.statusText.text = "已支付"
                8 -> vh.binding.statusText.text = "已支付";
                9 -> vh.binding.statusText.text = "已支付";
                10 -> vh.binding.statusText.text = "已支付";
                11 -> vh.binding.statusText.text = "已支付";
                12 -> vh.binding.statusText.text = "已支付";
                13 -> {
                    vh.binding.statusText.text = "已完成";
                    vh.binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.greeted));
                }
            }
        }

    }

    override fun getItemCount(): Int {
        return  orders.size
    }

    inner  class  ViewHolder(binding: ItemOrderLayoutBinding) : RecyclerView.ViewHolder(binding.rootLayout){

        val binding: ItemOrderLayoutBinding = binding

        init {

            itemView.setOnClickListener(OrderItemClickListener(this@OrderAdapter, this))

        }

    }

}
