package com.zalnotec.androidx.videoplayer.models;

import com.google.gson.annotations.SerializedName;

/**
 * A pushed message or a reminder, shown as a notification, popup or ticker.
 */
public class ModelNotifications {
    private String id;
    private String title;
    private String msg;
    private String isimage;
    private String isvideo;
    @SerializedName("img_url")
    private String imgUrl;
    private String vdo_url;
    private String ispush;
    private String popup;
    private String ticker;
    private boolean isreminder;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public String getIsimage() {
        return isimage;
    }

    public String getIsvideo() {
        return isvideo;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getVdo_url() {
        return vdo_url;
    }

    public String getIspush() {
        return ispush;
    }

    public String getPopup() {
        return popup;
    }

    public boolean isIsreminder() {
        return isreminder;
    }

    public static class Builder {
        private final ModelNotifications model = new ModelNotifications();

        public Builder withIsremainder(boolean isreminder) {
            model.isreminder = isreminder;
            return this;
        }

        public Builder withId(String id) {
            model.id = id;
            return this;
        }

        public Builder withIspush(String ispush) {
            model.ispush = ispush;
            return this;
        }

        public Builder withIsvideo(String isvideo) {
            model.isvideo = isvideo;
            return this;
        }

        public Builder withvdo_url(String vdo_url) {
            model.vdo_url = vdo_url;
            return this;
        }

        public Builder withImgUrl(String imgUrl) {
            model.imgUrl = imgUrl;
            return this;
        }

        public Builder withIsimage(String isimage) {
            model.isimage = isimage;
            return this;
        }

        public Builder withMsg(String msg) {
            model.msg = msg;
            return this;
        }

        public Builder withPopup(String popup) {
            model.popup = popup;
            return this;
        }

        public Builder withTicker(String ticker) {
            model.ticker = ticker;
            return this;
        }

        public Builder withTitle(String title) {
            model.title = title;
            return this;
        }

        public ModelNotifications build() {
            return model;
        }
    }
}
