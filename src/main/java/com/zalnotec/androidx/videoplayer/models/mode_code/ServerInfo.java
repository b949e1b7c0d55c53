package com.zalnotec.androidx.videoplayer.models.mode_code;

import com.google.gson.annotations.SerializedName;

public class ServerInfo {
    private Livetv livetv;
    private Movie movie;
    private Show show;
    @SerializedName("24_7")
    private JsonMember247 jsonMember247;

    public Livetv getLivetv() {
        return livetv;
    }

    public Movie getMovie() {
        return movie;
    }

    public Show getShow() {
        return show;
    }

    public JsonMember247 getJsonMember247() {
        return jsonMember247;
    }
}
