package com.dratevex.photoadvert.bean.request

/**
 * Fields every request carries: sid names the device, token the logged-in user.
 */
open class BaseParameter {
    var sid: String = ""
    var token: String = ""
}
