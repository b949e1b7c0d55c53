/*
 * A privacy-consent screen with a single switch. The switch starts from the consent value saved in
 * the preference manager. Each toggle logs an analytics event and writes the new value back, and
 * tapping anywhere on the surrounding row toggles the switch.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;

import unnamed.DeviceInfoKt;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SettingPrivacyConsentFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SettingPrivacyConsentFragment extends Fragment {
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public LinearLayoutCompat subProfileLayout;
    public SwitchCompat consentSwitch;
    public String param1;
    public String param2;

    public SettingPrivacyConsentFragment() {
        // Required empty public constructor
    }

    private void bindViews(View view) {
        subProfileLayout = view.findViewById(R.id.ll_subprofile);
        consentSwitch = view.findViewById(R.id.btnSwitchUserConsent);
        // The row forwards its click to the switch, so tapping the row goes through the same
        // checked-change listener as tapping the switch.
        subProfileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                consentSwitch.performClick();
            }
        });
        // The stored state is applied before the listener is attached, so this initial setChecked
        // neither logs an event nor writes the preference.
        consentSwitch.setChecked(MyApplication.getInstance().getPrefManager().isUserConsent());
        consentSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // CompoundButton.setChecked does nothing when the state is unchanged, so this call
                // does not fire the listener a second time.
                consentSwitch.setChecked(isChecked);
                // The event is logged as "Enabled" or "Disabled" before the new value is saved.
                DeviceInfoKt.getAnalytics().logEvent("USERCONSENT", isChecked ? "Enabled" : "Disabled");
                MyApplication.getInstance().getPrefManager().setUserConsent(isChecked);
            }
        });
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SettingPrivacyConsentFragment.
     */
    public static SettingPrivacyConsentFragment newInstance(String param1, String param2) {
        SettingPrivacyConsentFragment fragment = new SettingPrivacyConsentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_privacy_consent, container, false);
        bindViews(view);
        return view;
    }
}
