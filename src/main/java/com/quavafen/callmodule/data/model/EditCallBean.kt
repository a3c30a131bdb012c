/*
 * Plain mutable model for one selectable call entry, holding accept and reject values as both an
 * Int resource and a String path.
 */
package com.quavafen.callmodule.data.model

class EditCallBean {
    var id = 0
    var title: String? = null
    var acceptRes = 0
    var acceptPath: String? = null
    var rejectRes: Int = 0
    var rejectPath: String? = null
    var isSelect = false
    var type = 0
}
