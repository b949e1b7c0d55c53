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
}
