package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.os.Bundle;

/**
 * The Xtream auto login of apps with server selection and a single profile.
 */
public class XstreamAutoLoginSingleProfileFragment extends XstreamAutoLoginFragment {

    public static XstreamAutoLoginSingleProfileFragment newInstance(String param1, String param2) {
        XstreamAutoLoginSingleProfileFragment fragment = new XstreamAutoLoginSingleProfileFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
}
