package com.zalnotec.androidx.videoplayer.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class ProfileHiddenModel {
    @PrimaryKey(autoGenerate = true)
    private long id;
    @ColumnInfo(name = "profile_id")
    private Long profileId;
    @ColumnInfo(name = "connection_uid")
    private long connectionUid;
    @ColumnInfo(name = "content_type")
    private String contentType;
    private String kind;
    @ColumnInfo(name = "item_id")
    private String itemId;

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

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
}
