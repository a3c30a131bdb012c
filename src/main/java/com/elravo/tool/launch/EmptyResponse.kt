/*
 * A no-op IResponse that stands in when a caller gives no callback, so a request can still be
 * executed while both its success and failure results are discarded.
 */
package com.elravo.tool.launch

import com.obraren.tool.network.response.IResponse

class EmptyResponse internal constructor() : IResponse<Any?> {
    public override fun onSuccess(data: Any?) {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    public override fun onFailure(errorCode: String, errorMessage: String) {
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }
}
