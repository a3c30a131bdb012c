/*
 * A plain Serializable holder with a hand-written getter and setter for each field, so it can be
 * passed in an intent or a bundle. Every field keeps its default (0, null or false) until set.
 */
package com.xm.ark.base.beans.sign;

import java.io.Serializable;

/** The sign-in dialog's data: the day's reward, the signed days of the week (or of the three-day run), the texts it shows. */
public class SignInDialogBean implements Serializable {

    private int reward;
    private String rewardUnit;
    /**
     * Held as text, like sign3WithCount, rmb and redPackUrl, while reward and signDay are ints.
     */
    private String sign3WithCount;
    private int signDay;
    private String rmb;
    private String redPackUrl;
    private String windowName;
    private String coinFrom;
    private String fromTitle;
    /**
     * Written by setIsDouble(boolean) and read by showDouble(); no getter is named isDouble or
     * getIsDouble. Keep both method names in step when renaming the field.
     */
    private boolean isDouble;

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public String getRewardUnit() {
        return rewardUnit;
    }

    public void setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
    }

    public String getSign3WithCount() {
        return sign3WithCount;
    }

    public void setSign3WithCount(String sign3WithCount) {
        this.sign3WithCount = sign3WithCount;
    }

    public int getSignDay() {
        return signDay;
    }

    public void setSignDay(int signDay) {
        this.signDay = signDay;
    }

    public String getRmb() {
        return rmb;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
    }

    public String getRedPackUrl() {
        return redPackUrl;
    }

    public void setRedPackUrl(String redPackUrl) {
        this.redPackUrl = redPackUrl;
    }

    public String getWindowName() {
        return windowName;
    }

    public void setWindowName(String windowName) {
        this.windowName = windowName;
    }

    public String getCoinFrom() {
        return coinFrom;
    }

    public void setCoinFrom(String coinFrom) {
        this.coinFrom = coinFrom;
    }

    public String getFromTitle() {
        return fromTitle;
    }

    public void setFromTitle(String fromTitle) {
        this.fromTitle = fromTitle;
    }

    /** Whether the dialog offers to double the reward with a video. */
    public boolean showDouble() {
        return isDouble;
    }

    public void setIsDouble(boolean isDouble) {
        this.isDouble = isDouble;
    }
}
