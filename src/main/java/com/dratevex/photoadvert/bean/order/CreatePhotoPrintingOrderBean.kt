/*
 * Mutable holder for an Int ordertype plus string fields, each defaulting to zero or an empty
 * string.
 */
package com.dratevex.photoadvert.bean.order

class CreatePhotoPrintingOrderBean {
    var ordertype: Int = 0

    var orderiid:String = ""

    var orderstr:String = ""
    var tradeoutno: String = ""
    var appid: String = ""
    var partnerid: String = ""
    var noncestr: String = ""
    var timestamp: String = ""
    var sign: String = ""

}
