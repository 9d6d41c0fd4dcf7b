/*
 * Request parameters naming one printing order by its orderiid, defaulting to zero.
 */
package com.dratevex.photoadvert.bean.request

data class SelectPrintingOrderDetailParameter(var orderiid: Long = 0) : BaseParameter()
