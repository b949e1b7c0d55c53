package com.zalnotec.androidx.videoplayer.models.mode_code;

public class Livetv extends ModelServerinfo.Live {

}
