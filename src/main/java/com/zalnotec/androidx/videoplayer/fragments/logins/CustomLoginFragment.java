/*
 * Signs a user in with a user ID and a numeric passcode, or skips straight to the main screen.
 * During onCreate it checks stored preferences and may open the main activity before any view is
 * inflated; otherwise bindViews prefills the inputs from saved credentials. Pressing login
 * validates the input, then posts the credentials through JsonRequestTask, whose callback turns
 * the JSON reply into an OnlineUserModel. On success it saves or clears the remembered credentials
 * and calls navigateToMain, which adjusts the host activity's remote config, marks the session
 * logged in, starts MainActivity and finishes the host.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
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

import unnamed.ApiCallback;
import unnamed.ApiRequests;
import unnamed.DeviceInfoKt;
import unnamed.JsonRequestTask;
import androidx.annotation.Nullable;
import unnamed.ProfileStore;
import okhttp3.RequestBody;
import unnamed.StringChecks;

/**
 * The host must be a CustomLoginActivity, because onCreate casts getActivity() to it and the login
 * flow reads its remoteConfig and calls its switchFragment and finish.
 */
public class CustomLoginFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "CustomLoginFragment";
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    /**
     * These are filled from the arguments bundle in onCreate, but only when the fragment was built
     * with arguments, for example by newInstance.
     */
    public String param1;
    public String param2;

    public EditText userIdInput, passwordInput;
    public TextView loginButton, registerButton, skipButton, rememberText;
    public ProgressBar progressBar;
    /**
     * onResponse builds a fresh model for each login reply, and onSuccess passes it to
     * navigateToMain; it stays null until the first reply arrives.
     */
    public OnlineUserModel userModel = null;
    /**
     * These are copied from the inputs only after validateInput passes, so getRequestBody and
     * onResponse read the validated text.
     */
    public String userId, password;
    public CustomLoginActivity loginActivity;
    public ProfileStore apiManager;
    public LinearLayout rememberContainer;
    public AppCompatCheckBox rememberMeCheckBox;
    /**
     * bindViews overwrites this default, setting it true only when a saved user ID exists; the
     * remember text and the remember container both change it.
     */
    public boolean rememberMe = true;
    

    public CustomLoginFragment() {
    }

    /**
     * Keeps both strings in the arguments bundle so they survive recreation of the fragment and
     * can be read back in onCreate.
     */
    public static CustomLoginFragment newInstance(String param1, String param2) {
        CustomLoginFragment fragment = new CustomLoginFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_custom_login, container, false);
        bindViews(root);
        DeviceInfoKt.getAnalytics().logEvent("LOGIN ", "CustomLoginFragment");

        return root;
    }

     @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loginCallback.onSuccess later uses this singleton to record the login type.
        apiManager = ProfileStore.Companion.getInstance();
        // This cast throws ClassCastException if any other activity hosts the fragment.
        loginActivity = (CustomLoginActivity) getActivity();
        // This runs before the arguments are read and before any view exists, so when it
        // navigates, the host is finished during onCreate.
        autoLoginIfSaved();
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    // Skips the login screen when the user is already logged in or a saved user exists
    public final void autoLoginIfSaved() {
        OnlineUserModel userModel = MyApplication.getInstance().getPrefManager().getOnlineUser();

        // With auto-login on, navigation happens even when no user is stored; navigateToMain then
        // gets null and leaves the remote config untouched.
        if (MyApplication.getInstance().getPrefManager().isAutoLogin()) {
            UtilMethods.log("login123_iffff", "else iffff");
            navigateToMain(userModel);
        } else {
            // Otherwise only a stored user with a non-empty ID, for example "abc", skips the
            // screen; a null user or an empty ID keeps the login form visible.
            if (userModel != null) {
                UtilMethods.log("login123_iffff", String.valueOf(userModel));
                if (userModel.getUserId() != null &&
                        !userModel.getUserId().equalsIgnoreCase("")) {
                    navigateToMain(userModel);
                }
            }

        }
    }

    private void bindViews(View root) {
        userIdInput = root.findViewById(R.id.et_login_userid);
        passwordInput = root.findViewById(R.id.et_login_passcode);
        rememberText = root.findViewById(R.id.txt_remember);
        loginButton = root.findViewById(R.id.btn_login_login);
        registerButton = root.findViewById(R.id.btn_login_register);
        skipButton = root.findViewById(R.id.btn_login_skip);
        progressBar = root.findViewById(R.id.progress_login);
        rememberMeCheckBox = root.findViewById(R.id.cb_rememberme);

        // The saved values are empty strings whenever the last successful login did not remember
        // them, so the fields then start blank.
        userIdInput.setText(MyApplication.getInstance().getPrefManager().getSavedUserId());
        passwordInput.setText(MyApplication.getInstance().getPrefManager().getSavedPassword());
        // Tapping the text flips rememberMe and the checkbox but not the container's selected
        // state, which onSuccess also checks before saving.
        rememberText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rememberMe = !rememberMe;
                rememberMeCheckBox.setChecked(rememberMe);
            }
        });
        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);


        rememberContainer = root.findViewById(R.id.sf_linear);
        // The container toggle keeps its selected state and rememberMe in step; tapping it when
        // selected sets both to false.
        rememberContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rememberContainer.isSelected()) {
                    rememberContainer.setSelected(false); rememberMe = false;
                } else {
                    rememberContainer.setSelected(true); rememberMe = true;
                }
            }
        });

        // The legal message is rendered as HTML only when the remote config has one and the device
        // is online; otherwise the view keeps its layout text.
        RemoteConfigModel model = MyApplication.getRemoteConfig();

        if (!StringChecks.isEmpty(model.getLegal_msg())) {

            boolean isOnline = UtilMethods.isOnline(loginActivity);

            if (isOnline) {
                TextView txtLegalMsg = root.findViewById(R.id.txtLegalMsg);
                txtLegalMsg.setText(Html.fromHtml(model.getLegal_msg()));
            }
        }
        // Remember starts preselected when a user ID was saved earlier, so a remembered login
        // stays remembered unless the user turns it off.
        if (!MyApplication.getInstance().getPrefManager().getSavedUserId().equals("")) {
            rememberContainer.setSelected(true); rememberMe = true;
        }else {
            rememberContainer.setSelected(false); rememberMe = false;
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){

            case R.id.btn_login_login:
                if (validateInput()) {
                    DeviceInfoKt.getAnalytics().logEvent(this, "Custom Login");
                    DeviceInfoKt.touchAppName("Custom Login", loginActivity);
                    userId = userIdInput.getText().toString();
                    password = passwordInput.getText().toString();
                    UtilMethods.log("fetch1231_status", String.valueOf(loginActivity.remoteConfig.getOnlineLogin()));
                    // The request posts to the login URL from the host's remote config;
                    // loginCallback supplies the body, the headers and the result handling.
                    JsonRequestTask jsonTask = new JsonRequestTask(loginActivity, JsonRequestTask.POST, loginActivity.remoteConfig.getOnlineLogin(), null, loginCallback);
                    jsonTask.setShouldSkipJson(true);
                    jsonTask.execute();
                }
                break;

            case R.id.btn_login_register:
                DeviceInfoKt.getAnalytics().logEvent(this, "Custom register");
                loginActivity.switchFragment(2);
                break;

            case R.id.btn_login_skip:

                DeviceInfoKt.getAnalytics().logEvent(this, "SKIP");
                // Skipping passes null, so the ads and private-access flags keep their current
                // values, but the session is still marked logged in.
                navigateToMain(null);
                break;
        }
    }

    private void doNothing() {
    }

    /**
     * hasError and statusMessage belong to this one callback instance and are assigned only when
     * the reply contains those keys.
     */
    public ApiCallback loginCallback = new ApiCallback() {
        boolean hasError;
        String statusMessage;

        @Override
        public void onStart() {
            // Hiding the login button while the request runs stops a second submit until onSuccess
            // or onError shows it again.
            progressBar.setVisibility(View.VISIBLE);
            loginButton.setVisibility(View.GONE);
            progressBar.requestFocus();
        }

        @Override
        public void onSuccess() {
            progressBar.setVisibility(View.GONE);
            loginButton.setVisibility(View.VISIBLE);
            if (!hasError) {
                apiManager.setLoginType("UserID-PIN_Login");
                // Credentials are kept only when the container is selected and rememberMe is true;
                // in every other case empty strings are saved, so the next bindViews shows blank
                // fields and deselects remember.
                if (rememberContainer.isSelected()) {
                    if (rememberMe) {
                        MyApplication.getInstance().getPrefManager().saveUserId(userIdInput.getText().toString().trim());
                        MyApplication.getInstance().getPrefManager().savePassword(passwordInput.getText().toString().trim());
                    } else {
                        MyApplication.getInstance().getPrefManager().saveUserId("");
                        MyApplication.getInstance().getPrefManager().savePassword("");
                    }
                } else {
                    MyApplication.getInstance().getPrefManager().saveUserId("");
                    MyApplication.getInstance().getPrefManager().savePassword("");
                }
                // The model passed on is the one that onResponse built from the reply.
                navigateToMain(userModel);

            } else {

                Toast.makeText(loginActivity, statusMessage, Toast.LENGTH_LONG).show();
            }

        }

        @Override
        public void onError(String errorMessage, int status) {
            Toast.makeText(loginActivity, errorMessage, Toast.LENGTH_LONG).show();
            progressBar.setVisibility(View.GONE);
            loginButton.setVisibility(View.VISIBLE);
        }

        @Override
        public HashMap<String, String> getHeaders() {
            // Returning null means the callback adds no custom headers to the request.
            return null;
        }

        @Override
        public void onResponse(String s) {
            try {

                JSONObject jsonObject = new JSONObject(s);

                if (jsonObject.has("error")) {
                    hasError = jsonObject.getBoolean("error");
                }

                if (jsonObject.has("status")) {
                    statusMessage = jsonObject.getString("status");
                }

                userModel = new OnlineUserModel();

                // A private_access value of 1 grants access and any other integer denies it; when
                // the key is missing, the model keeps its default.
                if (jsonObject.has("private_access")) {
                    if (jsonObject.getInt("private_access") == 1) {
                        userModel.setPrivateAccess(true);
                    } else {
                        userModel.setPrivateAccess(false);
                    }
                }

                // The reply's "premuim" flag follows the same rule: 1 means premium and any other
                // integer means not premium.
                if (jsonObject.has("premuim")) {
                    if (jsonObject.getInt("premuim") == 1) {
                        userModel.setPremium(true);
                    } else {
                        userModel.setPremium(false);
                    }
                }

                // The user ID comes from the field captured when login was pressed, not from the
                // reply.
                userModel.setUserId(userId);

                // The user is stored, and so found by autoLoginIfSaved on a later launch, only
                // when http_code equals "200" ignoring case.
                if (jsonObject.has("http_code")) {
                    if (jsonObject.getString("http_code").equalsIgnoreCase("200")) {

                        MyApplication.getInstance().getPrefManager().saveOnlineUser(userModel);
                    }
                }


            } catch (JSONException e) {
                // A reply that is not valid JSON, or has a key of the wrong type, is treated as a
                // failed login with the generic unknown-error message.
                hasError = true;
                statusMessage = loginActivity.getString(R.string.str_error_unknown);
                e.printStackTrace();
            }
        }

        @Override
        public RequestBody getRequestBody() {

            // The form sends the captured user ID as "userid" and the passcode as "pwd".
            return new ApiRequests.ApiRequestBuilder()
                    .setUrl(ApiRequests.LOGIN_URL)
                    .addParam("userid", userId)
                    .addParam("pwd", password)
                    .build();
        }

        @Override
        public void onStream(@Nullable InputStream stream) {

        }
    };

    /**
     * The checks run in order: empty ID, space in the ID, space in the passcode, empty passcode,
     * then numeric. For example, "12 34" fails the space check, "abcd" fails parsing, and "1234"
     * passes; each failure shows its own message and blocks the request.
     */
    private boolean validateInput() {

        if (userIdInput.getText().toString().length() <= 0) {
            userIdInput.setError(loginActivity.getString(R.string.login_enter_user_id));
            return false;
        } else if (userIdInput.getText().toString().contains(" ")) {
            userIdInput.setError(loginActivity.getString(R.string.login_enter_user_namevalid));
            return false;
        } else if (passwordInput.getText().toString().contains(" ")) {

            passwordInput.setError(loginActivity.getString(R.string.login_enter_pass_valid));
            return false;

        } else if (passwordInput.getText().toString().length() <= 0) {

            passwordInput.setError(loginActivity.getString(R.string.login_enter_password));
            return false;

        } else {


            // The passcode must be numeric
            String value = passwordInput.getText().toString();
            try {
                // Parsing uses int, so a digit string longer than int can hold, such as
                // "99999999999", also throws and shows the same toast.
                Integer.parseInt(value);
                return true;

            } catch (NumberFormatException e) {

                Toast.makeText(loginActivity, loginActivity.getString(R.string.str_error_password_4_digit), Toast.LENGTH_LONG).show();
                return false;

            }

        }
    }

    /**
     * A null model skips every remote config change, and the login flags and navigation still run.
     */
    public final void navigateToMain(OnlineUserModel userModel) {
        if (userModel != null) {
            if (userModel.isPrivateAccess()) {
                loginActivity.remoteConfig.setIs_private_access_on(true);
            } else {
                loginActivity.remoteConfig.setIs_private_access_on(false);
            }

            // Ads are switched off only for premium users when they are currently on; if they are
            // already off, this leaves them off.
            if (loginActivity.remoteConfig.isShowAds()) {
                if (userModel.isPremium()) {
                    loginActivity.remoteConfig.setShowAds(false);
                } else {
                    loginActivity.remoteConfig.setShowAds(true);
                }
            }
        }


        // Both flags are set for every path, including skip and auto-login.
        MyApplication.getInstance().getPrefManager().setLoggedIn(true);
        MyApplication.getInstance().getPrefManager().setLoginComplete(true);


        Intent moveToHome = new Intent(loginActivity, MainActivity.class);
        startActivity(moveToHome);
        // Finishing the host takes the login screen off the back stack, so Back from MainActivity
        // does not return to it.
        loginActivity.finish();
    }
}
