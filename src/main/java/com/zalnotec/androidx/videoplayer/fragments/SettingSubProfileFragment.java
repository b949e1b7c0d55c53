package com.zalnotec.androidx.videoplayer.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.activities.SubProfileActivity;

/**
 * Settings entry of the sub profiles: opens the sub profile screen of the current playlist.
 */
public class SettingSubProfileFragment extends Fragment {
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public SettingsFragmentActivity activity;
    public String param1;
    public String param2;

    public static SettingSubProfileFragment newInstance(String param1, String param2) {
        SettingSubProfileFragment fragment = new SettingSubProfileFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_sub_profile, container, false);
        view.findViewById(R.id.tv_btn_manage_profiles).setOnClickListener(v -> openSubProfiles());
        view.findViewById(R.id.tv_btn_back).setOnClickListener(v -> activity.finish());
        return view;
    }

    public final void openSubProfiles() {
        Intent intent = new Intent(activity, SubProfileActivity.class);
        intent.putExtra("connectionInfoModel", activity.connectionInfo);
        startActivity(intent);
    }
}
