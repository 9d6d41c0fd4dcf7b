package com.dratevex.photoadvert.bean.request

/**
 * Creates (orderiid "") or updates an electronic photo order. paytype 0 is WeChat, 1 Alipay, 5 paid
 * by watched adverts, whose records go in adverts; advertype is the advert network (1 GDT, 2 KS,
 * -1 none). items pair each serve with the uploaded image key.
 */
class CreateElectronicsOrderParameter(
    var paytype: Int = 0,
    var orderiid: String = "",
    var advertype: Int = -1,
    var imgstyleiid: Long = 0,
    var color: String = "",
    var items: List<ItemElectronicsParam> = ArrayList(),
    var serves: List<Long> = ArrayList(),
    var adverts: List<ItemIdvertParam> = ArrayList(),
) : BaseParameter()
