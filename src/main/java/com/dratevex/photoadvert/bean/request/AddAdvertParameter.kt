package com.dratevex.photoadvert.bean.request

/**
 * Reward adverts watched while logged out, one inner list per round, sent after login so the server
 * can credit them as free saves.
 */
class AddAdvertParameter(var items: List<List<AdvertInfoParameter>> = ArrayList()) : BaseParameter()
