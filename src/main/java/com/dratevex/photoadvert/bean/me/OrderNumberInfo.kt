package com.dratevex.photoadvert.bean.me

/**
 * Order counts of the user; only the unpaid count is shown.
 */
class OrderNumberInfo {
    var unpaycnt: Int = 0
}
