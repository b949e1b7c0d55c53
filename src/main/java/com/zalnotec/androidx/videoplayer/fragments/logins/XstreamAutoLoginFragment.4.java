package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.fragments.LiveClassicFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.DnsModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import unnamed.BackgroundTask;
import unnamed.ConnectionUtils;
import unnamed.DeviceInfoKt;
import unnamed.DialogCallbacks;
import unnamed.JsonRequestTask;
import unnamed.Nullable3;
import unnamed.ProfileStore;
import unnamed.StringUtils2;

/**
 * Xstream login screen that logs in through a configured DNS list. It has a dropdown mode where
 * the user picks the server, and a normal mode that starts with the first entry. Wildcard DNS URLs
 * need a subdomain before any request is made.
 */
public class XstreamAutoLoginFragment extends Fragment implements View.OnClickListener {

    public String param1Value;
    public String param2Value;
    public CustomLoginActivity activity;
    public ProfileStore loginHelper;
    public String dnsTitle;
    public ArrayList<DnsModel> dnsList;
    public String dnsId;
    public static String apiUrl = "";
    public ConnectionInfoModel selectedConnection;
    public TextView dnsTitleView;
    public RelativeLayout serverNameLayout;
    public int currentDnsIndex = 0;
    public boolean isDropDownMode = false;
    public String errorMessage = "";
    public EditText subDomainInput;
    public EditText usernameInput;
    public EditText passwordInput;
    public EditText friendlyNameInput;
    public String portalUrl;
    public String password;
    public String friendlyName;
    public ProgressBar loadingProgress;
    public LinearLayout loginFormLayout;
    public boolean dnsLoaded = false;
    public boolean hasPortal = false;
    public boolean isServerSelected = false;
    public boolean isResolvingDomain = false;
    public boolean isSubdomainMode = false;

    @Override
    @SuppressLint("StaticFieldLeak")
    public void onClick(View clickedView) {
        if (clickedView.getId() == R.id.btn_login) {
            if (validateInputs()) {
                DeviceInfoKt.getInstance().logClick(this, "login");
                // Only subdomain mode keeps the connection filled in by connectWithDns. Every
                // other login starts without one.
                if (!isSubdomainMode)
                    selectedConnection = null;

                portalUrl = usernameInput.getText().toString();
                password = passwordInput.getText().toString();
                friendlyName = friendlyNameInput.getText().toString();
                if (isDropDownMode) {
                    DeviceInfoKt.touchAppName("Xstream Auto Login DropDown", activity);
                    int selectedIndex = currentDnsIndex;
                    dnsId = dnsList.get(selectedIndex).getDnsID();
                    dnsTitle = dnsList.get(selectedIndex).getDnsTitle();
                    // onPreExecute chooses the URL and shows progress. doInBackground loads saved
                    // connections and follows redirects. onPostExecute rejects a duplicate name
                    // and then sends the login request.
                    new BackgroundTask<Void, Void>() {
                        // These initializers run when the task is built and hold the chosen DNS
                        // entry's URL. onPreExecute may replace them with the typed domain or a
                        // subdomain-substituted URL.
                        public String accountActive = ((DnsModel) XstreamAutoLoginFragment.getDnsList(XstreamAutoLoginFragment.this)
                                .get(selectedIndex)).getmUrl();
                        public String url = ((DnsModel) XstreamAutoLoginFragment.getDnsList(XstreamAutoLoginFragment.this)
                                .get(selectedIndex)).getmUrl() + "/player_api.php";
                        public List<ConnectionInfoModel> accountStatus;
                        public ArrayList<String> errorMessage;

                        @Override
                        public void onPreExecute() {
                            super.onPreExecute();
                            isResolvingDomain = false;
                            XstreamAutoLoginFragment.setFetchInProgress(XstreamAutoLoginFragment.this, false);
                            if (XstreamAutoLoginFragment.isLoginRequested(XstreamAutoLoginFragment.this)) {
                                accountActive = XstreamAutoLoginFragment.getXstreamDomainInput(XstreamAutoLoginFragment.this).getText().toString();
                                url = XstreamAutoLoginFragment.getXstreamDomainInput(XstreamAutoLoginFragment.this).getText().toString() + "/player_api.php";
                            }
                            if (XstreamAutoLoginFragment.getSubDomainMode(XstreamAutoLoginFragment.this)) {
                                final String subdomain = XstreamAutoLoginFragment.getSubDomainInput(XstreamAutoLoginFragment.this).getText().toString();
                                url = url.replace("*", subdomain);
                            }
                            XstreamAutoLoginFragment.getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                            XstreamAutoLoginFragment.getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                            XstreamAutoLoginFragment.getProgressBar(XstreamAutoLoginFragment.this).requestFocus();
                        }

                        @Override
                        public void onPostExecute(Void aVoid) {
                            super.onPostExecute(aVoid);

                            if (accountStatus != null && !accountStatus.isEmpty()) {
                                // This list shadows the fragment's errorMessage string and holds
                                // the friendly names of all saved connections.
                                errorMessage = new ArrayList<>();
                                for (ConnectionInfoModel connection : accountStatus) {
                                    errorMessage.add(connection.getFriendly_name());
                                }

                                if (errorMessage != null && !errorMessage.isEmpty()) {
                                    // contains() is case-sensitive, so the inner loop runs only
                                    // when an exact-case match exists. On a match the button and
                                    // progress are restored and no request is sent.
                                    if (errorMessage.contains(XstreamAutoLoginFragment.getXstreamNameInput(XstreamAutoLoginFragment.this).getText().toString())) {
                                        for (String error : errorMessage) {
                                            if (error.equalsIgnoreCase(XstreamAutoLoginFragment.getXstreamNameInput(XstreamAutoLoginFragment.this).getText().toString())) {

                                                XstreamAutoLoginFragment.getXstreamNameInput(XstreamAutoLoginFragment.this).setError(XstreamAutoLoginFragment.getHostActivity(XstreamAutoLoginFragment.this).getString(R.string.already_playlist_exist_error));
                                                XstreamAutoLoginFragment.getXstreamNameInput(XstreamAutoLoginFragment.this).requestFocus();
                                                Toast.makeText(XstreamAutoLoginFragment.getHostActivity(XstreamAutoLoginFragment.this), "" + XstreamAutoLoginFragment.getHostActivity(XstreamAutoLoginFragment.this).getString(R.string.already_playlist_exist_error), Toast.LENGTH_LONG).show();

                                                XstreamAutoLoginFragment.getLoginButton(XstreamAutoLoginFragment.this).setVisibility(View.VISIBLE);
                                                XstreamAutoLoginFragment.getProgressBar(XstreamAutoLoginFragment.this).setVisibility(View.GONE);
                                                return;
                                            }
                                        }

                                    }
                                }
                            }

                            // requestUrl always carries the API path, url never does
                            String requestUrl;
                            if (url.contains("/player_api.php")) {
                                requestUrl = url;
                                url = requestUrl.replace("/player_api.php", "");
                            } else {
                                requestUrl = url + "/player_api.php";
                            }

                            UtilMethods.logDebug("XstreamAutoLoginFrag_auth1234_", requestUrl);
                            // This static field keeps the last request URL and is shared by every
                            // instance of this fragment.
                            apiUrl = requestUrl;
                            if (hasPortal) {
                                url = requestUrl.replace("/player_api.php", "");
                                String loginUrl = url + "/play/b2c/v1/auth";
                                new JsonRequestTask(XstreamAutoLoginFragment.getHostActivity(XstreamAutoLoginFragment.this), 11111, loginUrl, null, XstreamAutoLoginFragment.requestLogin(XstreamAutoLoginFragment.this, url, accountActive)).execute();
                            } else {
                                new JsonRequestTask(XstreamAutoLoginFragment.getHostActivity(XstreamAutoLoginFragment.this), 11111, requestUrl, null, XstreamAutoLoginFragment.invokeDomainLookup(XstreamAutoLoginFragment.this, url, accountActive)).execute();
                            }

                        }

                        @Override
                        public Void doInBackground(Void... voids) {
                            try {
                                // All saved connections are read here for the duplicate
                                // friendly-name check.
                                accountStatus = ContentRepository.init(XstreamAutoLoginFragment.getHostActivity(XstreamAutoLoginFragment.this)).getConnectionsAll();
                                url = LiveClassicFragment.resolveRedirect(new URL(url)).toString();
                            } catch (Exception e) {
                                e.printStackTrace();
                                // On any failure the URL falls back to the plain DNS or typed
                                // address. Any subdomain substitution and the API path are dropped
                                // here, and the path is added back after execution.
                                url = accountActive;
                            }
                            return null;
                        }
                    }.execute();
                } else {
                    DeviceInfoKt.touchAppName("Xstream Auto Login Normal", activity);
                    // Normal mode always starts from the first DNS entry.
                    currentDnsIndex = 0;
                    connectToCurrentDns();
                }
            }
        } else if (clickedView.getId() == R.id.rl_server_name) {
            if (dnsList != null && dnsList.size() > 0) {
                ArrayList<String> dnsNames = new ArrayList<>();
                for (int i = 0; i < dnsList.size(); i++) {
                    dnsNames.add(dnsList.get(i).getDnsTitle());
                }

                showDropdownPopup(new ArrayList<>(dnsNames), serverNameLayout, new DialogCallbacks.PopupSelectionCallback() {
                    @Override
                    public void onItemSelected(int position) {
                        // The entry's empty-URL and wildcard flags are passed along with its
                        // position.
                        XstreamAutoLoginFragment.showLoadingFor(XstreamAutoLoginFragment.this, ((DnsModel) XstreamAutoLoginFragment.getDnsList(XstreamAutoLoginFragment.this).get(position)).getmUrl().isEmpty(), position);
                        XstreamAutoLoginFragment.setProgressStateOf(XstreamAutoLoginFragment.this, ((DnsModel) XstreamAutoLoginFragment.getDnsList(XstreamAutoLoginFragment.this).get(position)).getmUrl().contains("*"), position);

                    }
                });
            } else {
                // With no DNS entries there is nothing to choose, so the selection and any
                // subdomain text are cleared.
                isServerSelected = false;
                subDomainInput.setText("");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginHelper = ProfileStore.instance.get();
        activity = (CustomLoginActivity) getActivity();
        if (getArguments() != null) {
            param1Value = getArguments().getString("param1");
            param2Value = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Portal mode is read before inflating so both the log event and later logins use it.
        hasPortal = UtilMethods.isPortalEnabled(MyApplication.getRemoteConfig());

        // Only "true", in any case, selects the dropdown layout. A missing argument gives the
        // normal layout.
        isDropDownMode = param1Value != null && param1Value.equalsIgnoreCase("true");
        errorMessage = param2Value;

        View view = inflater.inflate(isDropDownMode ? R.layout.fragment_xstream_autologin_withdropdown : R.layout.fragment_xstream_autologin, container, false);
        bindViews(view);
        loadDnsList();
        DeviceInfoKt.getInstance().logEvent("LOGIN ", "Login With " + (hasPortal ? "Onestream" : "Xstream") + " AUTO LOGIN");
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Callers set selectedConnection first. The result handler writes the resolved domain and DNS
     * fields into it, and the subdomain prompt reads its credentials. counter is the index of dns
     * in dnsList.
     */
    public final void connectWithDns(DnsModel dns, int counter) {
        String resolveUrl;
        if (dns.getmUrl().isEmpty()) {
            dnsLoaded = true;
            // An empty DNS URL means the saved connection's pre-resolution domain is used. With no
            // saved connection the URL stays empty.
            resolveUrl = selectedConnection != null ? selectedConnection.getResolvebeforedomain() + "/player_api.php" : "";
        } else {
            resolveUrl = dns.getmUrl() + "/player_api.php";
        }
        ConnectionInfoModel connection = selectedConnection;
        // Java binds && tighter than ||, so this reads (connection has a subdomain) || (URL has no
        // "*"). A wildcard URL goes on to the lookup only when the saved connection already
        // supplies a subdomain; otherwise the form below asks for one. An empty resolveUrl has no
        // "*" and also goes on.
        if (connection != null && !StringUtils2.isNullOrEmpty(connection.getSubDomainUrl()) || !resolveUrl.contains("*")) {
            new BackgroundTask<String, String>() {
                public String baseUrl = dns.getmUrl();
                public String apiEndpoint = dns.getmUrl() + "/player_api.php";

                @Override
                public void onPreExecute() {
                    super.onPreExecute();
                    if (XstreamAutoLoginFragment.isLoginRequested(XstreamAutoLoginFragment.this)
                            && XstreamAutoLoginFragment.getSelectedConnection(XstreamAutoLoginFragment.this) != null) {
                        baseUrl = XstreamAutoLoginFragment.getSelectedConnection(XstreamAutoLoginFragment.this).getResolvebeforedomain();
                        apiEndpoint = XstreamAutoLoginFragment.getSelectedConnection(XstreamAutoLoginFragment.this).getResolvebeforedomain() + "/player_api.php";
                    }
                    if (XstreamAutoLoginFragment.getSelectedConnection(XstreamAutoLoginFragment.this) != null
                            && !StringUtils2.isNullOrEmpty(XstreamAutoLoginFragment.getSelectedConnection(XstreamAutoLoginFragment.this).getSubDomainUrl())) {
                        // The saved subdomain fills the "*" before redirect resolution, so the
                        // resolved host is the concrete one.
                        apiEndpoint = apiEndpoint.replace("*", XstreamAutoLoginFragment.getSelectedConnection(XstreamAutoLoginFragment.this).getSubDomainUrl());
                    }
                }

                @Override
                public void onPostExecute(@Nullable3 String result) {
                    super.onPostExecute(result);
                    // The stored domain never carries the API path, whether it came from the
                    // redirect or from the fallback.
                    if (apiEndpoint.contains("/player_api.php")) {
                        apiEndpoint = apiEndpoint.replace("/player_api.php", "");
                    }
                    XstreamAutoLoginFragment.getSelectedConnection(XstreamAutoLoginFragment.this).setDomain_url(apiEndpoint);
                    // An empty DNS URL leaves the connection's existing pre-resolution domain in
                    // place.
                    if (!dns.getmUrl().isEmpty()) {
                        XstreamAutoLoginFragment.getSelectedConnection(XstreamAutoLoginFragment.this).setResolvebeforedomain(dns.getmUrl());
                    }
                    XstreamAutoLoginFragment.getSelectedConnection(XstreamAutoLoginFragment.this).setXstreamDNSID(dns.getDnsID());
                    XstreamAutoLoginFragment.getSelectedConnection(XstreamAutoLoginFragment.this).setXstreamDNSTitle(dns.getDnsTitle());
                    ConnectionUtils.applyDns(XstreamAutoLoginFragment.getSelectedConnection(XstreamAutoLoginFragment.this), dns);
                    XstreamAutoLoginFragment.loginWithConnection(XstreamAutoLoginFragment.this, XstreamAutoLoginFragment.getSelectedConnection(XstreamAutoLoginFragment.this));
                }

                @Override
                public String doInBackground(String... params) {
                    try {
                        apiEndpoint = LiveClassicFragment.resolveRedirect(new URL(apiEndpoint)).toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // When the redirect lookup fails, the unresolved base URL without the API
                        // path is used.
                        apiEndpoint = baseUrl;
                    }
                    return null;
                }
            }.execute(new String[]{""});
            return;
        }
        // The DNS needs a subdomain that the saved connection does not have yet
        isSubdomainMode = true;
        loginFormLayout.setVisibility(View.VISIBLE);
        loadingProgress.setVisibility(View.GONE);
        passwordInput.setText(selectedConnection.getPassword());
        usernameInput.setText(selectedConnection.getUsername());
        friendlyName = selectedConnection.getFriendly_name();
        // Keeping the index lets the next dropdown login reuse this DNS entry together with the
        // typed subdomain.
        currentDnsIndex = counter;
        String title = dnsList.get(counter).getDnsTitle();
        dnsTitleView.setText(title);
        updateServerView(true, counter);
        subDomainInput.setError("Please add subdomain");
        subDomainInput.requestFocus();
        // The server chooser stays hidden while the subdomain is missing, so the DNS entry cannot
        // change under the prompt.
        serverNameLayout.setVisibility(View.GONE);
    }

}
