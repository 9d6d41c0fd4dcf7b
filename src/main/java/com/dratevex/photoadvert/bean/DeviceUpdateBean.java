/*
 * Holds four strings (sid, channel, version and osversion) with getters and setters; each is null
 * until set, and the class performs no checks.
 */
package com.dratevex.photoadvert.bean;

public class DeviceUpdateBean {
    /**
     * sid is the one field here that DeviceRequestBean does not also have.
     */
    private String sid;
    private String channel;
    private String version;
    private String osversion;

    public String getChannel() {
        return channel;
    }

    public String getOsversion() {
        return osversion;
    }

    public String getSid() {
        return sid;
    }

    public String getVersion() {
        return version;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setOsversion(String osversion) {
        this.osversion = osversion;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
