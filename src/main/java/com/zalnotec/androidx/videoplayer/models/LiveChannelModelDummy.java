package com.zalnotec.androidx.videoplayer.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A live row as the server sends it, before it becomes a LiveChannelModel.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LiveChannelModelDummy {
    public Object num;
    public Object name;
    public Object stream_type;
    public Object stream_id;
    public Object stream_icon;
    public Object epg_channel_id;
    public Object category_id;
    public Object[] categories;
    public Object custom_sid;
    public Object tv_archive;
    public Object direct_source;
    public Object tv_archive_duration;
    public LiveLinkOneStreamModel links;

    public Object getNum() {
        return num;
    }

    public Object getName() {
        return name;
    }

    public Object getStream_type() {
        return stream_type;
    }

    public Object getStream_id() {
        return stream_id;
    }

    public Object getStream_icon() {
        return stream_icon;
    }

    public Object getEpg_channel_id() {
        return epg_channel_id;
    }

    public Object getCategory_id() {
        return category_id;
    }

    public Object[] getCategories() {
        return categories;
    }

    public Object getCustom_sid() {
        return custom_sid;
    }

    public Object getTv_archive() {
        return tv_archive;
    }

    public Object getDirect_source() {
        return direct_source;
    }

    public Object getTv_archive_duration() {
        return tv_archive_duration;
    }

    public LiveLinkOneStreamModel getLinks() {
        return links;
    }
}
