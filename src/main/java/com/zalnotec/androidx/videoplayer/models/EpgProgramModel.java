package com.zalnotec.androidx.videoplayer.models;

import java.util.Date;

public class EpgProgramModel {
    private String title;
    private Date startTimestamp;
    private Date stopTimestamp;

    public String getTitle() {
        return title;
    }

    public Date getStartTimestamp() {
        return startTimestamp;
    }

    public Date getStopTimestamp() {
        return stopTimestamp;
    }

    public EpgProgramModel(String title, Date startTimestamp, Date stopTimestamp) {
        this.title = title;
        this.startTimestamp = startTimestamp;
        this.stopTimestamp = stopTimestamp;
    }
}
