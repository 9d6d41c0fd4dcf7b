/*
 * Holds two fixed Strings plus a reassignable ColorBean, so equality and hashCode follow whatever
 * colorBean currently holds.
 */
package com.dratevex.photoadvert.bean.event

import com.dratevex.photoadvert.bean.ColorBean

data class BackEvent(
    val type:String,
    val name:String,
    var colorBean: ColorBean,
)
