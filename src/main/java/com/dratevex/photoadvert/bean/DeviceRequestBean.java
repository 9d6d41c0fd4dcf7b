/*
 * Carries one device's identifiers, network addresses, app channel and version, and brand, model
 * and OS details as plain fields, with one getter and one setter each and no checks or conversion;
 * nothing in this class fills the values itself.
 */
package com.dratevex.photoadvert.bean;

public class DeviceRequestBean {
    /**
     * Every String field starts as null and stays null until its setter runs, so the getters
     * return null for anything not set.
     */
    private String mac;
    private String ip;
    private String idfa;
    private String imei;
    private String oaid;
    private String androidid;
    private String channel;
    private String version;
    /**
     * This is the only numeric field; it reads 0 until setOstype is called, since an int field
     * cannot be null.
     */
    private int ostype;
    private String brand;
    private String model;
    private String osversion;

    public String getAndroidid() {
        return androidid;
    }

    public String getBrand() {
        return brand;
    }

    public String getChannel() {
        return channel;
    }

    public String getIdfa() {
        return idfa;
    }

    public String getImei() {
        return imei;
    }

    public String getIp() {
        return ip;
    }

    public String getMac() {
        return mac;
    }

    public String getModel() {
        return model;
    }

    public String getOaid() {
        return oaid;
    }

    public int getOstype() {
        return ostype;
    }

    public String getOsversion() {
        return osversion;
    }

    public String getVersion() {
        return version;
    }

    public void setAndroidid(String androidid) {
        this.androidid = androidid;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setIdfa(String idfa) {
        this.idfa = idfa;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setOstype(int ostype) {
        this.ostype = ostype;
    }

    public void setOsversion(String osversion) {
        this.osversion = osversion;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
