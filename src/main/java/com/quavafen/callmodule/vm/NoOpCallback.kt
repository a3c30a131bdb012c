/*
 * A response handler that discards both the successful result and any failure code or message.
 */
package com.quavafen.callmodule.vm

import com.obraren.tool.network.response.IResponse

internal class NoOpCallback : IResponse<Any> {
    override fun onSuccess(t: Any?) {}
    override fun onFailure(code: String?, msg: String?) {}
}
