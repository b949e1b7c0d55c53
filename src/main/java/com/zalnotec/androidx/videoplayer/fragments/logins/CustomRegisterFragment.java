/*
 * Runs a registration screen for a user id and numeric PIN, hosted by CustomLoginActivity, that
 * posts the pair to the remote config's online-register URL and, when the reply has no error flag,
 * posts the same pair to the online-login URL. onClick runs validateInput and then starts the
 * first request; registerCallback parses that reply and chains the second request with
 * loginCallback. loginCallback builds an OnlineUserModel from the login reply, saves it through
 * the app's pref manager and hands it to openMainScreen. openMainScreen adjusts the shared remote
 * config and replaces the activity with MainActivity. The userId and password fields are the state
 * both callbacks share, so they are set before either request is built.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MainActivity;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.models.OnlineUserModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.InputStream;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DeviceInfoKt;
import unnamed.JsonRequestTask;
import unnamed.ApiCallback;
import unnamed.ApiRequests;
import androidx.annotation.Nullable;
import unnamed.ProfileStore;
import okhttp3.RequestBody;
import unnamed.StringChecks;

public class CustomRegisterFragment extends Fragment implements View.OnClickListener {
    /**
     * Singleton store fetched in onCreate; registerCallback records the login type on it after a
     * successful registration.
     */
    public ProfileStore sessionManager;
    // UI references.
    public EditText userIdField;
    public EditText passcodeField;
    public EditText confirmPasscodeField;
    public TextView loginButton;
    public TextView registerButton;
    public ProgressBar progressBar;
    public TextView skipButton;

    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    public String mParam1;
    public String mParam2;
    /**
     * Host activity captured in onCreate and used for strings, toasts, fragment switching, the
     * remote config and the final navigation.
     */
    public CustomLoginActivity activity;
    /**
     * Filled from the form in onClick just before the register request; both callbacks' request
     * bodies and the saved OnlineUserModel read these copies rather than the EditTexts.
     */
    public String userId, password;

    public CustomRegisterFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CustomRegisterFragment.
     */
    // TODO: Rename and change types and number of parameters
    public static CustomRegisterFragment newInstance(String param1, String param2) {
        CustomRegisterFragment fragment = new CustomRegisterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionManager = ProfileStore.Companion.getInstance();
        // The cast ties this fragment to CustomLoginActivity; any other host would throw
        // ClassCastException here, before bindViews ever uses the field.
        this.activity = (CustomLoginActivity) getActivity();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);


        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_custom_register, container, false);
        bindViews(view);
        // Logs an analytics event tagged with this class's simple name each time the view is
        // created.
        DeviceInfoKt.getAnalytics().logEvent("LOGIN ", CustomRegisterFragment.class.getSimpleName());
        return view;
    }

    /**
     * Looks up the form views and routes the three buttons to this fragment's onClick.
     */
    private void bindViews(View view) {

        this.userIdField = view.findViewById(R.id.et_register_userid);
        this.passcodeField = view.findViewById(R.id.et_register_passcode);
        this.confirmPasscodeField = view.findViewById(R.id.et_register_confirm_passcode);
        this.loginButton = view.findViewById(R.id.btn_register_login);
        this.registerButton = view.findViewById(R.id.btn_register_register);
        this.skipButton = view.findViewById(R.id.btn_register_skip);
        this.progressBar = view.findViewById(R.id.progress_register);

        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);

        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
        // The legal text is rendered as HTML only when the remote config supplies a non-empty
        // message and the device is online; otherwise the TextView keeps what the layout gives it.
        if (!StringChecks.isNullOrEmpty(remoteConfigModel.getLegal_msg()) && UtilMethods.isConnected(activity)) {
            TextView txtLegalMsg = view.findViewById(R.id.txtLegalMsg);
            txtLegalMsg.setText(Html.fromHtml(remoteConfigModel.getLegal_msg()));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_register_login:
                openLoginTab();
                break;

            case R.id.btn_register_register:
                // Nothing is sent unless every check passes; the fields are copied into userId and
                // password first because the callbacks build their bodies from those copies.
                if (validateInput()) {
                    DeviceInfoKt.touchAppName("Custom Register",this.activity);
                    userId = this.userIdField.getText().toString();
                    password = this.passcodeField.getText().toString();
                    UtilMethods.log("fetch1231_status",String.valueOf(this.activity.remoteConfig.getOnlineRegister()));
                    // Posts to the online-register URL taken from the activity's remote config,
                    // with no extra headers; registerCallback supplies the body and handles the
                    // reply.
                    JsonRequestTask registerTask = new JsonRequestTask(activity, JsonRequestTask.POST, this.activity.remoteConfig.getOnlineRegister(), null, this.registerCallback);
                    registerTask.setShouldSkipJson(true);
                    registerTask.execute();
                }
                break;

            default:
        }
    }


    /**
     * Takes user to Login tab
     */
    public final void openLoginTab() {
        activity.switchFragment(1);
    }


    /**
     * Checks run in a fixed order and stop at the first failure, shown as a field error or a
     * toast: empty user id, empty PIN, space in user id, space in PIN, non-numeric PIN, empty
     * confirmation, mismatch. True is returned only when all pass.
     */
    public final boolean validateInput() {
        if (this.userIdField.getText().toString().length() <= 0) {
            this.userIdField.setError(activity.getString(R.string.login_enter_user_id));
            return false;
        } else if (this.passcodeField.getText().toString().length() <= 0) {
            this.passcodeField.setError(activity.getString(R.string.login_enter_password));
            return false;
        } else if (this.userIdField.getText().toString().contains(" ")) {
            this.userIdField.setError(activity.getString(R.string.login_enter_user_namevalid));
            return false;

        } else if (this.passcodeField.getText().toString().contains(" ")) {
            this.passcodeField.setError(activity.getString(R.string.login_enter_pass_valid));
            return false;

        } else {
            String pinText = this.passcodeField.getText().toString();
            try {
                // Integer.parseInt is the only numeric check: "1234" passes, while "12a4" throws
                // and shows the toast, as does a digit string beyond int range such as
                // "99999999999".
                Integer.parseInt(pinText);
            } catch (NumberFormatException e) {
                Toast.makeText(activity, activity.getString(R.string.str_error_password_4_digit), Toast.LENGTH_LONG).show();
                return false;
            }
        }

        if (confirmPasscodeField.getText().toString().length() <= 0) {
            confirmPasscodeField.setError(activity.getString(R.string.login_enter_confirm_password));
            return false;
        } else if (!this.passcodeField.getText().toString().equalsIgnoreCase
                (this.confirmPasscodeField.getText().toString())) {
            Toast.makeText(activity, activity.getString(R.string.login_confirm_password_same), Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }



    /**
     * Stays null until loginCallback parses a reply; it is then saved and passed to
     * openMainScreen.
     */
    public OnlineUserModel onlineUser = null;

    /**
     * Handles the register request: shows the progress bar in place of the register button, sends
     * userid and pwd, and on success chains into the login request.
     */
    public ApiCallback registerCallback = new ApiCallback() {

        // Set in onResponse and read in onSuccess; a reply without the "error" key leaves hasError
        // at its earlier value, false at first.
        private boolean hasError;
        private String statusMessage;

        @Override
        public void onStart() {
            progressBar.setVisibility(View.VISIBLE);
            registerButton.setVisibility(View.GONE);
            progressBar.requestFocus();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public RequestBody getRequestBody() {
            ApiRequests.ApiRequestBuilder apiRequestBuilder = new ApiRequests.ApiRequestBuilder();
            return apiRequestBuilder
                    .url(ApiRequests.LOGIN_ENDPOINT)
                    .add("userid", userId)
                    .add("pwd", password)
                    .build();
        }

        @Override
        public void onResponse(String response) {

            try {
                JSONObject jsonObject = new JSONObject(response);
                // Both keys are optional, and a parse failure is only printed, so hasError keeps
                // its value and onSuccess acts on that.
                if (jsonObject.has("error")) {
                    hasError = jsonObject.getBoolean("error");
                }
                if (jsonObject.has("status")) {
                    statusMessage = jsonObject.getString("status");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSuccess() {

            progressBar.setVisibility(View.GONE);
            registerButton.setVisibility(View.VISIBLE);
            // With no error flag, the login type is recorded and the same credentials are posted
            // to the online-login URL; otherwise the server's status text is shown.
            if (!hasError) {
                sessionManager.setLoginType("UserID-PIN_Register");
                new JsonRequestTask(activity, JsonRequestTask.POST, activity.remoteConfig.getOnlineLogin(), null, loginCallback)
                        .execute();
            } else {
                Toast.makeText(activity, statusMessage, Toast.LENGTH_LONG).show();
            }
        }

        // Transport failure: shows the error text and brings the register button back so the user
        // can retry.
        @Override
        public void onError(String error, int errorcode) {
            Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
            progressBar.setVisibility(View.GONE);
            registerButton.setVisibility(View.VISIBLE);
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {

        }
    };

    /**
     * Second request of the chain; it sends the same credentials, and its reply also carries the
     * account flags that become the saved OnlineUserModel.
     */
    public ApiCallback loginCallback = new ApiCallback() {

        private boolean hasError;
        private String statusMessage;

        @Override
        public void onStart() {
            progressBar.setVisibility(View.VISIBLE);
            registerButton.setVisibility(View.GONE);
            progressBar.requestFocus();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public RequestBody getRequestBody() {
            ApiRequests.ApiRequestBuilder apiRequestBuilder = new ApiRequests.ApiRequestBuilder();
            return apiRequestBuilder
                    .url(ApiRequests.LOGIN_ENDPOINT)
                    .add("userid", userId)
                    .add("pwd", password)
                    .build();
        }

        @Override
        public void onResponse(String response) {

            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("error")) {
                    hasError = jsonObject.getBoolean("error");

                }
                if (jsonObject.has("status")) {
                    statusMessage = jsonObject.getString("status");
                }

                // Each flag is true only for the integer 1 and false for any other integer; an
                // absent key leaves the model's default, and a non-integer value throws
                // JSONException into the catch below.
                onlineUser = new OnlineUserModel();
                if (jsonObject.has("private_access")) {
                    if (jsonObject.getInt("private_access") == 1) {
                        onlineUser.setPrivateAccess(true);
                    } else {
                        onlineUser.setPrivateAccess(false);
                    }
                }
                if (jsonObject.has("premuim")) {
                    if (jsonObject.getInt("premuim") == 1) {
                        onlineUser.setPremium(true);
                    } else {
                        onlineUser.setPremium(false);
                    }
                }

                onlineUser.setUserId(userId);
                // The user is saved whenever parsing succeeds, before onSuccess runs and
                // regardless of the reply's error flag.
                MyApplication.getInstance().getPrefManager().saveOnlineUser(onlineUser);

            } catch (JSONException e) {
                // A parse failure counts as an error here, so onSuccess shows the unknown-error
                // message instead of navigating.
                hasError = true;
                statusMessage = activity.getString(R.string.str_error_unknown);
                e.printStackTrace();
            }
        }

        @Override
        public void onSuccess() {

            // The progress bar stays up only on the success path, because openMainScreen finishes
            // the activity; on error the button returns and takes focus.
            if (!hasError) {
                openMainScreen(onlineUser);
            } else {
                progressBar.setVisibility(View.GONE);
                registerButton.setVisibility(View.VISIBLE);
                registerButton.requestFocus();
                Toast.makeText(activity, statusMessage, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onError(String error, int errorcode) {
            Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
            progressBar.setVisibility(View.GONE);
            registerButton.setVisibility(View.VISIBLE);
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {

        }
    };

    /**
     * Copies the account flags into the activity's remote config; a null user leaves the config
     * untouched but still logs in.
     */
    private void openMainScreen(OnlineUserModel onlineUser) {
        if (null != onlineUser) {
            if (onlineUser.isPrivateAccess()) {
                activity.remoteConfig.setIs_private_access_on(true);
            } else {
                activity.remoteConfig.setIs_private_access_on(false);
            }

            // Ads can only be turned off here: with ads on, a premium user sets showAds to false
            // and anyone else keeps it true; with ads already off, nothing changes.
            if (activity.remoteConfig.isShowAds()) {
                if (onlineUser.isPremium()) {
                    activity.remoteConfig.setShowAds(false);
                } else {
                    activity.remoteConfig.setShowAds(true);
                }
            }
        }
        // Marks the session logged in, starts MainActivity and finishes the login activity, so
        // Back does not return to this form.
        MyApplication.getInstance().getPrefManager().setLoggedIn(true);
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
