/*
 * Logs the user in with an activation code. The code is posted to the remote config's online login
 * address after redirect resolution, and the JSON reply is parsed into a ModelServerinfo. For an
 * active account, the reply's live TV entry chooses the next step: an Xtream entry triggers a
 * second POST to that server's player API, an m3u entry builds a playlist connection, and anything
 * else builds a connection from the live TV URL. Each path ends in goNext, which refreshes DNS and
 * then opens the sub-profile, dashboard or fetch screen. On view creation, a stored connection
 * whose code-mode token matches the saved token can be reused for an automatic login. Mutable
 * fields such as currentConnection, serverInfo, activationCode, onlineLoginUrl and the portal
 * flags carry state between these background steps.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.SubProfileActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.fragments.LiveClassicFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiCallback;
import unnamed.DeviceInfoKt;
import unnamed.ApiRequests;
import unnamed.BackgroundTask;
import unnamed.CommonMethods;
import unnamed.DnsSyncUtils;
import unnamed.JsonRequestTask;
import unnamed.MediaInfoLoader;
import androidx.annotation.Nullable;
import unnamed.ProfileStore;
import okhttp3.RequestBody;
import unnamed.StringChecks;

/**
 * Implements View.OnClickListener only for the login button; the remember row, its label and the
 * DNS refresh button have their own listeners.
 */
public class ActivationLoginFragment extends Fragment implements View.OnClickListener {


    /**
     * ARG_PARAM1 and ARG_PARAM2 are the Bundle keys that newInstance writes and onCreate reads
     * back into mParam1 and mParam2.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    /**
     * The code sent as the "code" parameter by loginCallback.getRequestBody. It is taken from the
     * text field on a button press, or from the stored login token during automatic login.
     */
    public String activationCode;
    /**
     * Set by a cast in onCreate, so the host must be a CustomLoginActivity or onCreate throws
     * ClassCastException. openNextScreen reads its logoutOrSwitch value.
     */
    public CustomLoginActivity activity;
    public EditText etActivationCode;
    public TextView btnLogin;
    public ImageView appLogo;
    public ProgressBar progressLogin;
    public ProgressBar progressMain;
    public LinearLayout llMainData, rememberLayout;
    public RemoteConfigModel remoteConfig;
    public String mParam1;
    public String mParam2;
    public ProfileStore dbHelper;
    /**
     * Holds several addresses in turn: the configured login endpoint, then its redirect target,
     * then the m3u URL or live TV URL that saveAndLogin writes before it builds a connection.
     */
    public String onlineLoginUrl;
    public TextView txtRemember;
    public AppCompatCheckBox rememberCheckBox;
    public ConnectionInfoModel currentConnection;
    /**
     * Stays -1 until a code login reply carries a user info exp_date. Every connection built by
     * createConnectionModel stores it as its expire date.
     */
    public long expireDate = -1;

    /**
     * Set from the code login reply in loginCallback.onResponse, and also changed as a side effect
     * of createConnectionModel. saveAndLogin branches on these two flags in that order, so Xtream
     * wins if both were true.
     */
    public boolean isXtreamPortal = false;
    public boolean isM3uServer = false;
    /**
     * The last parsed code login reply. saveAndLogin shows its failure path when this is null, and
     * createConnectionModel serialises it into the connection's code login data.
     */
    public ModelServerinfo serverInfo = null;
    public String responseJson = "";
    /**
     * Filled from the live TV entry in the Xtream task's onPreExecute, before createPortalCallback
     * builds its request body from them.
     */
    public String username = "", password = "";
    /**
     * Changed together with rememberLayout's selected state, but saveAndLogin decides what to
     * remember from rememberLayout.isSelected() directly.
     */
    public boolean rememberChecked = true;
    /**
     * Taken from the portal reply's server_info in createPortalCallback and copied into each new
     * connection's Xtream time zone.
     */
    public String timezone = "";


    /**
     * onPause cancels this task when it is running.
     */
    @SuppressLint("StaticFieldLeak")
    public AsyncTask<Void, Void, Integer> loginTask;
    public static final String TAG = "ActivationLoginFragment";


    public ActivationLoginFragment() {
        // Required empty public constructor
    }

    /**
     * Standard fragment factory: the two strings travel in the arguments Bundle, so they survive
     * recreation of the fragment, and onCreate reads them back.
     */
    public static ActivationLoginFragment newInstance(String param1, String param2) {
        ActivationLoginFragment fragment = new ActivationLoginFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Binds the views, prefills the code and the remember state from preferences, and wires the
     * click listeners. It must run before bindData, which uses appLogo and the views that
     * showContent toggles.
     */
    private void initViews(View view) {

        // The cast requires et_activation_code in the layout to be a TextInputEditText.
        etActivationCode = (TextInputEditText) view.findViewById(R.id.et_activation_code);
        // Prefills the code saved by loginCallback.onStart. Every failure path resets that saved
        // code to "", so the field is empty again after a failed login.
        etActivationCode.setText(MyApplication.getInstance().getPrefManager().getCode());
        rememberLayout = view.findViewById(R.id.sf_linear);

        txtRemember = view.findViewById(R.id.txt_remember);
        btnLogin = view.findViewById(R.id.btn_login);
        progressLogin = view.findViewById(R.id.progress_login);
        progressMain = view.findViewById(R.id.progress_main);
        llMainData = view.findViewById(R.id.ll_main_data);
        appLogo = view.findViewById(R.id.app_logo);

        RemoteConfigModel config = MyApplication.getRemoteConfig();
        // The legal message is shown only on television devices, and only when the remote config
        // carries non-empty text. Html.fromHtml renders any markup in that text.
        if (!StringChecks.isNullOrEmpty(config.getLegal_msg()) && UtilMethods.isTelevision(activity)) {
            ((TextView) view.findViewById(R.id.txtLegalMsg)).setText(Html.fromHtml(config.getLegal_msg()));
        }

        btnLogin.setOnClickListener(this);
        //View Listeners
        txtRemember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rememberLayout.isSelected()) {
                    rememberLayout.setSelected(false);
                    rememberChecked = true;
                } else {
                    rememberLayout.setSelected(true);
                    rememberChecked = false;
                }
            }
        });
        // Same toggle as on the label, so tapping either the label or the row behaves the same.
        rememberLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rememberLayout.isSelected()) {
                    rememberLayout.setSelected(false);
                    rememberChecked = true;
                } else {
                    rememberLayout.setSelected(true);
                    rememberChecked = false;
                }
            }
        });
        // The row starts selected when a saved code exists, and unselected when the saved code is
        // the empty string.
        if (!MyApplication.getInstance().getPrefManager().getCode().equals("")) {
            rememberLayout.setSelected(true);
            rememberChecked = true;
        } else {
            rememberLayout.setSelected(false);
            rememberChecked = false;
        }
        bindRefreshDnsButton(view);
    }

    /**
     * Only btn_login is handled here. After the code passes validation, the redirect of the online
     * login address is resolved before the request is sent.
     */
    @SuppressLint("StaticFieldLeak")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // validateCode rejects an empty field and any text that contains a space, and sets
                // the matching error on the field.
                if (validateCode()) {
                    DeviceInfoKt.getAnalytics().logEvent(this, "Activation Login");
                    DeviceInfoKt.touchAppName("Activation Login", requireActivity());
                    // Cleared so that loginWithPortal's search starts fresh. When no stored
                    // connection matches, later steps build a new connection.
                    currentConnection = null;
                    activationCode = etActivationCode.getText().toString();
                    try {

                        // Without an online login address in the remote config, no request is
                        // made. The saved code is cleared and a toast is shown.
                        if (remoteConfig == null || remoteConfig.getOnlineLogin() == null || remoteConfig.getOnlineLogin().equals("")) {
                            MyApplication.getInstance().getPrefManager().setCode("");
                            Toast.makeText(activity, "Something Went Wrong, Please try after sometime", Toast.LENGTH_SHORT).show();
                        } else {
                            new StringBuilder().append("onClick: ").append(remoteConfig.getOnlineLogin());
                            onlineLoginUrl = remoteConfig.getOnlineLogin();
                            // Resolves the redirect off the main thread. If resolution throws, the
                            // assignment below is skipped and onlineLoginUrl keeps the configured
                            // address.
                            new BackgroundTask<Void, Void>() {
                                public String url;


                                @Override
                                public Void doInBackground(Void... voids) {
                                    try {
                                        url = LiveClassicFragment.resolveRedirect(new URL(onlineLoginUrl)).toString();
                                        onlineLoginUrl = url;

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return null;

                                }

                                @Override
                                public void onPostExecute(@Nullable Void unused) {
                                    super.onPostExecute(unused);
                                    UtilMethods.debugLog("ActivationLoginFragment_auth1234_", onlineLoginUrl);

                                    // Runs on the main thread after resolution, with whichever
                                    // address was kept.
                                    loginWithPortal(onlineLoginUrl, activationCode);
                                }

                            }.execute();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
        }

    }

    /**
     * One shared callback instance, used by both the manual login and the automatic login.
     * onResponse sets loggedIn on every path it takes, and onSuccess decides between navigation
     * and the error UI from loggedIn and errorMessage.
     */
    public ApiCallback loginCallback = new ApiCallback() {
        public boolean loggedIn = false;

        public String errorMessage = null;

        @Override
        public void onSuccess() {
            // Success needs both an active account (loggedIn) and no error message. Any other
            // combination falls to the error branch.
            if (loggedIn && errorMessage == null) {

                // Hides the form and shows the main spinner while saveAndLogin builds or reuses a
                // connection in the background.
                showContent(false);
                btnLogin.setVisibility(View.VISIBLE);
                progressLogin.setVisibility(View.GONE);
                errorMessage = null;
                // The "CodeMode" login type is recorded before saveAndLogin starts the connection
                // work.
                dbHelper.setLoginType("CodeMode");
                saveAndLogin();

            } else {
                // Clearing the saved code keeps initViews from prefilling a code that failed.
                MyApplication.getInstance().getPrefManager().setCode("");
                showContent(true);
                btnLogin.setVisibility(View.VISIBLE);
                progressLogin.setVisibility(View.GONE);
                if (errorMessage != null) {
                    Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
                    errorMessage = null;
                } else {
                    Toast.makeText(activity, "Failed", Toast.LENGTH_LONG).show();
                }

            }
        }

        @Override
        public void onStream(@Nullable InputStream is) {

        }

        @Override
        public void onStart() {
            // Saves the trimmed code as soon as the request starts. Both onError and the failure
            // branch of onSuccess set it back to "".
            MyApplication.getInstance().getPrefManager().setCode(etActivationCode.getText().toString().trim());
            btnLogin.setVisibility(View.GONE);
            progressLogin.setVisibility(View.VISIBLE);
        }

        // On a transport error the saved code and the input field are both cleared, and the form
        // comes back.
        @Override
        public void onError(String error, int errorcode) {
            MyApplication.getInstance().getPrefManager().setCode("");
            showContent(true);
            Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
            etActivationCode.setText("");
            btnLogin.setVisibility(View.VISIBLE);
            progressLogin.setVisibility(View.GONE);
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        // Parses the reply with Gson. Any exception, such as a null status or a non-numeric
        // expiry, is caught below and becomes the unknown-error message with loggedIn false.
        @Override
        public void onResponse(String response) {
            try {

                if (response != null) {
                    responseJson = response;

                    ModelServerinfo modelServerinfo = new Gson().fromJson(response, ModelServerinfo.class);
                    if (modelServerinfo != null) {
                        if (modelServerinfo.getUserInfo() != null && modelServerinfo.getUserInfo().getExpDate() != null) {
                            // A numeric string such as "12345" becomes 12345L. A non-numeric value
                            // throws NumberFormatException, which the outer catch turns into the
                            // unknown error.
                            expireDate = Long.parseLong(modelServerinfo.getUserInfo().getExpDate());
                        }
                        new StringBuilder().append("parseJson: expire_date :").append(expireDate);

                        serverInfo = modelServerinfo;


                        // Both checks ignore case: the reply status must be "success" and the user
                        // status "Active". A null status throws, and the catch turns that into the
                        // unknown error.
                        if (modelServerinfo.getStatus().equalsIgnoreCase("success")
                                && modelServerinfo.getUserInfo().getStatus().equalsIgnoreCase("Active")) {
                            loggedIn = true;
                            // Without a live TV entry both flags become false, so saveAndLogin
                            // takes its generic branch.
                            if (modelServerinfo.getServerInfo() != null && modelServerinfo.getServerInfo().getLivetv() != null) {
                                new StringBuilder().append("parseJson: modelServerinfo:").append(modelServerinfo);
                                // isXtreamServer also needs the entry's status to be true, while
                                // isM3uServer only checks the type. Because the two type strings
                                // differ, at most one flag ends up true.
                                isXtreamPortal = isXtreamServer(modelServerinfo);
                                isM3uServer = isM3uServer(modelServerinfo);
                            } else {
                                isM3uServer = false;
                                isXtreamPortal = false;
                            }
                        } else {
                            loggedIn = false;
                            errorMessage = activity.getString(R.string.str_error_account_no_longer_active);
                        }
                    } else {
                        loggedIn = false;
                        errorMessage = activity.getString(R.string.str_error_unknown);
                    }
                } else {
                    loggedIn = false;
                    errorMessage = activity.getString(R.string.str_error_unknown);
                }
            } catch (Exception e) {
                loggedIn = false;
                errorMessage = activity.getString(R.string.str_error_unknown);
                e.printStackTrace();
            }
        }

        // The request body carries the activation code under the key "code".
        @Override
        public RequestBody getRequestBody() {
            return new ApiRequests.ApiRequestBuilder()
                    .setUrl(ApiRequests.BASE_URL)
                    .addParam("code", activationCode)
                    .build();
        }
    };

    /**
     * Clears the stored content for the connection on a background thread, then opens
     * FetchDataActivity for live media and finishes the login activity. The delete finishes before
     * the fetch screen opens because startActivity runs in onPostExecute.
     */
    private void startFetchData(ConnectionInfoModel model) {

        @SuppressLint("StaticFieldLeak") BackgroundTask<Void, Void> backgroundTask = new BackgroundTask<Void, Void>() {
            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                Intent intent = new Intent(activity, FetchDataActivity.class);

                intent.putExtra("connectionInfoModel", model);
                intent.putExtra("media_type", "live");
                startActivity(intent);
                activity.finish();
            }

            @Override
            public Void doInBackground(Void... voids) {
                ContentRepository.init(activity).deleteConnectionData(model);
                return null;
            }
        };
        backgroundTask.execute();
    }


    /**
     * true shows the form and hides the main spinner; false does the reverse.
     */
    public final void showContent(boolean value) {
        llMainData.setVisibility(value ? View.VISIBLE : View.GONE);
        progressMain.setVisibility(value ? View.GONE : View.VISIBLE);
    }

    /**
     * Runs only after a successful code login. It stores the remembered and last codes, then
     * builds or reuses a connection according to isXtreamPortal, isM3uServer or neither, and every
     * path ends in goNext.
     */
    private void saveAndLogin() {

        // The row's selected state decides between remembering the trimmed code and storing an
        // empty one.
        if (rememberLayout.isSelected()) {
            MyApplication.getInstance().getPrefManager().setRememberedCode(etActivationCode.getText().toString().trim());
        } else {
            MyApplication.getInstance().getPrefManager().setRememberedCode("");
        }
        // The last code is updated only when the field is not blank, so an empty field keeps the
        // previous value.
        if (!TextUtils.isEmpty(etActivationCode.getText().toString().trim()))
            MyApplication.getInstance().getPrefManager().setLastCode(etActivationCode.getText().toString().trim());
        // A null serverInfo means no reply was parsed. The UI resets to the form with a generic
        // toast.
        if (serverInfo != null) {
            if (isXtreamPortal) {
                // Xtream path: the player API address is resolved off the main thread, then the
                // portal request is posted with the live TV credentials.
                new BackgroundTask<Void, Void>() {
                    // These initialisers run when the task is constructed on the main thread. The
                    // live TV entry is not null here, because isXtreamPortal is only set true
                    // after that entry was checked.
                    public String baseurl = serverInfo.getServerInfo().getLivetv().getUrl(), apiurl = serverInfo.getServerInfo().getLivetv().getUrl() + "/player_api.php";

                    @Override
                    public void onPreExecute() {
                        super.onPreExecute();
                        username = serverInfo.getServerInfo().getLivetv().getUsername();
                        password = serverInfo.getServerInfo().getLivetv().getPassowrd();
                    }

                    @Override
                    public Void doInBackground(Void... voids) {
                        try {
                            // If resolution throws, apiurl falls back to the plain base URL
                            // without the player API suffix.
                            apiurl = LiveClassicFragment.resolveRedirect(new URL(apiurl)).toString();
                        } catch (Exception e) {
                            e.printStackTrace();
                            apiurl = baseurl;
                        }
                        return null;
                    }

                    @Override
                    public void onPostExecute(Void unused) {
                        super.onPostExecute(unused);
                        // The request goes to the player API, the callback gets the URL without it
                        String requestUrl;
                        // A resolved address ending in /player_api.php is requested as it is, and
                        // apiurl is stripped back to its base for the callback. The fallback base
                        // instead gets /player_api.php appended for the request.
                        if (apiurl.contains("/player_api.php")) {
                            requestUrl = apiurl;
                            apiurl = requestUrl.replace("/player_api.php", "");
                        } else {
                            requestUrl = apiurl + "/player_api.php";
                        }
                        UtilMethods.debugLog("ActivationLoginFragment_auth1234_", requestUrl);

                        // portal_url receives the resolved base and actual_domain the original
                        // live TV URL. createPortalCallback stores them as the domain and as the
                        // address before resolution.
                        new JsonRequestTask(activity, JsonRequestTask.POST, requestUrl, null, createPortalCallback(apiurl, baseurl)).execute();

                    }
                }.execute();

            } else if (isM3uServer) {
                // m3u path: a connection found earlier by loginWithPortal is reused. Only when
                // none exists is a new one built, with the m3u URL serving as both domain and
                // original address.
                @SuppressLint("StaticFieldLeak") BackgroundTask<Void, Void> addPlaylistTask = new BackgroundTask<Void, Void>() {
                    public ConnectionInfoModel connection = currentConnection;

                    @Override
                    public Void doInBackground(Void... voids) {
                        XstreamUserInfoModel model = new XstreamUserInfoModel();
                        // onlineLoginUrl is overwritten with the m3u URL on the background thread
                        // even when an existing connection is reused.
                        onlineLoginUrl = serverInfo.getServerInfo().getLivetv().getM3url();


                        if (connection == null) {
                            connection = createConnectionModel(onlineLoginUrl, onlineLoginUrl, serverInfo);
                            // createConnectionModel has already written the connection with
                            // updateConnection. Its row id is looked up here by app name and
                            // domain, and that id links the stored user info and the connection.
                            long id = ContentRepository.init(activity).getConnectionIdByUrl(activity.getString(R.string.app_name), connection.getDomain_url());
                            model.setConnection_id(id);
                            ContentRepository.init(activity).saveXstreamInfo(model);
                            connection.setUid(id);


                        }
                        return null;
                    }

                    @Override
                    public void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        // isCheckLive true lets openNextScreen send a connection that is not fresh
                        // to a data fetch instead of the dashboard.
                        goNext(connection, true);
                    }
                };
                addPlaylistTask.execute();
            } else {

                // Generic path: a new connection is always built from the live TV URL, or from ""
                // when the reply has none. onPostExecute still prefers a connection already found
                // by loginWithPortal.
                @SuppressLint("StaticFieldLeak") BackgroundTask<Void, Void> backgroundTask = new BackgroundTask<Void, Void>() {
                    public ConnectionInfoModel connection;

                    @Override
                    public Void doInBackground(Void... voids) {
                        try {

                            XstreamUserInfoModel model = new XstreamUserInfoModel();

                            // The id lookup and the user info save match those of the m3u path,
                            // and they are repeated in both branches.
                            if (serverInfo.getServerInfo() != null && serverInfo.getServerInfo().getLivetv() != null && serverInfo.getServerInfo().getLivetv().getUrl() != null) {
                                onlineLoginUrl = (serverInfo.getServerInfo().getLivetv().getUrl());
                                connection = createConnectionModel(onlineLoginUrl, onlineLoginUrl, serverInfo);
                                long id = ContentRepository.init(activity).getConnectionIdByUrl(activity.getString(R.string.app_name), connection.getDomain_url());
                                model.setConnection_id(id);
                                ContentRepository.init(activity).saveXstreamInfo(model);
                                connection.setUid(id);

                            } else {
                                onlineLoginUrl = "";
                                connection = createConnectionModel(onlineLoginUrl, onlineLoginUrl, serverInfo);
                                long id = ContentRepository.init(activity).getConnectionIdByUrl(activity.getString(R.string.app_name), connection.getDomain_url());
                                model.setConnection_id(id);
                                ContentRepository.init(activity).saveXstreamInfo(model);
                                connection.setUid(id);
                            }
                        } catch (Exception e) {
                            // An exception leaves connection null. If currentConnection is also
                            // null, goNext receives null.
                            e.printStackTrace();

                        }

                        return null;

                    }

                    @Override
                    public void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);

                        if (currentConnection == null) {
                            currentConnection = connection;
                        }
                        // isCheckLive false makes openNextScreen go straight to the dashboard,
                        // unless sub-profiles are enabled.
                        goNext(currentConnection, false);
                    }

                };
                backgroundTask.execute();
            }
        } else {
            // Failure UI for a missing reply: clears the saved code and the field, and shows the
            // form and the login button again.
            MyApplication.getInstance().getPrefManager().setCode("");
            showContent(true);
            Toast.makeText(activity, "Something Went wrong", Toast.LENGTH_LONG).show();
            etActivationCode.setText("");
            btnLogin.setVisibility(View.VISIBLE);
            progressLogin.setVisibility(View.GONE);
        }

    }


    /**
     * Resolves the host activity and the profile store before onCreateView runs, because initViews
     * and bindData both use activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dbHelper = ProfileStore.Companion.getInstance();
        activity = (CustomLoginActivity) getActivity();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);

        }
    }


    /**
     * initViews must run before bindData, since bindData writes into appLogo and may call
     * showContent through the automatic login task.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View agree = inflater.inflate(R.layout.fragment_activation_login, container, false);
        initViews(agree);
        bindData();
        DeviceInfoKt.getAnalytics().logEvent("LOGIN ", "ActivationLoginFragment");

        return agree;
    }


    /**
     * Only loginTask is cancelled here. The BackgroundTask and JsonRequestTask instances started
     * elsewhere are not tracked by this method.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (loginTask != null && loginTask.getStatus() == AsyncTask.Status.RUNNING) {
            loginTask.cancel(true);
        }


    }


    /**
     * Without a remote config there is no logo and no automatic login. A later button press then
     * also fails, because onClick needs the online login address.
     */
    private void bindData() {
        remoteConfig = MyApplication.getRemoteConfig();
        if (remoteConfig == null)
            return;

        CommonMethods.loadImageFromDb(activity, "app_logo", appLogo, R.drawable.logo_wide);

        new StringBuilder().append("bindData:getgetautologin: ").append(MyApplication.getInstance().getPrefManager().isAutoLogin());

        // Automatic login runs when the preference asks for it, or when sub-profiles are enabled
        // and the reuse step is not yet done.
        if (MyApplication.getInstance().getPrefManager().isAutoLogin()) {
            new AutoLoginTask().execute();
        } else if (CommonMethods.isSubUserProfileEnabled(remoteConfig) && !MyApplication.getInstance().getPrefManager().isReuseDone()) {
            new AutoLoginTask().execute();
        }

    }

    /**
     * Looks for a stored connection whose code-mode token matches the saved token. When one is
     * found and the config allows it, the login is repeated through loginCallback with that
     * connection's stored token.
     */
    @SuppressLint("StaticFieldLeak")
    public class AutoLoginTask extends BackgroundTask<Void, Void> {

        public ConnectionInfoModel connection = null;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            new StringBuilder().append("onPreExecute:getcodemodecodeinprefforreuselogin--> ").append(MyApplication.getInstance().getPrefManager().getCodeModeToken());
            // Hides the form while the stored connections are searched. The form comes back in
            // onPostExecute unless a request is started.
            showContent(false);
        }

        @Override
        public Void doInBackground(Void... voids) {
            List<ConnectionInfoModel> mConnectionsList = ContentRepository.init(activity).getAllConnections();


            UtilMethods.debugLog("ActivationLoginFragmentmConnectionsList", String.valueOf(mConnectionsList));
            if (mConnectionsList != null && mConnectionsList.size() > 0) {
                // findMatchingConnection returns the first connection whose code-mode token
                // matches. Every check below only refreshes its online flag and sets
                // currentConnection early, because onPostExecute assigns currentConnection for any
                // match.
                connection = findMatchingConnection(mConnectionsList);
                if (connection != null && connection.getType() != null) {

                    if (connection.getType().equalsIgnoreCase("playlist") && connection.getCodelogindata() != null) {
                        ModelServerinfo modelServerinfo = new Gson().fromJson(connection.getCodelogindata(), ModelServerinfo.class);
                        if (modelServerinfo != null && modelServerinfo.getUserInfo() != null && modelServerinfo.getUserInfo().getToken() != null && modelServerinfo.getUserInfo().getToken().equalsIgnoreCase(MyApplication.getInstance().getPrefManager().getCodeModeToken())) {
                            new StringBuilder().append("doInBackground: -----------------------3 model.isLast_login():").append(connection.isLast_login());
                            if (connection.isLast_login()) {


                                // Online means the last live update is under 12 hours old:
                                // 12*60*60*1000 = 43,200,000 ms. An update 5 hours ago is
                                // 18,000,000 ms, so online; a stored value of -1 is never online.
                                connection.setOnline(connection.getLast_live_updated_time() != -1 && (System.currentTimeMillis() - connection.getLast_live_updated_time()) < 12 * 60 * 60 * 1000);

                                currentConnection = connection;
                            }
                        }
                    } else if ((connection.getType().equalsIgnoreCase("portal") || connection.getType().equalsIgnoreCase("onestream")) && connection.getCodelogindata() != null) {
                        ModelServerinfo modelServerinfo1 = new Gson().fromJson(connection.getCodelogindata(), ModelServerinfo.class);
                        if (modelServerinfo1 != null && modelServerinfo1.getUserInfo() != null && modelServerinfo1.getUserInfo().getToken() != null && modelServerinfo1.getUserInfo().getToken().equalsIgnoreCase(MyApplication.getInstance().getPrefManager().getCodeModeToken())) {
                            if (connection.isLast_login()) {
                                connection.setOnline(connection.getLast_live_updated_time() != -1 && (System.currentTimeMillis() - connection.getLast_live_updated_time()) < 12 * 60 * 60 * 1000);

                                currentConnection = connection;
                            }
                        }
                    }
                }
                UtilMethods.debugLog("ActivationLoginFragmentsize", String.valueOf(mConnectionsList.size()));
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // With no match, connection is null and this throws a NullPointerException that
                // the catch absorbs. The lines only log.
                new StringBuilder().append("onPostExecute:model: ").append(connection.getCodelogindata());
                UtilMethods.debugLog("ActivationLoginFragmentmodel", String.valueOf(connection));


            } catch (Exception e) {
                e.printStackTrace();
            }

            if (connection != null) {
                currentConnection = connection;
                // Repeating the login needs an online login address and stored code login data.
                // The token inside that stored data becomes activationCode for the request body.
                if (remoteConfig != null && remoteConfig.getOnlineLogin() != null && !remoteConfig.getOnlineLogin().equals("") && connection.getCodelogindata() != null) {
                    ModelServerinfo modelServerinfo12 = new Gson().fromJson(connection.getCodelogindata(), ModelServerinfo.class);
                    activationCode = modelServerinfo12.getUserInfo().getToken();
                    @SuppressLint("StaticFieldLeak") BackgroundTask<Void, Void> backgroundTask = new BackgroundTask<Void, Void>() {
                        public String url;

                        @Override
                        public Void doInBackground(Void... voids) {
                            try {
                                // If resolution fails, the configured address is used unchanged.
                                url = LiveClassicFragment.resolveRedirect(new URL(remoteConfig.getOnlineLogin())).toString();
                            } catch (Exception e) {
                                e.printStackTrace();
                                url = remoteConfig.getOnlineLogin();
                            }
                            return null;
                        }

                        @Override
                        public void onPostExecute(@Nullable Void unused) {
                            super.onPostExecute(unused);
                            // The same loginCallback handles this reply, so an automatic login
                            // reaches saveAndLogin through the normal success path.
                            new JsonRequestTask(activity, JsonRequestTask.POST, url, null, loginCallback).execute();
                        }
                    };
                    backgroundTask.execute();
                    // Returning here skips showContent(true), so the main spinner stays until
                    // loginCallback reports.
                    return;
                }
            }
            UtilMethods.debugLog("ActivationLoginFragmentreturn", "return");
            // No usable match: the form is shown for manual entry.
            showContent(true);
        }
    }

    /**
     * Linear scan that compares case-insensitively with the saved code-mode token. It returns the
     * first match, and null for a null list, an empty list or no match; entries with a null token
     * are skipped.
     */
    public final ConnectionInfoModel findMatchingConnection(List<ConnectionInfoModel> mConnectionsList) {
        if (mConnectionsList != null && !mConnectionsList.isEmpty()) {
            for (ConnectionInfoModel modelApp : mConnectionsList) {
                if (modelApp.getCodemodetoken() != null && modelApp.getCodemodetoken().equalsIgnoreCase(MyApplication.getInstance().getPrefManager().getCodeModeToken())) {
                    return modelApp;
                }
            }
        }
        return null;
    }

    /**
     * Builds the callback for the Xtream player API request. portal_url is the resolved base URL
     * and actual_domain is the original live TV URL, and both end up on the connection.
     */
    private ApiCallback createPortalCallback(String portal_url, String actual_domain) {
        return new ApiCallback() {
            public String errorMessage = null;
            public String accountStatus = null;
            public boolean isActive = false;

            // The reply has already been handled in onResponse, which either prepared
            // currentConnection or set errorMessage.
            @Override
            public void onSuccess() {
                try {

                    if (currentConnection != null) {
                        new StringBuilder().append("onSuccess: currentlySelectedConnectionModel:").append(currentConnection.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                UtilMethods.debugLog("ActivationLoginFragmentonSuccess", "onSuccess");
                UtilMethods.debugLog("ActivationLoginFragmentjson_error", String.valueOf(errorMessage));
                // Only an explicit error message blocks navigation. A null response, or a JSON
                // parse error when a connection was already found, leaves errorMessage null, and
                // the flow goes on with currentConnection.
                if (errorMessage == null) {
                    UtilMethods.debugLog("ActivationLoginFragmentcurrentlySelectedConnectionModel", String.valueOf(currentConnection));
                    goNext(currentConnection, true);

                } else {
                    // Error path: restores the form and the login button and gives the button
                    // focus, which helps on television remotes.
                    llMainData.setVisibility(View.VISIBLE);
                    progressMain.setVisibility(View.GONE);
                    btnLogin.setVisibility(View.VISIBLE);
                    progressLogin.setVisibility(View.GONE);
                    btnLogin.requestFocus();
                    Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
                    errorMessage = null;
                }
            }

            @Override
            public void onStream(@Nullable InputStream is) {

            }

            // Swaps the login button for its spinner and moves focus to the spinner.
            @Override
            public void onStart() {
                btnLogin.setVisibility(View.GONE);
                progressLogin.setVisibility(View.VISIBLE);
                progressLogin.requestFocus();
            }

            // Unlike loginCallback.onError, this keeps the saved code and the input field as they
            // are and only restores the form.
            @Override
            public void onError(String error, int errorcode) {

                UtilMethods.debugLog("ActivationLoginFragmentonSuccess", "onError");
                UtilMethods.debugLog("ActivationLoginFragmenterror", String.valueOf(error));
                llMainData.setVisibility(View.VISIBLE);
                progressMain.setVisibility(View.GONE);
                btnLogin.setVisibility(View.VISIBLE);
                progressLogin.setVisibility(View.GONE);
                btnLogin.requestFocus();
                Toast.makeText(activity, error, Toast.LENGTH_LONG).show();

            }

            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }

            // Reads the Xtream reply with org.json. A reply without user_info, or user_info
            // without status, becomes the unknown error.
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    try {
                        JSONObject jsonRootObject = new JSONObject(response);
                        if (jsonRootObject.has("user_info")) {
                            JSONObject user_info = jsonRootObject.getJSONObject("user_info");
                            if (user_info.has("status")) {

                                XstreamUserInfoModel userInfo = new XstreamUserInfoModel();
                                if (user_info.has("username")) {
                                    userInfo.setUser_name(user_info.getString("username"));
                                }

                                if (user_info.has("status")) {
                                    Object objectStatus = user_info.get("status");
                                    // The status is taken only when it is a JSON string. A
                                    // non-string status leaves accountStatus null, so the account
                                    // is treated as inactive.
                                    if (objectStatus instanceof String) {
                                        accountStatus = user_info.getString("status");
                                        userInfo.setAccount_status(user_info.getString("status"));
                                    }
                                }

                                if (user_info.has("exp_date")) {
                                    Object objectExpireDate = user_info.get("exp_date");
                                    // The expiry is copied only when it is a JSON string, so a
                                    // JSON null or a number is left out.
                                    if (objectExpireDate instanceof String) {
                                        userInfo.setExpiry_date(user_info.getString("exp_date"));
                                    }
                                }

                                if (user_info.has("is_trial")) {
                                    // getString coerces numbers, so both 0 and "0" give "No"; any
                                    // other value, such as "1", gives "Yes".
                                    String trial = user_info.getString("is_trial");
                                    if (trial != null && trial.equalsIgnoreCase("0")) {
                                        userInfo.setIs_trial("No");
                                    } else {
                                        userInfo.setIs_trial("Yes");
                                    }
                                }

                                if (user_info.has("active_cons")) {
                                    userInfo.setActive_connection(user_info.getString("active_cons"));

                                }
                                if (user_info.has("created_at")) {
                                    userInfo.setCreated_at(user_info.getString("created_at"));
                                }
                                if (user_info.has("max_connections")) {
                                    userInfo.setMax_connection(user_info.getString("max_connections"));
                                }
                                // Keeps every output format except rtmp, compared ignoring case:
                                // for example [m3u8, ts, RTMP] becomes [m3u8, ts].
                                if (user_info.has("allowed_output_formats") && (user_info.get("allowed_output_formats") instanceof JSONArray)) {
                                    ArrayList<String> allowedOutputFormats = new ArrayList<>();
                                    JSONArray formats = user_info.getJSONArray("allowed_output_formats");
                                    for (int i = 0; i < formats.length(); i++) {
                                        String formatName = String.valueOf(formats.get(i));
                                        if (!formatName.equalsIgnoreCase("rtmp")) {
                                            allowedOutputFormats.add(formatName);
                                        }
                                    }
                                }
                                // Copies the server_info fields into the user info as strings. The
                                // time zone is also kept in the field so that
                                // createConnectionModel can store it.
                                if (jsonRootObject.has("server_info")) {
                                    JSONObject server_info = jsonRootObject.getJSONObject("server_info");
                                    if (server_info.has("timezone")) {
                                        timezone = server_info.getString("timezone");
                                        userInfo.setTimezone(server_info.getString("timezone"));
                                    }
                                    if (server_info.has("url")) {
                                        userInfo.setUrl(server_info.getString("url"));
                                    }
                                    if (server_info.has("port")) {
                                        userInfo.setPort(server_info.getString("port"));
                                    }
                                    if (server_info.has("https_port")) {
                                        userInfo.setHttps_port(server_info.getString("https_port"));
                                    }

                                    if (server_info.has("server_protocol")) {
                                        userInfo.setServer_protocol(server_info.getString("server_protocol"));
                                    }
                                    if (server_info.has("rtmp_port")) {
                                        userInfo.setRtmp_port(server_info.getString("rtmp_port"));
                                    }
                                    if (server_info.has("timestamp_now")) {
                                        userInfo.setTimestamp_now(server_info.getString("timestamp_now"));
                                    }
                                    if (server_info.has("time_now")) {
                                        userInfo.setTime_now(server_info.getString("time_now"));
                                    }
                                }
                                // The constant comes first, so a null accountStatus simply fails
                                // the check.
                                if ("Active".equalsIgnoreCase(accountStatus)) {
                                    UtilMethods.debugLog("ActivationLoginFragmentportal_url", String.valueOf(portal_url));
                                    isActive = true;
                                    // No connection was found earlier, so a new one is built from
                                    // the code login reply. Its user info is then saved under the
                                    // id of the connection row that createConnectionModel wrote.
                                    if (currentConnection == null) {

                                        ConnectionInfoModel connection = createConnectionModel(portal_url, actual_domain, serverInfo);
                                        long id = ContentRepository.init(activity).getConnectionIdByUrl(activity.getString(R.string.app_name), connection.getDomain_url());
                                        userInfo.setConnection_id(id);
                                        ContentRepository.init(activity).saveXstreamInfo(userInfo);
                                        connection.setUid(id);


                                        if (currentConnection == null) {
                                            currentConnection = connection;
                                        }

                                    } else {
                                        // An existing connection gets the resolved domain, the
                                        // original address, freshly serialised code login data and
                                        // the current credentials, and is written back.
                                        currentConnection.setDomain_url(UtilMethods.extractDomain(portal_url));
                                        currentConnection.setResolvebeforedomain(actual_domain);
                                        currentConnection.setCodelogindata(new Gson().toJson(serverInfo));
                                        currentConnection.setUsername(serverInfo.getUserInfo().getUsername());
                                        currentConnection.setPassword(serverInfo.getUserInfo().getPassword());


                                        ContentRepository.init(activity).updateConnection(currentConnection);

                                    }
                                } else {
                                    isActive = false;
                                    errorMessage = activity.getString(R.string.str_error_account_no_longer_active);
                                }

                            } else {
                                errorMessage = activity.getString(R.string.str_error_unknown);
                            }
                        } else {
                            errorMessage = activity.getString(R.string.str_error_unknown);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (currentConnection == null) {
                            errorMessage = activity.getString(R.string.str_error_unknown);
                        }
                    }
                }
            }

            // Sends the live TV username and password that the Xtream task copied into the fields
            // in its onPreExecute.
            @Override
            public RequestBody getRequestBody() {
                return new ApiRequests.ApiRequestBuilder()
                        .setUrl(ApiRequests.BASE_URL)
                        .addParam("username", username)
                        .addParam("password", password)
                        .build();
            }
        };
    }

    /**
     * True only when the live TV entry exists, has a type, has status true and its type is
     * "Xtream" ignoring case. Any exception, such as a null server info, yields false.
     */
    public final boolean isXtreamServer(ModelServerinfo modelServerinfo) {
        boolean result = false;
        try {
            if (modelServerinfo.getServerInfo().getLivetv() != null && modelServerinfo.getServerInfo().getLivetv().getType() != null && modelServerinfo.getServerInfo().getLivetv().getStatus()) {
                if (modelServerinfo.getServerInfo().getLivetv().getType().equalsIgnoreCase("Xtream") && modelServerinfo.getServerInfo().getLivetv().getStatus()) {
                    result = true;
                } else {
                    result = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * True when the live TV type is "m3u" ignoring case; unlike isXtreamServer, the entry's status
     * is not checked. Any exception yields false.
     */
    public final boolean isM3uServer(ModelServerinfo modelServerinfo) {
        boolean result = false;
        try {
            if (modelServerinfo.getServerInfo().getLivetv() != null && modelServerinfo.getServerInfo().getLivetv().getType() != null) {
                if (modelServerinfo.getServerInfo().getLivetv().getType().equalsIgnoreCase("m3u")) {
                    result = true;
                } else {
                    result = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Builds a connection from the code login reply, writes it with updateConnection and returns
     * it; callers then look up its row id. It also sets isXtreamPortal as a side effect.
     */
    public final ConnectionInfoModel createConnectionModel(String portal_url, String orgurl, ModelServerinfo modelServerinfo) {

        new StringBuilder().append("addPlaylistToLocalDatabase: called:").append(expireDate);
        new StringBuilder().append("addPlaylistToLocalDatabase: portal_url:").append(portal_url);
        ConnectionInfoModel connectionInfoModel = new ConnectionInfoModel();
        connectionInfoModel.setFriendly_name(activity.getString(R.string.app_name));
        // The domain comes from portal_url, while orgurl is kept below as the address before
        // resolution.
        connectionInfoModel.setDomain_url(UtilMethods.extractDomain(portal_url));

        connectionInfoModel.setUsername(modelServerinfo.getUserInfo().getUsername());
        connectionInfoModel.setPassword(modelServerinfo.getUserInfo().getPassword());
        // An Xtream entry becomes a "portal" connection. Anything else becomes a "playlist"
        // connection, which also takes the EPG URL when the entry has a type.
        if (modelServerinfo.getServerInfo() != null && modelServerinfo.getServerInfo().getLivetv() != null && modelServerinfo.getServerInfo().getLivetv().getType() != null && modelServerinfo.getServerInfo().getLivetv().getType().equalsIgnoreCase("Xtream")) {

            connectionInfoModel.setType("portal");
            isXtreamPortal = true;
        } else {
            isXtreamPortal = false;
            connectionInfoModel.setType("playlist");

            if (modelServerinfo.getServerInfo() != null && modelServerinfo.getServerInfo().getLivetv() != null && modelServerinfo.getServerInfo().getLivetv().getType() != null) {
                connectionInfoModel.setEpg_url(modelServerinfo.getServerInfo().getLivetv().getEpgurl());

            }
        }
        // New connections start with EPG mode, offset and channel numbering at "0", offline, and
        // with the expiry taken from the last code login reply.
        connectionInfoModel.setEpg_mode("0");
        connectionInfoModel.setEpg_offset("0");
        connectionInfoModel.setGroup_channel_numbering("0");
        connectionInfoModel.setOnline(false);
        connectionInfoModel.setExpire_date(expireDate);
        connectionInfoModel.setResolvebeforedomain(orgurl);
        connectionInfoModel.setIscodemode("true");

        // Uses the token from the reply when present, otherwise the trimmed code from the field.
        // findMatchingConnection later compares this token with the saved code-mode token.
        if (modelServerinfo.getUserInfo() != null && modelServerinfo.getUserInfo().getToken() != null) {
            connectionInfoModel.setCodemodetoken(modelServerinfo.getUserInfo().getToken());

        } else {
            connectionInfoModel.setCodemodetoken(etActivationCode.getText().toString().trim());
        }
        connectionInfoModel.setIs_main_profile(true);
        // Serialises the serverInfo field; every caller here passes that same field as
        // modelServerinfo.
        connectionInfoModel.setCodelogindata(new Gson().toJson(serverInfo));
        connectionInfoModel.setXstreamTimeZone(timezone);
        // Fallback chain for the app code: the stored app code, then the default app code, then
        // the fixed literal below when both are null or empty.
        String appcode = MyApplication.getInstance().getPrefManager().getAppCode();
        if (appcode == null || appcode.isEmpty()) {
            appcode = MyApplication.getInstance().getPrefManager().getDefaultAppCode();
        }
        if (appcode == null || appcode.isEmpty()) {
            appcode = "YOUR_APP_CODE";
        }
        connectionInfoModel.setAppCode(appcode);
        ContentRepository.init(activity).updateConnection(connectionInfoModel);

        return connectionInfoModel;
    }

    //Handle Connection After login And Then Check Next Step
    public final void goNext(ConnectionInfoModel model, boolean isCheckLive) {
        // The code-mode login flag is set before the null check, so it is set even when no
        // connection follows.
        MyApplication.getInstance().getPrefManager().setCodeModeLogin(true);

        UtilMethods.debugLog("ActivationLoginFragmentgoNext", "goNext");
        UtilMethods.debugLog("ActivationLoginFragmentgoNext_model", String.valueOf(model));
        if (model != null) {

            // Updates the connection's DNS from the remote config's DNS list, or with null when
            // there is no config. The media types passed to the lambda then steer openNextScreen.
            DnsSyncUtils.updateConnectionDns(activity, model, MyApplication.getRemoteConfig() != null ? MyApplication.getRemoteConfig().getDnsArray() : null, null, mediaTypes -> openNextScreen(model, isCheckLive, mediaTypes));
        }
    }

    /**
     * View.findViewById checks the view's own id first, so the listener lands on the same refresh
     * button that was found.
     */
    public final void bindRefreshDnsButton(View view) {
        if (view != null) {
            View refreshButton = view.findViewById(R.id.btnRefreshDns);
            refreshButton.findViewById(R.id.btnRefreshDns).setOnClickListener(v -> refreshDns(refreshButton, v));
        }
    }

    /**
     * Dims the button to half opacity and disables it, then reloads the main config from the
     * remote config's main config URL. Its success callback only calls emptyHook.
     */
    public final void refreshDns(View btnRefreshDns, View clickedView) {
        DeviceInfoKt.getAnalytics().logEvent(this, "Refresh dns");
        btnRefreshDns.setClickable(false);
        btnRefreshDns.setFocusable(false);
        btnRefreshDns.setAlpha(.5f);
        MediaInfoLoader loader = new MediaInfoLoader();
        loader.loadFromUrl(activity, remoteConfig.getMain_config_url(), new ApiCallback() { @Override public void onSuccess() { emptyHook(); } }, null);
    }

    public final void emptyHook() {

    }

    /**
     * With sub-profiles enabled, SubProfileActivity always opens. Otherwise the connection is
     * marked as last login, and the checks below pick the dashboard, a fetch of the given media
     * types, or a full fetch.
     */
    public final void openNextScreen(ConnectionInfoModel model, boolean isCheckLive, Set<String> mediaTypes) {
        if (CommonMethods.isSubUserProfileEnabled(remoteConfig)) {
            activity.startActivity(new Intent(activity, SubProfileActivity.class).putExtra("connectionInfoModel", model).putExtra("is_logout_or_switch_p", activity.logoutOrSwitch).putExtra("iscodemode", true));
            requireActivity().finish();
        } else {
            saveConnection(model);

            // For example, isCheckLive true with an offline connection that is not the last login:
            // an empty media set goes to startFetchData, while a set such as {live} goes to
            // launchFetchForMediaTypes.
            if ((model.isOnline() && mediaTypes.isEmpty()) || !isCheckLive) {
                Intent intent = new Intent(activity, DashBoardActivity.class);
                intent.putExtra("connectionInfoModel", model);
                startActivity(intent);
                activity.finish();
            } else {
                if (model.isLast_login() && mediaTypes.isEmpty()) {
                    Intent intent = new Intent(activity, DashBoardActivity.class);
                    intent.putExtra("connectionInfoModel", model);
                    startActivity(intent);
                    activity.finish();
                } else {
                    if (!mediaTypes.isEmpty()) {
                        DnsSyncUtils.launchFetchForMediaTypes(activity, model, mediaTypes);
                        activity.finish();
                    } else {
                        startFetchData(model);
                    }

                }
            }
        }
    }

    /**
     * Marks the connection as the last-login playlist on a background thread, without waiting for
     * the write before navigation continues.
     */
    public final void saveConnection(ConnectionInfoModel model) {
        @SuppressLint("StaticFieldLeak") BackgroundTask<Void, Void> lastLoginUpdateBG = new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                ContentRepository.init(activity).updateLastLoginPlaylist(model);
                return null;
            }
        };
        lastLoginUpdateBG.execute();
    }

    /**
     * Searches the stored connections for one whose stored token matches and which carries the
     * last-login flag, setting currentConnection, then posts the code login. The post uses the
     * onlineLoginUrl field, which the only caller here passes as remote_portal_url.
     */
    @SuppressLint("StaticFieldLeak")
    public void loginWithPortal(String remote_portal_url, String token) {
        @SuppressLint("StaticFieldLeak") BackgroundTask<Void, Void> findConnectionAsyncTask = new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                List<ConnectionInfoModel> mConnectionsList = ContentRepository.init(activity).getAllConnections();
                if (mConnectionsList != null && !mConnectionsList.isEmpty()) {
                    // Stops at the first match that has the last-login flag. Matches without that
                    // flag are skipped, and types other than playlist, portal and onestream are
                    // ignored.
                    for (int i = 0; i < mConnectionsList.size(); i++) {
                        ConnectionInfoModel model = mConnectionsList.get(i);
                        new StringBuilder().append("HandleConnectionList doInBackground: model:-->").append(model.toString()).append("\n");
                        if (model.getType() != null) {
                            if (model.getType().equalsIgnoreCase("playlist") && model.getCodelogindata() != null) {
                                ModelServerinfo modelServerinfo = new Gson().fromJson(model.getCodelogindata(), ModelServerinfo.class);
                                if (modelServerinfo != null && modelServerinfo.getUserInfo() != null && modelServerinfo.getUserInfo().getToken() != null && modelServerinfo.getUserInfo().getToken().equalsIgnoreCase(token)) {
                                    if (model.isLast_login()) {
                                        model.setOnline(model.getLast_live_updated_time() != -1 && (System.currentTimeMillis() - model.getLast_live_updated_time()) < 12 * 60 * 60 * 1000);
                                        currentConnection = model;
                                        break;
                                    }
                                }
                            } else if ((model.getType().equalsIgnoreCase("portal") || model.getType().equalsIgnoreCase("onestream")) && model.getCodelogindata() != null) {
                                ModelServerinfo modelServerinfo1 = new Gson().fromJson(model.getCodelogindata(), ModelServerinfo.class);
                                if (modelServerinfo1 != null && modelServerinfo1.getUserInfo() != null && modelServerinfo1.getUserInfo().getToken() != null && modelServerinfo1.getUserInfo().getToken().equalsIgnoreCase(token)) {
                                    if (model.isLast_login()) {
                                        model.setOnline(model.getLast_live_updated_time() != -1 && (System.currentTimeMillis() - model.getLast_live_updated_time()) < 12 * 60 * 60 * 1000);
                                        currentConnection = model;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                // The search finishes before the request starts, so saveAndLogin can see the
                // reused currentConnection.
                new JsonRequestTask(activity, JsonRequestTask.POST, onlineLoginUrl, null, loginCallback).execute();
            }
        };

        findConnectionAsyncTask.execute();
    }

    /**
     * Rejects an empty field and any text that contains a space, so "AB 12" and even a trailing
     * space fail; the later trim calls therefore find nothing to remove.
     */
    public final boolean validateCode() {
        if (etActivationCode.getText().toString().length() <= 0) {
            etActivationCode.setError(activity.getString(R.string.str_enter_code));
            return false;
        } else if (etActivationCode.getText().toString().contains(" ")) {
            etActivationCode.setError(activity.getString(R.string.dialog_enter_provider_code));
            return false;
        }
        return true;
    }
}
