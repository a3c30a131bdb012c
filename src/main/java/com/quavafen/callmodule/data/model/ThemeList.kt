package com.quavafen.callmodule.data.model

/**
 * One page of the theme list as the server answers it.
 */
class ThemeList {
    var list: MutableList<ThemeData>? = null
    var currPage: Int = 0
    var hasNext: Boolean = false
    var total: Int = 0
}
