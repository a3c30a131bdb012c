/*
 * Passes the Boolean result straight to onSuccess after casting the wildcard callback to
 * IResponse<Boolean>; a null callback drops the result.
 */
package com.elravo.tool.launch

import com.obraren.tool.network.response.IResponse

/**
 * 把启动状态检查的结果交给请求回调
 */
class ReviewStatusCallback(private val callback: IResponse<*>?) : (Boolean) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(status: Boolean) {
        (callback as IResponse<Boolean>?)?.onSuccess(status)
    }
}
