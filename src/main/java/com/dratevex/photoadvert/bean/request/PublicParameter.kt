/*
 * Read-only request parameters holding an anchor and a limit, both defaulting to zero.
 */
package com.dratevex.photoadvert.bean.request

class PublicParameter(val anchor: Int = 0, val limit: Int = 0) : BaseParameter()
