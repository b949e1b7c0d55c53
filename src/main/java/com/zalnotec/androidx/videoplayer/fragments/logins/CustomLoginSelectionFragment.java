/*
 * Shows a screen of login choices (QR, code, device activation, ID and password, MAC) plus a skip
 * button, each choice shown or hidden by flags in the remote config. When the view is created,
 * saved preferences are checked first, and a logged-in or saved user goes straight to
 * MainActivity. Tapping a choice logs an analytics event and asks the hosting CustomLoginActivity
 * to switch to a fragment by number. navigateToMain copies the user's private-access and premium
 * flags into the host's remote config, marks the login in preferences, starts MainActivity and
 * finishes the host. The host is captured in onCreate, so it must be set before any view work
 * runs.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MainActivity;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.models.OnlineUserModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.SplashSubBtnTextView;

import unnamed.StringChecks;
import unnamed.DeviceInfoKt;

public class CustomLoginSelectionFragment extends Fragment {

    public static final String TAG = "CustomLoginSelectionFrg";
    /**
     * Bundle keys written by newInstance and read back in onCreate into param1 and param2.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    public SplashSubBtnTextView qrLoginButton, activateDeviceButton, idPasswordButton, macLoginButton, codeLoginButton;
    public TextView skipButton;
    /**
     * Set in onCreate by casting the host activity, so it stays null before then; listeners,
     * initViews and navigateToMain all dereference it.
     */
    public CustomLoginActivity loginActivity;

    public String param1;
    public String param2;

    /**
     * The framework recreates fragments through this constructor, so any input has to come through
     * the arguments Bundle rather than constructor parameters.
     */
    public CustomLoginSelectionFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments go into the Bundle so they survive the fragment being recreated, for example after
     * a configuration change.
     */
    public static CustomLoginSelectionFragment newInstance(String param1, String param2) {
        CustomLoginSelectionFragment fragment = new CustomLoginSelectionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Skip passes a null user here, so navigateToMain leaves the config flags alone but still
     * marks the session logged in.
     */
    public static void completeLogin(CustomLoginSelectionFragment activity, OnlineUserModel userModel) {
        activity.navigateToMain(userModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if this fragment is attached to any other activity.
        loginActivity = (CustomLoginActivity) getActivity();
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_custom_login_selection, container, false);

        // Runs before initViews. Even when it navigates away and finishes the host, the view is
        // still set up and returned.
        autoLoginIfSaved();

        initViews(view);
        DeviceInfoKt.getAnalytics().logEvent("LOGIN ", "CustomLoginSelectionFragment");
        return view;
    }

    private void autoLoginIfSaved() {

        // The user is read before the logged-in check because the first branch passes it on even
        // when it is null; navigateToMain tolerates null.
        OnlineUserModel userModel = MyApplication.getInstance().getPrefManager().getOnlineUser();

        if (MyApplication.getInstance().getPrefManager().isUserLoggedIn()) {
            UtilMethods.logDebug("login123_iffff", "else iffff");
            navigateToMain(userModel);
        } else if (userModel != null) {
            UtilMethods.logDebug("login123_iffff", String.valueOf(userModel));
            // A saved user with id "abc" logs in automatically. An id of "" or null leaves the
            // selection screen showing.
            if (userModel.getUserId() != null && (!userModel.getUserId().equalsIgnoreCase(""))) {
                navigateToMain(userModel);
            }
        }

    }

    private void initViews(View view) {

        qrLoginButton = view.findViewById(R.id.txtLoginWithQR);
        activateDeviceButton = view.findViewById(R.id.txtActivateDevice);
        idPasswordButton = view.findViewById(R.id.txtIDPassword);
        skipButton = view.findViewById(R.id.btn_login_skip);
        macLoginButton = view.findViewById(R.id.txtLoginWithMac);
        codeLoginButton = view.findViewById(R.id.txtLoginWithCode);

        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();

        // The legal text is parsed as HTML and shown only when it is non-empty and the host
        // context is still usable; otherwise the layout's default text stays.
        if (!StringChecks.isNullOrEmpty(remoteConfigModel.getLegal_msg())) {
            if (UtilMethods.isContextUsable(loginActivity)) {
                TextView txtLegal = view.findViewById(R.id.txtLegalMsg);
                txtLegal.setText(Html.fromHtml(remoteConfigModel.getLegal_msg()));
            }
        }

        // Each button takes a label, text size 14, an icon and a pixel size from a dimension
        // resource; the cast to int drops any fraction.
        qrLoginButton.configure(loginActivity.getString(R.string.str_dashboard_login_with_qr), 14, R.drawable.ic_login_with_qr, (int) loginActivity.getResources().getDimension(R.dimen.splash_sub_btn_size));
        activateDeviceButton.configure(loginActivity.getString(R.string.str_dashboard_login_activate_device), 14, R.drawable.ic_login_with_activate_device_ui, (int) loginActivity.getResources().getDimension(R.dimen.splash_sub_btn_size));
        idPasswordButton.configure(loginActivity.getString(R.string.str_dashboard_login_id_password), 14, R.drawable.ic_login_with_id_password, (int) loginActivity.getResources().getDimension(R.dimen.splash_sub_btn_size));
        macLoginButton.configure(loginActivity.getString(R.string.str_dashboard_login_mac_id), 14, R.drawable.ic_login_with_mac, (int) loginActivity.getResources().getDimension(R.dimen.splash_sub_btn_size));
        codeLoginButton.configure(loginActivity.getString(R.string.str_dashboard_login_with_code), 14, R.drawable.ic_login_with_code, (int) loginActivity.getResources().getDimension(R.dimen.splash_sub_btn_size));


        qrLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike the other buttons, this one passes the host activity rather than the
                // fragment as the first analytics argument.
                DeviceInfoKt.getAnalytics().logEvent(getLoginActivity(CustomLoginSelectionFragment.this), "LoginWithQR");
                // CustomLoginActivity.switchFragment maps these numbers: 10 here, 14 code, 11
                // activation, 1 ID/password, 13 MAC. They must stay in step with that method.
                getLoginActivity(CustomLoginSelectionFragment.this).switchFragment(10);
            }
        });

        codeLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                DeviceInfoKt.getAnalytics().logEvent(CustomLoginSelectionFragment.this, "LoginWithCode");
                getLoginActivity(CustomLoginSelectionFragment.this).switchFragment(14);
            }
        });

        activateDeviceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                DeviceInfoKt.getAnalytics().logEvent(CustomLoginSelectionFragment.this, "ActivateDevice");
                getLoginActivity(CustomLoginSelectionFragment.this).switchFragment(11);
            }
        });


        idPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                DeviceInfoKt.getAnalytics().logEvent(CustomLoginSelectionFragment.this, "IDPassword");
                getLoginActivity(CustomLoginSelectionFragment.this).switchFragment(1);
            }
        });

        macLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                DeviceInfoKt.getAnalytics().logEvent(CustomLoginSelectionFragment.this, "LoginWithMac");
                getLoginActivity(CustomLoginSelectionFragment.this).switchFragment(13);
            }
        });

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                DeviceInfoKt.getAnalytics().logEvent(CustomLoginSelectionFragment.this, "login_skip");
                // Skips every login method and goes straight to the main screen with no user.
                completeLogin(CustomLoginSelectionFragment.this, null);
            }
        });

        // Focus is requested before the visibility flags are applied, so if ID/password login is
        // disabled this button is hidden after it takes focus.
        idPasswordButton.requestFocus();

        // Each choice follows its own remote-config flag. GONE also removes the hidden button's
        // layout space.
        if (UtilMethods.isActivateDeviceEnabled(remoteConfigModel)) {
            activateDeviceButton.setVisibility(View.VISIBLE);
        } else {
            activateDeviceButton.setVisibility(View.GONE);
        }

        if (UtilMethods.isQrLoginEnabled(remoteConfigModel)) {
            qrLoginButton.setVisibility(View.VISIBLE);
        } else {
            qrLoginButton.setVisibility(View.GONE);
        }


        if (UtilMethods.isCodeLoginEnabled(remoteConfigModel)) {
            codeLoginButton.setVisibility(View.VISIBLE);
        } else {
            codeLoginButton.setVisibility(View.GONE);
        }


        if (UtilMethods.isMacLoginEnabled(remoteConfigModel)) {
            macLoginButton.setVisibility(View.VISIBLE);
        } else {
            macLoginButton.setVisibility(View.GONE);
        }


        if (UtilMethods.isIdPasswordLoginEnabled(remoteConfigModel)) {
            idPasswordButton.setVisibility(View.VISIBLE);
        } else {
            idPasswordButton.setVisibility(View.GONE);
        }

    }

    /**
     * Static accessor the anonymous listeners use to reach the host activity.
     */
    public static CustomLoginActivity getLoginActivity(CustomLoginSelectionFragment fragment) {
        return fragment.loginActivity;
    }

    private void navigateToMain(OnlineUserModel userModel) {

        if (userModel != null) {
            // The private-access flag mirrors the user in both directions, so a previous true is
            // cleared for a user without access.
            if (userModel.isPrivateAccess()) {
                loginActivity.remoteConfig.setIs_private_access_on(true);
            } else {
                loginActivity.remoteConfig.setIs_private_access_on(false);
            }

            // Ads are only ever switched off here, never on. With ads on, a premium user sets them
            // false and others keep true; with ads already off, nothing changes.
            if (loginActivity.remoteConfig.isShowAds()) {
                if (userModel.isPremium()) {
                    loginActivity.remoteConfig.setShowAds(false);
                } else {
                    loginActivity.remoteConfig.setShowAds(true);
                }
            }
        }

        // These flags persist the session; autoLoginIfSaved checks isUserLoggedIn on the next
        // visit to this screen.
        MyApplication.getInstance().getPrefManager().setLoggedIn(true);
        MyApplication.getInstance().getPrefManager().setRememberLogin(true);
        Intent intent = new Intent(loginActivity, MainActivity.class);
        startActivity(intent);
        // Finishing the host removes the login screen from the back stack, so Back from
        // MainActivity does not return here.
        loginActivity.finish();
    }
}
