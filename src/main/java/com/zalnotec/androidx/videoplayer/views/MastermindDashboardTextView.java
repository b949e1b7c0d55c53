package com.zalnotec.androidx.videoplayer.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.FocusScaleListener;

/** A dashboard tile label: focusable and clickable, enlarged while focused. */
public class MastermindDashboardTextView extends AppCompatTextView {
    private static final float FOCUSED_SCALE = 1.1f;

    public MastermindDashboardTextView(Context context) {
        this(context, null);
    }

    public MastermindDashboardTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setClickable(true);
        setOnFocusChangeListener(new FocusScaleListener(this, FOCUSED_SCALE));
    }
}
