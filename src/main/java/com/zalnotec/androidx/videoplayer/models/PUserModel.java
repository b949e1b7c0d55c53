package com.zalnotec.androidx.videoplayer.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class PUserModel {
    @PrimaryKey
    @NonNull
    private String userId;
    private String token;
    private String customerId;
    private int userType;
    private String firstName;
    private String lastName;
    private String email;
    private String profilePicture;
    private String phoneNo;
    private long credits;
    private long unlimitedCredits;
    private boolean isUnlimitedCredit;
    private String creditExpireDate;
    private String trialExpire;
    private String lastLogin;
    private int status;
    private boolean isVerified;
    private boolean isMultiDns;
    private String addedBy;
    private String createdAt;
    private String updatedAt;
    private String deletedAt;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public long getCredits() {
        return credits;
    }

    public void setCredits(long credits) {
        this.credits = credits;
    }

    public long getUnlimitedCredits() {
        return unlimitedCredits;
    }

    public void setUnlimitedCredits(long unlimitedCredits) {
        this.unlimitedCredits = unlimitedCredits;
    }

    public boolean isUnlimitedCredit() {
        return isUnlimitedCredit;
    }

    public void setUnlimitedCredit(boolean isUnlimitedCredit) {
        this.isUnlimitedCredit = isUnlimitedCredit;
    }

    public String getCreditExpireDate() {
        return creditExpireDate;
    }

    public void setCreditExpireDate(String creditExpireDate) {
        this.creditExpireDate = creditExpireDate;
    }

    public String getTrialExpire() {
        return trialExpire;
    }

    public void setTrialExpire(String trialExpire) {
        this.trialExpire = trialExpire;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public void setVerified(boolean isVerified) {
        this.isVerified = isVerified;
    }

    public boolean isMultiDns() {
        return isMultiDns;
    }

    public void setMultiDns(boolean isMultiDns) {
        this.isMultiDns = isMultiDns;
    }

    public String getAddedBy() {
        return addedBy;
    }

    public void setAddedBy(String addedBy) {
        this.addedBy = addedBy;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }
}
