package com.dratevex.photoadvert.bean.me

/**
 * Free saves the user has earned by watching adverts.
 */
class AdvertFreeNumberInfo {
    var freecnt: Int = 0
}
