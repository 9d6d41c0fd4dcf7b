/*
 * Immutable pairing of an Int type with a String code.
 */
package com.dratevex.photoadvert.bean.event

data class LogOutEvent(
    val type:Int,
    val code:String,
)
