/* Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), written from the project's calls; no WeChat app here. */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    /** Error codes of a response; the project reads 0 as done, -1 as failed and -2 as cancelled by the user. */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
        int ERR_UNSUPPORT = -5;
    }

    public int errCode;
    public String errStr;

    public abstract int getType();
}
