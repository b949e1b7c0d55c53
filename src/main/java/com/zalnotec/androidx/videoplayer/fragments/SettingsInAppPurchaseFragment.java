/*
 * Builds a subscription screen. The subscribe button starts a purchase through BillingManager
 * using the product id from the host activity's remote config and its connection info, and the
 * back button finishes the host activity. Activity results go to BillingManager first, and
 * BillingManager is released when the fragment is destroyed.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;

import java.util.Objects;

import unnamed.BillingManager;

public class SettingsInAppPurchaseFragment extends Fragment implements View.OnClickListener {
    /**
     * Key under which newInstance stores the request tag that onCreate reads back into reqTag.
     */
    public static final String ARG_REQ_TAG = "req_tag";
    public TextView subscribeButton, backButton;
    public SettingsFragmentActivity activity;
    public String reqTag;

    public SettingsInAppPurchaseFragment() {
    }

    private void bindViews(View view) {
        subscribeButton = view.findViewById(R.id.tv_btn_subscribe);
        backButton = view.findViewById(R.id.tv_btn_back);
        backButton.setOnClickListener(this);
        subscribeButton.setOnClickListener(this);
    }

    public static SettingsInAppPurchaseFragment newInstance(String req_tag) {
        SettingsInAppPurchaseFragment fragment = new SettingsInAppPurchaseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_REQ_TAG, req_tag);
        fragment.setArguments(args);
        return fragment;
    }

    private void focusSubscribeButton() {
        subscribeButton.requestFocus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results that BillingManager reports as not handled reach the default Fragment
        // handling.
        if (!BillingManager.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks from views other than the back and subscribe buttons are ignored.
        if (id != R.id.tv_btn_back) {
            if (id == R.id.tv_btn_subscribe) {
                BillingManager.launchSubscription(activity,
                        activity.remoteConfig.getSub_product_id(),
                        activity.connectionInfo);
            }
        } else {
            // requireNonNull turns a detached fragment into an immediate NullPointerException
            // instead of a later failure on finish.
            Activity hostActivity = getActivity();
            Objects.requireNonNull(hostActivity);
            hostActivity.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast gives onClick access to remoteConfig and connectionInfo, and throws
        // ClassCastException under any other host type.
        activity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            reqTag = getArguments().getString(ARG_REQ_TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_in_app_purchase, container, false);
        bindViews(view);
        // Runs after bindViews has found the button, so focus starts on subscribe when the screen
        // opens.
        focusSubscribeButton();
        return view;
    }

    @Override
    public void onDestroy() {
        // Releases the billing resources before the fragment's own teardown.
        BillingManager.release();
        super.onDestroy();
    }
}
