package com.zalnotec.androidx.videoplayer.introScreen;

import androidx.fragment.app.Fragment;

/**
 * One page of the intro slider: the colours it is shown in and whether the user may move on from
 * it.
 */
public abstract class SlideFragment extends Fragment {
    public abstract int getBackgroundColor();

    public abstract int getButtonsColor();

    public abstract boolean isNextEnabled();
}
