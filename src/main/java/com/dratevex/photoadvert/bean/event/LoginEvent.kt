/*
 * Holds a String type and a String name rather than an Int type.
 */
package com.dratevex.photoadvert.bean.event

data class LoginEvent(
    val type:String,
    val name:String,
)
