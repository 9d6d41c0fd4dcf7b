/*
 * Item payload carrying transid, userid, free extra text and an integer adprice.
 */
package com.dratevex.photoadvert.bean.request

class ItemIdvertParam(
    var transid: String = "",
    var userid: String = "",
    var extra: String = "",
    var adprice: Int = 0,
)
