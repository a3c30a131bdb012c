/*
 * Plain mutable record of one ad event. Every field is private, with a getter and setter that
 * store and return the value unchanged, with no checks or derived values. Unset fields keep Java
 * defaults, so strings read null, numbers 0 and succeed false.
 */
package com.xm.ark.adcore.ad.statistics.bean;

/**
 * One ad event of a load or a worker (which source, placement, position and session; its type, name, code and values).
 */
public class AdEventBean {
    /**
     * Ids are free-form strings; none is required, and any may stay null or empty.
     */
    private String sourceId;
    private String placementId;
    private String sessionId;
    private String adId;
    private String positionId;
    private String adPosId;
    private String virtualId;
    private String virtualName;
    /**
     * Among the event fields, only eventCode and eventTime are not strings.
     */
    private String eventType;
    private String eventName;
    /**
     * Defaults to 0, so a code that was never set cannot be told apart from a code of 0.
     */
    private int eventCode;
    private String eventMessage;
    /**
     * No unit or clock is fixed here; the setter stores whatever long the caller passes.
     */
    private long eventTime;
    private String eventExtra;
    private String eventKey;
    private String eventValue;
    private String eventCategory;
    private String eventSubType;
    private String eventDetail;
    private String adPosName;
    /**
     * An int kept beside adPositionTypeName; the bean does not keep the two in step, so setting
     * one leaves the other as it was.
     */
    private int adPositionType;
    private String adPositionTypeName;
    /**
     * Starts with a capital V, unlike vadPosName below. Its accessors are getVAdPosId and
     * setVAdPosId, so the two similar ids differ only in case.
     */
    private String VAdPosId;
    private String vadPosName;
    private String stgId;
    private String stgName;
    private String crowdId;
    private String adScene;
    /**
     * Both times default to 0 and are stored as given; nothing here orders or subtracts them.
     */
    private long prepareTime;
    private long getTime;
    private int resultCode;
    /**
     * False until setSucceed(true) is called; resultCode is kept separately and is never checked
     * against it.
     */
    private boolean succeed;
    /**
     * Both ecpm values default to 0.0 and are independent, so setting one leaves the other
     * unchanged.
     */
    private double adEcpm;
    private double adEcpmReveal;

    /**
     * Getters return the stored reference; Strings are immutable, so callers cannot change the
     * bean through them.
     */
    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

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

    public String getVirtualId() {
        return virtualId;
    }

    public void setVirtualId(String virtualId) {
        this.virtualId = virtualId;
    }

    public String getVirtualName() {
        return virtualName;
    }

    public void setVirtualName(String virtualName) {
        this.virtualName = virtualName;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public int getEventCode() {
        return eventCode;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    public String getEventMessage() {
        return eventMessage;
    }

    public void setEventMessage(String eventMessage) {
        this.eventMessage = eventMessage;
    }

    public long getEventTime() {
        return eventTime;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    /**
     * eventExtra, eventKey, eventValue and eventDetail are all plain strings; any structure inside
     * them is up to the caller.
     */
    public String getEventExtra() {
        return eventExtra;
    }

    public void setEventExtra(String eventExtra) {
        this.eventExtra = eventExtra;
    }

    public String getEventKey() {
        return eventKey;
    }

    public void setEventKey(String eventKey) {
        this.eventKey = eventKey;
    }

    public String getEventValue() {
        return eventValue;
    }

    public void setEventValue(String eventValue) {
        this.eventValue = eventValue;
    }

    public String getEventCategory() {
        return eventCategory;
    }

    public void setEventCategory(String eventCategory) {
        this.eventCategory = eventCategory;
    }

    public String getEventSubType() {
        return eventSubType;
    }

    public void setEventSubType(String eventSubType) {
        this.eventSubType = eventSubType;
    }

    public String getEventDetail() {
        return eventDetail;
    }

    public void setEventDetail(String eventDetail) {
        this.eventDetail = eventDetail;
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

    public String getVAdPosId() {
        return VAdPosId;
    }

    public void setVAdPosId(String VAdPosId) {
        this.VAdPosId = VAdPosId;
    }

    /**
     * Reads the lower-case vadPosName, not VAdPosId above.
     */
    public String getVadPosName() {
        return vadPosName;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public String getStgId() {
        return stgId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public String getAdScene() {
        return adScene;
    }

    public void setAdScene(String adScene) {
        this.adScene = adScene;
    }

    public long getPrepareTime() {
        return prepareTime;
    }

    public void setPrepareTime(long prepareTime) {
        this.prepareTime = prepareTime;
    }

    /**
     * The accessor for the field getTime, hence the doubled name getGetTime.
     */
    public long getGetTime() {
        return getTime;
    }

    public void setGetTime(long getTime) {
        this.getTime = getTime;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * The boolean flag uses an is-prefixed getter rather than getSucceed.
     */
    public boolean isSucceed() {
        return succeed;
    }

    public void setSucceed(boolean succeed) {
        this.succeed = succeed;
    }

    public double getAdEcpm() {
        return adEcpm;
    }

    public void setAdEcpm(double adEcpm) {
        this.adEcpm = adEcpm;
    }

    public double getAdEcpmReveal() {
        return adEcpmReveal;
    }

    /**
     * Stored as a double, so an ecpm keeps its fractional part; no rounding happens here.
     */
    public void setAdEcpmReveal(double adEcpmReveal) {
        this.adEcpmReveal = adEcpmReveal;
    }
}
