/*
 * Pairs a Long typeIid with a name; the generated equals compares both.
 */
package com.dratevex.photoadvert.bean.event

data class BackEventFent(
    val typeIid:Long,
    val name:String,
)
