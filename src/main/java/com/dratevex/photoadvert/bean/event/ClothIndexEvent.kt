/*
 * Holds two Int values, index and position; copy() can replace either one alone.
 */
package com.dratevex.photoadvert.bean.event

data class ClothIndexEvent(
    val index:Int,
    val position:Int,
)
