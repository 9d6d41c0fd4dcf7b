/*
 * Pairs an Int type with a String code, both immutable.
 */
package com.dratevex.photoadvert.bean.event

data class WxEvent(
    val type:Int,
    val code:String,
)
