package com.zalnotec.androidx.videoplayer.models;

/**
 * One plan of the pro_feature list of the remote config.
 */
public class PremiumModel {
    private String title;
    private String status;
    private String description;
    private String sku;

    public PremiumModel(String title, String status, String description, String sku) {
        this.title = title;
        this.status = status;
        this.description = description;
        this.sku = sku;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public String getDescription() {
        return description;
    }

    public String getSku() {
        return sku;
    }
}
