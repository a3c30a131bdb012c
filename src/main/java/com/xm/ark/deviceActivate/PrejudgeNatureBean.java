package com.xm.ark.deviceActivate;

import java.util.List;

/**
 * The server's first judgement of whether this device's user came by himself ("nature") or from a campaign.
 * {@code code}: 200 answered, -1 no network, -2 not logged in, 500 request failed.
 */
public class PrejudgeNatureBean {
    public int code;
    public String activityChannel;
    public boolean isNatureChannel;
    public int attributionType;
    public boolean isAttributionSuccess;
    public List<String> packageNameList;

    public boolean isNature() {
        return isNatureChannel;
    }
}
