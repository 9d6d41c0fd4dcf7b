/*
 * Carries an Int type with a String name as read-only values.
 */
package com.dratevex.photoadvert.bean.event

data class ClothEventFent(
    val type:Int,
    val name:String,
)
