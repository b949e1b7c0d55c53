package com.zalnotec.androidx.videoplayer.models;

public class ThemeModel {
    private String theme_name;
    private int theme_thumb;

    public String getTheme_name() {
        return theme_name;
    }

    public void setTheme_name(String theme_name) {
        this.theme_name = theme_name;
    }

    public int getTheme_thumb() {
        return theme_thumb;
    }

    public void setTheme_thumb(int theme_thumb) {
        this.theme_thumb = theme_thumb;
    }
}
