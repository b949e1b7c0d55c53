package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.view.View;
import android.widget.Toast;
import androidx.fragment.app.u1830u1837u1818;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.ApiCallback;
import unnamed.ApiRequests;
import unnamed.JsonRequestTask;
import unnamed.Nullable2;
import unnamed.RequestBody;
import unnamed.StringUtils2;

public class XstreamAutoLoginFragment extends u1830u1837u1818 implements View.OnClickListener {
    /**
     * This is shared by all instances. Null or empty disables the fallback retry in onError.
     */
    public static String apiUrl = "";
    public boolean dnsLoaded = false;

    /**
     * Builds the callback for one login attempt against dns. It parses the token response, saves
     * the account info, and on failure either shows the error or moves on to the next DNS entry.
     * dns is saved as the account URL, and dns and name are passed to the fallback request.
     */
    public final ApiCallback loadDefaultData(final String dns, final String name) {
        return new ApiCallback() {

            // These fields are per callback, so each attempt starts with no error and nothing
            // loaded.
            public String json_error = null;
            public String responseJson = null;
            public boolean dataLoaded = false;

            @Override
            public void onStart() {
                XstreamAutoLoginFragment.getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                // The progress bar is shown and focused only if it is not already visible, so
                // chained retries do not request focus again.
                if (XstreamAutoLoginFragment.getProgressBar(XstreamAutoLoginFragment.this).getVisibility() != View.VISIBLE) {
                    XstreamAutoLoginFragment.getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                    XstreamAutoLoginFragment.getProgressBar(XstreamAutoLoginFragment.this).requestFocus();
                }
            }

            @Override
            public RequestBody buildRequest() {

                return new ApiRequests.ApiRequestBuilder()
                        .url(ApiRequests.URL)
                        .param("username", XstreamAutoLoginFragment.getPortalUrl(XstreamAutoLoginFragment.this))
                        .param("password", XstreamAutoLoginFragment.getFirstArg(XstreamAutoLoginFragment.this))
                        .build();
            }

            @Override
            public HashMap<String, String> getHeaders() {
                // Null sends no extra headers.
                return null;
            }

            @Override
            public void parseResponse(String data) {
                try {
                    if (data != null) {
                        JSONObject jsonObject = new JSONObject(data);
                        if (jsonObject.has("auth_token")) {
                            String token = jsonObject.getString("auth_token");
                            String exp = jsonObject.getString("exp");
                            // A JSON null read through getString comes back as text containing
                            // "null", so that case counts as no expiry. It is stored as -1.
                            if (exp != null && !exp.contains("null")) {
                                // Dividing by 1000 keeps lastRefreshTime in seconds so it compares
                                // with currentTimeMillis()/1000 below, e.g. 1700000000000 becomes
                                // 1700000000.
                                long expiryTime = UtilMethods.parseDate(exp, "yyyy-MM-dd'T'HH:mm:ss.000000'Z'");
                                XstreamAutoLoginFragment.setLastRefreshTime(XstreamAutoLoginFragment.this, expiryTime / 1000);
                            } else {
                                XstreamAutoLoginFragment.setLastRefreshTime(XstreamAutoLoginFragment.this, -1);
                            }

                            // -1 means no expiry and never fails this check. Any other stored time
                            // at or before now rejects the account, even when a token is present.
                            if (XstreamAutoLoginFragment.getLastRefreshTime(XstreamAutoLoginFragment.this) != -1
                                    && XstreamAutoLoginFragment.getLastRefreshTime(XstreamAutoLoginFragment.this) <= (System.currentTimeMillis() / 1000)) {
                                json_error = XstreamAutoLoginFragment.getHostActivity(XstreamAutoLoginFragment.this)
                                        .getString(R.string.str_error_account_no_longer_active);
                            } else if (!StringUtils2.isEmpty(token)) {
                                // The token is stored only after the expiry check passes, so an
                                // expired account never replaces the stored domain.
                                XstreamAutoLoginFragment.setXstreamDomain(XstreamAutoLoginFragment.this, token);
                                XstreamUserInfoModel model = new XstreamUserInfoModel();
                                model.setUser_name(XstreamAutoLoginFragment.getPortalUrl(XstreamAutoLoginFragment.this));
                                model.setAccount_status("N/A");
                                model.setIs_trial("No");
                                model.setActive_connection("1");
                                model.setCreated_at("N/A");
                                model.setTimezone("N/A");
                                model.setUrl(dns);
                                model.setPort("N/A");
                                model.setHttps_port("N/A");
                                model.setServer_protocol("N/A");
                                model.setRtmp_port("N/A");
                                model.setTimestamp_now("N/A");
                                model.setTime_now("N/A");
                                // The expiry is saved as a string in seconds, or as "-1" when the
                                // response had none.
                                model.setExpiry_date(String.valueOf(XstreamAutoLoginFragment.getLastRefreshTime(XstreamAutoLoginFragment.this)));
                                dataLoaded = true;
                                // Only when the portal is enabled and the settings layout is
                                // selected does every stored connection get passed to
                                // updateConnectionAdd with false. This happens before the new
                                // account info is saved.
                                if (LoginPortalFragment.isPortalEnabled(XstreamAutoLoginFragment.getRemoteConfig(XstreamAutoLoginFragment.this))
                                        && XstreamAutoLoginFragment.getSettingsLayout(XstreamAutoLoginFragment.this).isSelected()) {
                                    List<ConnectionInfoModel> connectionAllList = ContentRepository.init(XstreamAutoLoginFragment.getHostActivity(XstreamAutoLoginFragment.this)).getConnectionsAll();
                                    if (connectionAllList != null && !connectionAllList.isEmpty()) {
                                        for (ConnectionInfoModel connectionInfoModel : connectionAllList) {
                                            ContentRepository.init(XstreamAutoLoginFragment.getHostActivity(XstreamAutoLoginFragment.this)).updateConnectionAdd(connectionInfoModel, false);
                                        }
                                    }
                                }
                                // This assumes a selected connection exists. Unlike onSuccess,
                                // there is no null check here.
                                model.setConnection_id(XstreamAutoLoginFragment.getSelectedConnection(XstreamAutoLoginFragment.this).getUid());
                                ContentRepository.init(XstreamAutoLoginFragment.getHostActivity(XstreamAutoLoginFragment.this)).saveXstreamInfo(model);
                            } else {
                                json_error = XstreamAutoLoginFragment.getHostActivity(XstreamAutoLoginFragment.this)
                                        .getString(R.string.str_error_account_no_longer_active);
                            }

                        } else {
                            json_error = XstreamAutoLoginFragment.getHostActivity(XstreamAutoLoginFragment.this)
                                    .getString(R.string.str_error_account_no_longer_active);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess() {
                try {
                    if (XstreamAutoLoginFragment.getSelectedConnection(XstreamAutoLoginFragment.this) != null) {
                        new StringBuilder()
                                .append("check_default_AccountStatusMethod onSuccess: currentlySelectedConnectionModel:")
                                .append(XstreamAutoLoginFragment.getSelectedConnection(XstreamAutoLoginFragment.this).toString());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                UtilMethods.log("XstreamAutoLoginFragonSuccess", "onSuccess");
                UtilMethods.log("XstreamAutoLoginFragjson_error", String.valueOf(json_error));
                // A null json_error means parseResponse accepted the login, so it proceeds with
                // the selected connection.
                if (json_error == null) {
                    UtilMethods.log("XstreamAutoLoginFragcurrentlySelectedConnectionModel",
                            String.valueOf(XstreamAutoLoginFragment.getSelectedConnection(XstreamAutoLoginFragment.this)));
                    XstreamAutoLoginFragment.invokeUserListAction(XstreamAutoLoginFragment.this,
                            XstreamAutoLoginFragment.getSelectedConnection(XstreamAutoLoginFragment.this));
                } else {
                    // In this mode a failure stops at once and shows the error without trying
                    // further DNS entries.
                    if (XstreamAutoLoginFragment.isShowVpnServer(XstreamAutoLoginFragment.this)) {
                        XstreamAutoLoginFragment.getMainDataLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        XstreamAutoLoginFragment.getMainProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                        XstreamAutoLoginFragment.getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        XstreamAutoLoginFragment.getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                        XstreamAutoLoginFragment.getLoginButton(XstreamAutoLoginFragment.this).requestFocus();
                        Toast.makeText(XstreamAutoLoginFragment.getHostActivity(XstreamAutoLoginFragment.this), json_error, Toast.LENGTH_LONG).show();
                        if (LoginPortalFragment.isPortalEnabled(XstreamAutoLoginFragment.getRemoteConfig(XstreamAutoLoginFragment.this))) {
                            XstreamAutoLoginFragment.setDataLoaded(XstreamAutoLoginFragment.this, true);
                        }
                        // The error is cleared after it is shown so a later onSuccess on this
                        // callback does not report it again.
                        json_error = null;
                    } else {
                        // The in-progress flag is cleared only on this path, before the next entry
                        // is tried or the attempts stop.
                        XstreamAutoLoginFragment.setFetchInProgress(XstreamAutoLoginFragment.this, false);
                        // Advance to the next DNS entry. When the index reaches getLoginStep,
                        // logged as the total count, it wraps to 0 and the error is shown. With 3
                        // entries, a fourth failure shows the error.
                        XstreamAutoLoginFragment.setDnsIndex(XstreamAutoLoginFragment.this,
                                XstreamAutoLoginFragment.getDnsIndex(XstreamAutoLoginFragment.this) + 1);
                        UtilMethods.log("XstreamAutoLoginFragcurrent_dns_number",
                                String.valueOf(XstreamAutoLoginFragment.getDnsIndex(XstreamAutoLoginFragment.this)));
                        UtilMethods.log("XstreamAutoLoginFragtotal_dns_count",
                                String.valueOf(XstreamAutoLoginFragment.getLoginStep(XstreamAutoLoginFragment.this)));
                        if (XstreamAutoLoginFragment.getDnsIndex(XstreamAutoLoginFragment.this)
                                == XstreamAutoLoginFragment.getLoginStep(XstreamAutoLoginFragment.this)) {
                            XstreamAutoLoginFragment.setDnsIndex(XstreamAutoLoginFragment.this, 0);
                            XstreamAutoLoginFragment.getMainDataLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                            XstreamAutoLoginFragment.getMainProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                            XstreamAutoLoginFragment.getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                            XstreamAutoLoginFragment.getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                            XstreamAutoLoginFragment.getLoginButton(XstreamAutoLoginFragment.this).requestFocus();
                            Toast.makeText(XstreamAutoLoginFragment.getHostActivity(XstreamAutoLoginFragment.this), json_error, Toast.LENGTH_LONG).show();
                            json_error = null;
                            if (LoginPortalFragment.isPortalEnabled(XstreamAutoLoginFragment.getRemoteConfig(XstreamAutoLoginFragment.this))) {
                                XstreamAutoLoginFragment.setDataLoaded(XstreamAutoLoginFragment.this, true);
                            }
                        } else {
                            if (LoginPortalFragment.isPortalEnabled(XstreamAutoLoginFragment.getRemoteConfig(XstreamAutoLoginFragment.this))) {
                                XstreamAutoLoginFragment.setDataLoaded(XstreamAutoLoginFragment.this, true);
                            }
                            // Another entry remains, so the login is retried through
                            // invokeRefreshDns and nothing is shown to the user yet.
                            XstreamAutoLoginFragment.invokeRefreshDns(XstreamAutoLoginFragment.this);
                        }


                    }
                }
            }

            @Override
            public void onError(String error, int errorCode) {
                UtilMethods.log("XstreamAutoLoginFragonSuccess", "onError");
                UtilMethods.log("XstreamAutoLoginFragerror", String.valueOf(error));
                // Only error codes 5, 0 and 2 get one extra attempt against the static apiUrl, and
                // only when apiUrl is non-empty. dnsLoaded is the fragment's field, not the
                // callback's, and it is set before the request goes out. So a second failure, even
                // from a new callback, takes one of the branches below instead of looping.
                if ((errorCode == 5 || errorCode == 0 || errorCode == 2) && !dnsLoaded && apiUrl != null && !apiUrl.equalsIgnoreCase("")) {
                    // Retry once against the fallback login URL
                    dnsLoaded = true;
                    HashMap<String, String> map = new LinkedHashMap<>();
                    map.put("username", XstreamAutoLoginFragment.getPortalUrl(XstreamAutoLoginFragment.this));
                    map.put("password", XstreamAutoLoginFragment.getFirstArg(XstreamAutoLoginFragment.this));
                    String urlNote = UtilMethods.buildUrl(apiUrl, map);
                    // The fallback response is handled by the callback from invokeDomainResolve,
                    // built with the same dns and name, not by this callback.
                    new JsonRequestTask(XstreamAutoLoginFragment.getHostActivity(XstreamAutoLoginFragment.this),
                            11011,
                            urlNote,
                            null,
                            XstreamAutoLoginFragment.invokeDomainResolve(XstreamAutoLoginFragment.this, dns, name)
                    ).execute();
                } else if (XstreamAutoLoginFragment.isShowVpnServer(XstreamAutoLoginFragment.this)) {
                    XstreamAutoLoginFragment.getMainDataLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                    XstreamAutoLoginFragment.getMainProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                    XstreamAutoLoginFragment.getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                    XstreamAutoLoginFragment.getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                    XstreamAutoLoginFragment.getLoginButton(XstreamAutoLoginFragment.this).requestFocus();
                    Toast.makeText(XstreamAutoLoginFragment.getHostActivity(XstreamAutoLoginFragment.this), error, Toast.LENGTH_LONG).show();
                    if (LoginPortalFragment.isPortalEnabled(XstreamAutoLoginFragment.getRemoteConfig(XstreamAutoLoginFragment.this))) {
                        XstreamAutoLoginFragment.setDataLoaded(XstreamAutoLoginFragment.this, true);
                    }
                } else {
                    XstreamAutoLoginFragment.setDnsIndex(XstreamAutoLoginFragment.this,
                            XstreamAutoLoginFragment.getDnsIndex(XstreamAutoLoginFragment.this) + 1);
                    UtilMethods.log("XstreamAutoLoginFragcurrent_dns_number",
                            String.valueOf(XstreamAutoLoginFragment.getDnsIndex(XstreamAutoLoginFragment.this)));
                    UtilMethods.log("XstreamAutoLoginFragtotal_dns_count",
                            String.valueOf(XstreamAutoLoginFragment.getLoginStep(XstreamAutoLoginFragment.this)));
                    if (XstreamAutoLoginFragment.getDnsIndex(XstreamAutoLoginFragment.this)
                            == XstreamAutoLoginFragment.getLoginStep(XstreamAutoLoginFragment.this)) {
                        // The same wrap and stop rule as in onSuccess, but the text shown is the
                        // transport error, not a parsed json_error.
                        XstreamAutoLoginFragment.setDnsIndex(XstreamAutoLoginFragment.this, 0);
                        XstreamAutoLoginFragment.getMainDataLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        XstreamAutoLoginFragment.getMainProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                        XstreamAutoLoginFragment.getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                        XstreamAutoLoginFragment.getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                        XstreamAutoLoginFragment.getLoginButton(XstreamAutoLoginFragment.this).requestFocus();
                        Toast.makeText(XstreamAutoLoginFragment.getHostActivity(XstreamAutoLoginFragment.this), error, Toast.LENGTH_LONG).show();
                        if (LoginPortalFragment.isPortalEnabled(XstreamAutoLoginFragment.getRemoteConfig(XstreamAutoLoginFragment.this))) {
                            XstreamAutoLoginFragment.setDataLoaded(XstreamAutoLoginFragment.this, true);
                        }
                    } else {
                        if (LoginPortalFragment.isPortalEnabled(XstreamAutoLoginFragment.getRemoteConfig(XstreamAutoLoginFragment.this))) {
                            XstreamAutoLoginFragment.setDataLoaded(XstreamAutoLoginFragment.this, true);
                        }
                        XstreamAutoLoginFragment.invokeRefreshDns(XstreamAutoLoginFragment.this);
                    }
                }
            }

            @Override
            public void onStreamLoaded(@Nullable2 InputStream stream) {

            }
        };
    }

}
