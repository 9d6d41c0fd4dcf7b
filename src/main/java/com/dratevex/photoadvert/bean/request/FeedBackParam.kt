package com.dratevex.photoadvert.bean.request

/**
 * Feedback text and the contact the user left for the reply.
 */
class FeedBackParam(var content: String = "", var contact: String = "") : BaseParameter()
