package com.zalnotec.androidx.videoplayer.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;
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

    /**
     * Shows text at textSize sp with the icon iconRes above it, drawn iconSize pixels square; an
     * iconSize of 0 keeps the icon's own size.
     */
    public void setup(String text, int textSize, int iconRes, int iconSize) {
        setText(text);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        Drawable icon = AppCompatResources.getDrawable(getContext(), iconRes);
        if (icon != null && iconSize > 0) {
            icon.setBounds(0, 0, iconSize, iconSize);
            setCompoundDrawables(null, icon, null, null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        }
    }
}
