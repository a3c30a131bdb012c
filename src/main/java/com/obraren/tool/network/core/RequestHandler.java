package com.obraren.tool.network.core;

import com.obraren.tool.network.response.IResponse;

import unnamed.NetworkRequest;

/**
 * 请求发送者
 */

public interface RequestHandler {

    <T> RequestHandler execute(NetworkRequest request, IResponse<T> response);

}
