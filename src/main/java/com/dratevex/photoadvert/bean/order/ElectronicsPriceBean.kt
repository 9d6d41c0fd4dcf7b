/*
 * Mutable set of integer price and count figures, all starting at zero.
 */
package com.dratevex.photoadvert.bean.order

class ElectronicsPriceBean {

    // 最大广告数量
    var maxadcnt = 0

    var cny2int = 0

    var integralfee = 0
    var integral =0
    var vipfee = 0
    var extfreefee = 0
    var adprice = 0
    var minvipfee = 0
    var payprice = 0
    var total = 0



}
