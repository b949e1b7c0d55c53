package com.zalnotec.androidx.videoplayer.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity
public class ProfileModel {
    @PrimaryKey(autoGenerate = true)
    private long id;
    @ColumnInfo(name = "connection_uid")
    private long connectionUid;
    @ColumnInfo(name = "profile_name")
    private String profileName;
    private String pin;
    @ColumnInfo(name = "profile_image")
    private String profileImage;
    @ColumnInfo(name = "is_kids_profile")
    private boolean isKidsProfile;
    @ColumnInfo(name = "parental_pin")
    private String parentalPin;
    @ColumnInfo(name = "cloud_profile_id")
    private String cloudProfileId;
    @ColumnInfo(name = "created_at")
    private long createdAt;
    @ColumnInfo(name = "last_used_at")
    private long lastUsedAt;
    @ColumnInfo(name = "is_default")
    private boolean isDefault;
    @Ignore
    private boolean isFirstEnter;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getConnectionUid() {
        return connectionUid;
    }

    public void setConnectionUid(long connectionUid) {
        this.connectionUid = connectionUid;
    }

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public boolean isKidsProfile() {
        return isKidsProfile;
    }

    public void setKidsProfile(boolean isKidsProfile) {
        this.isKidsProfile = isKidsProfile;
    }

    public String getParentalPin() {
        return parentalPin;
    }

    public void setParentalPin(String parentalPin) {
        this.parentalPin = parentalPin;
    }

    public String getCloudProfileId() {
        return cloudProfileId;
    }

    public void setCloudProfileId(String cloudProfileId) {
        this.cloudProfileId = cloudProfileId;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getLastUsedAt() {
        return lastUsedAt;
    }

    public void setLastUsedAt(long lastUsedAt) {
        this.lastUsedAt = lastUsedAt;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isFirstEnter() {
        return isFirstEnter;
    }

    public void setFirstEnter(boolean isFirstEnter) {
        this.isFirstEnter = isFirstEnter;
    }
}
