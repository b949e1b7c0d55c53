package com.zalnotec.androidx.videoplayer.models;

public class LoginDeviceModel {
    private String deviceKey;
    private String deviceName;
    private int deviceType;
    private String lastLogin;
    private String packageName;

    public String getDeviceKey() {
        return deviceKey;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
