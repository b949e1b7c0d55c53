/*
 * Lists the sub-profiles stored under the host activity's connection uid, then opens one of them,
 * either because the user tapped it or because it is the default or last-used profile. Profiles
 * are read off the main thread and shown in a horizontal grid, with an extra "add" tile when the
 * remote limit allows. Portal and onestream profiles are checked against their server through
 * loginCallback, which can retry once with a GET. When the profile has a device code, the device
 * is then verified through activeDeviceCallback. Every path ends in goNext, which saves the
 * profile and routes to the dashboard or a fetch screen. selectedConnection, currentUrl,
 * fetchFailed and progressDialog are shared between the click handlers, the background tasks and
 * both callbacks, so only one login flow should run at a time.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.SubProfileActivity;
import com.zalnotec.androidx.videoplayer.activities.UserPlaylistActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.fragments.logins.LoginWithActiveDeviceFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.PopupMenuAdapter;
import unnamed.DnsSyncUtils;
import unnamed.CommonMethods;
import unnamed.ConnectionListAdapter;
import unnamed.HttpFetcher;
import unnamed.JsonRequestTask;
import unnamed.BackgroundTask;
import unnamed.ApiCallback;
import unnamed.StringUtils2;
import unnamed.DeviceIdentity;
import unnamed.DeviceInfoKt;

/**
 * Fragment shown inside SubProfileActivity; it reads that activity's connectionInfo, isCodeMode,
 * isLogoutOrSwitch and hasPendingFlag, and drives navigation through its showFragment method.
 */
public class SubProfileListFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "SubProfileListFragment";
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    /**
     * Set in onCreate by casting the context, so this fragment can only be attached to a
     * SubProfileActivity.
     */
    public SubProfileActivity hostActivity;
    public Object argParam1;
    public String argParam2;
    public HorizontalGridView connectionsGrid;
    /**
     * Replaced on each load; grid positions map directly to indices here, including the synthetic
     * "add" tile appended at the end.
     */
    public List<ConnectionInfoModel> connectionList;
    /**
     * The profile being opened; set by a tap, by selectDefaultProfile or by resumeLastProfile, and
     * read later by both API callbacks and by goNext.
     */
    public ConnectionInfoModel selectedConnection;
    public ProgressBar playlistProgress;
    public LinearLayout noUserFoundLayout, addNewUserLayout, vpnTopLayout, switchProfileLayout;
    public ImageView appLogo,logoutOrSwitchIcon;
    public PopupWindow popupWindow;
    /**
     * Filled from the long-pressed profile just before deleteProfile runs, which reads the name
     * and domain back from these fields.
     */
    public String deleteDomainUrl = "", deleteProfileType = "", deleteProfileName = "";
    /**
     * Created in loginCallback.onStart and dismissed by whichever callback path finishes the flow.
     */
    public ProgressDialog progressDialog;
    public RemoteConfigModel remoteConfig;
    public TextView whoIsWatchingText, actionText;
    /**
     * One-shot retry marker: set when a login attempt fails, so the next failure goes to the error
     * path instead of retrying again.
     */
    public boolean fetchFailed = false;
    /**
     * URL of the last login request; kept so a retry can rebuild it with credentials, and cleared
     * once the retry is sent.
     */
    public String currentUrl = "";
    public String serverTimezone = "";
    public String activeDeviceCode = "";
    /**
     * Default sent in the device-verification form when the IP lookup yields nothing.
     */
    public String ipAddress = "127.0.0.1";
    /**
     * Result of the device-verification response; reset in onStart and read in onSuccess.
     */
    public boolean apiSuccess = false;


    public SubProfileListFragment() {
    }


    /**
     * Packs both arguments into the Bundle that onCreate reads back, so they survive fragment
     * re-creation.
     */
    public static SubProfileListFragment newInstance(ConnectionInfoModel param1, String param2) {
        SubProfileListFragment fragment = new SubProfileListFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Leaves ARG_PARAM2 unset, so argParam2 ends up null after onCreate.
     */
    public static SubProfileListFragment newInstance(ConnectionInfoModel connectionInfoModelRes) {
        SubProfileListFragment fragment = new SubProfileListFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, connectionInfoModelRes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A host other than SubProfileActivity would fail here with a ClassCastException.
        hostActivity = (SubProfileActivity) getContext();
        // May be null; canAddMoreProfiles returns false in that case, and the other checks receive
        // it as is.
        remoteConfig = MyApplication.getRemoteConfig();
        if (getArguments() != null) {
            argParam1 = getArguments().getParcelable(ARG_PARAM1);
            argParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sub_profile_list, container, false);
        initViews(view);
        return view;
    }

    /**
     * Binds the views, wires the three clickable layouts to onClick and picks the label and icon
     * for the logout/switch button.
     */
    private void initViews(View view) {
        noUserFoundLayout = view.findViewById(R.id.ll_no_user_found);
        addNewUserLayout = view.findViewById(R.id.ll_add_new_user_top);
        vpnTopLayout = view.findViewById(R.id.ll_vpn_top);
        connectionsGrid = view.findViewById(R.id.recycler_connections);
        playlistProgress = view.findViewById(R.id.progress_playlist);
        appLogo = view.findViewById(R.id.app_logo_top);
        logoutOrSwitchIcon = view.findViewById(R.id.iv_logoutorswitchp);
        whoIsWatchingText = view.findViewById(R.id.txt_whoiswatching);
        actionText = view.findViewById(R.id.txt_0);
        // Kept invisible but still laid out until loadConnections finds at least one profile.
        whoIsWatchingText.setVisibility(View.INVISIBLE);
        switchProfileLayout = view.findViewById(R.id.ll_switch_profile);
        noUserFoundLayout.setOnClickListener(this);
        addNewUserLayout.setOnClickListener(this);
        switchProfileLayout.setOnClickListener(this);
        // Loads the logo stored under the "app_logo" key, falling back to the bundled wide logo.
        CommonMethods.loadImageFromDb(hostActivity, "app_logo", appLogo, R.drawable.logo_wide);

        // Uses the same condition order as the switch branch in onClick: code mode or allowed
        // sub-profiles mean logout, anything else means changing playlist.
        if (hostActivity.isCodeMode || UtilMethods.isSubProfileAllowed(remoteConfig)) {
            actionText.setText(hostActivity.getResources().getString(R.string.fragment_live_logout));
            logoutOrSwitchIcon.setImageDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.ic_logout_online_user_svg));
        }else {
            actionText.setText(hostActivity.getResources().getString(R.string.change_playlist));
            logoutOrSwitchIcon.setImageDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.ic_switch_account_svg));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts here rather than in onCreate because the task's onPreExecute already
        // changes view visibility.
        loadConnections();
    }

    /**
     * Always returns false, so every key event stays with the caller.
     */
    public boolean onKeyPressed(int keyCode, KeyEvent event) {
        int action = event.getAction();
        return false;
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onClick(View v) {
        // The no-user layout and the top add-user layout both open screen 1 of the host; the
        // switch layout leaves this screen entirely.
        int id = v.getId();

        if (id == R.id.ll_no_user_found || id == R.id.ll_add_new_user_top) {
            hostActivity.showFragment(1, null);
        }else if (id == R.id.ll_switch_profile) {
            // Marked before branching so whichever screen opens next knows it was reached through
            // logout or switch.
            MyApplication.getInstance().getPrefManager().setLogoutOrSwitch(true);
            if (hostActivity.isCodeMode) {
                openPlaylistFlow();
            } else if (UtilMethods.isSubProfileAllowed(remoteConfig)) {
                // Clears the last-login mark on every stored connection off the main thread.
                // Auto-login is disabled and the login screen is opened only after all those
                // writes are done.
                new BackgroundTask<Void, Void>() {
                    @Override
                    public Void doInBackground(Void... voids) {
                        List<ConnectionInfoModel> connectionInfoList = ContentRepository.init(hostActivity).getAllConnections();
                        if (connectionInfoList != null && !connectionInfoList.isEmpty()) {
                            for (ConnectionInfoModel connectionInfoModel : connectionInfoList) {
                                ContentRepository.init(hostActivity).updateLastLogin(connectionInfoModel, false, "Subprofile switch profile");
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onPostExecute(Void unused) {
                        super.onPostExecute(unused);
                        MyApplication.getInstance().getPrefManager().setAutoLogin(false);
                        hostActivity.startActivity(new Intent(hostActivity, CustomLoginActivity.class).putExtra("is_logout_or_switch_p", true));
                        requireActivity().finish();
                    }
                }.execute();
            }else {
                // Neither code mode nor sub-profiles: the user goes back to the playlist screen,
                // and this activity closes.
                hostActivity.startActivity(new Intent(hostActivity, UserPlaylistActivity.class).putExtra("is_logout_or_switch_p", true));
                requireActivity().finish();
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void openPlaylistFlow() {
        // Delegates to the shared switch logic with the host's main connection.
        CommonMethods.switchProfile(hostActivity, hostActivity.connectionInfo, remoteConfig);
    }

    /**
     * Runs in three steps: onPreExecute shows the spinner, doInBackground loads the profiles for
     * the host uid, and onPostExecute builds the grid and may open a profile automatically.
     */
    public final void loadConnections() {
        connectionList = new ArrayList<>();
        @SuppressLint("StaticFieldLeak") BackgroundTask<Void, Void> getDataTask = new BackgroundTask<Void, Void>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                // The list is recreated before loading, so the list from an earlier load is not
                // reused.
                connectionList = new ArrayList<>();
                noUserFoundLayout.setVisibility(View.GONE);
                connectionsGrid.setVisibility(View.GONE);
                playlistProgress.setVisibility(View.VISIBLE);
                playlistProgress.requestFocus();
            }

            @Override
            public Void doInBackground(Void... voids) {
                Void unused = null;
                // Only profiles sharing the host connection's uid are shown; a null result falls
                // into the "no user found" branch.
                connectionList = ContentRepository.init(hostActivity).getConnectionsByUid(hostActivity.connectionInfo.getUid());
                return unused;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                playlistProgress.setVisibility(View.GONE);
                if (connectionList != null && !connectionList.isEmpty()) {
                    Log.e("handleconnections:", "...............2.1:--->" + connectionList.size());
                    // The add-user button follows the remote limit alone, while the tile below
                    // also needs fewer than five profiles.
                    if (canAddMoreProfiles(remoteConfig, connectionList)) {
                        addNewUserLayout.setVisibility(View.VISIBLE);
                    } else {
                        addNewUserLayout.setVisibility(View.GONE);
                    }
                    // Both checks use the list before the tile is added. Example: limit "10" with
                    // 4 profiles gives a tile and 5 entries; with 5 profiles the button still
                    // shows but no tile is added.
                    if (connectionList.size() < 5 && canAddMoreProfiles(remoteConfig, connectionList)) {
                        ConnectionInfoModel connectionInfoModel = new ConnectionInfoModel();
                        connectionInfoModel.setFriendly_name(hostActivity.getResources().getString(R.string.add_profiles));
                        connectionInfoModel.setSub_profile_name(hostActivity.getResources().getString(R.string.add_profiles));
                        // The tile's icon is stored as the decimal string of a drawable resource
                        // id, not as a name.
                        connectionInfoModel.setSub_profile_ic_name(String.valueOf(R.drawable.bg_add_new_user));
                        connectionList.add(connectionInfoModel);
                    }
                    whoIsWatchingText.setVisibility(View.VISIBLE);
                    noUserFoundLayout.setVisibility(View.GONE);
                    connectionsGrid.setVisibility(View.VISIBLE);
                    // The long-press handler reads from connectionList by position, so it must be
                    // the same list the adapter received.
                    ConnectionListAdapter connectionsListAdapter = new ConnectionListAdapter(hostActivity, connectionList, new ConnectionListAdapter.ItemListener() {
                        @Override
                        public void onItemClick(ConnectionListAdapter.ViewHolder viewHolder, int position) {
                            onConnectionClick(position);
                        }

                        @Override
                        public void onItemLongClick(ConnectionListAdapter.ViewHolder viewHolder, int position) {
                            ConnectionInfoModel connectionInfoModel1 = connectionList.get(position);
                            showProfilePopup(viewHolder.itemView, connectionInfoModel1);
                        }
                    }, true);
                    // On TV the leanback grid is set to a single row; elsewhere a one-span
                    // horizontal GridLayoutManager gives the same row layout.
                    if (CommonMethods.isTelevision(hostActivity)) {
                        connectionsGrid.setNumRows(1);
                        connectionsGrid.setPreserveFocusAfterLayout(true);
                    } else {
                        RecyclerView.LayoutManager manager = new GridLayoutManager(hostActivity, 1, GridLayoutManager.HORIZONTAL, false);
                        connectionsGrid.setLayoutManager(manager);
                    }
                    connectionsGrid.setAdapter(connectionsListAdapter);
                    // Besides returning whether a default exists, this sets selectedConnection to
                    // the first profile flagged as default.
                    boolean isDefaultProfileFound = selectDefaultProfile(connectionList);
                    if (selectedConnection != null) {
                        Log.e(TAG, "onPostExecute: currentlySelectedSubProConnectionModel:" + selectedConnection.toString());
                    }
                    // A blocked account still sees the list but nothing opens automatically.
                    if (UtilMethods.isAccountBlocked(remoteConfig)) {
                        return;
                    }
                    // Auto-open needs the feature enabled, a default found and the host not in
                    // logout/switch or pending state. Otherwise the last-used profile is resumed
                    // only when no session is active and nothing is pending.
                    if (!UtilMethods.isSubUserProfileEnabled(remoteConfig) || !isDefaultProfileFound || selectedConnection == null || hostActivity.isLogoutOrSwitch || hostActivity.hasPendingFlag) {
                        if (!MyApplication.getInstance().getPrefManager().isSessionActive() && !hostActivity.hasPendingFlag) {
                            resumeLastProfile(connectionList);
                        }
                        return;
                    }

                    // 12 * 60 * 60 * 1000 = 43,200,000 ms. A profile updated 11 hours ago is
                    // marked online, one updated 13 hours ago is not, and -1 (never updated) is
                    // always offline.
                    if (selectedConnection.getLast_live_updated_time() != -1 && System.currentTimeMillis() - selectedConnection.getLast_live_updated_time() < 12 * 60 * 60 * 1000) {
                        selectedConnection.setOnline(true);
                    } else {
                        selectedConnection.setOnline(false);
                    }

                    // Code-mode profiles skip the server check. Portal profiles are verified by
                    // POST, and every other type, onestream included, goes straight to goNext
                    // here, unlike in onConnectionClick.
                    if (selectedConnection.getIscodemode() != null && selectedConnection.getIscodemode().equalsIgnoreCase("true")) {
                        goNext(selectedConnection);
                    } else if (selectedConnection.getType().equals("portal")) {
                        String url = selectedConnection.getDomain_url() + "/player_api.php";
                        UtilMethods.log("auth1234_", url);
                        // Remembered so loginCallback can rebuild a GET retry with the profile's
                        // username and password.
                        currentUrl = url;
                        new JsonRequestTask(hostActivity, JsonRequestTask.POST, url, null, loginCallback).execute();
                    } else {
                        goNext(selectedConnection);
                    }
                } else {
                    // No profiles: the grid is hidden and the empty-state layout, which opens
                    // screen 1 when clicked, is shown.
                    noUserFoundLayout.setVisibility(View.VISIBLE);
                    connectionsGrid.setVisibility(View.GONE);
                    whoIsWatchingText.setVisibility(View.GONE);
                }
            }
        };
        getDataTask.execute();
    }

    /**
     * Handles a grid tap: a locked entry sends the user to screen 1, code-mode and unknown types
     * go straight to goNext, and portal or onestream types are checked against their server first.
     */
    public final void onConnectionClick(int position) {
        selectedConnection = connectionList.get(position);
        if (selectedConnection != null) {
            if (ConnectionListAdapter.isLocked(selectedConnection, hostActivity)) {
                hostActivity.showFragment(1, null);
            } else {
                Log.e(TAG, "handleConnectionClick: called..........1:" + selectedConnection.toString());
                if (selectedConnection.getIscodemode() != null && selectedConnection.getIscodemode().equalsIgnoreCase("true")) {
                    goNext(selectedConnection);
                } else if (selectedConnection.getType().equals("portal")) {
                    String url = selectedConnection.getDomain_url() + "/player_api.php";
                    UtilMethods.log("auth1234_", url);
                    currentUrl = url;
                    new JsonRequestTask(hostActivity, JsonRequestTask.POST, url, null, loginCallback).execute();
                } else if (selectedConnection.getType().equals("onestream")) {
                    String url = selectedConnection.getDomain_url() + AppConstants.getStreamSuffix(selectedConnection);
                    UtilMethods.log("auth1234_", url);
                    currentUrl = url;
                    new JsonRequestTask(hostActivity, JsonRequestTask.GET, url, null, loginCallback).execute();
                } else {
                    goNext(selectedConnection);
                }
            }
        }
    }

    /**
     * Copies the DNS id, title, domain and resolve setting from the host connection onto the
     * sub-profile, so the sub-profile reaches the same server. It then saves both and, 200 ms
     * later, decides where to go.
     */
    public final void goNext(ConnectionInfoModel connectionInfoModelsub) {
        if (connectionInfoModelsub != null) {
            connectionInfoModelsub.setXstreamDNSID(hostActivity.connectionInfo.getXstreamDNSID());
            connectionInfoModelsub.setXstreamDNSTitle(hostActivity.connectionInfo.getXstreamDNSTitle());
            connectionInfoModelsub.setDomain_url(hostActivity.connectionInfo.getDomain_url());
            connectionInfoModelsub.setResolvebeforedomain(hostActivity.connectionInfo.getResolvebeforedomain());
            Log.e(TAG, "goNext: called............1" + connectionInfoModelsub.toString());
            // Chained saves: the host connection's last login is written first, and the
            // sub-profile is saved only when that task finishes.
            saveAndSelect(hostActivity.connectionInfo, true, connectionInfoModelsub);
            // Routing runs 200 ms later on the main looper; nothing here waits for the saves
            // started above to complete.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    ConnectionInfoModel connection = connectionInfoModelsub;

                    // The DNS sync receives the remote DNS array, or null when there is no remote
                    // config. Its callback gets a set that, when non-empty, is passed on to
                    // launchFetchForMediaTypes.
                    DnsSyncUtils.updateConnectionDns(hostActivity, connection, MyApplication.getRemoteConfig() != null ?  MyApplication.getRemoteConfig().getDnsArray() : null, null, set -> {
                        boolean needsFetch =true;
                        // Fetching is skipped only when the profile is online and the sync
                        // returned an empty set; that case opens the dashboard at once.
                        if (connection.isOnline() && set.isEmpty()) {
                            needsFetch = false;
                        }
                        Log.e(TAG, "goNext: called............4" + needsFetch);
                        if (!needsFetch) {
                            Log.e(TAG, "goNext: called............8:" + connection.toString());
                            if (hostActivity != null) {
                                Intent intent = new Intent(hostActivity, DashBoardActivity.class);
                                intent.putExtra("connectionInfoModel", connection);
                                hostActivity.startActivity(intent);
                                hostActivity.finish();
                            }
                        } else {
                            // Reached when the profile was not marked online, which happens for
                            // tapped profiles because onConnectionClick never sets the flag.
                            // Example: last-used profile, empty set, updated 2 hours ago:
                            // timestamps are refreshed, both records saved again, and the
                            // dashboard opens.
                            if (connection.isLast_sub_profile_login() && set.isEmpty() && connection.getLast_live_updated_time() != -1 && System.currentTimeMillis() - connection.getLast_live_updated_time() < 12 * 60 * 60 * 1000) {
                                // Already-fresh resume entry with no pending fetch — restore liveness state and open dashboard directly
                                Log.d(TAG, "SubProfileListFragment.goNext() [no fetch, already-fresh branch] uid=" + connection.getUid() + " name=" + connection.getFriendly_name());
                                connection.setLast_live_updated_time(System.currentTimeMillis());
                                hostActivity.connectionInfo.setLast_live_updated_time(System.currentTimeMillis());
                                saveAndSelect(hostActivity.connectionInfo, true, connection);
                                Intent intent = new Intent(hostActivity, DashBoardActivity.class);
                                intent.putExtra("connectionInfoModel", connection);
                                hostActivity.startActivity(intent);
                                hostActivity.finish();

                            } else if (!set.isEmpty()) {
                                // Media types reported by the sync are fetched by DnsSyncUtils,
                                // and this activity closes without opening the dashboard itself.
                                DnsSyncUtils.launchFetchForMediaTypes(hostActivity, connection, set);
                                hostActivity.finish();
                            } else if (connection.getLast_live_updated_time() != -1) {
                                Intent intent = new Intent(hostActivity, DashBoardActivity.class);
                                intent.putExtra("connectionInfoModel", connection);
                                hostActivity.startActivity(intent);
                                hostActivity.finish();
                            } else if (hostActivity.isCodeMode) {
                                goToFetchData(connection);
                            } else {
                                openFetchDataActivity(connection);
                            }
                        }
                    });
                }
            }, 200);
        }
    }

    /**
     * Saves a sub-profile off the main thread. When sub-user profiles are disabled, the default
     * flag is dropped first. Each of the four section comparisons clears its matching cached
     * preference when that section changed.
     */
    @SuppressLint("StaticFieldLeak")
    public final void saveSubProfile(ConnectionInfoModel connectionInfoModelSub, boolean dontSaveSelected) {
        new BackgroundTask<Void, Void>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public Void doInBackground(Void... nothing) {
                if (!UtilMethods.isSubUserProfileEnabled(remoteConfig)) {
                    connectionInfoModelSub.setIs_default_sub_login_profile(false);
                }

                ContentRepository.init(hostActivity).updateLastLoginPlaylist(connectionInfoModelSub);

                // These comparisons must run before the login data is copied from the host below;
                // after the copy the two records would always compare equal.
                if (isMember247Changed(connectionInfoModelSub)) {
                    MyApplication.getInstance().getPrefManager().setAdultCategoryCache("");
                }
                if (isLiveTvChanged(connectionInfoModelSub)) {
                    MyApplication.getInstance().getPrefManager().setRecordingCache("");
                }
                if (isMovieChanged(connectionInfoModelSub)) {
                    MyApplication.getInstance().getPrefManager().setNotificationCache("");
                }
                if (isShowChanged(connectionInfoModelSub)) {
                    MyApplication.getInstance().getPrefManager().setPluginCache("");
                }

                // The sub-profile always takes the host connection's code-login data before the
                // final write.
                connectionInfoModelSub.setCodelogindata(hostActivity.connectionInfo.getCodelogindata());

                ContentRepository.init(hostActivity).updateConnection(connectionInfoModelSub);
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
            }
        }.execute();
    }

    /**
     * Parses the code-login JSON of the host and the sub-profile and compares one section's url,
     * username and password case-insensitively. Any missing JSON, section or field throws inside
     * the try, which yields false, so that cache is kept.
     */
    public final boolean isMember247Changed(ConnectionInfoModel connectionInfoModelsub) {
        try {
            ConnectionInfoModel connectionInfoModel = hostActivity.connectionInfo;
            Gson gson = new Gson();
            ModelServerinfo response = gson.fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class);
            ModelServerinfo newresponse = gson.fromJson(connectionInfoModelsub.getCodelogindata(), ModelServerinfo.class);
            boolean is247uRLChanged = !response.getServerInfo().getJsonMember247().getUrl().equalsIgnoreCase(newresponse.getServerInfo().getJsonMember247().getUrl());
            boolean is247UserNameChanged = !response.getServerInfo().getJsonMember247().getUsername().equalsIgnoreCase(newresponse.getServerInfo().getJsonMember247().getUsername());
            boolean is247Password = !response.getServerInfo().getJsonMember247().getPassowrd().equalsIgnoreCase(newresponse.getServerInfo().getJsonMember247().getPassowrd());
            return (is247uRLChanged || is247UserNameChanged || is247Password);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same comparison as isMember247Changed, applied to the live TV section; a parse failure or
     * missing field yields false.
     */
    public final boolean isLiveTvChanged(ConnectionInfoModel connectionInfoModelsub) {
        try {
            ConnectionInfoModel connectionInfoModel = hostActivity.connectionInfo;
            Gson gson = new Gson();
            ModelServerinfo response = gson.fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class);
            ModelServerinfo newresponse = gson.fromJson(connectionInfoModelsub.getCodelogindata(), ModelServerinfo.class);
            boolean isLiveTvuRLChanged = !response.getServerInfo().getLivetv().getUrl().equalsIgnoreCase(newresponse.getServerInfo().getLivetv().getUrl());
            boolean isLiveTvUserNameChanged = !response.getServerInfo().getLivetv().getUsername().equalsIgnoreCase(newresponse.getServerInfo().getLivetv().getUsername());
            boolean isPassword = !response.getServerInfo().getLivetv().getPassowrd().equalsIgnoreCase(newresponse.getServerInfo().getLivetv().getPassowrd());
            return (isLiveTvuRLChanged || isLiveTvUserNameChanged || isPassword);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same comparison applied to the movie section; a mismatch in url, username or password,
     * ignoring case, returns true.
     */
    public final boolean isMovieChanged(ConnectionInfoModel connectionInfoModelsub) {
        try {
            ConnectionInfoModel connectionInfoModel = hostActivity.connectionInfo;
            Gson gson = new Gson();
            ModelServerinfo response = gson.fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class);
            ModelServerinfo newresponse = gson.fromJson(connectionInfoModelsub.getCodelogindata(), ModelServerinfo.class);
            boolean isMovieuRLChanged = !response.getServerInfo().getMovie().getUrl().equalsIgnoreCase(newresponse.getServerInfo().getMovie().getUrl());
            boolean isMovieUserNameChanged = !response.getServerInfo().getMovie().getUsername().equalsIgnoreCase(newresponse.getServerInfo().getMovie().getUsername());
            boolean isMoviePassword = !response.getServerInfo().getMovie().getPassowrd().equalsIgnoreCase(newresponse.getServerInfo().getMovie().getPassowrd());
            return (isMovieuRLChanged || isMovieUserNameChanged || isMoviePassword);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same comparison applied to the show section; it decides whether saveSubProfile clears the
     * plugin cache.
     */
    public final boolean isShowChanged(ConnectionInfoModel connectionInfoModelsub) {
        try {
            ConnectionInfoModel connectionInfoModel = hostActivity.connectionInfo;
            Gson gson = new Gson();
            ModelServerinfo response = gson.fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class);
            ModelServerinfo newresponse = gson.fromJson(connectionInfoModelsub.getCodelogindata(), ModelServerinfo.class);
            boolean isShowuRLChanged = !response.getServerInfo().getShow().getUrl().equalsIgnoreCase(newresponse.getServerInfo().getShow().getUrl());
            boolean isShowUserNameChanged = !response.getServerInfo().getShow().getUsername().equalsIgnoreCase(newresponse.getServerInfo().getShow().getUsername());
            boolean isShowPassword = !response.getServerInfo().getShow().getPassowrd().equalsIgnoreCase(newresponse.getServerInfo().getShow().getPassowrd());
            return (isShowuRLChanged || isShowUserNameChanged || isShowPassword);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Opens the first profile flagged as last logged in, if any. It sets selectedConnection first,
     * because openPortalConnection and openOneStreamConnection read that field instead of taking a
     * parameter.
     */
    public final void resumeLastProfile(List<ConnectionInfoModel> subConnectionmodel) {
        boolean hasFoundLastLoginProfile = false;
        ConnectionInfoModel lastLoginedConnectionInfoModel = null;
        if (subConnectionmodel != null && !subConnectionmodel.isEmpty()) {
            for (ConnectionInfoModel connectionInfoModel2 : subConnectionmodel) {
                if (connectionInfoModel2.isLast_sub_profile_login()) {
                    selectedConnection = connectionInfoModel2;
                    lastLoginedConnectionInfoModel = connectionInfoModel2;
                    hasFoundLastLoginProfile = true;
                    break;
                }
            }
        }
        if (!hasFoundLastLoginProfile || lastLoginedConnectionInfoModel == null) {
            return;
        }

        // Same 12-hour window as in loadConnections: for example, a profile updated 30 minutes ago
        // is marked online.
        if (lastLoginedConnectionInfoModel.getLast_live_updated_time() != -1 && System.currentTimeMillis() - lastLoginedConnectionInfoModel.getLast_live_updated_time() < 12 * 60 * 60 * 1000) {
            lastLoginedConnectionInfoModel.setOnline(true);
        } else {
            lastLoginedConnectionInfoModel.setOnline(false);
        }

        if (lastLoginedConnectionInfoModel.getIscodemode() != null && lastLoginedConnectionInfoModel.getIscodemode().equalsIgnoreCase("true")) {
            goNext(lastLoginedConnectionInfoModel);
        } else if (lastLoginedConnectionInfoModel.getType().equals("portal")) {
            openPortalConnection();
        } else if (lastLoginedConnectionInfoModel.getType().equals("onestream")) {
            openOneStreamConnection();
        } else {
            goNext(lastLoginedConnectionInfoModel);
        }
    }

    /**
     * Gives the selected profile the host's DNS settings and writes them to the database off the
     * main thread. Only after that write does it POST the credentials to player_api.php on the
     * updated domain.
     */
    public final void openPortalConnection() {
        selectedConnection.setXstreamDNSID(hostActivity.connectionInfo.getXstreamDNSID());
        selectedConnection.setXstreamDNSTitle(hostActivity.connectionInfo.getXstreamDNSTitle());
        selectedConnection.setDomain_url(hostActivity.connectionInfo.getDomain_url());
        selectedConnection.setResolvebeforedomain(hostActivity.connectionInfo.getResolvebeforedomain());
        BackgroundTask<Void, Void> dnsUpdateTask = new BackgroundTask<Void, Void>() {


            @Override
            public Void doInBackground(Void... voids) {
                ContentRepository.init(hostActivity).updateDnsInfo(selectedConnection);
                return null;
            }

            @Override
            public void onPostExecute(@Nullable Void nothing) {
                super.onPostExecute(nothing);
                String url = selectedConnection.getDomain_url() + "/player_api.php";
                UtilMethods.log("auth1234_", url);
                currentUrl = url;
                new JsonRequestTask(hostActivity, JsonRequestTask.POST, url, null, loginCallback).execute();

            }
        };
        dnsUpdateTask.execute();
    }

    /**
     * Same as openPortalConnection, but the request is a GET to the domain plus the onestream
     * suffix from AppConstants.
     */
    public final void openOneStreamConnection() {
        selectedConnection.setXstreamDNSID(hostActivity.connectionInfo.getXstreamDNSID());
        selectedConnection.setXstreamDNSTitle(hostActivity.connectionInfo.getXstreamDNSTitle());
        selectedConnection.setDomain_url(hostActivity.connectionInfo.getDomain_url());
        selectedConnection.setResolvebeforedomain(hostActivity.connectionInfo.getResolvebeforedomain());

        BackgroundTask<Void, Void> dnsUpdateTask = new BackgroundTask<Void, Void>() {

            @Override
            public Void doInBackground(Void... voids) {
                ContentRepository.init(hostActivity).updateDnsInfo(selectedConnection);
                return null;
            }

            @Override
            public void onPostExecute(@Nullable Void nothing) {
                super.onPostExecute(nothing);
                String url = selectedConnection.getDomain_url() + AppConstants.getStreamSuffix(selectedConnection);
                UtilMethods.log("auth1234_", url);
                currentUrl = url;
                new JsonRequestTask(hostActivity, JsonRequestTask.GET, url, null, loginCallback).execute();

            }
        };
        dnsUpdateTask.execute();
    }

    /**
     * Resolves the public IP and then posts the device-verification form. The remote check_ip URL
     * must be non-empty, not "#", and contain "http"; its JSON "ip" is then passed to a second
     * lookup built with the configured access key. An exception keeps whatever IP was resolved
     * before it, possibly null.
     */
    public final void resolveClientIp() {
        @SuppressLint("StaticFieldLeak") BackgroundTask<String, String> ipTask = new BackgroundTask<String, String>() {
            @Override
            public String doInBackground(String... arg0) {
                String resolvedIp = null;
                try {
                    HttpFetcher fetcher = new HttpFetcher();
                    if (!remoteConfig.getCheck_ip().equals("") && !remoteConfig.getCheck_ip().equals("#") && remoteConfig.getCheck_ip().contains("http")) {
                        String geo1 = fetcher.fetch(remoteConfig.getCheck_ip());
                        JSONObject jGeoResult1 = new JSONObject(geo1);
                        if (jGeoResult1.has("ip")) {
                            resolvedIp = jGeoResult1.getString("ip");
                        }
                        if (resolvedIp != null && !resolvedIp.equals("")) {
                            String geo2 = fetcher.fetch("http://api.ipstack.com/" + resolvedIp + "?access_key=" + remoteConfig.getIp_stack_key());
                            JSONObject jGeoResult2 = new JSONObject(geo2);
                            if (jGeoResult2.has("ip")) {
                                resolvedIp = jGeoResult2.getString("ip");
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "doInBackground: catch:" + e.getMessage());
                }
                return resolvedIp;
            }

            @Override
            public void onPostExecute(@Nullable String s) {
                super.onPostExecute(s);
                // A null result keeps the previous ipAddress, which starts as the loopback
                // address.
                if (s != null) {
                    ipAddress = s;
                }
                // Stored in fields because activeDeviceCallback builds its form from them instead
                // of taking arguments.
                activeDeviceCode = selectedConnection.getDeviceActiveCode();
                String verifyDeviceUrl = remoteConfig.getVerifyDevice();
                new JsonRequestTask(hostActivity, JsonRequestTask.POST, verifyDeviceUrl, null, activeDeviceCallback).execute();
            }
        };
        ipTask.execute();
    }

    @SuppressLint("StaticFieldLeak")
    public final boolean selectDefaultProfile(List<ConnectionInfoModel> subConnectionmodel) {
        if (subConnectionmodel != null && !subConnectionmodel.isEmpty()) {
            for (ConnectionInfoModel connectionInfoModelsub : subConnectionmodel) {
                if (connectionInfoModelsub.isIs_default_sub_login_profile()) {
                    selectedConnection = connectionInfoModelsub;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns false when the config or its limit is missing. Otherwise it compares the list size
     * to the parsed limit: limit "3" with 2 profiles is true, with 3 it is false. A non-numeric
     * limit throws NumberFormatException, which is not caught here.
     */
    public boolean canAddMoreProfiles(RemoteConfigModel appModel, List<ConnectionInfoModel> subProfileList) {
        if (appModel == null || StringUtils2.isEmpty(appModel.getSub_user_profile_max_limit())) {
            return false;
        }
        int maxLimit = Integer.parseInt(appModel.getSub_user_profile_max_limit());
        return subProfileList.size() < maxLimit;
    }

    @SuppressLint("StaticFieldLeak")
    public final void saveAndSelect(ConnectionInfoModel connectionInfoModel, boolean saveSelected, ConnectionInfoModel sub) {
        new BackgroundTask<Void, Void>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public Void doInBackground(Void... voids) {
                ContentRepository.init(hostActivity).updateLastLoginPlaylist(connectionInfoModel);
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                saveSubProfile(sub, false);
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    public final void goToFetchData(ConnectionInfoModel connectionInfoModel) {
        Log.e(TAG, "goToFetchDatacodemode: goToFetchDatacodemode:" + connectionInfoModel.toString());
        @SuppressLint("StaticFieldLeak") BackgroundTask<Void, Void> loadConnectionTask = new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                ContentRepository.init(hostActivity).deleteConnectionData(connectionInfoModel);
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                Intent intent = new Intent(hostActivity, FetchDataActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfoModel);
                intent.putExtra("media_type", "live");
                startActivity(intent);
                hostActivity.finish();
            }
        };
        loadConnectionTask.execute();
    }

    @SuppressLint("StaticFieldLeak")
    public final void openFetchDataActivity(ConnectionInfoModel connectionInfoModelSub) {
        @SuppressLint("StaticFieldLeak") BackgroundTask<Void, Void> loadConnectionTask = new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {

                UtilMethods.log("previouslyFavourite123_login123_model", String.valueOf(connectionInfoModelSub));
                UtilMethods.log("previouslyFavourite123_login123_", String.valueOf(ContentRepository.init(hostActivity).getBaseModels(connectionInfoModelSub.getUid()).size()));

                ContentRepository.init(hostActivity).deleteConnectionData(connectionInfoModelSub);
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                if (isAdded()) {
                    Intent intent = new Intent(hostActivity, FetchDataActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfoModelSub);
                    startActivity(intent);
                    hostActivity.finish();
                }
            }
        };
        loadConnectionTask.execute();
    }

    /**
     * Builds a long-press menu for one profile. The default-profile item appears only when
     * sub-user profiles are enabled and is worded by the profile's current flag. Edit, delete and
     * close always follow.
     */
    public final void showProfilePopup(final View anchorView, final ConnectionInfoModel connectionInfoModel) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        LayoutInflater layoutInflater = (LayoutInflater) hostActivity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = layoutInflater.inflate(R.layout.layout_popup, null);
        RecyclerView popupRecyclerView = layout.findViewById(R.id.recycler_popup);
        popupRecyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        // Focusable popup so a remote or keyboard can move through it; its width comes from a
        // dimension resource.
        popupWindow = new PopupWindow(layout, (int) hostActivity.getResources().getDimension(R.dimen.popup_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        final ArrayList<String> popupItems = new ArrayList<>();
        if (UtilMethods.isSubUserProfileEnabled(MyApplication.getRemoteConfig())) {
            if (connectionInfoModel.isIs_default_sub_login_profile()) {
                popupItems.add(hostActivity.getString(R.string.remove_as_default_profile));
            } else {
                popupItems.add(hostActivity.getString(R.string.set_as_default_profile));
            }
        } else {
            connectionInfoModel.isIs_default_sub_login_profile();
        }

        popupItems.add(hostActivity.getString(R.string.edit_profile));
        popupItems.add(hostActivity.getString(R.string.str_delete));
        popupItems.add(hostActivity.getString(R.string.popup_close));
        // Items are matched by comparing their text with the string resources, so each label must
        // stay distinct. Close matches nothing and only dismisses the popup.
        PopupMenuAdapter popupMenuAdapter = new PopupMenuAdapter(hostActivity, popupItems, (holder, position) -> {
            String selectedItem = popupItems.get(position);
            if (selectedItem.equals(hostActivity.getString(R.string.str_delete))) {
                // Entries of type "playlist" are recorded as "m3u"; every other type is recorded
                // as "xstream".
                if (connectionInfoModel.getType().equals("playlist"))
                    deleteProfileType = "m3u";
                else
                    deleteProfileType = "xstream";

                deleteProfileName = connectionInfoModel.getFriendly_name();
                deleteDomainUrl = connectionInfoModel.getDomain_url();
                deleteProfile(connectionInfoModel);
            } else if (selectedItem.equals(hostActivity.getString(R.string.set_as_default_profile))) {
                updateDefaultProfile(true, connectionInfoModel);
            } else if (selectedItem.equals(hostActivity.getString(R.string.remove_as_default_profile))) {
                updateDefaultProfile(false, connectionInfoModel);
            } else if (selectedItem.equals(hostActivity.getString(R.string.edit_profile))) {
                hostActivity.showFragment(3, connectionInfoModel);
            }
            popupWindow.dismiss();
        });
        popupRecyclerView.setAdapter(popupMenuAdapter);
        if (popupWindow != null && anchorView != null) {
            // Shown 100 px to the right and raised by half the anchor's height, for example -100
            // px for a 200 px tile.
            popupWindow.showAsDropDown(anchorView, 100, -(anchorView.getHeight() / 2));
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void deleteProfile(ConnectionInfoModel connectionInfoModel) {
        @SuppressLint("StaticFieldLeak") BackgroundTask<Void, Void> deleteTask = new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                ContentRepository.init(hostActivity).deleteSubProfile(deleteProfileName, deleteDomainUrl, connectionInfoModel.getSub_profile_name());
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                loadConnections();
            }
        };
        deleteTask.execute();
    }

    @SuppressLint("StaticFieldLeak")
    public final void updateDefaultProfile(boolean isDefault, ConnectionInfoModel connectionInfoModel) {
        @SuppressLint("StaticFieldLeak") BackgroundTask<Void, Void> updateTask = new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                List<ConnectionInfoModel> connectionInfoModelList = ContentRepository.init(hostActivity).getConnectionsByUid(hostActivity.connectionInfo.getUid());
                if (connectionInfoModelList != null && !connectionInfoModelList.isEmpty()) {
                    for (ConnectionInfoModel connectionInfoModel2 : connectionInfoModelList) {
                        connectionInfoModel2.setIs_default_sub_login_profile(false);
                        ContentRepository.init(hostActivity).updateConnection(connectionInfoModel2);
                    }
                }
                if (isDefault) {
                    connectionInfoModel.setIs_default_sub_login_profile(true);
                    ContentRepository.init(hostActivity).updateConnection(connectionInfoModel);
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (isDefault) {
                    Toast.makeText(hostActivity, "Default profile set successfully", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(hostActivity, "Default profile removed successfully", Toast.LENGTH_SHORT).show();
                }
                hostActivity.showFragment(2, null);
            }
        };
        updateTask.execute();
    }

    /**
     * One instance is reused for the first request and any retry, so error, status and
     * isDNSUpdated carry over between attempts. onResponse fills them and onSuccess reads them to
     * decide the outcome.
     */
    public ApiCallback loginCallback = new ApiCallback() {
        public String error = null;
        public String status = null;
        public boolean isDNSUpdated = false;

        @Override
        public void onStart() {
            // A new dialog is created on every start, including the start of a retry; earlier
            // paths dismiss the previous one before retrying.
            progressDialog = new ProgressDialog(hostActivity);
            progressDialog.setMessage(hostActivity.getString(R.string.str_checking));
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public void onSuccess() {
            UtilMethods.log("test123_", String.valueOf(error));
            if (error == null) {
                if (isDNSUpdated) {
                    // With a device code the flow continues through resolveClientIp and
                    // activeDeviceCallback; without one it goes straight to goNext.
                    if (!StringUtils2.isEmpty(selectedConnection.getDeviceActiveCode())) {
                        resolveClientIp();
                    } else {
                        try {
                            if (getContext() != null && progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        } finally {
                            // Inside finally so the profile still opens if dismissing the dialog
                            // throws.
                            goNext(selectedConnection);
                        }
                    }

                } else {
                    // No error recorded but the account was never confirmed active, for example
                    // after a null or unparsable response. The user sees an error and is sent to
                    // screen 2 with the pending flag set, which stops auto-open on the next load.
                    if (getContext() != null && progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(hostActivity, hostActivity.getString(R.string.str_error_account_no_longer_active), Toast.LENGTH_LONG).show();
                    error = null;
                    hostActivity.hasPendingFlag = true;
                    hostActivity.showFragment(2, null);
                }

            } else {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // First failure with a recorded URL: one GET retry with the credentials built into
                // the URL. currentUrl is cleared, so a second failure cannot retry again. Example:
                // the POST reports "Expired", the GET retries, and if it is still expired the
                // toast shows.
                if (fetchFailed && selectedConnection != null && !StringUtils2.isEmpty(currentUrl)) {
                    error = null;
                    fetchFailed = false;
                    String retryUrl = UtilMethods.buildRequestUrl(currentUrl, selectedConnection.getUsername(), selectedConnection.getPassword());
                    currentUrl = "";
                    new JsonRequestTask(hostActivity, JsonRequestTask.GET, retryUrl, null, loginCallback).execute();
                } else {
                    Toast.makeText(hostActivity, error, Toast.LENGTH_LONG).show();
                    error = null;
                    fetchFailed = false;
                    hostActivity.hasPendingFlag = true;
                    hostActivity.showFragment(2, null);
                }
            }
        }

        @Override
        public void onError(String s, int errorCode) {
            // Error codes 5 and 0 trigger one GET retry with credentials when none has happened
            // yet; any other code, or a second failure, shows the message and returns to screen 2.
            if ((errorCode == 5 || errorCode == 0) && !fetchFailed && currentUrl != null && !currentUrl.equalsIgnoreCase("") && selectedConnection != null) {
                fetchFailed = true;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                new JsonRequestTask(hostActivity, JsonRequestTask.GET, UtilMethods.buildRequestUrl(currentUrl, selectedConnection.getUsername(), selectedConnection.getPassword()), null, loginCallback).execute();
            } else {
                Log.e(TAG, "onError: called:" + s);
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toast.makeText(hostActivity, s, Toast.LENGTH_LONG).show();
                hostActivity.hasPendingFlag = true;
                hostActivity.showFragment(2, null);
            }
        }

        @Override
        public RequestBody getRequestBody() {
            // Multipart form carrying the selected profile's username and password.
            return new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("username", selectedConnection.getUsername()).addFormDataPart("password", selectedConnection.getPassword()).build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onStream(@NonNull InputStream inputStream) {
        }

        // Turns the server's user_info and server_info into an XstreamUserInfoModel. Only an
        // "Active" status saves it and marks success; every other outcome sets fetchFailed and an
        // error message for onSuccess.
        @Override
        public void onResponse(String responseString) {
            if (responseString != null) {
                try {
                    JSONObject response = new JSONObject(responseString);
                    if (response.has("user_info")) {
                        JSONObject jsonObjectUserInfo = response.getJSONObject("user_info");
                        if (jsonObjectUserInfo.has("status")) {
                            XstreamUserInfoModel loginAuth = new XstreamUserInfoModel();
                            if (jsonObjectUserInfo.has("username")) {
                                loginAuth.setUser_name(jsonObjectUserInfo.getString("username"));
                            }
                            if (jsonObjectUserInfo.has("status") && jsonObjectUserInfo.get("status") instanceof String) {
                                // Taken from the server only when it is a string; onestream
                                // profiles override it below based on the expiry date.
                                status = jsonObjectUserInfo.getString("status");
                                loginAuth.setAccount_status(jsonObjectUserInfo.getString("status"));
                            }

                            if (selectedConnection.isOneStream()) {
                                if (jsonObjectUserInfo.has("expire_at") && jsonObjectUserInfo.get("expire_at") instanceof String) {
                                    // Onestream expiry is parsed with a fixed UTC pattern and
                                    // stored in seconds. A date later than now in seconds gives
                                    // "Active", and any other date gives "Expired", whatever the
                                    // server reported.
                                    loginAuth.setExpiry_date(String.valueOf(UtilMethods.parseDateMillis(jsonObjectUserInfo.getString("expire_at"), "yyyy-MM-dd'T'HH:mm:ss+00:00") / 1000));
                                    if (UtilMethods.parseDateMillis(jsonObjectUserInfo.getString("expire_at"), "yyyy-MM-dd'T'HH:mm:ss+00:00") / 1000 > System.currentTimeMillis() / 1000) {
                                        status = "Active";
                                    } else {
                                        status = "Expired";
                                    }
                                }
                            } else {
                                if (jsonObjectUserInfo.has("exp_date") && jsonObjectUserInfo.get("exp_date") instanceof String) {
                                    loginAuth.setExpiry_date(jsonObjectUserInfo.getString("exp_date"));
                                }
                            }

                            if (jsonObjectUserInfo.has("is_trial")) {
                                String is_trial = jsonObjectUserInfo.getString("is_trial");
                                // "0" becomes "No"; any other value, including an empty string,
                                // becomes "Yes".
                                if (is_trial != null && is_trial.equalsIgnoreCase("0")) {
                                    loginAuth.setIs_trial("No");
                                } else {
                                    loginAuth.setIs_trial("Yes");
                                }

                            }
                            if (jsonObjectUserInfo.has("active_cons")) {
                                loginAuth.setActive_connection(jsonObjectUserInfo.getString("active_cons"));
                            }
                            if (jsonObjectUserInfo.has("created_at")) {
                                // Onestream creation dates are converted to epoch seconds like the
                                // expiry; other types keep the server's raw string.
                                if (selectedConnection.isOneStream()) {
                                    loginAuth.setCreated_at(String.valueOf(UtilMethods.parseDateMillis(jsonObjectUserInfo.getString("created_at"), "yyyy-MM-dd'T'HH:mm:ss+00:00") / 1000));
                                } else {
                                    loginAuth.setCreated_at(jsonObjectUserInfo.getString("created_at"));
                                }
                            }
                            if (jsonObjectUserInfo.has("max_connections")) {
                                loginAuth.setMax_connection(jsonObjectUserInfo.getString("max_connections"));
                            }
                            if (jsonObjectUserInfo.has("allowed_output_formats") && jsonObjectUserInfo.get("allowed_output_formats") instanceof JSONArray) {
                                ArrayList<String> allowed_output_formats_List = new ArrayList<>();
                                JSONArray allowed_output_formats = jsonObjectUserInfo.getJSONArray("allowed_output_formats");
                                for (int i = 0; i < allowed_output_formats.length(); i++) {
                                    String format = String.valueOf(allowed_output_formats.get(i));
                                    // Entries named "rtmp", in any case, are left out of the
                                    // format list.
                                    if (!format.equalsIgnoreCase("rtmp")) {
                                        allowed_output_formats_List.add(format);
                                    }
                                }
                            }

                            if (response.has("server_info")) {
                                JSONObject server_info = response.getJSONObject("server_info");
                                if (server_info.has("timezone")) {
                                    // The timezone is written both onto the selected profile and
                                    // into serverTimezone, as well as into the saved model.
                                    selectedConnection.setXstreamTimeZone(server_info.getString("timezone"));
                                    serverTimezone = server_info.getString("timezone");
                                    loginAuth.setTimezone(server_info.getString("timezone"));
                                }
                                if (server_info.has("url")) {
                                    loginAuth.setUrl(server_info.getString("url"));
                                }
                                if (server_info.has("port")) {
                                    loginAuth.setPort(server_info.getString("port"));
                                }
                                if (server_info.has("https_port")) {
                                    loginAuth.setHttps_port(server_info.getString("https_port"));
                                }
                                if (server_info.has("server_protocol")) {
                                    loginAuth.setServer_protocol(server_info.getString("server_protocol"));
                                }
                                if (server_info.has("rtmp_port")) {
                                    loginAuth.setRtmp_port(server_info.getString("rtmp_port"));
                                }
                                if (server_info.has("timestamp_now")) {
                                    loginAuth.setTimestamp_now(server_info.getString("timestamp_now"));
                                }
                                if (server_info.has("time_now")) {
                                    loginAuth.setTime_now(server_info.getString("time_now"));
                                }
                            }

                            // Only an "Active" status, case-insensitive, marks the login usable;
                            // the info is saved linked to the profile's parent profile id.
                            if (status.equalsIgnoreCase("Active")) {
                                isDNSUpdated = true;
                                loginAuth.setConnection_id(selectedConnection.getParent_profile_id());
                                ContentRepository.init(hostActivity).saveXstreamInfo(loginAuth);
                            } else {
                                fetchFailed = true;
                                error = hostActivity.getString(R.string.str_error_account_no_longer_active);
                            }
                        } else {
                            // user_info present but without a status field counts as an inactive
                            // account.
                            fetchFailed = true;
                            error = hostActivity.getString(R.string.str_error_account_no_longer_active);
                        }
                    } else {
                        // No user_info at all is reported with the generic unknown-error message.
                        fetchFailed = true;
                        error = hostActivity.getString(R.string.str_error_unknown);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    };

    /**
     * Handles the device-verification POST. Whether it succeeds or fails, the flow ends in goNext;
     * only the stored device code and the session flag depend on the outcome.
     */
    public ApiCallback activeDeviceCallback = new ApiCallback() {
        @Override
        public void onStart() {
            apiSuccess = false;
        }

        @Override
        public void onSuccess() {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (apiSuccess) {
                // Only a verified device has its code saved; a failed verification marks the
                // session active instead.
                MyApplication.getInstance().getPrefManager().saveActiveDeviceCode(activeDeviceCode);
            } else {
                // loadConnections checks this flag and skips resuming the last profile while it is
                // set.
                MyApplication.getInstance().getPrefManager().setSessionActive(true, "subprofile dataInterface onSuccess");
            }
            goNext(selectedConnection);
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {
            Log.e(TAG, "parseJson: called InputStream:" + inputStream);
        }

        @Override
        public void onError(@Nullable String s, int errorCode) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // A network or server error still opens the profile after marking the session active.
            MyApplication.getInstance().getPrefManager().setSessionActive(true, "subprofile dataInterface onerror");
            goNext(selectedConnection);
        }

        @Override
        public RequestBody getRequestBody() {
            // Form fields use the key names from LoginWithActiveDeviceFragment. ipAddress is
            // whatever resolveClientIp left, the loopback default when the lookup failed.
            RequestBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart(LoginWithActiveDeviceFragment.macAddressKey, DeviceIdentity.INSTANCE.getDeviceId())
                    .addFormDataPart(LoginWithActiveDeviceFragment.ipAddressKey, ipAddress)
                    .addFormDataPart(LoginWithActiveDeviceFragment.deviceTypeKey, DeviceInfoKt.getDeviceInfo())
                    .addFormDataPart(LoginWithActiveDeviceFragment.macTypeKey, DeviceInfoKt.getNetworkType(hostActivity))
                    .addFormDataPart(LoginWithActiveDeviceFragment.deviceCodeKey, activeDeviceCode)
                    .addFormDataPart(LoginWithActiveDeviceFragment.platformKey, "Android")
                    .addFormDataPart(LoginWithActiveDeviceFragment.appNameKey, hostActivity.getResources().getString(R.string.app_name))
                    .build();
            return requestBody;
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onResponse(@Nullable String responseString) {
            Log.e(TAG, "parseJson: called string:" + responseString);
            try {
                // Only a "success" value equal to "true", ignoring case, counts. Empty responses,
                // other values and parse errors all clear apiSuccess and the login-verified
                // preference.
                if (!StringUtils2.isEmpty(responseString)) {
                    JSONObject jsonObject = new JSONObject(responseString);
                    if (jsonObject.has("success") && jsonObject.getString("success").equalsIgnoreCase("true")) {
                        apiSuccess = true;
                    } else {
                        apiSuccess = false;
                        MyApplication.getInstance().getPrefManager().setLoginVerified(false);
                    }
                } else {
                    apiSuccess = false;
                    MyApplication.getInstance().getPrefManager().setLoginVerified(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                MyApplication.getInstance().getPrefManager().setLoginVerified(false);
                apiSuccess = false;
            }
        }
    };

    @Override
    public void onDestroyView() {
        // Dismissed here so an open profile menu does not outlive the fragment's view.
        super.onDestroyView();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }


}
