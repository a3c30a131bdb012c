package com.xm.ark.support.functions.coin.bean;

/**
 * A coin reply of the SDK's server, parsed by fastjson (CoinProvider); the code reads none of its fields.
 */
public class CoinConfig {
}
