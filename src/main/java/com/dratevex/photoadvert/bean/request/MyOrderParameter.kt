/*
 * Request parameters for listing orders by anchor, limit and an orderstatus filter.
 */
package com.dratevex.photoadvert.bean.request

class MyOrderParameter(
    var anchor: Int = 0,
    var limit: Int = 0,
    var orderstatus: Int = 0,
) : BaseParameter()
