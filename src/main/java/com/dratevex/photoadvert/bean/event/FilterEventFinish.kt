/*
 * Carries an Int type and a String code, both fixed at construction.
 */
package com.dratevex.photoadvert.bean.event

data class FilterEventFinish(
    val type:Int,
    val code:String,
)
