/*
 * Holds the server's login answer and extends BaseModel. It carries the SDK account id, whether
 * WeChat and Alipay are bound, the server-side time, IP and city, and the bound WeChat profile.
 * Each field has a plain getter and setter with no checks; the booleans are read through isX.
 */
package com.xm.ark.base.beans.wx;

import com.xm.ark.base.net.BaseModel;

/**
 * The SDK account of this device, as the server answers a login.
 */
public class WxUserLoginResult extends BaseModel {

    private String userId;
    /**
     * Like bindAliFlag, it stays false until set.
     */
    private boolean bindWeixinFlag;
    private boolean bindAliFlag;
    /**
     * The Alipay user id, kept next to bindAliFlag; AliLoginResult carries the same kind of id
     * from the sign-in.
     */
    private String aliUserId;
    private long currentTimeStamp;
    /**
     * A second long time value next to currentTimeStamp; both are kept as sent, with no unit
     * conversion.
     */
    private long ctime;
    private String currentIp;
    private String currentCity;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isBindWeixinFlag() {
        return bindWeixinFlag;
    }

    public void setBindWeixinFlag(boolean bindWeixinFlag) {
        this.bindWeixinFlag = bindWeixinFlag;
    }

    public boolean isBindAliFlag() {
        return bindAliFlag;
    }

    public void setBindAliFlag(boolean bindAliFlag) {
        this.bindAliFlag = bindAliFlag;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    public long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    public void setCurrentTimeStamp(long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public String getCurrentIp() {
        return currentIp;
    }

    public void setCurrentIp(String currentIp) {
        this.currentIp = currentIp;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    /**
     * WeChat profile fields; they stay null (and sex stays 0) until set.
     */
    private String weixinName;
    private String headImgUrl;
    /**
     * An int code, not text.
     */
    private int sex;
    private String weixinOpenId;
    private String weixinUnionId;
    private String accessToken;

    public String getWeixinName() {
        return weixinName;
    }

    public void setWeixinName(String weixinName) {
        this.weixinName = weixinName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getWeixinOpenId() {
        return weixinOpenId;
    }

    public void setWeixinOpenId(String weixinOpenId) {
        this.weixinOpenId = weixinOpenId;
    }

    public String getWeixinUnionId() {
        return weixinUnionId;
    }

    public void setWeixinUnionId(String weixinUnionId) {
        this.weixinUnionId = weixinUnionId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
