package com.xm.ark.base.beans.qzxsign;

import java.io.Serializable;

import lombok.Data;

/** What the Qzx sign-in dialog shows (QzxSignInDialog): the day's reward, the three-day sign-in and the jump link. */
@Data
public class QzxSignInDialogBean implements Serializable {
    private int reward;
    private String rewardTitle;
    private String rewardImageUrl;
    private String signInTitle;
    private String sign3DayTitle;
    private String sign3DayFormat;
    private int hasSign3DayWithDay;
    private int isNewUser;
    private int redPackNumber;
    private String headImage;
    private String tipText;
    private String jumpUrl;
    private String coinFrom;
    private String fromTitle;
    private boolean showDouble;
}
