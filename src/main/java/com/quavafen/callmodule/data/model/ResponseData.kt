/*
 * Open, subclassable base for responses that carry a mutable status, code and message.
 */
package com.quavafen.callmodule.data.model

open class ResponseData(
    status: Int = 0, code: Int = 0,
    message: String = ""
) {
    var status = status
        get() = field
    var code = code
        get() = field
    var message = message
        get() = field

}
