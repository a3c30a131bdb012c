package com.xm.ark.adcore.core.bean;

/**
 * The extra reward that a reward video hands on to {@code IAdListener2.onAdExtraReward}.
 */
public class ExtraRewardInfo {
}
