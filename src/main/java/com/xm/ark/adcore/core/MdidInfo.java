package com.xm.ark.adcore.core;

/**
 * The device's ids that the SDK sends with its requests: the device id, the OAID and the CDID.
 */
public class MdidInfo {
    private String deviceid;
    private String oaid;
    private String cdid;

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getCdid() {
        return cdid;
    }

    public void setCdid(String cdid) {
        this.cdid = cdid;
    }
}
