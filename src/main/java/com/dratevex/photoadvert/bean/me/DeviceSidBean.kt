package com.dratevex.photoadvert.bean.me

/**
 * Device registration result: the server's id for this device, stored as pref sid.
 */
class DeviceSidBean {
    var sid: String = ""
}
