package com.xm.ark.deviceActivate;

/**
 * The server's first judgement of whether this device's user came by himself ("nature") or from a campaign.
 */
public class PrejudgeNatureBean {
}
