/*
 * A plain holder for device ids: OAID, cdid and deviceid, each nullable until set.
 */
package com.xm.ark.adcore.core;

/**
 * 设备的各种 id：OAID、数盟 id（cdid）和 deviceId
 */
public class MdidInfo {

    private String oaid;

    private String cdid;

    private String deviceid;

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

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }
}
