/*
 * Item payload pairing an image URL with a serveiid; both default to empty or zero.
 */
package com.dratevex.photoadvert.bean.request

class ItemElectronicsParam(
    var imgurl: String = "",
    var serveiid: Long = 0,
)
