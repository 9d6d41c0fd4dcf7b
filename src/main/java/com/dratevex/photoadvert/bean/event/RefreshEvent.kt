/*
 * Read-only Int type with a String code, equal when both fields match.
 */
package com.dratevex.photoadvert.bean.event

data class RefreshEvent(
    val type:Int,
    val code:String,
)
