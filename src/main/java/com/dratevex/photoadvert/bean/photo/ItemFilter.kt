package com.dratevex.photoadvert.bean.photo

/**
 * One entry of the filter list: its index as id, its label, and whether it is the selected one.
 */
class ItemFilter(var id: Int, var name: String, var isCheck: Boolean)
