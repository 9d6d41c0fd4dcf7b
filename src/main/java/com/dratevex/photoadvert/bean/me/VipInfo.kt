package com.dratevex.photoadvert.bean.me

/**
 * Membership block of the login response. The app stores it with the login data but reads none of
 * its fields, so none are declared.
 */
class VipInfo
