package com.xm.ark.base.wx;

/**
 * The app's WeChat sign-in hook, handed to the SDK core.
 */
public interface IWxLoginCallback {
}
