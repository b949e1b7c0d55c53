package com.zalnotec.androidx.videoplayer.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class ProfileFavouriteModel {
    @PrimaryKey(autoGenerate = true)
    private long id;
    @ColumnInfo(name = "profile_id")
    private Long profileId;
    @ColumnInfo(name = "connection_uid")
    private long connectionUid;
    @ColumnInfo(name = "content_type")
    private String contentType;
    @ColumnInfo(name = "content_id")
    private String contentId;
    @ColumnInfo(name = "content_url")
    private String contentUrl;
    private String episode;
    private String season;
    @ColumnInfo(name = "cloud_favourite_id")
    private String cloudFavouriteId;
    @ColumnInfo(name = "created_at")
    private long createdAt;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getProfileId() {
        return profileId;
    }

    public void setProfileId(Long profileId) {
        this.profileId = profileId;
    }

    public long getConnectionUid() {
        return connectionUid;
    }

    public void setConnectionUid(long connectionUid) {
        this.connectionUid = connectionUid;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getEpisode() {
        return episode;
    }

    public void setEpisode(String episode) {
        this.episode = episode;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getCloudFavouriteId() {
        return cloudFavouriteId;
    }

    public void setCloudFavouriteId(String cloudFavouriteId) {
        this.cloudFavouriteId = cloudFavouriteId;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }
}
