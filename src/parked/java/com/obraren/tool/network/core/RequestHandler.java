package com.obraren.tool.network.core;

/**
 * 请求发送者
 */

public interface RequestHandler {

}
