package com.zalnotec.androidx.videoplayer.models;

/**
 * One entry of the app_announce list of the remote config.
 */
public class AppAnnouncementModel {
    private String shortDescription;
    private String image;
    private String createdAt;
    private String title;

    public AppAnnouncementModel(String shortDescription, String image, String createdAt, String title) {
        this.shortDescription = shortDescription;
        this.image = image;
        this.createdAt = createdAt;
        this.title = title;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getImage() {
        return image;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getTitle() {
        return title;
    }
}
