package com.xm.ark.base.beans;

import java.io.Serializable;

import lombok.Data;

/** A web task module's day of rewards, as the page hands it to the container (showRewardView/showExitRewardView). */
@Data
public class AdModuleExcitationBean implements Serializable {
    private String moduleName;
    private String moduleAction;
    private int totalAward;
    private int todayAward;
    private int totalAwardCount;
    private int usableAwardCount;
    private int userCoin;
    private int bouncedStyle;
    private String recommendModuleName;
    private String recommendModuleBanner;
    private String recommendProtocol;
    private String quitBannerImgName;
    private String quitBannerImgUrl;
    private String textLine1;
    private String textLine2;
}
