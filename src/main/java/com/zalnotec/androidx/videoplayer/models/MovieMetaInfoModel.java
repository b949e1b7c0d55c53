package com.zalnotec.androidx.videoplayer.models;

public class MovieMetaInfoModel {
    private String title;
    private String description;
    private String start_timestamp;
    private String stop_timestamp;

    public MovieMetaInfoModel() {
    }

    public MovieMetaInfoModel(String title, String description, String start_timestamp, String stop_timestamp) {
        this.title = title;
        this.description = description;
        this.start_timestamp = start_timestamp;
        this.stop_timestamp = stop_timestamp;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getStart_timestamp() {
        return start_timestamp;
    }

    public String getStop_timestamp() {
        return stop_timestamp;
    }
}
