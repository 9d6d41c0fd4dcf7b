/*
 * Read-only Int type and String name, compared by value.
 */
package com.dratevex.photoadvert.bean.event

data class FilterEvent(
    val type:Int,
    val name:String,
)
