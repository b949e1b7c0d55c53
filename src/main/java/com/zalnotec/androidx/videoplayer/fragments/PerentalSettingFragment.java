/*
 * Settings screen with four switches, for live TV, 24/7 live TV, movies and series. Each switch
 * mirrors a flag in the app's preference manager. onCreate captures the hosting settings activity
 * and the argument strings, and onCreateView inflates the layout and calls initViews. initViews
 * reads the stored flags into the switches and routes later toggles to onCheckedChanged, which
 * writes the new state straight back to preferences. The 24/7 switch is only made visible here
 * when the connection is in code mode.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import unnamed.DeviceInfoKt;

public class PerentalSettingFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    /**
     * Read back from the arguments bundle in onCreate when arguments are present.
     */
    public String param1Value;
    public String param2Value;
    public ConnectionInfoModel connectionInfo;
    public SwitchMaterial liveTvSwitch, liveTv247Switch;
    public SwitchMaterial movieSwitch;
    public SwitchMaterial seriesSwitch;

    public SettingsFragmentActivity activity;

    public PerentalSettingFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings under ARG_PARAM1 and ARG_PARAM2, so onCreate can read them back even
     * after the system recreates the fragment.
     */
    public static PerentalSettingFragment newInstance(String param1, String param2) {
        PerentalSettingFragment fragment = new PerentalSettingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews(View view) {
        // Relies on activity having been set in onCreate, which runs before onCreateView in the
        // fragment lifecycle.
        connectionInfo = activity.connectionInfo;

        liveTvSwitch = view.findViewById(R.id.sw_livetv);
        liveTv247Switch = view.findViewById(R.id.sw_livetv247);
        movieSwitch = view.findViewById(R.id.sw_Movies);
        seriesSwitch = view.findViewById(R.id.sw_series);
        // Listeners are attached before the stored values are applied. Any setChecked below that
        // changes a switch's state fires onCheckedChanged, which writes that same value back to
        // preferences.
        seriesSwitch.setOnCheckedChangeListener(this);
        movieSwitch.setOnCheckedChangeListener(this);
        liveTvSwitch.setOnCheckedChangeListener(this);
        liveTv247Switch.setOnCheckedChangeListener(this);

        liveTvSwitch.setChecked(MyApplication.getInstance().getPrefManager().getLiveTvEnabled());
        liveTv247Switch.setChecked(MyApplication.getInstance().getPrefManager().getLiveTv247Enabled());
        movieSwitch.setChecked(MyApplication.getInstance().getPrefManager().getMoviesEnabled());
        seriesSwitch.setChecked(MyApplication.getInstance().getPrefManager().getSeriesEnabled());

        // Outside code mode the 24/7 switch keeps whatever visibility the layout gives it.
        if (FetchDataActivity.isCodeMode(connectionInfo)) {
            liveTv247Switch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

        // Each switch id maps to its own preference setter. A toggle is saved immediately, and an
        // id not listed here is ignored.
        switch (compoundButton.getId()) {
            case R.id.sw_Movies:
                MyApplication.getInstance().getPrefManager().setMoviesEnabled(b);
                break;
            case R.id.sw_livetv:
                MyApplication.getInstance().getPrefManager().setLiveTvEnabled(b);
                break;
            case R.id.sw_livetv247:
                MyApplication.getInstance().getPrefManager().setLiveTv247Enabled(b);
                break;
            case R.id.sw_series:
                MyApplication.getInstance().getPrefManager().setSeriesEnabled(b);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the host is a SettingsFragmentActivity. The cast fails for any other host.
        activity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            param1Value = getArguments().getString(ARG_PARAM1);
            param2Value = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_perental_setting, container, false);

        // Views are wired before the view is returned, so the switches show stored values on first
        // display.
        initViews(view);

        // Logs one analytics event each time the view is created, including on recreation.
        DeviceInfoKt.getAnalytics().logEvent("FRAGMENT ", "Parental Setting");
        return view;
    }
}
