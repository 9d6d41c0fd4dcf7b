package com.dratevex.photoadvert.bean.me

/**
 * One page of the user's orders; total is the number of orders on this page.
 */
class OrderInfo {
    var total: Int = 0
    var items: List<ItemOrder> = ArrayList()
}
