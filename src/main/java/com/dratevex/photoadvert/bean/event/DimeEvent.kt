/*
 * Immutable Int type plus String code, equal when both fields match.
 */
package com.dratevex.photoadvert.bean.event

data class DimeEvent(
    val type:Int,
    val code:String,
)
