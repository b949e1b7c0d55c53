package com.zalnotec.androidx.videoplayer.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.database.ConnectionUidDao;

import unnamed.DialogCallbacks;
import unnamed.DialogUtils;

/**
 * Parental control: the password, the locked categories of each content type and the sections
 * switched on or off. Once a password is set, the screen opens only after it is typed in; without
 * one it starts on setting the password.
 */
public class SettingsParentalControlFragment extends Fragment implements View.OnClickListener {
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public SettingsFragmentActivity activity;
    public String param1;
    public String param2;
    public LinearLayout menuLayout;
    public TextView changePasswordButton, liveButton, live247Button, movieButton, seriesButton, sectionsButton;

    public SettingsParentalControlFragment() {
    }

    public static SettingsParentalControlFragment newInstance(String param1, String param2) {
        SettingsParentalControlFragment fragment = new SettingsParentalControlFragment();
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
        View view = inflater.inflate(R.layout.fragment_settings_parental_control, container, false);
        bindViews(view);
        if (ConnectionUidDao.getPassword() == null) {
            showChild(SettingsParentControlChangePasswordFragment.newInstance("req_tag"));
        } else {
            menuLayout.setVisibility(View.INVISIBLE);
            askPassword();
        }
        return view;
    }

    private void bindViews(View view) {
        menuLayout = view.findViewById(R.id.ll_parental_menu);
        changePasswordButton = view.findViewById(R.id.tv_parental_change_password);
        liveButton = view.findViewById(R.id.tv_parental_live);
        live247Button = view.findViewById(R.id.tv_parental_247);
        movieButton = view.findViewById(R.id.tv_parental_movie);
        seriesButton = view.findViewById(R.id.tv_parental_series);
        sectionsButton = view.findViewById(R.id.tv_parental_sections);
        changePasswordButton.setOnClickListener(this);
        liveButton.setOnClickListener(this);
        live247Button.setOnClickListener(this);
        movieButton.setOnClickListener(this);
        seriesButton.setOnClickListener(this);
        sectionsButton.setOnClickListener(this);
        // 24/7 categories exist only for code logins.
        live247Button.setVisibility(FetchDataActivity.isCodeMode(activity.connectionInfo) ? View.VISIBLE : View.GONE);
    }

    // Only the right password opens the menu; leaving the dialog leaves the screen.
    public final void askPassword() {
        DialogUtils.showParentalDialog(activity, new DialogCallbacks.DialogActionListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                menuLayout.setVisibility(View.VISIBLE);
                onClick(liveButton);
            }

            @Override
            public void onCancel(Dialog dialog) {
                activity.finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_parental_change_password) {
            showChild(SettingsParentControlChangePasswordFragment.newInstance("req_tag"));
        } else if (id == R.id.tv_parental_live) {
            showChild(SettingsParentControlCategoryFragment.newInstance("live"));
        } else if (id == R.id.tv_parental_247) {
            showChild(SettingsParentControlCategoryFragment.newInstance("24_7"));
        } else if (id == R.id.tv_parental_movie) {
            showChild(SettingsParentControlCategoryFragment.newInstance("movie"));
        } else if (id == R.id.tv_parental_series) {
            showChild(SettingsParentControlCategoryFragment.newInstance("series"));
        } else if (id == R.id.tv_parental_sections) {
            showChild(PerentalSettingFragment.newInstance("", ""));
        }
    }

    public final void showChild(Fragment fragment) {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.parental_container, fragment, fragment.getClass().getName())
                .commit();
    }
}
