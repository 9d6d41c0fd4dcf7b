/*
 * Pairs an Int type with a ServeBean, so equality also depends on ServeBean's own equals.
 */
package com.dratevex.photoadvert.bean.event

import com.dratevex.photoadvert.bean.ServeBean

data class ElectronicsEvent(
    val type:Int,
    val serveBean:ServeBean,
)
