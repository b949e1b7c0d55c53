package com.zalnotec.androidx.videoplayer.models;

public class SettingModel {
    private String settingname;
    private int settingconst;
    private int setingic;
    private String profileImageUrl;

    public String getSettingname() {
        return settingname;
    }

    public void setSettingname(String settingname) {
        this.settingname = settingname;
    }

    public int getSettingconst() {
        return settingconst;
    }

    public void setSettingconst(int settingconst) {
        this.settingconst = settingconst;
    }

    public int getSetingic() {
        return setingic;
    }

    public void setSetingic(int setingic) {
        this.setingic = setingic;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }
}
