package com.dratevex.photoadvert.bean.request

/**
 * One watched reward advert: adtype 1 GDT / 2 KS, the network's transaction id, the user id and the
 * local uuid of the view, and its price.
 */
class AdvertInfoParameter(
    var adtype: Int = 0,
    var transid: String = "",
    var userid: String = "",
    var uuid: String = "",
    var adprice: Int = 0,
)
