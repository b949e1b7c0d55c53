package com.zalnotec.androidx.videoplayer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager that shows its neighbours faded and smaller, and tells a listener when it has been laid
 * out and whenever scrolling comes to rest.
 */
public class PurpleViewPager extends ViewPager {
    public interface OnPagerChangeListener {
        void onViewPagerReady();

        void onViewPagerIdle();
    }

    private static final float SIDE_SCALE = 0.85f;
    private boolean animationEnabled;
    private boolean fadeEnabled;
    private float fadeFactor = 0.5f;
    private OnPagerChangeListener listener;

    public PurpleViewPager(Context context) {
        this(context, null);
    }

    public PurpleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, this::transformPage);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_IDLE && listener != null) {
                    listener.onViewPagerIdle();
                }
            }
        });
    }

    public void setAnimationEnabled(boolean enabled) {
        this.animationEnabled = enabled;
    }

    public void setFadeEnabled(boolean enabled) {
        this.fadeEnabled = enabled;
    }

    public void setFadeFactor(float fadeFactor) {
        this.fadeFactor = fadeFactor;
    }

    public void setlistner(OnPagerChangeListener listener) {
        this.listener = listener;
        post(() -> {
            if (this.listener != null) {
                this.listener.onViewPagerReady();
            }
        });
    }

    private void transformPage(View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        if (animationEnabled) {
            float scale = 1f - (1f - SIDE_SCALE) * distance;
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
        if (fadeEnabled) {
            page.setAlpha(1f - fadeFactor * distance);
        }
    }
}
