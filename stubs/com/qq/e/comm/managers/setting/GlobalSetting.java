/* Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e), written from the project's calls. */
package com.qq.e.comm.managers.setting;

/** The stand-in collects nothing, so the privacy choice changes nothing. */
public final class GlobalSetting {
    private GlobalSetting() {
    }

    public static void setAgreePrivacyStrategy(boolean agree) {
    }
}
