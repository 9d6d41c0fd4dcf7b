/*
 * Pairs a Long serveiid with an imgurl string, defaulting to zero and empty.
 */
package com.dratevex.photoadvert.bean.order

class ItemImgesElectronics {
    var serveiid : Long  = 0
    var imgurl: String = ""

}
