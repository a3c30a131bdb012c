// Stand-in for the WeChat OpenSDK's BaseResp (com.tencent.mm.opensdk, not on Maven Central): a reply from WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {

    public int errCode;
    public String errStr;
}
