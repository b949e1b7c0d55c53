package com.zalnotec.androidx.videoplayer.models;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import com.google.gson.Gson;

import java.util.List;

/**
 * One saved playlist or server login. Profiles of a login are rows of their own that point at
 * the main row through parent_profile_id.
 */
@Entity
public class ConnectionInfoModel implements Parcelable {
    @PrimaryKey(autoGenerate = true)
    private long uid;
    private String friendly_name;
    private String type;
    private boolean online;
    private String domain_url;
    private String epg_url;
    private String vod_url;
    private String username;
    private String password;
    private String epg_mode;
    private long expire_date;
    private String epg_offset;
    private String group_channel_numbering;
    private long last_live_updated_time = -1;
    private long last_live_updated_time247;
    private long last_vod_updated_time;
    private long last_series_updated_time;
    private boolean last_login;
    private String user_agent;
    private String resolvebeforedomain;
    private String codelogindata;
    private String iscodemode;
    private String codemodetoken;
    private boolean is_default_login_profile;
    public boolean is_main_profile;
    private boolean is_sub_profile;
    private long parent_profile_id;
    private String sub_profile_id;
    private String sub_profile_name;
    private boolean is_default_sub_login_profile;
    private boolean last_sub_profile_login;
    private String sub_profile_ic_name;
    private String deviceActiveCode;
    private boolean isMacKey;
    private String defaultLiveCategoryL19;
    private String defaultVodCategoryL19;
    private String defaultSeriesCategoryL19;
    private boolean isOneStream;
    private String oneStreamToken;
    private String xstreamTimeZone;
    private String xstreamDNSID;
    private String subDomainUrl;
    private String xstreamDNSTitle;
    private String live_dns;
    private String movie_dns;
    private String series_dns;
    private String catchup_dns;
    private String epg_dns;
    private String sport_guide_dns;
    private String appCode = "";
    @ColumnInfo(name = "playlist_id")
    private String playlistId;
    @ColumnInfo(name = "cloud_user_id")
    private String cloudUserId;
    @ColumnInfo(name = "reseller_code")
    private String resellerCode;
    @ColumnInfo(name = "user_playlist_type")
    private String userPlaylistType;
    @ColumnInfo(name = "is_local")
    private boolean isLocal = true;
    @ColumnInfo(name = "playlist_status")
    private int playlistStatus = 1;
    @ColumnInfo(name = "multi_profile")
    public boolean multiProfile = true;
    @ColumnInfo(name = "sub_profile_enabled")
    private boolean isSubProfileEnabled = true;
    @ColumnInfo(name = "sub_profile_limit")
    private int subProfileLimit;
    @ColumnInfo(name = "media_user_id")
    private String mediaUserId;
    @ColumnInfo(name = "active_profile_id")
    private Long activeProfileId;
    private String loginType;
    @Ignore
    private List<DnsModel> additionalDnsList;
    @Ignore
    private long lastUpdateTime;
    @Ignore
    private boolean isLocalOnlyProfileData;
    @Ignore
    private boolean serverHasEPG;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getFriendly_name() {
        return friendly_name;
    }

    public void setFriendly_name(String friendly_name) {
        this.friendly_name = friendly_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public String getDomain_url() {
        return domain_url;
    }

    public void setDomain_url(String domain_url) {
        this.domain_url = domain_url;
    }

    public String getEpg_url() {
        return epg_url;
    }

    public void setEpg_url(String epg_url) {
        this.epg_url = epg_url;
    }

    public String getVod_url() {
        return vod_url;
    }

    public void setVod_url(String vod_url) {
        this.vod_url = vod_url;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEpg_mode() {
        return epg_mode;
    }

    public void setEpg_mode(String epg_mode) {
        this.epg_mode = epg_mode;
    }

    public long getExpire_date() {
        return expire_date;
    }

    public void setExpire_date(long expire_date) {
        this.expire_date = expire_date;
    }

    public String getEpg_offset() {
        return epg_offset;
    }

    public void setEpg_offset(String epg_offset) {
        this.epg_offset = epg_offset;
    }

    public String getGroup_channel_numbering() {
        return group_channel_numbering;
    }

    public void setGroup_channel_numbering(String group_channel_numbering) {
        this.group_channel_numbering = group_channel_numbering;
    }

    public long getLast_live_updated_time() {
        return last_live_updated_time;
    }

    public void setLast_live_updated_time(long last_live_updated_time) {
        this.last_live_updated_time = last_live_updated_time;
    }

    public long getLast_live_updated_time247() {
        return last_live_updated_time247;
    }

    public void setLast_live_updated_time247(long last_live_updated_time247) {
        this.last_live_updated_time247 = last_live_updated_time247;
    }

    public long getLast_vod_updated_time() {
        return last_vod_updated_time;
    }

    public void setLast_vod_updated_time(long last_vod_updated_time) {
        this.last_vod_updated_time = last_vod_updated_time;
    }

    public long getLast_series_updated_time() {
        return last_series_updated_time;
    }

    public void setLast_series_updated_time(long last_series_updated_time) {
        this.last_series_updated_time = last_series_updated_time;
    }

    public boolean isLast_login() {
        return last_login;
    }

    public void setLast_login(boolean last_login) {
        this.last_login = last_login;
    }

    public String getUser_agent() {
        return user_agent;
    }

    public void setUser_agent(String user_agent) {
        this.user_agent = user_agent;
    }

    public String getResolvebeforedomain() {
        return resolvebeforedomain;
    }

    public void setResolvebeforedomain(String resolvebeforedomain) {
        this.resolvebeforedomain = resolvebeforedomain;
    }

    public String getCodelogindata() {
        return codelogindata;
    }

    public void setCodelogindata(String codelogindata) {
        this.codelogindata = codelogindata;
    }

    public String getIscodemode() {
        return iscodemode;
    }

    public void setIscodemode(String iscodemode) {
        this.iscodemode = iscodemode;
    }

    public String getCodemodetoken() {
        return codemodetoken;
    }

    public void setCodemodetoken(String codemodetoken) {
        this.codemodetoken = codemodetoken;
    }

    public boolean isIs_default_login_profile() {
        return is_default_login_profile;
    }

    public void setIs_default_login_profile(boolean is_default_login_profile) {
        this.is_default_login_profile = is_default_login_profile;
    }

    public boolean isIs_main_profile() {
        return is_main_profile;
    }

    public void setIs_main_profile(boolean is_main_profile) {
        this.is_main_profile = is_main_profile;
    }

    public boolean isIs_sub_profile() {
        return is_sub_profile;
    }

    public void setIs_sub_profile(boolean is_sub_profile) {
        this.is_sub_profile = is_sub_profile;
    }

    public long getParent_profile_id() {
        return parent_profile_id;
    }

    public void setParent_profile_id(long parent_profile_id) {
        this.parent_profile_id = parent_profile_id;
    }

    public String getSub_profile_id() {
        return sub_profile_id;
    }

    public void setSub_profile_id(String sub_profile_id) {
        this.sub_profile_id = sub_profile_id;
    }

    public String getSub_profile_name() {
        return sub_profile_name;
    }

    public void setSub_profile_name(String sub_profile_name) {
        this.sub_profile_name = sub_profile_name;
    }

    public boolean isIs_default_sub_login_profile() {
        return is_default_sub_login_profile;
    }

    public void setIs_default_sub_login_profile(boolean is_default_sub_login_profile) {
        this.is_default_sub_login_profile = is_default_sub_login_profile;
    }

    public boolean isLast_sub_profile_login() {
        return last_sub_profile_login;
    }

    public void setLast_sub_profile_login(boolean last_sub_profile_login) {
        this.last_sub_profile_login = last_sub_profile_login;
    }

    public String getSub_profile_ic_name() {
        return sub_profile_ic_name;
    }

    public void setSub_profile_ic_name(String sub_profile_ic_name) {
        this.sub_profile_ic_name = sub_profile_ic_name;
    }

    public String getDeviceActiveCode() {
        return deviceActiveCode;
    }

    public void setDeviceActiveCode(String deviceActiveCode) {
        this.deviceActiveCode = deviceActiveCode;
    }

    public boolean isMacKey() {
        return isMacKey;
    }

    public void setMacKey(boolean isMacKey) {
        this.isMacKey = isMacKey;
    }

    public String getDefaultLiveCategoryL19() {
        return defaultLiveCategoryL19;
    }

    public void setDefaultLiveCategoryL19(String defaultLiveCategoryL19) {
        this.defaultLiveCategoryL19 = defaultLiveCategoryL19;
    }

    public String getDefaultVodCategoryL19() {
        return defaultVodCategoryL19;
    }

    public void setDefaultVodCategoryL19(String defaultVodCategoryL19) {
        this.defaultVodCategoryL19 = defaultVodCategoryL19;
    }

    public String getDefaultSeriesCategoryL19() {
        return defaultSeriesCategoryL19;
    }

    public void setDefaultSeriesCategoryL19(String defaultSeriesCategoryL19) {
        this.defaultSeriesCategoryL19 = defaultSeriesCategoryL19;
    }

    public boolean isOneStream() {
        return isOneStream;
    }

    public void setOneStream(boolean isOneStream) {
        this.isOneStream = isOneStream;
    }

    public String getOneStreamToken() {
        return oneStreamToken;
    }

    public void setOneStreamToken(String oneStreamToken) {
        this.oneStreamToken = oneStreamToken;
    }

    public String getXstreamTimeZone() {
        return xstreamTimeZone;
    }

    public void setXstreamTimeZone(String xstreamTimeZone) {
        this.xstreamTimeZone = xstreamTimeZone;
    }

    public String getXstreamDNSID() {
        return xstreamDNSID;
    }

    public void setXstreamDNSID(String xstreamDNSID) {
        this.xstreamDNSID = xstreamDNSID;
    }

    public String getSubDomainUrl() {
        return subDomainUrl;
    }

    public void setSubDomainUrl(String subDomainUrl) {
        this.subDomainUrl = subDomainUrl;
    }

    public String getXstreamDNSTitle() {
        return xstreamDNSTitle;
    }

    public void setXstreamDNSTitle(String xstreamDNSTitle) {
        this.xstreamDNSTitle = xstreamDNSTitle;
    }

    public String getLive_dns() {
        return live_dns;
    }

    public void setLive_dns(String live_dns) {
        this.live_dns = live_dns;
    }

    public String getMovie_dns() {
        return movie_dns;
    }

    public void setMovie_dns(String movie_dns) {
        this.movie_dns = movie_dns;
    }

    public String getSeries_dns() {
        return series_dns;
    }

    public void setSeries_dns(String series_dns) {
        this.series_dns = series_dns;
    }

    public String getCatchup_dns() {
        return catchup_dns;
    }

    public void setCatchup_dns(String catchup_dns) {
        this.catchup_dns = catchup_dns;
    }

    public String getEpg_dns() {
        return epg_dns;
    }

    public void setEpg_dns(String epg_dns) {
        this.epg_dns = epg_dns;
    }

    public String getSport_guide_dns() {
        return sport_guide_dns;
    }

    public void setSport_guide_dns(String sport_guide_dns) {
        this.sport_guide_dns = sport_guide_dns;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getPlaylistId() {
        return playlistId;
    }

    public void setPlaylistId(String playlistId) {
        this.playlistId = playlistId;
    }

    public String getCloudUserId() {
        return cloudUserId;
    }

    public void setCloudUserId(String cloudUserId) {
        this.cloudUserId = cloudUserId;
    }

    public String getResellerCode() {
        return resellerCode;
    }

    public void setResellerCode(String resellerCode) {
        this.resellerCode = resellerCode;
    }

    public String getUserPlaylistType() {
        return userPlaylistType;
    }

    public void setUserPlaylistType(String userPlaylistType) {
        this.userPlaylistType = userPlaylistType;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    public int getPlaylistStatus() {
        return playlistStatus;
    }

    public void setPlaylistStatus(int playlistStatus) {
        this.playlistStatus = playlistStatus;
    }

    public boolean isMultiProfile() {
        return multiProfile;
    }

    public void setMultiProfile(boolean multiProfile) {
        this.multiProfile = multiProfile;
    }

    public boolean isSubProfileEnabled() {
        return isSubProfileEnabled;
    }

    public void setSubProfileEnabled(boolean isSubProfileEnabled) {
        this.isSubProfileEnabled = isSubProfileEnabled;
    }

    public int getSubProfileLimit() {
        return subProfileLimit;
    }

    public void setSubProfileLimit(int subProfileLimit) {
        this.subProfileLimit = subProfileLimit;
    }

    public String getMediaUserId() {
        return mediaUserId;
    }

    public void setMediaUserId(String mediaUserId) {
        this.mediaUserId = mediaUserId;
    }

    public Long getActiveProfileId() {
        return activeProfileId;
    }

    public void setActiveProfileId(Long activeProfileId) {
        this.activeProfileId = activeProfileId;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public List<DnsModel> getAdditionalDnsList() {
        return additionalDnsList;
    }

    public void setAdditionalDnsList(List<DnsModel> additionalDnsList) {
        this.additionalDnsList = additionalDnsList;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public boolean isLocalOnlyProfileData() {
        return isLocalOnlyProfileData;
    }

    public void setLocalOnlyProfileData(boolean isLocalOnlyProfileData) {
        this.isLocalOnlyProfileData = isLocalOnlyProfileData;
    }

    public boolean isServerHasEPG() {
        return serverHasEPG;
    }

    public boolean hasDeviceActiveCode() {
        return deviceActiveCode != null && !deviceActiveCode.isEmpty();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<ConnectionInfoModel> CREATOR = new Creator<ConnectionInfoModel>() {
        @Override
        public ConnectionInfoModel createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), ConnectionInfoModel.class);
        }

        @Override
        public ConnectionInfoModel[] newArray(int size) {
            return new ConnectionInfoModel[size];
        }
    };
}
