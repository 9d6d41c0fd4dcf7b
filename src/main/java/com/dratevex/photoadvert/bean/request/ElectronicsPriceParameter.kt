package com.dratevex.photoadvert.bean.request

/**
 * Price request for an electronic photo order with the chosen serve iids. type 1 is the electronic
 * photo; integral and vip ask to deduct points or membership fees (0 = no).
 */
class ElectronicsPriceParameter(
    var type: Int = 1,
    var serves: List<Long> = ArrayList(),
    var paytype: Int = 0,
    var integral: Int = 0,
    var vip: Int = 0,
) : BaseParameter()
