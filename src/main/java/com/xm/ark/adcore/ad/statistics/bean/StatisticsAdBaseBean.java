/*
 * Carries the eleven fields every ad statistics record shares, with a getter and setter for each:
 * the position's ids, names and type, plus the session ids and load mode. Two beans are equal
 * exactly when all eleven fields match, compared with Objects.equals so that two nulls count as a
 * match. hashCode hashes the same eleven fields, so equal beans always share a hash.
 */
package com.xm.ark.adcore.ad.statistics.bean;

import java.util.Objects;

/**
 * Fields that every ad statistics record carries: the position it was asked for and the load it belongs to.
 */
public class StatisticsAdBaseBean {
    private String positionId;
    private String adPosId;
    private String adPosDbId;
    private String vAdPosId;
    private String vAdPosName;
    private String adPosName;
    /**
     * Because this is an int, an unset type is 0 rather than null, and it takes part in equals and
     * hashCode like the strings.
     */
    private int adPositionType;
    private String adPositionTypeName;
    private String sessionId;
    private String reqSessionId;
    private String loadMode;

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getAdPosId() {
        return adPosId;
    }

    public void setAdPosId(String adPosId) {
        this.adPosId = adPosId;
    }

    public String getAdPosDbId() {
        return adPosDbId;
    }

    public void setAdPosDbId(String adPosDbId) {
        this.adPosDbId = adPosDbId;
    }

    public String getvAdPosId() {
        return vAdPosId;
    }

    public void setvAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public String getvAdPosName() {
        return vAdPosName;
    }

    public void setvAdPosName(String vAdPosName) {
        this.vAdPosName = vAdPosName;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getReqSessionId() {
        return reqSessionId;
    }

    public void setReqSessionId(String reqSessionId) {
        this.reqSessionId = reqSessionId;
    }

    public String getLoadMode() {
        return loadMode;
    }

    public void setLoadMode(String loadMode) {
        this.loadMode = loadMode;
    }

    /**
     * Lets a subclass that adds fields refuse equality with a plain base bean. equals asks the
     * other object's canEqual, so a subclass overriding this to test for its own type makes
     * base.equals(sub) false as well as sub.equals(base), which keeps equals symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof StatisticsAdBaseBean;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof StatisticsAdBaseBean)) return false;
        StatisticsAdBaseBean other = (StatisticsAdBaseBean) o;
        // The fields are compared in turn and the first mismatch ends the check; for example, two
        // beans alike except for sessionId "a" against null are not equal.
        return other.canEqual(this) && adPositionType == other.adPositionType
                && Objects.equals(positionId, other.positionId) && Objects.equals(adPosId, other.adPosId)
                && Objects.equals(adPosDbId, other.adPosDbId) && Objects.equals(vAdPosId, other.vAdPosId)
                && Objects.equals(vAdPosName, other.vAdPosName) && Objects.equals(adPosName, other.adPosName)
                && Objects.equals(adPositionTypeName, other.adPositionTypeName)
                && Objects.equals(sessionId, other.sessionId) && Objects.equals(reqSessionId, other.reqSessionId)
                && Objects.equals(loadMode, other.loadMode);
    }

    /**
     * Every field is mutable, so changing one after the bean is put in a hash set or used as a map
     * key changes this hash, and the entry can no longer be found.
     */
    @Override
    public int hashCode() {
        return Objects.hash(positionId, adPosId, adPosDbId, vAdPosId, vAdPosName, adPosName, adPositionType,
                adPositionTypeName, sessionId, reqSessionId, loadMode);
    }
}
