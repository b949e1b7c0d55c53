package com.zalnotec.androidx.videoplayer.models.favhistorymodels;

/**
 * A favourite, history or default-play entry from the cloud favourites service.
 */
public class ModelfavoritefromServer {
    private String connectionId;
    private long currentTime;
    private String fav;
    private String fbname;
    private String friendlyname;
    private String pass;
    private String streamType;
    private String streamId;
    private String seriesId;
    private String type;
    private String url;
    private String user;

    public String getConnectionId() {
        return connectionId;
    }

    public String getStreamType() {
        return streamType;
    }

    public String getStreamId() {
        return streamId;
    }

    public static class Builder {
        private final ModelfavoritefromServer model = new ModelfavoritefromServer();

        public Builder withConnectionId(String connectionId) {
            model.connectionId = connectionId;
            return this;
        }

        public Builder withCurrentTime(long currentTime) {
            model.currentTime = currentTime;
            return this;
        }

        public Builder withFav(String fav) {
            model.fav = fav;
            return this;
        }

        public Builder withFbname(String fbname) {
            model.fbname = fbname;
            return this;
        }

        public Builder withFriendlyname(String friendlyname) {
            model.friendlyname = friendlyname;
            return this;
        }

        public Builder withPass(String pass) {
            model.pass = pass;
            return this;
        }

        public Builder withStreamType(String streamType) {
            model.streamType = streamType;
            return this;
        }

        public Builder withStreamId(String streamId) {
            model.streamId = streamId;
            return this;
        }

        public Builder withSeriesId(String seriesId) {
            model.seriesId = seriesId;
            return this;
        }

        public Builder withType(String type) {
            model.type = type;
            return this;
        }

        public Builder withUrl(String url) {
            model.url = url;
            return this;
        }

        public Builder withUser(String user) {
            model.user = user;
            return this;
        }

        public ModelfavoritefromServer build() {
            return model;
        }
    }
}
