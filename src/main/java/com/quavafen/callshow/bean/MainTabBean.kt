package com.quavafen.callshow.bean

/** One tab of the main screen, as the server's tab list gives it. */
class MainTabBean {
    var id: Int = 0
    var type: Int = 0
    var index: Int = 0
    var url: String? = null
    var title: String? = null
    var iconSelected: String? = null
    var iconUnSelect: String? = null
    var isCenter: Boolean = false
    var isShowRedPoint: Boolean = false
}
