/*
 * Lombok's @Data gives every field a getter and a setter (isX for the booleans), plus equals,
 * hashCode and toString. Being Serializable, the bean can travel in an intent or a bundle.
 */
package com.xm.ark.base.beans;

import java.io.Serializable;

import lombok.Data;

/** What a winning dialog shows (GeneralWinningDialog, GeneralWinningDialog2): the reward, its buttons and ad positions. */
@Data
public class GeneralWinningDialogBean implements Serializable {
    private int reward;
    private String rewardUnit;
    private String rewardTip;
    private String tips;
    private String showTip;
    private String windowName;
    private String fromTitle;
    private String coinFrom;
    private String multiple;
    private boolean showMultiple;
    /**
     * An int flag, as are isShowMoreBtn, isShowAd, newUser and hasHideHeadImage. By contrast,
     * showMultiple and displayMiddleCloseBtn are booleans and hasShowTitleImage is a String.
     */
    private int isShowDoubleBtn;
    private String doubleBtnText;
    private int isShowMoreBtn;
    private String moreBtnText;
    private int moreBtnJumpType;
    private long delayDisplayMoreBtnTime;
    private int isShowAd;
    private String position;
    private String flowPosition;
    private String adPositionAfterDouble;
    private String closeDialogPosition;
    private String closeAdTip;
    private int closeType;
    private boolean displayMiddleCloseBtn;
    private int newUser;
    private int hasHideHeadImage;
    private String hasShowTitleImage;
    private long coinDetailId;
    private int businessType;
    private int coinDetailType;
    private String requestDoubleJsonString;
    private String thirdPartyDoubleBefore;
    private String thirdParthDoubleAfter;
    private SimulateClick simulateClick;

    /** The "more" button's simulated ad click: it opens after a number of dialogs. */
    @Data
    public static class SimulateClick implements Serializable {
        private int currentCount;
        private int afterHowMannyTimes;
        private int everyNumTimes;
    }
}
