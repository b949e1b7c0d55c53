package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;
import androidx.fragment.app.u1830u1837u1818;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiCallback;
import unnamed.AppConstants;
import unnamed.JsonRequestTask;
import unnamed.Nullable2;
import unnamed.mn8;
import unnamed.t7c;

public class XstreamAutoLoginFragment extends u1830u1837u1818 implements View.OnClickListener {
    /**
     * Shared by all instances. A null or empty value turns off the fallback retry in onError.
     */
    public static String apiUrl = "";

    public CustomLoginActivity activity;

    /**
     * In onError, true means the apiUrl fallback has already been used in this cycle.
     * parseResponse sets it to true so that onSuccess makes one fallback retry.
     */
    public boolean dnsLoaded = false;

    /**
     * Builds the callback for one login attempt. username and password are kept for the retry
     * callbacks, and username is also logged when a login succeeds.
     */
    public final ApiCallback createLoginCallback3(final String username, final String password) {
        return new ApiCallback() {
            public String json_error = null;
            public String auth_text = null;
            public boolean is_success = false;

            @Override
            public t7c ᠾ᠕ᠵ() {
                // Sends the same two fields that the apiUrl retries put in their query string.
                return new mn8.u1820u1834u182f().ᠨᠧᠬ(mn8.ᠠ᠕ᠯ)
                        .ᠠᠴᠯ("username", getPortalUrl(XstreamAutoLoginFragment.this))
                        .ᠠᠴᠯ("password", getFirstArg(XstreamAutoLoginFragment.this))
                        .ᠧᠢᠬ();
            }

            @Override
            public void onSuccess() {
                try {
                    if (invokeSelectedConnection(XstreamAutoLoginFragment.this) != null) {
                        String info = "check_default_AccountStatusMethod onSuccess: currentlySelectedConnectionModel:" + invokeSelectedConnection(XstreamAutoLoginFragment.this).toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                UtilMethods.log("XstreamAutoLoginFragonSuccess", "onSuccess");
                UtilMethods.log("XstreamAutoLoginFragjson_error", json_error + "");
                // A null json_error means parseResponse found an Active account, or got no body at
                // all.
                if (json_error == null) {
                    UtilMethods.log("XstreamAutoLoginFragcurrentlySelectedConnectionModel", invokeSelectedConnection(XstreamAutoLoginFragment.this) + "");
                    invokeUserListAction(XstreamAutoLoginFragment.this, invokeSelectedConnection(XstreamAutoLoginFragment.this));
                }
                else {
                    // A non-null json_error with dnsLoaded true means parseResponse got a body it
                    // could not use: no user_info, no status, or invalid JSON. One retry then goes
                    // to apiUrl. The fetch-in-progress flag stops a second retry from starting
                    // while this one is still running.
                    if (dnsLoaded && !isFetchInProgress(XstreamAutoLoginFragment.this)) {
                        setFetchInProgress(XstreamAutoLoginFragment.this, true);
                        // Both are cleared before the retry starts, so a failed retry does not
                        // pass this check again. The failure then goes on to the DNS rotation.
                        dnsLoaded = false;
                        json_error = null;
                        HashMap<String, String> params = new LinkedHashMap<>();

                        params.put("username", getPortalUrl(XstreamAutoLoginFragment.this));
                        params.put("password", getFirstArg(XstreamAutoLoginFragment.this));

                        // The retry uses a new callback from invokeDomainCheck that keeps the same
                        // username and password. It sends the two fields as query parameters on
                        // apiUrl.
                        new JsonRequestTask(invokeHostActivity(XstreamAutoLoginFragment.this), 11011, UtilMethods.buildRequestUrl(apiUrl, params), null, invokeDomainCheck(XstreamAutoLoginFragment.this, username, password)).execute();
                    }
                    else {
                        // With the VPN-server option on, there is no DNS rotation. The first
                        // failure shows the form and the error straight away.
                        if (isShowVpnServer(XstreamAutoLoginFragment.this)) {
                            invokeMainDataLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                            invokeMainProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                            invokeLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                            invokeProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                            invokeLoginButton(XstreamAutoLoginFragment.this).requestFocus();
                            // json_error is cleared after it is shown, so a reused callback starts
                            // with no error.
                            Toast.makeText(invokeHostActivity(XstreamAutoLoginFragment.this), json_error, Toast.LENGTH_LONG).show();
                            json_error = null;

                            if (LoginPortalFragment.isPortalEnabled(invokeRemoteConfig(XstreamAutoLoginFragment.this))) {
                                setDataLoaded(XstreamAutoLoginFragment.this, true);
                            }
                        }
                        else {
                            // Cleared here so that the apiUrl retry above is allowed again for the
                            // next DNS entry.
                            setFetchInProgress(XstreamAutoLoginFragment.this, false);
                            // Moves on to the next DNS entry. When the index reaches the count
                            // logged as total_dns_count, it wraps to 0 and the login form comes
                            // back. With 3 entries, failures at index 0 and 1 refresh to 1 and 2.
                            // A failure at 2 makes it 3, which equals 3, so it resets and stops.
                            setDnsIndex(XstreamAutoLoginFragment.this, getDnsIndex(XstreamAutoLoginFragment.this) + 1);
                            UtilMethods.log("XstreamAutoLoginFragcurrent_dns_number", getDnsIndex(XstreamAutoLoginFragment.this) + "");
                            UtilMethods.log("XstreamAutoLoginFragtotal_dns_count", getLoginStep(XstreamAutoLoginFragment.this) + "");
                            if (getDnsIndex(XstreamAutoLoginFragment.this) == getLoginStep(XstreamAutoLoginFragment.this)) {
                                setDnsIndex(XstreamAutoLoginFragment.this, 0);
                                invokeMainDataLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                                invokeMainProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                                invokeLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                                invokeProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                                invokeLoginButton(XstreamAutoLoginFragment.this).requestFocus();
                                Toast.makeText(invokeHostActivity(XstreamAutoLoginFragment.this), json_error, Toast.LENGTH_LONG).show();
                                json_error = null;

                                if (LoginPortalFragment.isPortalEnabled(invokeRemoteConfig(XstreamAutoLoginFragment.this))) {
                                    setDataLoaded(XstreamAutoLoginFragment.this, true);
                                }
                            }
                            else {
                                // The data-loaded flag is set before each refresh and on every
                                // path that ends the attempt, so it is set whether or not the
                                // portal login works.
                                if (LoginPortalFragment.isPortalEnabled(invokeRemoteConfig(XstreamAutoLoginFragment.this))) {
                                    setDataLoaded(XstreamAutoLoginFragment.this, true);
                                }
                                invokeRefreshDns(XstreamAutoLoginFragment.this);
                            }
                        }

                    }
                }
            }

            @Override
            public void onError(String error, int code) {
                UtilMethods.log("XstreamAutoLoginFragonSuccess", "onError");
                UtilMethods.log("XstreamAutoLoginFragerror", error + "");

                // retry once against the fallback api url before moving on to the next dns
                if ((code == 5 || code == 0 || code == 2) && !dnsLoaded) {
                    if (apiUrl != null && !apiUrl.equalsIgnoreCase("")) {
                        // Setting this before the request limits the fallback to one attempt per
                        // cycle. If that attempt also fails with code 5, 0 or 2, the check above
                        // is false and the failure falls through to the DNS rotation below instead
                        // of retrying forever.
                        dnsLoaded = true;

                        HashMap<String, String> params = new LinkedHashMap<>();

                        params.put("username", getPortalUrl(XstreamAutoLoginFragment.this));
                        params.put("password", getFirstArg(XstreamAutoLoginFragment.this));

                        new JsonRequestTask(invokeHostActivity(XstreamAutoLoginFragment.this), 11011, UtilMethods.buildRequestUrl(apiUrl, params), null, invokeDomainCheck(XstreamAutoLoginFragment.this, username, password)).execute();
                    }
                    else {
                        if (isShowVpnServer(XstreamAutoLoginFragment.this)) {
                            invokeMainDataLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                            invokeMainProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                            invokeLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                            invokeProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                            invokeLoginButton(XstreamAutoLoginFragment.this).requestFocus();
                            Toast.makeText(invokeHostActivity(XstreamAutoLoginFragment.this), error, Toast.LENGTH_LONG).show();

                            if (LoginPortalFragment.isPortalEnabled(invokeRemoteConfig(XstreamAutoLoginFragment.this))) {
                                setDataLoaded(XstreamAutoLoginFragment.this, true);
                            }
                        }
                        else {
                            setDnsIndex(XstreamAutoLoginFragment.this, getDnsIndex(XstreamAutoLoginFragment.this) + 1);
                            UtilMethods.log("XstreamAutoLoginFragcurrent_dns_number", getDnsIndex(XstreamAutoLoginFragment.this) + "");
                            UtilMethods.log("XstreamAutoLoginFragtotal_dns_count", getLoginStep(XstreamAutoLoginFragment.this) + "");
                            if (getDnsIndex(XstreamAutoLoginFragment.this) == getLoginStep(XstreamAutoLoginFragment.this)) {
                                setDnsIndex(XstreamAutoLoginFragment.this, 0);
                                invokeMainDataLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                                invokeMainProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                                invokeLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                                invokeProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                                invokeLoginButton(XstreamAutoLoginFragment.this).requestFocus();
                                Toast.makeText(invokeHostActivity(XstreamAutoLoginFragment.this), error, Toast.LENGTH_LONG).show();

                                if (LoginPortalFragment.isPortalEnabled(invokeRemoteConfig(XstreamAutoLoginFragment.this))) {
                                    setDataLoaded(XstreamAutoLoginFragment.this, true);
                                }
                            }
                            else {
                                if (LoginPortalFragment.isPortalEnabled(invokeRemoteConfig(XstreamAutoLoginFragment.this))) {
                                    setDataLoaded(XstreamAutoLoginFragment.this, true);
                                }
                                invokeRefreshDns(XstreamAutoLoginFragment.this);
                            }
                        }
                    }
                }
                else {
                    if (isShowVpnServer(XstreamAutoLoginFragment.this)) {
                        invokeMainDataLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        invokeMainProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                        invokeLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        invokeProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                        invokeLoginButton(XstreamAutoLoginFragment.this).requestFocus();
                        Toast.makeText(invokeHostActivity(XstreamAutoLoginFragment.this), error, Toast.LENGTH_LONG).show();

                        if (LoginPortalFragment.isPortalEnabled(invokeRemoteConfig(XstreamAutoLoginFragment.this))) {
                            setDataLoaded(XstreamAutoLoginFragment.this, true);
                        }
                    }
                    else {
                        setDnsIndex(XstreamAutoLoginFragment.this, getDnsIndex(XstreamAutoLoginFragment.this) + 1);
                        UtilMethods.log("XstreamAutoLoginFragcurrent_dns_number", getDnsIndex(XstreamAutoLoginFragment.this) + "");
                        UtilMethods.log("XstreamAutoLoginFragtotal_dns_count", getLoginStep(XstreamAutoLoginFragment.this) + "");
                        if (getDnsIndex(XstreamAutoLoginFragment.this) == getLoginStep(XstreamAutoLoginFragment.this)) {
                            setDnsIndex(XstreamAutoLoginFragment.this, 0);
                            invokeMainDataLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                            invokeMainProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                            invokeLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                            invokeProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                            invokeLoginButton(XstreamAutoLoginFragment.this).requestFocus();
                            Toast.makeText(invokeHostActivity(XstreamAutoLoginFragment.this), error, Toast.LENGTH_LONG).show();

                            if (LoginPortalFragment.isPortalEnabled(invokeRemoteConfig(XstreamAutoLoginFragment.this))) {
                                setDataLoaded(XstreamAutoLoginFragment.this, true);
                            }
                        }
                        else {
                            if (LoginPortalFragment.isPortalEnabled(invokeRemoteConfig(XstreamAutoLoginFragment.this))) {
                                setDataLoaded(XstreamAutoLoginFragment.this, true);
                            }
                            invokeRefreshDns(XstreamAutoLoginFragment.this);
                        }
                    }
                }
            }

            @Override
            public void parseResponse(String data) {

                // A null body leaves json_error unchanged, so onSuccess treats the attempt as a
                // success.
                if (data != null) {
                    try {
                        JSONObject auth = new JSONObject(data);
                        if (auth.has("user_info")) {
                            JSONObject auth_info = auth.getJSONObject("user_info");
                            if (auth_info.has("status")) {
                                XstreamUserInfoModel xstreamUserInfoModel = new XstreamUserInfoModel();
                                if (auth_info.has("username")) {
                                    xstreamUserInfoModel.setUser_name(auth_info.getString("username"));
                                }

                                // auth_text is set only when status is a JSON string. A status of
                                // any other type leaves it null.
                                if (auth_info.has("status") && auth_info.get("status") instanceof String) {
                                    auth_text = auth_info.getString("status");
                                    xstreamUserInfoModel.setAccount_status(auth_info.getString("status"));
                                }

                                // exp_date is taken only when it comes as a JSON string. getLong
                                // parses the numeric text, so "12345" becomes 12345L. Non-numeric
                                // text throws JSONException, which the catch below reports as an
                                // unknown error.
                                if (auth_info.has("exp_date") && auth_info.get("exp_date") instanceof String) {
                                    setLastRefreshTime(XstreamAutoLoginFragment.this, auth_info.getLong("exp_date"));
                                    xstreamUserInfoModel.setExpiry_date(auth_info.getString("exp_date"));

                                }

                                if (auth_info.has("is_trial")) {
                                    String is_trial = auth_info.getString("is_trial");
                                    // Only "0" counts as not a trial, ignoring case. Any other
                                    // value, including "1" or "", is stored as "Yes". getString
                                    // turns a number 0 into "0", so a numeric field works too.
                                    if (is_trial != null && is_trial.equalsIgnoreCase("0")) {
                                        xstreamUserInfoModel.setIs_trial("No");
                                    }
                                    else {
                                        xstreamUserInfoModel.setIs_trial("Yes");
                                    }
                                }

                                if (auth_info.has("active_cons")) {
                                    xstreamUserInfoModel.setActive_connection(auth_info.getString("active_cons"));
                                }
                                if (auth_info.has("created_at")) {
                                    xstreamUserInfoModel.setCreated_at(auth_info.getString("created_at"));
                                }
                                if (auth_info.has("max_connections")) {
                                    xstreamUserInfoModel.setMax_connection(auth_info.getString("max_connections"));
                                }

                                if (auth_info.has("allowed_output_formats") && auth_info.get("allowed_output_formats") instanceof JSONArray) {
                                    ArrayList<String> exclude = new ArrayList<>();
                                    JSONArray exclude_arr = auth_info.getJSONArray("allowed_output_formats");

                                    for (int i = 0; i < exclude_arr.length(); i++) {
                                        Object object = exclude_arr.get(i);
                                        String exclude_text = String.valueOf(object);
                                        // Drops "rtmp" in any case. For example, ["m3u8", "ts",
                                        // "RTMP"] gives ["m3u8", "ts"].
                                        if (!exclude_text.equalsIgnoreCase("rtmp")) {
                                            exclude.add(exclude_text);
                                        }
                                    }
                                }
                                if (auth.has("server_info")) {
                                    JSONObject server_info = auth.getJSONObject("server_info");
                                    if (server_info.has("timezone")) {
                                        // The server timezone is kept on the fragment through
                                        // setSubDomain and also on the model.
                                        setSubDomain(XstreamAutoLoginFragment.this, server_info.getString("timezone"));
                                        xstreamUserInfoModel.setTimezone(server_info.getString("timezone"));
                                    }
                                    if (server_info.has("url")) {
                                        xstreamUserInfoModel.setUrl(server_info.getString("url"));
                                    }
                                    if (server_info.has("port")) {
                                        xstreamUserInfoModel.setPort(server_info.getString("port"));
                                    }
                                    if (server_info.has("https_port")) {
                                        xstreamUserInfoModel.setHttps_port(server_info.getString("https_port"));
                                    }
                                    if (server_info.has("server_protocol")) {
                                        xstreamUserInfoModel.setServer_protocol(server_info.getString("server_protocol"));
                                    }
                                    if (server_info.has("rtmp_port")) {
                                        xstreamUserInfoModel.setRtmp_port(server_info.getString("rtmp_port"));
                                    }
                                    if (server_info.has("timestamp_now")) {
                                        xstreamUserInfoModel.setTimestamp_now(String.valueOf(server_info.getString("timestamp_now")));
                                    }
                                    if (server_info.has("time_now")) {
                                        xstreamUserInfoModel.setTime_now(server_info.getString("time_now"));
                                    }
                                }
                                // Only the status "Active" counts as a login, ignoring case. Every
                                // other status becomes the account-no-longer-active error, which
                                // onSuccess reads as a failure.
                                if (auth_text.equalsIgnoreCase("Active")) {
                                    UtilMethods.log("XstreamAutoLoginFragportal_url", username + "");
                                    is_success = true;

                                    // This runs only when the portal is enabled and the settings
                                    // layout is selected. Each stored connection is then passed to
                                    // updateConnectionAdd with false before the user info is
                                    // saved.
                                    if (LoginPortalFragment.isPortalEnabled(invokeRemoteConfig(XstreamAutoLoginFragment.this)) && invokeSettingsLayout(XstreamAutoLoginFragment.this).isSelected()) {
                                        List<ConnectionInfoModel> connectionInfoModels = ContentRepository.init(invokeHostActivity(XstreamAutoLoginFragment.this)).getConnectionsAll();

                                        if (connectionInfoModels != null && !connectionInfoModels.isEmpty()) {
                                            for (ConnectionInfoModel connectionInfoModel : connectionInfoModels) {
                                                ContentRepository.init(invokeHostActivity(XstreamAutoLoginFragment.this)).updateConnectionAdd(connectionInfoModel, false);
                                            }
                                        }
                                    }

                                    // The info is saved under the uid of the selected connection,
                                    // so a connection must be selected when a login succeeds.
                                    xstreamUserInfoModel.setConnection_id(invokeSelectedConnection(XstreamAutoLoginFragment.this).getUid());
                                    ContentRepository.init(invokeHostActivity(XstreamAutoLoginFragment.this)).saveXstreamInfo(xstreamUserInfoModel);
                                }
                                else {
                                    json_error = invokeHostActivity(XstreamAutoLoginFragment.this).getString(com.loottvpurple.main.purple.R.string.str_error_account_no_longer_active);
                                }
                            }
                            else {
                                // A body with no status is treated like an unknown error. Setting
                                // dnsLoaded lets onSuccess make its single retry through apiUrl.
                                dnsLoaded = true;
                                json_error = invokeHostActivity(XstreamAutoLoginFragment.this).getString(com.loottvpurple.main.purple.R.string.str_error_unknown);
                            }
                        }
                        else {
                            dnsLoaded = true;
                            json_error = invokeHostActivity(XstreamAutoLoginFragment.this).getString(com.loottvpurple.main.purple.R.string.str_error_unknown);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        dnsLoaded = true;
                        json_error = invokeHostActivity(XstreamAutoLoginFragment.this).getString(com.loottvpurple.main.purple.R.string.str_error_unknown);
                    }
                }

            }

            @Override
            public void onStart() {
                invokeLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                // The progress bar is shown and focused only if it is not already visible, so a
                // retry does not take focus again.
                if (invokeProgressBar(XstreamAutoLoginFragment.this).getVisibility() != View.VISIBLE) {
                    invokeProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                    invokeProgressBar(XstreamAutoLoginFragment.this).requestFocus();
                }
            }

            @Override
            public HashMap<String, String> getHeaders() {
                // No extra headers are sent.
                return null;
            }

            @Override
            public void onStreamLoaded(@Nullable2 InputStream inputStream) {

            }
        };


    }

    /**
     * Uses the activity field, which must be set before a click arrives.
     */
    public final void onVpnButtonClick(View v) {
        Intent intent = new Intent(activity, SettingsFragmentActivity.class);
        intent.putExtra("req_name", AppConstants.SETTINGS_REQUEST_NAME);
        intent.putExtra("req_tag", 19);
        activity.startActivity(intent);
    }
}
