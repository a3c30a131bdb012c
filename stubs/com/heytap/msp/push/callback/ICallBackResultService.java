/* Stand-in for HeyTap (OPPO) push (com.heytap.msp.push), written from the project's calls; no push service here. */
package com.heytap.msp.push.callback;

/** Results of the push service's calls; code 0 means done. */
public interface ICallBackResultService {
    void onRegister(int code, String registerID);

    void onUnRegister(int code);

    void onGetPushStatus(int code, int status);

    void onGetNotificationStatus(int code, int status);

    void onSetPushTime(int code, String content);

    void onError(int code, String msg);
}
