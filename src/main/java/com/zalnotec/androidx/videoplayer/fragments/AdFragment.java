package com.zalnotec.androidx.videoplayer.fragments;

import androidx.fragment.app.Fragment;

/**
 * Screen that stands in the live fragment container while an ad plays; LiveTVActivity puts its
 * last live screen back when the ad ends.
 */
public class AdFragment extends Fragment {
}
