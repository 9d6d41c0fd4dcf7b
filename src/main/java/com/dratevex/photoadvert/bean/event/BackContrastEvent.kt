/*
 * Immutable value pair of an Int type and a String name, compared field by field.
 */
package com.dratevex.photoadvert.bean.event

data class BackContrastEvent(
    val type:Int,
    val name:String,
)
