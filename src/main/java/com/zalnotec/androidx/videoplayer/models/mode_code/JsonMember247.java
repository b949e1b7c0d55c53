package com.zalnotec.androidx.videoplayer.models.mode_code;

public class JsonMember247 extends ModelServerinfo.Live {

}
