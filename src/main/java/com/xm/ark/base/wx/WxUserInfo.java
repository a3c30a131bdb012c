package com.xm.ark.base.wx;

/**
 * A WeChat user to bind to the SDK account.
 */
public class WxUserInfo {
}
