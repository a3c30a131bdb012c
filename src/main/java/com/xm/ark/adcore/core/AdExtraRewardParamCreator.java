package com.xm.ark.adcore.core;

import java.util.Map;

/**
 * Makes the extra data that a reward video's server callback carries, from the ad's source, position, eCPM and session.
 */
public interface AdExtraRewardParamCreator {

    String create(Map<String, String> params);
}
