/* Stand-in for Umeng share (com.umeng.socialize), written from the project's calls: settings are kept, nothing is shared. */
package com.umeng.socialize;

public class UMShareConfig {
    private boolean needAuthOnGetUserInfo;

    public void isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
    }
}
