package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;
import androidx.fragment.app.u1830u1837u1818;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.database.GetDataRepository;
import com.zalnotec.androidx.videoplayer.fragments.LiveClassicFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.DnsModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.ApiCallback;
import unnamed.ApiRequests;
import unnamed.BackgroundTask;
import unnamed.JsonRequestTask;
import unnamed.Nullable2;
import unnamed.RequestBody;
import unnamed.StringUtils2;

public class XstreamAutoLoginFragment extends u1830u1837u1818 implements View.OnClickListener {
    public boolean authenticated = false;
    public boolean dnsLoaded = false;
    public int currentDnsIndex = 0;
    public ArrayList<DnsModel> dnsList;
    public String dnsId;
    public int attemptCount;
    public boolean hasPortal = false;
    public String dnsTitle;

    /**
     * Static, so every instance shares it. It holds the full API url of the latest non-portal
     * attempt, and onError reads it for the query-string retry.
     */
    public static String apiUrl = "";

    @SuppressLint("StaticFieldLeak")
    public final void connectToCurrentDns() {

        // Both flags are reset for each server, so the one-time retry in onError is available
        // again.
        dnsLoaded = false;
        authenticated = false;

        // An empty or null list starts no request, and the UI stays as it is.
        if (dnsList != null && dnsList.size() > 0) {
            // The task below reads this captured copy, so callbacks that advance currentDnsIndex
            // while it runs cannot change which entry it resolves.
            int index = currentDnsIndex;                // snapshot current index
            attemptCount = dnsList.size();

            dnsId    = dnsList.get(index).getDnsID();  // use snapshot
            dnsTitle = dnsList.get(index).getDnsTitle();

            new BackgroundTask<Void, Void>() {

                // Keeps the unresolved base url as the fallback for doInBackground and as the
                // server name passed to every callback.
                public String errorMessage = dnsList.get(index).getmUrl();
                public String accountStatus = dnsList.get(index).getmUrl() + "/player_api.php";

                @Override
                public void onPreExecute() {
                    super.onPreExecute();
                    loginButton.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.requestFocus();
                }

                @Override
                public void onPostExecute(Void unused) {
                    super.onPostExecute(unused);
                    // b is always the full API url; accountStatus keeps the base url
                    String b;
                    if (accountStatus.contains("/player_api.php")) {
                        b = accountStatus;
                        accountStatus = b.replace("/player_api.php", "");
                    } else {
                        b = accountStatus + "/player_api.php";
                    }

                    UtilMethods.logDebug("XstreamAutoLoginFrag_auth1234_", b);
                    if (LoginPortalFragment.isPortalEnabled(getRemoteConfig())
                            && isDataLoaded()) {
                        // Stored before the request so onError can retry against it.
                        apiUrl = b;
                        if (hasPortal) {
                            String loginPortalUrl = (accountStatus = b.replace("/player_api.php", "")) + "/play/b2c/v1/auth";
                            new JsonRequestTask(getHostActivity(), 11111, loginPortalUrl, null, invokeDomainResolve(accountStatus, errorMessage)).execute();
                        } else {
                            new JsonRequestTask(getHostActivity(), 11111, b, null, invokeDomainCheck(accountStatus, errorMessage)).execute();
                        }
                    } else {
                        if (hasPortal) {
                            String loginPortalUrl = (accountStatus = b.replace("/player_api.php", "")) + "/play/b2c/v1/auth";
                            new JsonRequestTask(getHostActivity(), 11111, loginPortalUrl, null, requestLogin(accountStatus, errorMessage)).execute();
                        } else {
                            apiUrl = b;
                            new JsonRequestTask(getHostActivity(), 11111, b, null, invokeDomainLookup(accountStatus, errorMessage)).execute();
                        }
                    }
                }

                @Override
                public Void doInBackground(Void... strings) {
                    try {
                        URL obj = new URL(accountStatus);
                        String finalString = LiveClassicFragment.getRedirectedUrl(obj).toString();
                        accountStatus = finalString;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If the redirect lookup fails, the base url without the API suffix is
                        // used. onPostExecute appends "/player_api.php" again in that case, so
                        // both paths end with the same full API url.
                        accountStatus = errorMessage;
                    }
                    return null;
                }
            }.execute();

        }
    }

    public final ApiCallback createLoginCallback2(final String url, final String serverName) {
        return new ApiCallback() {
            public String errorMessage = null;
            public String responseBody = null;
            public boolean accountParsed = false;

            @Override
            public void onSuccess() {
                try {
                    if (currentlySelectedConnectionModel != null){
                        StringBuilder
                                sb = new StringBuilder();
                        sb.append("onSuccess: currentlySelectedConnectionModel:");
                        sb.append(currentlySelectedConnectionModel.toString());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                UtilMethods.logDebug("XstreamAutoLoginFragonSuccess","onSuccess");
                UtilMethods.logDebug("XstreamAutoLoginFragjson_error",String.valueOf(errorMessage));

                // parseResponse sets errorMessage on every failure path. A null body returns early
                // and leaves it null, so that case also takes the success branch.
                if (errorMessage == null) {
                    UtilMethods.logDebug("XstreamAutoLoginFragcurrentlySelectedConnectionModel",String.valueOf(currentlySelectedConnectionModel));
                    getProfileAdapter().addProfile("Xstream");
                    invokeUserListAction(currentlySelectedConnectionModel);

                } else {

                    // In this mode a failure shows the form and message at once and never moves to
                    // another server.
                    if (isShowVpnServer()){
                        getMainDataLayout().setVisibility(View.VISIBLE);
                        mainProgress.setVisibility(View.GONE);
                        loginButton.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        loginButton.requestFocus();
                        Toast.makeText(getHostActivity(), errorMessage, Toast.LENGTH_LONG).show();
                        // Cleared so a later onSuccess on this same callback does not see a stale
                        // message.
                        errorMessage=null;
                    }else {
                        isFetchInProgress = false;
                        currentDnsIndex++;

                        UtilMethods.logDebug("XstreamAutoLoginFragcurrent_dns_number",String.valueOf(currentDnsIndex));
                        UtilMethods.logDebug("XstreamAutoLoginFragtotal_dns_count",String.valueOf(getLoginStep()));
                        // Failures rotate through the servers. Once the index reaches getLoginStep
                        // it wraps to 0 and the form is shown again rather than looping.
                        if (currentDnsIndex == getLoginStep()) {
                            currentDnsIndex=0;
                            getMainDataLayout().setVisibility(View.VISIBLE);
                            mainProgress.setVisibility(View.GONE);
                            loginButton.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            loginButton.requestFocus();
                            Toast.makeText(getHostActivity(), errorMessage, Toast.LENGTH_LONG).show();
                            errorMessage=null;
                        } else {
                            invokeRefreshDns();
                        }
                   }
                }
            }

            @Override
            public void onStart() {
                loginButton.setVisibility(View.GONE);
                // Focus is requested only when the bar was hidden, so a second onStart does not
                // move focus again.
                if (progressBar.getVisibility() != View.VISIBLE) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.requestFocus();
                }
            }
            @Override
            public void onError(String error, int errorcode) {
                StringBuilder sb = new StringBuilder();
                sb.append("onError:error: ");
                sb.append(error);

                StringBuilder
                        sb2 = new StringBuilder();
                sb2.append("onError: errorcode:");
                sb2.append(errorcode);

                UtilMethods.logDebug("XstreamAutoLoginFragonSuccess","onError");
                UtilMethods.logDebug("XstreamAutoLoginFragerror",String.valueOf(error));
                // retry once against the stored API url with the credentials as query parameters
                if ((errorcode == 5 || errorcode == 0 || errorcode == 2) && !dnsLoaded) {
                    if (apiUrl != null && !apiUrl.equalsIgnoreCase("")) {
                        // Setting this before sending the retry means a second failure skips the
                        // retry and rotates or gives up. connectToCurrentDns clears it again for
                        // the next server.
                        dnsLoaded = true;
                        // A LinkedHashMap keeps username ahead of password in the built query
                        // string.
                        HashMap<String, String> parameters = new LinkedHashMap<>();
                        parameters.put("username", getPortalUrl());
                        parameters.put("password", getFirstArg());

                        String builtUrl = UtilMethods.buildUrl(apiUrl, parameters);
                        new JsonRequestTask(getHostActivity(), 11011, builtUrl, null, requestLogin(url, serverName)).execute();

                        return;
                    }
                }
                if (isShowVpnServer()) {

                    getMainDataLayout().setVisibility(View.VISIBLE);
                    mainProgress.setVisibility(View.GONE);
                    loginButton.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    loginButton.requestFocus();
                    Toast.makeText(getHostActivity(), error, Toast.LENGTH_LONG).show();
                } else {
                    currentDnsIndex++;

                    UtilMethods.logDebug("XstreamAutoLoginFragcurrent_dns_number", String.valueOf(currentDnsIndex));
                    UtilMethods.logDebug("XstreamAutoLoginFragtotal_dns_count", String.valueOf(getLoginStep()));
                    if (currentDnsIndex == getLoginStep()) {
                        currentDnsIndex = 0;
                        getMainDataLayout().setVisibility(View.VISIBLE);
                        mainProgress.setVisibility(View.GONE);
                        loginButton.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        loginButton.requestFocus();
                        Toast.makeText(getHostActivity(), error, Toast.LENGTH_LONG).show();
                    } else {
                        invokeRefreshDns();
                    }
                }
            }

            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }

            @Override
            public void onStreamLoaded(@Nullable2 InputStream stream) {

            }

            @Override
            public void parseResponse(String body) {
                if (body == null) return;
                try {
                    JSONObject jsonRoot = new JSONObject(body);
                    if (jsonRoot.has("auth_token")) {

                            String auth_token = jsonRoot.getString("auth_token");
                            // getString throws if exp is missing, so a token without exp ends in
                            // the unknown-error branch.
                            String exp = jsonRoot.getString("exp");
                            // An exp value containing "null" is stored as -1, which means no
                            // expiry and skips the expiry check below.
                            if (exp != null && !exp.contains("null")) {
                                // parseDate gives milliseconds, and the stored time is in seconds
                                // to match the check below. For example, 5,000 ms is stored as 5.
                                long expLong = UtilMethods.parseDate(exp, "yyyy-MM-dd'T'HH:mm:ss.000000'Z'");
                                setLastRefreshTime(expLong / 1000);
                            } else {
                                setLastRefreshTime(-1);
                            }

                            // The account counts as inactive when the expiry is at or before the
                            // current second.
                            if (getLastRefreshTime() != -1 && getLastRefreshTime() <= System.currentTimeMillis() / 1000) {
                                errorMessage = getHostActivity().getString(R.string.str_error_account_no_longer_active);
                            } else {


                                if (!StringUtils2.isNullOrEmpty(auth_token)) {
                                    setXstreamDomain(auth_token);
                                    XstreamUserInfoModel mXstreamUserInfo = new XstreamUserInfoModel();
                                    mXstreamUserInfo.setUser_name(getPortalUrl());
                                    mXstreamUserInfo.setAccount_status("N/A");
                                    mXstreamUserInfo.setIs_trial("No");
                                    mXstreamUserInfo.setActive_connection("1");
                                    mXstreamUserInfo.setCreated_at("N/A");
                                    mXstreamUserInfo.setTimezone("N/A");
                                    mXstreamUserInfo.setUrl(url);
                                    mXstreamUserInfo.setPort("N/A");
                                    mXstreamUserInfo.setHttps_port("N/A");
                                    mXstreamUserInfo.setServer_protocol("N/A");
                                    mXstreamUserInfo.setRtmp_port("N/A");
                                    mXstreamUserInfo.setTimestamp_now("N/A");
                                    mXstreamUserInfo.setTime_now("N/A");
                                    mXstreamUserInfo.setExpiry_date(String.valueOf(getLastRefreshTime()));
                                    accountParsed = true;
                                    // Existing connections are updated before the new one is
                                    // inserted, so this pass never touches the connection added
                                    // below.
                                    if (LoginPortalFragment.isPortalEnabled(getRemoteConfig())) {
                                        if (getSettingsLayout().isSelected()) {
                                            List<ConnectionInfoModel> connections = GetDataRepository.init(getHostActivity()).getConnectionsAll();
                                            if (connections != null && !connections.isEmpty()) {
                                                for (ConnectionInfoModel connection : connections) {
                                                    GetDataRepository.init(getHostActivity()).updateConnectionAdd(connection, false);
                                                }
                                            }
                                        }
                                    }
                                    ConnectionInfoModel connectionInfoModel = buildConnectionInfo(url, serverName);

                                    long connectionId = GetDataRepository.init(getHostActivity()).insertConnectionByUrl(selectedServerName, UtilMethods.computeHash(url));

                                    StringBuilder sb3 = new StringBuilder();
                                    sb3.append("parseJson: connectionId:");
                                    sb3.append(connectionId);

                                    // The id must be set before saveXstreamInfo so the stored user
                                    // info points at the inserted connection.
                                    mXstreamUserInfo.setConnection_id(connectionId);
                                    GetDataRepository.init(getHostActivity()).saveXstreamInfo(mXstreamUserInfo);
                                    connectionInfoModel.setUid(connectionId);
                                    // A connection that is already selected takes precedence over
                                    // the one just built.
                                    if (currentlySelectedConnectionModel == null) {
                                        currentlySelectedConnectionModel = connectionInfoModel;

                                    }
                                } else {
                            // An empty token is treated the same as an expired account.
                            errorMessage = getHostActivity().getString(R.string.str_error_account_no_longer_active);
                        }
                    }

                    } else {
                        // A response without auth_token is reported as an unknown error.
                        errorMessage = getHostActivity().getString(R.string.str_error_unknown);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    errorMessage = getHostActivity().getString(R.string.str_error_unknown);
                }
            }


            @Override
            public RequestBody buildRequest() {
                // This sends the same getPortalUrl/getFirstArg pair that the onError retry puts in
                // the query string.
                return new ApiRequests.ApiRequestBuilder()
                        .method(ApiRequests.requestMethod)
                        .addParam("username", getPortalUrl())
                        .addParam("password", getFirstArg())
                        .build();
            }
        };
    }
}
