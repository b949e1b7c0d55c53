package com.zalnotec.androidx.videoplayer.models;

public class EpgProgramsListing {
    private String id;
    private String epg_id;
    private String title;
    private String lang;
    private String description;
    private String start;
    private String end;
    private String start_timestamp;
    private String stop_timestamp;
    private String channel_id;
    private String stream_id;
    private int now_playing;
    private int has_archive;

    public void setId(String id) {
        this.id = id;
    }

    public void setEpg_id(String epg_id) {
        this.epg_id = epg_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getStart_timestamp() {
        return start_timestamp;
    }

    public void setStart_timestamp(String start_timestamp) {
        this.start_timestamp = start_timestamp;
    }

    public String getStop_timestamp() {
        return stop_timestamp;
    }

    public void setStop_timestamp(String stop_timestamp) {
        this.stop_timestamp = stop_timestamp;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public void setNow_playing(int now_playing) {
        this.now_playing = now_playing;
    }

    public void setHas_archive(int has_archive) {
        this.has_archive = has_archive;
    }
}
