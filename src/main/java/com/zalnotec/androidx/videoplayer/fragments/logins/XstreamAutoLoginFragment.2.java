package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.view.View;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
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
import unnamed.ApiRequests;
import unnamed.JsonRequestTask;
import unnamed.NullableArg;
import unnamed.RequestPayload;

/**
 * Logs in against an Xstream-style portal for one server entry. On failure it retries once through
 * apiUrl, then moves through the DNS list by index before showing the error.
 */
public class XstreamAutoLoginFragment extends Fragment implements View.OnClickListener {
    // Fallback endpoint used to retry the login request
    public static String apiUrl = "";
    public String storedText;
    /**
     * Marks the single apiUrl retry. Parse paths that find no usable user info set it so that
     * onSuccess retries. onError sets it before retrying so that a second error cannot retry
     * again.
     */
    public boolean dnsLoaded = false;

    /**
     * portalUrl is the base saved with the new connection, and domain is stored as the
     * connection's resolve-before domain. Both are passed unchanged to the callback used for the
     * apiUrl retry.
     */
    private ApiCallback createLoginCallback(final String portalUrl, final String domain) {
        return new ApiCallback() {
            // Null means the login succeeded. onSuccess branches on this, so every failure path in
            // parseResponse must set it.
            public String errorMessage = null;
            public String accountStatus = null;
            public boolean accountParsed = false;

            @Override
            public RequestPayload buildRequest() {
                // The credentials go as POST parameters. The apiUrl retry sends them as URL
                // parameters instead, built in the same username, password order.
                return new ApiRequests.Builder()
                        .method(ApiRequests.POST)
                        .param("username", getUsername(XstreamAutoLoginFragment.this))
                        .param("password", getPassword(XstreamAutoLoginFragment.this))
                        .build();
            }

            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }

            @Override
            public void parseResponse(String response) {
                // A null response leaves errorMessage null, so onSuccess takes the success path
                // without any saved account info.
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("user_info")) {
                            JSONObject userInfo = jsonObject.getJSONObject("user_info");
                            if (userInfo.has("status")) {
                                XstreamUserInfoModel model = new XstreamUserInfoModel();
                                if (userInfo.has("username")) {
                                    model.setUser_name(userInfo.getString("username"));
                                }
                                // The status is used only when it is a JSON string. Later steps
                                // compare accountStatus against "Active".
                                if (userInfo.has("status") && userInfo.get("status") instanceof String) {
                                    accountStatus = userInfo.getString("status");
                                    model.setAccount_status(userInfo.getString("status"));
                                }
                                // exp_date is read only when it is stored as a string. getLong
                                // parses numeric text, for example "1234567890" becomes
                                // 1234567890L. Text that is not numeric throws JSONException,
                                // which ends in the unknown-error message.
                                if (userInfo.has("exp_date") && userInfo.get("exp_date") instanceof String) {
                                    setExpiryDate(XstreamAutoLoginFragment.this, userInfo.getLong("exp_date"));
                                    model.setExpiry_date(userInfo.getString("exp_date"));
                                }
                                if (userInfo.has("is_trial")) {
                                    String is_trial = userInfo.getString("is_trial");
                                    // Only "0" (any case) counts as not a trial. For example "1",
                                    // "yes" or "null" all give "Yes".
                                    if (is_trial == null || !is_trial.equalsIgnoreCase("0")) {
                                        model.setIs_trial("Yes");
                                    } else {
                                        model.setIs_trial("No");
                                    }
                                }
                                if (userInfo.has("active_cons")) {
                                    model.setActive_connection(userInfo.getString("active_cons"));
                                }
                                if (userInfo.has("created_at")) {
                                    model.setCreated_at(userInfo.getString("created_at"));
                                }
                                if (userInfo.has("max_connections")) {
                                    model.setMax_connection(userInfo.getString("max_connections"));
                                }
                                if (userInfo.has("allowed_output_formats")) {
                                    if (userInfo.get("allowed_output_formats") instanceof JSONArray) {
                                        ArrayList<String> list = new ArrayList<>();
                                        JSONArray jArray = userInfo.getJSONArray("allowed_output_formats");

                                        for (int i = 0; i < jArray.length(); i++) {
                                            String name = String.valueOf(jArray.get(i));
                                            // rtmp is dropped from the formats without regard to
                                            // case. For example ["m3u8","RTMP","ts"] keeps m3u8
                                            // and ts.
                                            if (!name.equalsIgnoreCase("rtmp")) {
                                                list.add(name);
                                            }
                                        }
                                    }
                                }

                                if (jsonObject.has("server_info")) {
                                    JSONObject userInfo2 = jsonObject.getJSONObject("server_info");
                                    if (userInfo2.has("timezone")) {
                                        setTimezone(XstreamAutoLoginFragment.this, userInfo2.getString("timezone"));
                                        model.setTimezone(userInfo2.getString("timezone"));
                                    }
                                    if (userInfo2.has("url")) {
                                        model.setUrl(userInfo2.getString("url"));
                                    }
                                    if (userInfo2.has("port")) {
                                        model.setPort(userInfo2.getString("port"));
                                    }
                                    if (userInfo2.has("https_port")) {
                                        model.setHttps_port(userInfo2.getString("https_port"));
                                    }
                                    if (userInfo2.has("server_protocol")) {
                                        model.setServer_protocol(userInfo2.getString("server_protocol"));
                                    }
                                    if (userInfo2.has("rtmp_port")) {
                                        model.setRtmp_port(userInfo2.getString("rtmp_port"));
                                    }
                                    if (userInfo2.has("timestamp_now")) {
                                        model.setTimestamp_now(userInfo2.getString("timestamp_now"));
                                    }
                                    if (userInfo2.has("time_now")) {
                                        model.setTime_now(userInfo2.getString("time_now"));
                                    }
                                }

                                // Only a case-insensitive "Active" status saves anything. Any
                                // other status gives the no-longer-active message without setting
                                // dnsLoaded, so no apiUrl retry follows.
                                if (accountStatus.equalsIgnoreCase("Active")) {
                                    UtilMethods.logDebug("XstreamAutoLoginFragportal_url", String.valueOf(portalUrl));
                                    accountParsed = true;
                                    // When remote config is on and the settings layout is
                                    // selected, every stored connection is updated with false
                                    // before this login's connection is inserted.
                                    final boolean server_urls_found = LoginPortalFragment.isRemoteEnabled(getRemoteConfig(XstreamAutoLoginFragment.this))
                                            && getSettingsLayout(XstreamAutoLoginFragment.this).isSelected();
                                    if (server_urls_found) {
                                        List<ConnectionInfoModel> allByType = ContentRepository.init(getHostActivity(XstreamAutoLoginFragment.this)).getConnectionsAll();
                                        if (allByType != null && !allByType.isEmpty()) {
                                            for (ConnectionInfoModel connectionInfoModel : allByType) {
                                                ContentRepository.init(getHostActivity(XstreamAutoLoginFragment.this)).updateConnectionAdd(connectionInfoModel, false);
                                            }
                                        }
                                    }
                                    // Sub-domain mode edits the selected connection in place. It
                                    // stores the domain and the current sub-domain input text
                                    // before inserting the URL row.
                                    if (getLoaded(XstreamAutoLoginFragment.this) && getSubDomainMode(XstreamAutoLoginFragment.this)
                                            && getSelectedConnection(XstreamAutoLoginFragment.this) != null) {
                                        getSelectedConnection(XstreamAutoLoginFragment.this).setResolvebeforedomain(domain);
                                        getSelectedConnection(XstreamAutoLoginFragment.this).setSubDomainUrl(getSubDomainInput(XstreamAutoLoginFragment.this).getText().toString());
                                        new StringBuilder().append("parseJson: currentlySelectedConnectionModel:")
                                                .append(getSelectedConnection(XstreamAutoLoginFragment.this));
                                        ContentRepository.init(getHostActivity(XstreamAutoLoginFragment.this)).updateConnectionDomain(getSelectedConnection(XstreamAutoLoginFragment.this));

                                        // The connection id has to be set before saveXstreamInfo
                                        // so that the saved account info points at its connection
                                        // row.
                                        model.setConnection_id(ContentRepository.init(getHostActivity(XstreamAutoLoginFragment.this))
                                                .insertConnectionByUrl(getSelectedServerName(XstreamAutoLoginFragment.this), UtilMethods.normalizeUrl(portalUrl)));

                                        ContentRepository.init(getHostActivity(XstreamAutoLoginFragment.this)).saveXstreamInfo(model);

                                    } else {
                                        ConnectionInfoModel connectionInfoModel;
                                        connectionInfoModel = buildConnectionInfo(XstreamAutoLoginFragment.this, portalUrl, domain);
                                        long connectionId = ContentRepository.init(getHostActivity(XstreamAutoLoginFragment.this))
                                                .insertConnectionByUrl(getSelectedServerName(XstreamAutoLoginFragment.this), UtilMethods.normalizeUrl(portalUrl));
                                        new StringBuilder().append("parseJson: connectionId:").append(connectionId);
                                        model.setConnection_id(connectionId);

                                        ContentRepository.init(getHostActivity(XstreamAutoLoginFragment.this)).saveXstreamInfo(model);

                                        // The uid is set only after the insert returns the id. An
                                        // existing selection is kept; this connection becomes the
                                        // selected one only when none is selected.
                                        connectionInfoModel.setUid(connectionId);
                                        if (getSelectedConnection(XstreamAutoLoginFragment.this) == null) {
                                            setSelectedConnection(XstreamAutoLoginFragment.this, connectionInfoModel);
                                        }
                                    }
                                } else {
                                    errorMessage = getHostActivity(XstreamAutoLoginFragment.this)
                                            .getString(com.loottvpurple.main.purple.R.string.str_error_account_no_longer_active);
                                }
                            } else {
                                // A user_info object without status is treated like a missing
                                // user_info. Both set dnsLoaded so that onSuccess retries through
                                // apiUrl.
                                dnsLoaded = true;
                                errorMessage = getHostActivity(XstreamAutoLoginFragment.this)
                                        .getString(com.loottvpurple.main.purple.R.string.str_error_unknown);
                            }
                        } else {
                            dnsLoaded = true;
                            errorMessage = getHostActivity(XstreamAutoLoginFragment.this)
                                    .getString(com.loottvpurple.main.purple.R.string.str_error_unknown);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        errorMessage = getHostActivity(XstreamAutoLoginFragment.this)
                                .getString(com.loottvpurple.main.purple.R.string.str_error_unknown);
                    }
                }

            }

            @Override
            public void onStreamLoaded(@NullableArg InputStream stream) {

            }


            @Override
            public void onStart() {
                getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                // The visibility check keeps a second onStart from requesting focus again on a
                // progress bar that is already shown.
                if (getProgressBar(XstreamAutoLoginFragment.this).getVisibility() != View.VISIBLE) {
                    getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                    getProgressBar(XstreamAutoLoginFragment.this).requestFocus();
                }
            }

            @Override
            public void onSuccess() {
                // This is logging only. Any exception from toString is caught so that it cannot
                // stop the login flow below.
                try {
                    if (getSelectedConnection(XstreamAutoLoginFragment.this) != null) {
                        new StringBuilder().append("onSuccess: currentlySelectedConnectionModel:")
                                .append(getSelectedConnection(XstreamAutoLoginFragment.this).toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                UtilMethods.logDebug("XstreamAutoLoginFragonSuccess", "onSuccess");
                UtilMethods.logDebug("XstreamAutoLoginFragjson_error", String.valueOf(errorMessage));
                if (errorMessage == null) {
                    UtilMethods.logDebug("XstreamAutoLoginFragcurrentlySelectedConnectionModel",
                            String.valueOf(getSelectedConnection(XstreamAutoLoginFragment.this)));
                    // On success the Xstream entry is selected before the user list is opened with
                    // the selected connection.
                    getSelectedByName(XstreamAutoLoginFragment.this).select("Xstream");

                    invokeUserListAction(XstreamAutoLoginFragment.this, getSelectedConnection(XstreamAutoLoginFragment.this));

                } else {
                    // The apiUrl retry runs only when parsing asked for it and no fetch is in
                    // progress. Setting the fetch flag first blocks a second retry from starting.
                    // errorMessage is cleared because the retry reports through its own callback.
                    if (dnsLoaded && !isFetchInProgress(XstreamAutoLoginFragment.this)) {
                        dnsLoaded = false;
                        setFetchInProgress(XstreamAutoLoginFragment.this, true);
                        errorMessage = null;
                        LinkedHashMap<String, String> p = new LinkedHashMap<>();
                        p.put("username", getUsername(XstreamAutoLoginFragment.this));
                        p.put("password", getPassword(XstreamAutoLoginFragment.this));
                        new JsonRequestTask(getHostActivity(XstreamAutoLoginFragment.this), 11011, UtilMethods.buildUrl(apiUrl, p), null,
                                invokeDomainLookupCallback(XstreamAutoLoginFragment.this, portalUrl, domain)).execute();
                    } else {
                        // In VPN-server mode there is no DNS rotation. The error is shown and the
                        // login form is restored at once.
                        if (isShowVpnServer(XstreamAutoLoginFragment.this)) {
                            getMainDataLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                            getMainProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                            getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                            getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                            getLoginButton(XstreamAutoLoginFragment.this).requestFocus();
                            Toast.makeText(getHostActivity(XstreamAutoLoginFragment.this), errorMessage, Toast.LENGTH_LONG).show();
                            errorMessage = null;
                        } else {
                            // The fetch flag is cleared here so that the next DNS attempt can
                            // retry through apiUrl again.
                            setFetchInProgress(XstreamAutoLoginFragment.this, false);
                            setDnsIndex(XstreamAutoLoginFragment.this, getDnsIndex(XstreamAutoLoginFragment.this) + 1);
                            UtilMethods.logDebug("XstreamAutoLoginFragcurrent_dns_number", String.valueOf(getDnsIndex(XstreamAutoLoginFragment.this)));
                            UtilMethods.logDebug("XstreamAutoLoginFragtotal_dns_count", String.valueOf(getTotalDnsCount(XstreamAutoLoginFragment.this)));
                            // The index wraps at the DNS count. For example, with 3 entries an
                            // index of 2 becomes 3, which resets it to 0 and shows the error. An
                            // index of 0 becomes 1, and the next DNS is tried.
                            if (getDnsIndex(XstreamAutoLoginFragment.this) == getTotalDnsCount(XstreamAutoLoginFragment.this)) {
                                setDnsIndex(XstreamAutoLoginFragment.this, 0);
                                getMainDataLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                                getMainProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                                getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                                getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                                getLoginButton(XstreamAutoLoginFragment.this).requestFocus();
                                Toast.makeText(getHostActivity(XstreamAutoLoginFragment.this), errorMessage, Toast.LENGTH_LONG).show();
                                errorMessage = null;
                            } else {
                                invokeRefreshDns(XstreamAutoLoginFragment.this);
                            }

                        }
                    }
                }
            }

            @Override
            public void onError(String error, int errorcode) {
                new StringBuilder().append("onError:error: ").append(error);
                new StringBuilder().append("onError: errorcode:").append(errorcode);
                UtilMethods.logDebug("XstreamAutoLoginFragonSuccess", "onError");
                UtilMethods.logDebug("XstreamAutoLoginFragerror", String.valueOf(error));
                // Error codes 5, 0 and 2 get one retry through apiUrl, and only when apiUrl is
                // non-empty. dnsLoaded is set before the request so that a failure of the retry
                // falls through to the UI handling below.
                if ((errorcode == 5 || errorcode == 0 || errorcode == 2) && !dnsLoaded) {
                    String url = apiUrl;
                    if (url != null && !url.equalsIgnoreCase("")) {
                        dnsLoaded = true;
                        LinkedHashMap<String, String> params = new LinkedHashMap<>();
                        params.put("username", getUsername(XstreamAutoLoginFragment.this));
                        params.put("password", getPassword(XstreamAutoLoginFragment.this));
                        new JsonRequestTask(getHostActivity(XstreamAutoLoginFragment.this), 11011, UtilMethods.buildUrl(apiUrl, params), null,
                                invokeDomainLookupCallback(XstreamAutoLoginFragment.this, portalUrl, domain)).execute();
                        // The return leaves the progress UI in place while the retry request is
                        // running.
                        return;
                    }
                }
                if (isShowVpnServer(XstreamAutoLoginFragment.this)) {
                    getMainDataLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                    getMainProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                    getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                    getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                    getLoginButton(XstreamAutoLoginFragment.this).requestFocus();
                    Toast.makeText(getHostActivity(XstreamAutoLoginFragment.this), error, Toast.LENGTH_LONG).show();
                } else {
                    // This uses the same wrap rule as onSuccess. The index moves to the next DNS
                    // and resets to 0 with an error toast once it reaches the total count. Unlike
                    // onSuccess, the fetch flag is not touched here.
                    setDnsIndex(XstreamAutoLoginFragment.this, getDnsIndex(XstreamAutoLoginFragment.this) + 1);
                    UtilMethods.logDebug("XstreamAutoLoginFragcurrent_dns_number", String.valueOf(getDnsIndex(XstreamAutoLoginFragment.this)));
                    UtilMethods.logDebug("XstreamAutoLoginFragtotal_dns_count", String.valueOf(getTotalDnsCount(XstreamAutoLoginFragment.this)));
                    if (getDnsIndex(XstreamAutoLoginFragment.this) == getTotalDnsCount(XstreamAutoLoginFragment.this)) {
                        setDnsIndex(XstreamAutoLoginFragment.this, 0);
                        getMainDataLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        getMainProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                        getLoginButton(XstreamAutoLoginFragment.this).requestFocus();
                        Toast.makeText(getHostActivity(XstreamAutoLoginFragment.this), error, Toast.LENGTH_LONG).show();
                    } else {
                        invokeRefreshDns(XstreamAutoLoginFragment.this);
                    }
                }
            }
        };
    }

    /**
     * Static entry point that lets other classes start a login with a given connection.
     */
    public static void callLoginWithConnection(XstreamAutoLoginFragment fragment, ConnectionInfoModel model) {
        fragment.loginWithConnection(model);
    }

    public static void setStoredText(XstreamAutoLoginFragment fragment, String text) {
        fragment.storedText = text;
    }
}
