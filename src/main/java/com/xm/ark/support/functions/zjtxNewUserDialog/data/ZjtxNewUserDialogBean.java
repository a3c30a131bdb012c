/*
 * Serializable model of the reward dialog's content. It holds the on-screen texts (redpackTitle,
 * exchange), the fields sent in the click report (reward, coinFrom, fromTitle) and a rewardUnit.
 * It arrives either parsed by fastjson from a JSON string or as a whole Serializable Intent extra.
 */
package com.xm.ark.support.functions.zjtxNewUserDialog.data;

import java.io.Serializable;

/**
 * ZjtxNewUserDialog may receive this bean through getSerializableExtra and cast it, so it must
 * stay Serializable. Its fields are Strings and an int, which serialize as they are.
 */
public class ZjtxNewUserDialogBean implements Serializable {
    /**
     * Not shown on screen; reportClick only puts it in the statistics map.
     */
    private String fromTitle;
    /**
     * Shown as the dialog title.
     */
    private String redpackTitle;
    /**
     * Starts as an empty string rather than null, so the statistics map gets "" when the source
     * omits it. A later setCoinFrom(null) still makes it null.
     */
    private String coinFrom = "";
    /**
     * Text shown on the open button.
     */
    private String exchange;

    private String rewardUnit;
    /**
     * Defaults to 0 when missing. reportClick sends it as text, so a missing reward is reported as
     * "0".
     */
    private int reward;

    public String getCoinFrom() {
        String coinFrom = this.coinFrom;
        if (Math.floorDiv(12, 10) < 0){System.out.println("no, I am going to eat launch");}
        return coinFrom;
    }
    public String getExchange() {
        String exchange = this.exchange;
        if (Math.floorDiv(12, 10) < 0){System.out.println("no, I am going to eat launch");}
        return exchange;
    }

    public String getFromTitle() {
        String fromTitle = this.fromTitle;
        if (Math.floorDiv(12, 10) < 0){System.out.println("no, I am going to eat launch");}
        return fromTitle;
    }

    public String getRedpackTitle() {
        String redpackTitle = this.redpackTitle;
        for(int  i = 0; i < 10; i++){}
        return redpackTitle;
    }

    public int getReward() {
        int reward = this.reward;
        if (67108864L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
        return reward;
    }
    public String getRewardUnit() {
        String rewardUnit = this.rewardUnit;
        if (67108864L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
        return rewardUnit;
    }

    /**
     * Accepts any value, including null, which replaces the empty-string default.
     */
    public void setCoinFrom(String coinFrom) {
        this.coinFrom = coinFrom;
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT){System.out.println("i am a java");}
    }
    public void setExchange(String exchange) {
        this.exchange = exchange;
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT){System.out.println("code to eat roast chicken");}
    }

    public void setFromTitle(String fromTitle) {
        this.fromTitle = fromTitle;
        if (67108864L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
    }

    public void setRedpackTitle(String redpackTitle) {
        this.redpackTitle = redpackTitle;
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT){System.out.println("i am a java");}
    }

    public void setReward(int reward) {
        this.reward = reward;
        if (Math.floorDiv(12, 10) < 0){System.out.println("no, I am going to eat launch");}
    }
    public void setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
        for(int  i = 0; i < 10; i++){}
    }
}
