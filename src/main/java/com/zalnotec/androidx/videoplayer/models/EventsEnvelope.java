package com.zalnotec.androidx.videoplayer.models;

public class EventsEnvelope {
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

    public EventsEnvelope() {
    }

    public EventsEnvelope(String id, String epg_id, String title, String description, String start_timestamp,
                          String stop_timestamp, String channel_id) {
        this.id = id;
        this.epg_id = epg_id;
        this.title = title;
        this.description = description;
        this.start_timestamp = start_timestamp;
        this.stop_timestamp = stop_timestamp;
        this.channel_id = channel_id;
    }

    public String getId() {
        return id;
    }

    public String getEpg_id() {
        return epg_id;
    }

    public String getTitle() {
        return title;
    }

    public String getLang() {
        return lang;
    }

    public String getDescription() {
        return description;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getStart_timestamp() {
        return start_timestamp;
    }

    public String getStop_timestamp() {
        return stop_timestamp;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getStream_id() {
        return stream_id;
    }

    public int getNow_playing() {
        return now_playing;
    }

    public int getHas_archive() {
        return has_archive;
    }
}
