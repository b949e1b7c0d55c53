package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.u1830u1837u1818;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.fragments.LiveClassicFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.DnsModel;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import unnamed.BackgroundTask;
import unnamed.ConnectionUtils;
import unnamed.DialogCallbacks;
import unnamed.JsonRequestTask;
import unnamed.NonNull2;
import unnamed.Nullable3;
import unnamed.PopupMenuAdapter;
import unnamed.StringChecks;

/**
 * This fragment logs in automatically with the default saved connection, matching it to a DNS
 * entry by URL or by ID.
 */
public class XstreamAutoLoginFragment extends u1830u1837u1818 implements View.OnClickListener {

    public CustomLoginActivity activity;
    public static String apiUrl = "";
    public LinearLayout buttonLayout;
    public boolean isServerSelected = false;
    public PopupWindow popupWindow;
    public ArrayList<DnsModel> dnsList;
    public boolean isSubdomainMode = false;
    public LinearLayoutCompat advancedLayout;
    public EditText subDomainInput;
    public boolean hasPortal = false;
    public List<ConnectionInfoModel> connectionInfoList;
    public String pendingUrl;

    public final void showDropdownPopup(final ArrayList<String> items, final View selected_text_view, DialogCallbacks.PopupSelectionCallback callback) {

        // Any open popup is closed first so only one dropdown is showing at a time.
        if (popupWindow != null) popupWindow.dismiss();

        // Load the popup layout and find the RecyclerView
        LayoutInflater inflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup, null);
        RecyclerView listView = popupView.findViewById(R.id.recycler_popup);

        // Set RecyclerView layout manager (LinearLayoutManager for vertical list)
        listView.setLayoutManager(new LinearLayoutManager(this.activity));

        // Create the PopupWindow
        popupWindow = new PopupWindow(popupView, selected_text_view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Set an adapter for the RecyclerView
        PopupMenuAdapter adapter = new PopupMenuAdapter(activity, items, (holder, position) -> {
            // The index and label are updated before the callback, so the callback sees the new
            // selection. The popup is dismissed last.
            setDnsIndex(this, position);
            String selectedItem = items.get(position);
            getVpnServerNameText(this).setText(selectedItem);

            if (callback != null) {
                callback.onSelected(position);
            }

            getPopupWindow(this).dismiss();
        });
        listView.setAdapter(adapter);

        // Show the popup window anchored to the selected view
        if (popupWindow != null) {
            popupWindow.showAsDropDown(selected_text_view, 0, 0);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void handleDefaultLogin() {
        new BackgroundTask<Void, Void>() {

            @Override
            public Void doInBackground(@NonNull2 Void... voids) {

                connectionInfoList = new ArrayList<>();
                // This runs on the background thread, and onPostExecute reads the result. A null
                // result is handled the same as an empty list.
                connectionInfoList = ContentRepository.init(getHostActivity(XstreamAutoLoginFragment.this)).getConnectionsAll();

                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                // With no saved connections, there is no default to log in with, so the connection
                // list is loaded instead.
                if (connectionInfoList == null || connectionInfoList.isEmpty()) {
                    new ConnectionLoadTask().execute();
                    return;
                }

                boolean isDefaultSelected = selectDefaultProfileOf(XstreamAutoLoginFragment.this, connectionInfoList);

                // Auto-login proceeds only when a default profile was chosen, the host has no
                // pending URL, and a selected connection exists. Otherwise, the connection list is
                // loaded.
                if (isDefaultSelected && !getHostActivity(XstreamAutoLoginFragment.this).pendingUrl && getSelectedConnection(XstreamAutoLoginFragment.this) != null) {
                    new StringBuilder().append("handledefaultlogin: ..........3:")
                            .append(getSelectedConnection(XstreamAutoLoginFragment.this).getLast_live_updated_time());

                    // A saved refresh time counts as online only if it is set (-1 means never) and
                    // under 12 hours old: 12 * 60 * 60 * 1000 = 43,200,000 ms.
                    if (getSelectedConnection(XstreamAutoLoginFragment.this).getLast_live_updated_time() != -1 && System.currentTimeMillis() - getSelectedConnection(XstreamAutoLoginFragment.this).getLast_live_updated_time() < 12 * 60 * 60 * 1000L)
                        getSelectedConnection(XstreamAutoLoginFragment.this).setOnline(true);
                    else getSelectedConnection(XstreamAutoLoginFragment.this).setOnline(false);

                    ArrayList<String> dnsUrlList = new ArrayList<>();
                    ArrayList<String> dnsIdList = new ArrayList<>();

                    // The URL and ID lists are built in two passes over the same DNS list and are
                    // used only for membership checks below.
                    for(DnsModel model : (ArrayList<DnsModel>) getDnsList(XstreamAutoLoginFragment.this)) {
                        dnsUrlList.add(model.getmUrl());
                    }
                    for(DnsModel model : (ArrayList<DnsModel>) getDnsList(XstreamAutoLoginFragment.this)) {
                        dnsIdList.add(model.getDnsID());
                    }

                    // A stored URL match takes priority over an ID match. The ID branch runs only
                    // when the URL is no longer in the list, such as after the DNS entry's URL
                    // changed.
                    if (dnsUrlList.contains(getSelectedConnection(XstreamAutoLoginFragment.this).getResolvebeforedomain())) {

                        DnsModel dnsModel = null;

                        setPortalUrl(XstreamAutoLoginFragment.this, getSelectedConnection(XstreamAutoLoginFragment.this).getUsername());
                        setFirstArg(XstreamAutoLoginFragment.this, getSelectedConnection(XstreamAutoLoginFragment.this).getPassword());
                        setLastError(XstreamAutoLoginFragment.this, getSelectedConnection(XstreamAutoLoginFragment.this).getFriendly_name());
                        setLoginStep(XstreamAutoLoginFragment.this, 1);

                        for(DnsModel model: (ArrayList<DnsModel>) getDnsList(XstreamAutoLoginFragment.this)) {
                            // The first case-insensitive URL match wins, even if an earlier entry
                            // differs only in letter case.
                            if(model.getmUrl().equalsIgnoreCase(getSelectedConnection(XstreamAutoLoginFragment.this).getResolvebeforedomain())) {
                                dnsModel = model;
                                break;
                            }
                        }

                        if (dnsModel != null) {
                            getSelectedConnection(XstreamAutoLoginFragment.this).setXstreamDNSID(dnsModel.getDnsID());
                            getSelectedConnection(XstreamAutoLoginFragment.this).setXstreamDNSTitle(dnsModel.getDnsTitle());

                            ConnectionUtils.applyDns(getSelectedConnection(XstreamAutoLoginFragment.this), dnsModel);
                        }

                        invokeConnectionAction(XstreamAutoLoginFragment.this, getSelectedConnection(XstreamAutoLoginFragment.this));
                    }
                    else if(!dnsIdList.isEmpty() && !StringChecks.isEmpty(getSelectedConnection(XstreamAutoLoginFragment.this).getXstreamDNSID()) && dnsIdList.contains(getSelectedConnection(XstreamAutoLoginFragment.this).getXstreamDNSID())) {

                        DnsModel dnsModel = null;

                        for(DnsModel model: (ArrayList<DnsModel>) getDnsList(XstreamAutoLoginFragment.this)) {
                            if(model.getDnsID().equalsIgnoreCase(getSelectedConnection(XstreamAutoLoginFragment.this).getXstreamDNSID())) {
                                dnsModel = model;
                                break;
                            }
                        }
                        if(dnsModel != null) {
                            setLoginStep(XstreamAutoLoginFragment.this, 1);

                            setPortalUrl(XstreamAutoLoginFragment.this, getSelectedConnection(XstreamAutoLoginFragment.this).getUsername());
                            setFirstArg(XstreamAutoLoginFragment.this, getSelectedConnection(XstreamAutoLoginFragment.this).getPassword());
                            invokeDnsSelection(XstreamAutoLoginFragment.this, dnsModel);
                        }
                    }
                }
                else {
                    new ConnectionLoadTask().execute();
                }

            }
        }.execute();

    }

    public final void toggleSearchLayout(boolean isShow, int selIndex) {
        advancedLayout.setVisibility(isShow? View.VISIBLE : View.GONE);
        isServerSelected = isShow;

        // Hiding the panel also leaves subdomain mode and clears the typed subdomain, so a later
        // show starts empty.
        if(!isShow) {
            isSubdomainMode = false;
            subDomainInput.setText("");
        }
        else {
            // When isShow is true, selIndex must be a valid index into dnsList.
            String domain = dnsList.get(selIndex).getmUrl();
            domain = domain.substring(domain.indexOf("*") + 1);
        }
    }

    public final void toggleSelectedState(View anchorView) {
        buttonLayout.setSelected(!buttonLayout.isSelected());
    }

    /**
     * Persists the model's DNS info, then sends the login request to either the portal auth
     * endpoint or the player API, depending on hasPortal.
     */
    public final void loginWithConnection(ConnectionInfoModel model) {

        new BackgroundTask<String, String>() {
            @Override
            public void onPostExecute(@Nullable3 String s) {
                super.onPostExecute(s);

                apiUrl = model.getDomain_url() + "/player_api.php";

                if(hasPortal) {
                    String authUrl = apiUrl.replace("/player_api.php", "");
                    authUrl += "/play/b2c/v1/auth";

                    new JsonRequestTask(getHostActivity(XstreamAutoLoginFragment.this), 11111, authUrl, null, requestLogin(XstreamAutoLoginFragment.this, model.getDomain_url(), model.getResolvebeforedomain())).execute();
                }
                else {
                    new JsonRequestTask(getHostActivity(XstreamAutoLoginFragment.this), 11111, apiUrl, null, invokeDomainLookup(XstreamAutoLoginFragment.this, model.getDomain_url(), model.getResolvebeforedomain())).execute();
                }
            }

            // The DNS info is saved before the request goes out, because onPostExecute, which
            // sends it, runs only after this returns.
            @Override
            public String doInBackground(String... strings) {

                ContentRepository repository = ContentRepository.init(getHostActivity(XstreamAutoLoginFragment.this));

                repository.updateDnsInfo(model);

                return null;
            }
        }.execute();
    }

    public final void resolveDnsAndLogin(DnsModel dnsModel) {

        new BackgroundTask<String, String>() {
            // The unresolved URL is kept so doInBackground can restore it if redirect resolution
            // fails.
            public final String originalUrl = dnsModel.getmUrl();
            public String postUrl = dnsModel.getmUrl() + "/player_api.php";

            @Override
            public void onPostExecute(@Nullable3 String s) {
                super.onPostExecute(s);

                // Prepare final login URL
                String finalUrl = postUrl;
                // A redirect may land on a URL without this suffix. In that case the resolved URL
                // is used as-is for the domain.
                if (finalUrl.contains("/player_api.php")) {
                    finalUrl = finalUrl.replace("/player_api.php", "");
                }

                // Setup selected DNS
                getSelectedConnection(XstreamAutoLoginFragment.this).setDomain_url(finalUrl);
                // The pre-redirect DNS URL is kept here because handleDefaultLogin later matches
                // getResolvebeforedomain against the DNS list URLs, not against the redirected
                // domain.
                getSelectedConnection(XstreamAutoLoginFragment.this).setResolvebeforedomain(dnsModel.getmUrl());
                getSelectedConnection(XstreamAutoLoginFragment.this).setXstreamDNSID(dnsModel.getDnsID());
                getSelectedConnection(XstreamAutoLoginFragment.this).setXstreamDNSTitle(dnsModel.getDnsTitle());

                ConnectionUtils.applyDns(getSelectedConnection(XstreamAutoLoginFragment.this), dnsModel);

                invokeConnectionAction(XstreamAutoLoginFragment.this, getSelectedConnection(XstreamAutoLoginFragment.this));
            }

            @Override
            public String doInBackground(@NonNull2 String... strings) {

                // Redirect resolution makes a network call, so it runs here off the main thread.
                // postUrl is read in onPostExecute only after this finishes.
                try {
                    URL originalUrlObj = new URL(postUrl);
                    URL redirectUrl = LiveClassicFragment.resolveRedirect(originalUrlObj);
                    postUrl = redirectUrl.toString();
                }
                catch (Exception e) {
                    e.printStackTrace();
                    // Any failure during redirect resolution falls back to the bare DNS URL.
                    // Because that URL has no "/player_api.php", finalUrl then equals the DNS URL
                    // unchanged.
                    postUrl = originalUrl;
                }
                return null;
            }
        }.execute("");
    }

    /**
     * This follows the same save-then-request flow as loginWithConnection, but responses go to
     * invokeDomainResolve or invokeDomainCheck instead.
     */
    public final void loginWithConnectionFallback(ConnectionInfoModel model) {
        new BackgroundTask<String, String>() {
            @Override
            public String doInBackground(@NonNull2 String... strings) {

                ContentRepository repository = ContentRepository.init(getHostActivity(XstreamAutoLoginFragment.this));

                repository.updateDnsInfo(model);

                return null;
            }

            @Override
            public void onPostExecute(@Nullable3 String s) {
                super.onPostExecute(s);

                apiUrl = model.getDomain_url() + "/player_api.php";

                if (hasPortal) {
                    String authUrl = apiUrl.replace("/player_api.php", "");
                    authUrl += "/play/b2c/v1/auth";

                    new JsonRequestTask(getHostActivity(XstreamAutoLoginFragment.this), 11111, authUrl, null, invokeDomainResolve(XstreamAutoLoginFragment.this, model.getDomain_url(), model.getResolvebeforedomain())).execute();
                } else {
                    new JsonRequestTask(getHostActivity(XstreamAutoLoginFragment.this), 11111, apiUrl, null, invokeDomainCheck(XstreamAutoLoginFragment.this, model.getDomain_url(), model.getResolvebeforedomain())).execute();
                }
            }
        }.execute();

    }

    public final void toggleDropdownSelection(View anchorView) {
        buttonLayout.setSelected(!buttonLayout.isSelected());
    }
}
