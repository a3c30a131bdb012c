package com.xm.ark.support.commonsdk.wxapi;

/**
 * A WeChat Pay order's parameters as the server hands them on (WeChatService.pay), read by fastjson.
 */
public class AppWXPayBean {
    public String appid;
    public String partnerId;
    public String prepayId;
    public String replacePackage;
    public String nonceStr;
    public String timestamp;
    public String sign;
}
