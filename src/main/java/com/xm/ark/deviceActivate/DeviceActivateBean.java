package com.xm.ark.deviceActivate;

import java.util.List;

/**
 * The activation's answer: the attribution, and the server's notices (service stopped, account cancellation).
 */
public class DeviceActivateBean extends PrejudgeNatureBean {
    public List<String> customizeCodeList;
    public SecondaryAttribution secondaryAttribution;
    public int status;
    public boolean isShowNotice;
    public String noticeTitle;
    public String noticeContent;
    public boolean isCancelAccount;
    public boolean isCanCancel;
    public Long applyCancelTime;
    public String winningIdea;

    public static class SecondaryAttribution {
        public long reCallTime;
    }
}
