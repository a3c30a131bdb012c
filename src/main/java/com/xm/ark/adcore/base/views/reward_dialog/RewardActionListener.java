/*
 * Callbacks for forwarding a recommend protocol and closing the dialog or activity.
 */
package com.xm.ark.adcore.base.views.reward_dialog;

public interface RewardActionListener {

    void reportRewardInfo(String extra);

    void closeDialog();

    void closeActivity();
}
