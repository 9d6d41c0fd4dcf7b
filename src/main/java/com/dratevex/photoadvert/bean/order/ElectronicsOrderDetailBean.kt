/*
 * Holds one order's details as constructor properties, nesting a CreatePhotoPrintingOrderBean as
 * orderinfo and lists of ItemImgesElectronics and ItemElectronicsService.
 */
package com.dratevex.photoadvert.bean.order

/**
 * Every parameter has a default, so calling the constructor with no arguments works, and imgs and
 * serves then start as empty ArrayLists.
 */
class ElectronicsOrderDetailBean (var orderiid: Int = 0,var tradeoutno:String = "",
var orderstatus:Int = 0,
var orderType :Int = 0,
var devicesid:String = "",
var isiid:Long = 0, var stylename:String = "", var widem:Int = 0 ,
var heightm:Int =0,
var widep:Int = 0,
var heightp:Int = 0,var amount:Int = 0,
var discount:Int = 0,
var extrafee:Int = 0,var createtime:Long = 0,
var color:String = "", var imgtotal:Int = 0, var imgs:List<ItemImgesElectronics> = ArrayList(), var servetotal:Int = 0,var serves:List<ItemElectronicsService> =ArrayList(),
var orderinfo: CreatePhotoPrintingOrderBean =  CreatePhotoPrintingOrderBean(),
var vipdedfee:Int = 0,
var integraldedfee:Int = 0
)
