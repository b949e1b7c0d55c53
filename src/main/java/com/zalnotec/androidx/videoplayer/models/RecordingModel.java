package com.zalnotec.androidx.videoplayer.models;

public class RecordingModel {
    private String fileName;
    private String filePath;

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }
}
