package com.zalnotec.androidx.videoplayer.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class ProfileParentalControlModel {
    @PrimaryKey(autoGenerate = true)
    private long id;
    @ColumnInfo(name = "profile_id")
    private Long profileId;
    @ColumnInfo(name = "connection_uid")
    private long connectionUid;
    @ColumnInfo(name = "content_type")
    private String contentType;
    @ColumnInfo(name = "category_id")
    private String categoryId;
    @ColumnInfo(name = "category_name")
    private String categoryName;
    @ColumnInfo(name = "is_locked")
    private boolean isLocked;
    @ColumnInfo(name = "cloud_control_id")
    private String cloudControlId;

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

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    public String getCloudControlId() {
        return cloudControlId;
    }

    public void setCloudControlId(String cloudControlId) {
        this.cloudControlId = cloudControlId;
    }
}
