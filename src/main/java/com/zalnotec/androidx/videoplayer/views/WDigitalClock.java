package com.zalnotec.androidx.videoplayer.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextClock;

import unnamed.PreferenceStore;

/** A clock in the time format the user picked in the settings (12 or 24 hours). */
public class WDigitalClock extends TextClock {
    public WDigitalClock(Context context) {
        this(context, null);
    }

    public WDigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        String stored = new PreferenceStore(context).getTimeFormat();
        if (!TextUtils.isEmpty(stored)) {
            String format = stored.contains("24") ? "HH:mm" : "hh:mm a";
            setFormat12Hour(format);
            setFormat24Hour(format);
        }
    }
}
