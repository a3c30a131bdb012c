package com.obraren.tool.network.core;

/**
 * NetworkManager 的构建参数
 */
public class NetworkManagerBuilder {
}
