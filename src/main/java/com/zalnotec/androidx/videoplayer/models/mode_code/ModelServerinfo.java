package com.zalnotec.androidx.videoplayer.models.mode_code;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the provider code login: the account and one server per section.
 */
public class ModelServerinfo {
    private String status;
    @SerializedName("user_info")
    private UserInfo userInfo;
    @SerializedName("server_info")
    private ServerInfo serverInfo;

    public String getStatus() {
        return status;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public ServerInfo getServerInfo() {
        return serverInfo;
    }

    public static class UserInfo {
        private String username;
        private String password;
        private String status;
        @SerializedName("exp_date")
        private String expDate;
        private String token;

        public String getUsername() {
            return username;
        }

        public String getPassword() {
            return password;
        }

        public String getStatus() {
            return status;
        }

        public String getExpDate() {
            return expDate;
        }

        public String getToken() {
            return token;
        }
    }

    /**
     * One section's server: its kind (Xtream or m3u), whether it is on, and how to reach it.
     */
    public static class Live {
        private String type;
        private boolean status;
        private String url;
        private String username;
        @SerializedName("password")
        private String passowrd;
        private String m3url;
        private String epgurl;

        public String getType() {
            return type;
        }

        public boolean getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }

        public String getUsername() {
            return username;
        }

        public String getPassowrd() {
            return passowrd;
        }

        public String getM3url() {
            return m3url;
        }

        public String getEpgurl() {
            return epgurl;
        }
    }
}
