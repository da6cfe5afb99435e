/*
 * Mutable bean pairing a hardware id with its push token; both are plain strings that may be null,
 * and the class does no registration itself.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * A device registered for push notifications.
 */
public class DeviceDTO {

    private String hwid;
    private String pushToken;

    public DeviceDTO() {
    }

    public String getHwid() {
        return hwid;
    }

    public void setHwid(String hwid) {
        this.hwid = hwid;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }
}
