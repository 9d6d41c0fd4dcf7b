/*
 * Pairs an Int type with an Int position, both read-only.
 */
package com.dratevex.photoadvert.bean.event

data class ClothPositionEvent(
    val type:Int,
    val position:Int,
)
