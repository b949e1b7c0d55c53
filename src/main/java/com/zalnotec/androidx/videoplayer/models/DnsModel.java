package com.zalnotec.androidx.videoplayer.models;

/**
 * One server entry of the app_dns list of the remote config.
 */
public class DnsModel {
    private String dnsTitle;
    private String mUrl;
    private String dnsID;
    private String authDns;
    private String liveDns;
    private String epgDns;
    private String movieDns;
    private String seriesDns;
    private String catchupDns;
    private String sportGuideDns;
    private String mainDns;

    public String getDnsTitle() {
        return dnsTitle;
    }

    public String getmUrl() {
        return mUrl;
    }

    public String getDnsID() {
        return dnsID;
    }

    public String getLiveDns() {
        return liveDns;
    }

    public String getEpgDns() {
        return epgDns;
    }

    public String getMovieDns() {
        return movieDns;
    }

    public String getSeriesDns() {
        return seriesDns;
    }

    public String getCatchupDns() {
        return catchupDns;
    }

    public String getSportGuideDns() {
        return sportGuideDns;
    }

    public static class Builder {
        private final DnsModel model = new DnsModel();

        public Builder withDnsTitle(String dnsTitle) {
            model.dnsTitle = dnsTitle;
            return this;
        }

        public Builder withUrl(String url) {
            model.mUrl = url;
            return this;
        }

        public Builder withDnsID(String dnsID) {
            model.dnsID = dnsID;
            return this;
        }

        public Builder withAuthDns(String authDns) {
            model.authDns = authDns;
            return this;
        }

        public Builder withLiveDns(String liveDns) {
            model.liveDns = liveDns;
            return this;
        }

        public Builder withEpgDns(String epgDns) {
            model.epgDns = epgDns;
            return this;
        }

        public Builder withMovieDns(String movieDns) {
            model.movieDns = movieDns;
            return this;
        }

        public Builder withSeriesDns(String seriesDns) {
            model.seriesDns = seriesDns;
            return this;
        }

        public Builder withCatchupDns(String catchupDns) {
            model.catchupDns = catchupDns;
            return this;
        }

        public Builder withSportGuideDns(String sportGuideDns) {
            model.sportGuideDns = sportGuideDns;
            return this;
        }

        public Builder withMainDns(String mainDns) {
            model.mainDns = mainDns;
            return this;
        }

        public DnsModel build() {
            return model;
        }
    }
}
