package com.zalnotec.androidx.videoplayer.models.mode_code;

public class Movie extends ModelServerinfo.Live {

}
