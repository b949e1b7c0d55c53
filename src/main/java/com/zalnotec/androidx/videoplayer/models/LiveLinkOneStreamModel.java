package com.zalnotec.androidx.videoplayer.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LiveLinkOneStreamModel {
    public String ts;
    public String m3u8;

    public String getTs() {
        return ts;
    }

    public String getM3u8() {
        return m3u8;
    }
}
