/*
 * Mutable service entry: a name with integer price, discount and extrafee.
 */
package com.dratevex.photoadvert.bean.order

class ItemElectronicsService {
    var name = ""
    var price = 0
    var discount = 0
    var extrafee = 0
}
