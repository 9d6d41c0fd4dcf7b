package com.dratevex.photoadvert.bean.me

/**
 * One row of the order list. amount is in cents, imgurl the photo's storage key as the order holds
 * it (the list strips a ".xor" suffix before loading it).
 */
class ItemOrder {
    var orderiid: Long = 0
    var imgurl: String = ""
    var createtime: Long = 0
    var amount: Int = 0
    var orderstatus: Int = 0
}
