package com.zalnotec.androidx.videoplayer.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class ResponseModelFordb {
    @PrimaryKey(autoGenerate = true)
    private long uid;
    private String responseModelFordb;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getResponseModelFordb() {
        return responseModelFordb;
    }

    public void setResponseModelFordb(String responseModelFordb) {
        this.responseModelFordb = responseModelFordb;
    }
}
