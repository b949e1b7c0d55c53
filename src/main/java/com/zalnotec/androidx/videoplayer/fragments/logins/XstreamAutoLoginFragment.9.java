package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.DnsModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import java.util.ArrayList;
import java.util.List;
import unnamed.BackgroundTask;
import unnamed.ConnectionUtils;
import unnamed.MediaInfoLoader;
import unnamed.StringChecks;

public class XstreamAutoLoginFragment extends Fragment implements View.OnClickListener {
    public CustomLoginActivity activity;
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    public String  friendlyName, portalUrl, password, epgMode = "Normal", autoLogin = "Yes";
    public long expireDate;
    public boolean hasPortal = false;
    public String lastPortal = "", lastUser = "";
    public EditText subDomainInput;
    public LinearLayoutCompat serverSelectLayout;
    public boolean isServerSelected = false;
    public String dnsId, dnsTitle;
    public FrameLayout rootFrame;
    public boolean isResolvingDomain = false;
    public LinearLayout buttonLayout;
    public ArrayList<DnsModel> dnsList;

    /**
     * Builds the connection from the fragment's current fields, stores it through
     * ContentRepository before returning, and gives it back to the caller.
     */
    public final ConnectionInfoModel buildConnectionInfo(String portal_url, String orgurl) {
        ConnectionInfoModel connection = new ConnectionInfoModel();
        connection.setFriendly_name(friendlyName);
        connection.setDomain_url(UtilMethods.cleanUrl(portal_url));
        connection.setUsername(portalUrl);
        connection.setPassword(password);
        // The hasPortal flag picks both the stored type string here and the OneStream flag set
        // below, so the two always agree.
        connection.setType(hasPortal ? "onestream" : "portal");
        connection.setEpg_mode(epgMode);
        connection.setEpg_offset("0");
        connection.setGroup_channel_numbering(autoLogin);
        connection.setOnline(false);
        connection.setExpire_date(expireDate);
        connection.setResolvebeforedomain(orgurl);
        // The profile is marked default only when the remote config enables default login and the
        // button layout is currently selected.
        connection.setIs_default_login_profile(LoginPortalFragment.isDefaultLoginEnabled(remoteConfig) && buttonLayout.isSelected());
        connection.setXstreamTimeZone(lastUser);
        connection.setOneStream(hasPortal);
        connection.setOneStreamToken(lastPortal);
        connection.setXstreamDNSID(dnsId);
        connection.setXstreamDNSTitle(dnsTitle);
        // The DNS entry is looked up by dnsId from dnsList, and its values are applied on top of
        // the fields set above.
        DnsModel matchedDns = ConnectionUtils.findDns(dnsList, dnsId);
        ConnectionUtils.applyDns(connection, matchedDns);
        // App code falls back in order: stored code, then the default code, then a fixed literal.
        // Null and empty count the same at each step, so the result is never empty.
        String appCode = MyApplication.getInstance().getPrefManager().getStoredAppCode();
        if (appCode==null || appCode.isEmpty()) {
            appCode = MyApplication.getInstance().getPrefManager().getDefaultAppCode();
        }
        if (appCode==null || appCode.isEmpty()) {
            appCode = "GMTHB8";
        }
        connection.setAppCode(appCode);
        // The sub-domain is taken from the input only while a server is selected. Otherwise it is
        // reset to an empty string rather than left unset.
        if (isServerSelected){
            connection.setSubDomainUrl(subDomainInput.getText().toString());
        }else {
            connection.setSubDomainUrl("");
        }
        ContentRepository.init(activity).updateConnectionInfo(connection);
        return connection;
    }

    /**
     * The VPN button is shown only when remote config exists, VPN is on and isVpnAllowed agrees.
     * Every other case hides it, and the click listener is attached only when shown.
     */
    public final void updateVpnVisibility() {
       RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
        if (remoteConfig != null) {
            if (remoteConfig.isIs_vpn_on()) {
                if (UtilMethods.isVpnAllowed(remoteConfig)) {
                    rootFrame.setVisibility(View.VISIBLE);
                    rootFrame.setOnClickListener(this::onVpnButtonClick);
                } else {
                    rootFrame.setVisibility(View.GONE);
                }
            } else {
                rootFrame.setVisibility(View.GONE);
            }
        } else {
            rootFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Hiding the sub-domain row also clears its input, so a hidden value never reaches
     * buildConnectionInfo. isResolvingDomain always follows the visibility.
     */
    public final void setSubDomainVisibility(boolean time, int isClose) {
        serverSelectLayout.setVisibility(time ? View.VISIBLE : View.GONE);
        isResolvingDomain = time;
        if (!time) {
            subDomainInput.setText("");
        }
    }

    /**
     * The login button is dimmed and made unclickable while the config loads.
     */
    public final void fetchMainConfig(View loginBtn, View configClosure) {
        loginBtn.setClickable(false);
        loginBtn.setFocusable(false);
        loginBtn.setAlpha(0.5f);

        new MediaInfoLoader().loadConfig(requireContext(), remoteConfig.getMain_config_url(), new MediaInfoLoader.ConfigurationAPICallback() {
            @Override
            public void returnData(RemoteConfigModel result) {
                // Both callbacks restore the button so it is usable again on success and on error.
                loginBtn.setClickable(true);
                loginBtn.setFocusable(true);
                loginBtn.setAlpha(1f);

            }

            @Override
            public void onError(String error) {
                loginBtn.setClickable(true);
                loginBtn.setFocusable(true);
                loginBtn.setAlpha(1f);
            }
        }, null);
    }

    /**
     * Background task that loads the saved connections and selects the matching DNS entry.
     */
    @SuppressLint("StaticFieldLeak")
    public class ConnectionLoadTask extends BackgroundTask<Void, Void> {

        public ConnectionInfoModel model = null;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The progress indicator stays up and the main layout stays hidden until onPostExecute
            // decides what to show.
            XstreamAutoLoginFragment.getMainProgress(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
            XstreamAutoLoginFragment.getMainDataLayout(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
        }

        @Override
        public Void doInBackground(Void... arrays) {
            ArrayList<ConnectionInfoModel> connectionInfoModelArrayList = new ArrayList<>();
            List<ConnectionInfoModel> fetchedConnection = ContentRepository.init(XstreamAutoLoginFragment.getHostActivity(XstreamAutoLoginFragment.this)).getConnectionsList();
            // An empty or null connections list falls back to the full list of all connections.
            if (fetchedConnection == null || fetchedConnection.isEmpty()) {
                fetchedConnection = ContentRepository.init(XstreamAutoLoginFragment.getHostActivity(XstreamAutoLoginFragment.this)).getConnectionsAll();
            }
            UtilMethods.logDebug("XstreamAutoLoginFragmConnectionsList", String.valueOf(fetchedConnection));
            new StringBuilder().append("doInBackground: fetche connection size:").append(fetchedConnection.size());
            if (fetchedConnection.size() > 0) {
                UtilMethods.logDebug("XstreamAutoLoginFragsize", String.valueOf(fetchedConnection.size()));
                for (int i = 0; i < fetchedConnection.size(); i++) {
                    // Each pass overwrites model, so after the loop it holds the last connection,
                    // and only that one is matched in onPostExecute.
                    model = fetchedConnection.get(i);
                    // Connections refreshed within the last 12 hours count as online.
                    if (model.getLast_live_updated_time() != -1L && System.currentTimeMillis() - model.getLast_live_updated_time() < 43200000L) {
                        model.setOnline(true);
                    } else {
                        model.setOnline(false);
                    }
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            UtilMethods.logDebug("XstreamAutoLoginFragmodel",String.valueOf(model));
            if (model != null) {
                UtilMethods.logDebug("XstreamAutoLoginFragdnsArray",String.valueOf(XstreamAutoLoginFragment.getDnsList(XstreamAutoLoginFragment.this)));
                ArrayList<String> dnsArray = new ArrayList<>();
                ArrayList<String> dnsIds = new ArrayList<>();
                for (DnsModel obj : (ArrayList<DnsModel>) XstreamAutoLoginFragment.getDnsList(XstreamAutoLoginFragment.this)) {
                    dnsArray.add(obj.getmUrl());
                }
                for (DnsModel obj : (ArrayList<DnsModel>) XstreamAutoLoginFragment.getDnsList(XstreamAutoLoginFragment.this)) {
                    dnsIds.add(obj.getDnsID());
                }
                // The first match is attempted by the saved pre-resolve domain against the DNS
                // URLs. The second is by saved DNS ID.
                boolean containsDnsUrl = dnsArray.contains(model.getResolvebeforedomain());
                if (containsDnsUrl) {
                    XstreamAutoLoginFragment.setSelectedConnection(XstreamAutoLoginFragment.this, model);
                    XstreamAutoLoginFragment.setPortalUrl(XstreamAutoLoginFragment.this, model.getUsername());
                    XstreamAutoLoginFragment.setFirstArg(XstreamAutoLoginFragment.this, model.getPassword());
                    XstreamAutoLoginFragment.setLastError(XstreamAutoLoginFragment.this, model.getFriendly_name());
                    XstreamAutoLoginFragment.setLoginStep(XstreamAutoLoginFragment.this, 1);
                    DnsModel dnsResult = null;
                    for (DnsModel obj : (ArrayList<DnsModel>) XstreamAutoLoginFragment.getDnsList(XstreamAutoLoginFragment.this)) {
                        // This comparison ignores case, while the contains check above does not.
                        if (obj.getmUrl().equalsIgnoreCase(model.getResolvebeforedomain())) {
                            dnsResult = obj;
                            break;
                        }
                    }
                    if (dnsResult != null) {
                        XstreamAutoLoginFragment.getSelectedConnection(XstreamAutoLoginFragment.this).setXstreamDNSID(dnsResult.getDnsID());
                        XstreamAutoLoginFragment.getSelectedConnection(XstreamAutoLoginFragment.this).setXstreamDNSTitle(dnsResult.getDnsTitle());
                        ConnectionUtils.applyDns(XstreamAutoLoginFragment.getSelectedConnection(XstreamAutoLoginFragment.this), dnsResult);
                    }
                    XstreamAutoLoginFragment.selectConnection(XstreamAutoLoginFragment.this, XstreamAutoLoginFragment.getSelectedConnection(XstreamAutoLoginFragment.this));
                    return;
                }
                else if (!dnsIds.isEmpty()) {
                    if (!StringChecks.isBlank(model.getXstreamDNSID()) && dnsIds.contains(model.getXstreamDNSID())) {
                        DnsModel dnsResult = null;
                        // selectedPosition ends as the index of the matched entry in the DNS list.
                        // For example, a match on the third entry gives 2, which is passed to
                        // checkDnsServer.
                        int selectedPosition = 0;
                        for (DnsModel obj : (ArrayList<DnsModel>) XstreamAutoLoginFragment.getDnsList(XstreamAutoLoginFragment.this)) {
                            if (obj.getDnsID().equalsIgnoreCase(model.getXstreamDNSID())) {
                                dnsResult = obj;
                                break;
                            }
                            selectedPosition++;
                        }
                        if (dnsResult != null) {
                            XstreamAutoLoginFragment.setSelectedConnection(XstreamAutoLoginFragment.this, model);
                            XstreamAutoLoginFragment.setLoginStep(XstreamAutoLoginFragment.this, 1);
                            XstreamAutoLoginFragment.setLastError(XstreamAutoLoginFragment.this, model.getFriendly_name());
                            XstreamAutoLoginFragment.setPortalUrl(XstreamAutoLoginFragment.this, model.getUsername());
                            XstreamAutoLoginFragment.setFirstArg(XstreamAutoLoginFragment.this, model.getPassword());
                            XstreamAutoLoginFragment.checkDnsServer(XstreamAutoLoginFragment.this, dnsResult, selectedPosition);
                        }
                        // Once the ID list is non-empty this branch always returns, whether or not
                        // the ID matched.
                        return;
                    }
                    return;
                }

            }
            UtilMethods.logDebug("XstreamAutoLoginFragreturn","return");

            // The main layout is shown and progress hidden only when no connection was loaded, or
            // when its domain matched no URL and the DNS list is empty. Every other path returns
            // earlier.
            XstreamAutoLoginFragment.getMainDataLayout(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
            XstreamAutoLoginFragment.getMainProgress(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
        }

        public ConnectionLoadTask() {}
    }
}
