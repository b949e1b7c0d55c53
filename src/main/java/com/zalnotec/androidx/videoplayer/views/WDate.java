package com.zalnotec.androidx.videoplayer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextClock;

/** Today's date, kept current. */
public class WDate extends TextClock {
    private static final String FORMAT = "EEE, dd MMM yyyy";

    public WDate(Context context) {
        this(context, null);
    }

    public WDate(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFormat12Hour(FORMAT);
        setFormat24Hour(FORMAT);
    }
}
