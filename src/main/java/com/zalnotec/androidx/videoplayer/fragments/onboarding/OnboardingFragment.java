package com.zalnotec.androidx.videoplayer.fragments.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The onboarding pages the app shows. Every page's views are part of the onboarding layout, so no
 * background, content or foreground views are added, and a page's description is its title.
 */
public class OnboardingFragment extends OnboardingSupportFragment {
    @Override
    public CharSequence getPageDescription(int pageIndex) {
        return getPageTitle(pageIndex);
    }

    @Override
    public View createBackgroundView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View createForegroundView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, CharSequence title) {
        return null;
    }
}
