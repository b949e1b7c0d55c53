/*
 * Shows a settings screen with a back button that finishes the host activity and a share-screen
 * button. That button changes to a "Shared" state when a result carrying REQUEST_CODE_SHARE
 * returns OK. The two string arguments from newInstance are stored in onCreate before the views
 * are built.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;

public class SettingsShareScreenFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = "SettingsShareScreenFr";
    /**
     * Bundle keys under which newInstance stores its two arguments for recreation.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    public String firstArg;
    public String secondArg;
    public SettingsFragmentActivity activity;
    public TextView backButton, shareScreenButton, versionText;
    /**
     * Results with this request code are handled by onActivityResult here, and any other code is
     * passed to the superclass.
     */
    public final int REQUEST_CODE_SHARE = 1103;

    public SettingsShareScreenFragment() {
        // Required empty public constructor
    }

    public static SettingsShareScreenFragment newInstance(String param1, String param2) {
        SettingsShareScreenFragment fragment = new SettingsShareScreenFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires a SettingsFragmentActivity host; it is also the context for toasts and
        // resources.
        activity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            firstArg = getArguments().getString(ARG_PARAM1);
            secondArg = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_settings_share_screen, container, false);
        initViews(view);
        loadContent();
        return view;
    }

    private void loadContent() {
    }

    private void initViews(View view) {
        backButton = view.findViewById(R.id.tv_btn_back);
        shareScreenButton = view.findViewById(R.id.tv_btn_share_screen);
        versionText = view.findViewById(R.id.text_current_version);
        backButton.setOnClickListener(this);
        shareScreenButton.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A matching code with a result other than RESULT_OK takes neither branch and leaves the
        // button unchanged.
        if (requestCode == REQUEST_CODE_SHARE) {

            if (resultCode == Activity.RESULT_OK) {
                try {
                    // If updating the button throws, a long toast with the generic error string is
                    // shown instead of the success toast.
                    shareScreenButton.setBackground(activity.getResources().getDrawable(R.drawable.bg_btnconnected));
                    shareScreenButton.setText("Shared");
                    Toast.makeText(activity, "Shared Successfully", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(activity, activity.getString(R.string.str_error_unknown), Toast.LENGTH_LONG).show();
                }
                return;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onClick(View v) {
        // Only the back id has a case; clicks from other views match nothing and are ignored.
        switch (v.getId()) {
            case R.id.tv_btn_back:
                closeScreen();
                break;
        }

    }

    public final void closeScreen() {
        // Finishes the whole host activity rather than just removing this fragment.
        activity.finish();
    }
}
