package com.zalnotec.androidx.videoplayer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A focusable option button: an icon and a label side by side, of a given height. */
public class SplashSubBtnTextView extends LinearLayout {
    private final ImageView iconView;
    public final TextView textView;

    public SplashSubBtnTextView(Context context) {
        this(context, null);
    }

    public SplashSubBtnTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setFocusable(true);
        setClickable(true);
        iconView = new ImageView(context);
        textView = new TextView(context);
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, 0, padding, 0);
        addView(iconView);
        addView(textView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    /** Label of the given size in sp, icon, and the button's height in pixels. */
    public void setup(String text, int textSizeSp, int iconRes, int height) {
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        applyIcon(iconRes, height);
    }

    public void configure(String text, int textSizeSp, int iconRes, int height) {
        setup(text, textSizeSp, iconRes, height);
    }

    /** Label with the given gravity, icon, and the button's height in pixels. */
    public void setButton(String text, int gravity, int iconRes, int height) {
        textView.setText(text);
        textView.setGravity(gravity);
        applyIcon(iconRes, height);
    }

    private void applyIcon(int iconRes, int height) {
        iconView.setImageResource(iconRes);
        int iconSize = height / 2;
        iconView.setLayoutParams(new LayoutParams(iconSize, iconSize));
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = height;
            setLayoutParams(params);
        } else {
            setMinimumHeight(height);
        }
    }
}
