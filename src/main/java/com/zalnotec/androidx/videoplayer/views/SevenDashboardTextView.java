package com.zalnotec.androidx.videoplayer.views;

import android.content.Context;
import android.util.AttributeSet;

/** A dashboard tile label, as MastermindDashboardTextView. */
public class SevenDashboardTextView extends MastermindDashboardTextView {

    public SevenDashboardTextView(Context context) {
        this(context, null);
    }

    public SevenDashboardTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
