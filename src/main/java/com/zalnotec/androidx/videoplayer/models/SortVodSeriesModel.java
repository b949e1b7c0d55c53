package com.zalnotec.androidx.videoplayer.models;

/**
 * Sort keys of one movie or series row.
 */
public class SortVodSeriesModel {
    private String added;
    private String stream_id;
    private String category_name;

    public void setAdded(String added) {
        this.added = added;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }
}
