package com.zalnotec.androidx.videoplayer.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class WatchedVodSeriesHistoryTimeModel {
    @PrimaryKey(autoGenerate = true)
    private long uid;
    private long connection_id;
    private String stream_id;
    private String stream_type;
    private String firstwatcheddatetime;
    private String playname;
    private String totallength;
    private String currentlyplayedlength;
    private String isvod;
    private String isseriesepisode;
    private String playingurl;
    private String isvlc;
    @ColumnInfo(name = "profile_id")
    private Long profileId;
    @ColumnInfo(name = "cloud_history_id")
    private String cloudHistoryId;
    @ColumnInfo(name = "cloud_skip_time")
    private String cloudSkipTime;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getConnection_id() {
        return connection_id;
    }

    public void setConnection_id(long connection_id) {
        this.connection_id = connection_id;
    }

    public String getStream_id() {
        return stream_id;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public String getStream_type() {
        return stream_type;
    }

    public void setStream_type(String stream_type) {
        this.stream_type = stream_type;
    }

    public String getFirstwatcheddatetime() {
        return firstwatcheddatetime;
    }

    public void setFirstwatcheddatetime(String firstwatcheddatetime) {
        this.firstwatcheddatetime = firstwatcheddatetime;
    }

    public String getPlayname() {
        return playname;
    }

    public void setPlayname(String playname) {
        this.playname = playname;
    }

    public String getTotallength() {
        return totallength;
    }

    public void setTotallength(String totallength) {
        this.totallength = totallength;
    }

    public String getCurrentlyplayedlength() {
        return currentlyplayedlength;
    }

    public void setCurrentlyplayedlength(String currentlyplayedlength) {
        this.currentlyplayedlength = currentlyplayedlength;
    }

    public String getIsvod() {
        return isvod;
    }

    public void setIsvod(String isvod) {
        this.isvod = isvod;
    }

    public String getIsseriesepisode() {
        return isseriesepisode;
    }

    public void setIsseriesepisode(String isseriesepisode) {
        this.isseriesepisode = isseriesepisode;
    }

    public String getPlayingurl() {
        return playingurl;
    }

    public void setPlayingurl(String playingurl) {
        this.playingurl = playingurl;
    }

    public String getIsvlc() {
        return isvlc;
    }

    public void setIsvlc(String isvlc) {
        this.isvlc = isvlc;
    }

    public Long getProfileId() {
        return profileId;
    }

    public void setProfileId(Long profileId) {
        this.profileId = profileId;
    }

    public String getCloudHistoryId() {
        return cloudHistoryId;
    }

    public void setCloudHistoryId(String cloudHistoryId) {
        this.cloudHistoryId = cloudHistoryId;
    }

    public String getCloudSkipTime() {
        return cloudSkipTime;
    }

    public void setCloudSkipTime(String cloudSkipTime) {
        this.cloudSkipTime = cloudSkipTime;
    }
}
