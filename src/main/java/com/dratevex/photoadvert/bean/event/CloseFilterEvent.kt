/*
 * Immutable pairing of an Int type with a String code.
 */
package com.dratevex.photoadvert.bean.event

data class CloseFilterEvent(
    val type:Int,
    val code:String,
)
