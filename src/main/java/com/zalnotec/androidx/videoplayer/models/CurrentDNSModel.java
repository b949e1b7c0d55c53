package com.zalnotec.androidx.videoplayer.models;

public class CurrentDNSModel {
    private String dnsIpAddress;
    private String dnsPrimaryIp;

    public String getDnsIpAddress() {
        return dnsIpAddress;
    }

    public String getDnsPrimaryIp() {
        return dnsPrimaryIp;
    }
}
