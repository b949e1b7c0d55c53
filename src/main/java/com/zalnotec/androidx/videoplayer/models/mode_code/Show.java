package com.zalnotec.androidx.videoplayer.models.mode_code;

public class Show extends ModelServerinfo.Live {

}
