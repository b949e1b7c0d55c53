package com.zalnotec.androidx.videoplayer.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A movie row as the server sends it, before it becomes a VodModel.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VodModelDummy {
    public Object num;
    public Object name;
    public Object stream_type;
    public Object stream_id;
    public Object stream_icon;
    public Object rating;
    public Object rating_5based;
    public Object added;
    public Object category_id;
    public Object[] categories;
    public Object custom_sid;
    public Object container_extension;
    public Object direct_source;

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

    public Object getRating() {
        return rating;
    }

    public Object getRating_5based() {
        return rating_5based;
    }

    public Object getAdded() {
        return added;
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

    public Object getContainer_extension() {
        return container_extension;
    }

    public Object getDirect_source() {
        return direct_source;
    }
}
