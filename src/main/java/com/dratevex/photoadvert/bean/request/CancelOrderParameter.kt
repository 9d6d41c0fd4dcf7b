/*
 * Request parameters for cancelling one order, identified by its tradeoutno string.
 */
package com.dratevex.photoadvert.bean.request

class CancelOrderParameter(
    var tradeoutno: String = "",
) : BaseParameter()
