/*
 * Request parameters that set the pay type for the order named by tradeoutno.
 */
package com.dratevex.photoadvert.bean.request

data class ToUpdateOrderPayTypeParameter(
    var paytype: Int = 0,
    var tradeoutno: String = "",
) : BaseParameter()
