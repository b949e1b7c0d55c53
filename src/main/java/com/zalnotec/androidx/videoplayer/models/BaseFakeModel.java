package com.zalnotec.androidx.videoplayer.models;

/**
 * A placeholder row of a list, known by its type number only.
 */
public class BaseFakeModel {
    private int type;

    public BaseFakeModel(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
