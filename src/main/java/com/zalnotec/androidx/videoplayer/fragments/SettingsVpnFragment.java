/*
 * Shows a VPN settings screen that loads a server list from the URL in the saved remote config,
 * lets the user pick a server and an auto or manual credential mode, and connects or disconnects.
 * onCreate caches the host activity, and onCreateView binds the views, registers a status
 * broadcast receiver and starts the list request, whose callback fills serverFiles and vpnModels.
 * The connect button saves the chosen key and asks for VPN consent; onActivityResult then
 * downloads the config in ConfigDownloadTask, and startVpnConnection hands it to OpenVpnApi with
 * credentials chosen by mode. Broadcasts and onResume compare the static
 * AppConstants2.lastServerKey with currentServerKey to decide whether the shown server is the
 * running one. Disconnect stops either the DNS service or the VPN through the OpenVPNService
 * binding that onResume creates and onPause releases.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.VpnService;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.VpnModel;
import com.zalnotec.androidx.videoplayer.services.DNSServices;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import de.blinkt.openvpn.OpenVpnApi;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VpnStatus;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiCallback;
import unnamed.AppConstants2;
import unnamed.BackgroundTask;
import unnamed.JsonRequestTask;
import androidx.annotation.Nullable;
import unnamed.PopupMenuAdapter;
import unnamed.StringUtils2;

public class SettingsVpnFragment extends Fragment implements View.OnClickListener {
    /**
     * Only broadcasts with this action reach statusReceiver, and handleStatusBroadcast reads the
     * "status" and "detailstatus" extras from them.
     */
    public static final String ACTION_VPN_STATUS = "de.blinkt.openvpn.VPN_STATUS";
    /**
     * Request code for the system VPN consent screen. onActivityResult acts only on this code, and
     * requestVpnPermission passes it directly when consent was already given.
     */
    public static final int REQUEST_VPN_PERMISSION = 70;
    public static final String TAG = "SettingsVpnFragment";
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    /**
     * Set from the local binder in onServiceConnected and set back to null on disconnect. stopVpn
     * checks it for null before use, so stopping works only while the binding is live.
     */
    public OpenVPNService vpnService;
    public BroadcastReceiver statusReceiver;
    /**
     * Loaded from preferences in registerStatusReceiver before fetchVpnList runs. It supplies the
     * list URL and the fallback credentials used in startVpnConnection.
     */
    public RemoteConfigModel remoteConfig;
    public boolean isPaused;
    /**
     * Parsed entries whose country is present and not JSON null. startVpnConnection scans them by
     * file URL to find per-server credentials.
     */
    public ArrayList<VpnModel> vpnModels;
    public boolean isAutoConnectEnabled = false;
    public SettingsFragmentActivity activity;
    /**
     * Maps each display key to its config file URL. It stays null until the first response is
     * parsed, and a duplicate key keeps only the last entry's file.
     */
    public HashMap<String, String> serverFiles;
    /**
     * Display key of the server last used for connect or for the auto-connect toggle. It must
     * match a serverFiles key for onActivityResult to find a URL, and isVpnActive compares it with
     * AppConstants2.lastServerKey.
     */
    public String currentServerKey;
    public TextView countryNameView;
    public TextView serverNameText;
    public TextView statusText;
    public ProgressBar progressBar, mainProgressBar;
    public TextView connectButton;
    public TextView disconnectButton;
    public LinearLayout mainLayout;
    public TextView noServerText;
    public RelativeLayout serverNameLayout;
    public LinearLayout autoModeLayout, manualModeLayout, autoConnectLayout;
    public TextView rememberAutoText, rememberManualText, autoConnectText;
    public PopupWindow popupWindow;
    /**
     * Set true only by a LEVEL_CONNECTED state and read by ConnectErrorTask to decide whether to
     * stop and report an error.
     */
    public boolean isConnected = false;
    /**
     * Together with isManualMode, mirrors the saved VPN mode: 1 is auto, 2 is manual, anything
     * else selects neither.
     */
    public boolean isAutoMode = false;
    public boolean isManualMode = false;
    public String firstParam;
    public String secondParam;
    /**
     * True only when bindService in onResume succeeded, so onPause unbinds only a binding that
     * exists.
     */
    public boolean isServiceBound = false;
    /**
     * Cancelled by resetVpnState when set.
     */
    public SettingsVpnFragment.ConnectErrorTask errorTask;
    /*Service Connection*/
    public ServiceConnection vpnServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            UtilMethods.log("vpn1234_", "onServiceConnected");
            OpenVPNService.LocalBinder binder = (OpenVPNService.LocalBinder) iBinder;
            vpnService = binder.getService();

        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            UtilMethods.log("vpn1234_", "onServiceDisconnected");
            vpnService = null;

        }
    };
    /**
     * Receives the server list request started by fetchVpnList. onStart hides the content and
     * shows the main spinner, onResponse parses the body into the two collections, and onSuccess
     * or onError swap the spinner for the list or the empty message.
     */
    public ApiCallback requestCallback = new ApiCallback() {
        @Override
        public void onResponse(String response) {
            // Both collections are rebuilt on every response, so a repeated fetch replaces the
            // previous list instead of merging into it. A body without "files" leaves them empty
            // rather than null.
            vpnModels = new ArrayList<>();
            serverFiles = Maps.newHashMap();
            try {
                JSONObject mainObject = new JSONObject(response);
                if (mainObject.has("files")) {
                    JSONArray fileArr = mainObject.getJSONArray("files");

                    // Example: {"country":"DE","city":"Berlin","file":"u"} gives the key "DE (
                    // Berlin )" mapped to "u". The same entry without a city gives the key "DE".
                    for (int i = 0; i < fileArr.length(); i++) {
                        JSONObject object = fileArr.getJSONObject(i);
                        VpnModel item = new VpnModel();
                        if (object.has("city")) {
                            item.setCity_name(object.getString("city"));
                        }
                        String country = null;
                        if (object.has("country")) {
                            country = object.getString("country");
                        }
                        item.setCountry_name(country);

                        if (object.has("file")) {
                            item.setFile(object.getString("file"));
                        }
                        if (object.has("username")) {
                            item.setUsername(object.getString("username"));
                        }
                        if (object.has("password")) {
                            item.setPassword(object.getString("password"));
                        }

                        new StringBuilder().append("parseJson: object.getString(\"country\"): ").append(country);
                        // JSONObject.isNull is true both for a missing "country" and for an
                        // explicit JSON null. Such entries are dropped from both collections even
                        // though an item was already built.
                        if (!object.isNull("country")) {
                            // A city that is absent, empty or the literal text "null" falls back
                            // to the country-only key.
                            if (!StringUtils2.isEmpty(item.getCity_name()) && item.getCity_name() != null && !item.getCity_name().equalsIgnoreCase("null")) {
                                serverFiles.put(item.getCountry_name() + " ( " + item.getCity_name() + " )", item.getFile());
                            } else {
                                serverFiles.put(item.getCountry_name(), item.getFile());
                            }
                            vpnModels.add(item);
                        }
                    }
                }

            } catch (JSONException e) {
                // On malformed JSON, the entries collected before the bad element stay in both
                // collections.
                e.printStackTrace();
            }


        }

        @Override
        public void onError(String message, int responseCode) {
            // A response can arrive after the fragment was detached. In that case the views are
            // left untouched.
            if (!isAdded()) {
                return;
            }
            mainProgressBar.setVisibility(View.GONE);
            noServerText.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {

        }

        @Override
        public void onStart() {
            mainLayout.setVisibility(View.GONE);
            noServerText.setVisibility(View.GONE);
            mainProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSuccess() {

            if (!isAdded()) {
                return;
            }
            mainProgressBar.setVisibility(View.GONE);

            // serverFiles is null only if no response has been parsed. An empty map still shows
            // the main layout, with no server preselected.
            if (serverFiles != null) {
                noServerText.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);
                List<String> listKeys = Lists.newArrayList(serverFiles.keySet());
                // A server is preselected only when none was restored in onResume. HashMap key
                // order is unspecified, so which key comes first is arbitrary. When the DNS
                // service is running, the label is replaced by a fixed text and the screen shows
                // the connected state with the disconnect button.
                if (currentServerKey == null && listKeys.size() > 0) {
                    serverNameText.setText(listKeys.get(0));
                    if (isDnsServiceRunning(requireActivity())) {
                        serverNameText.setText("1.1.1.1");
                        showStatusView(disconnectButton);
                        statusText.setText(R.string.state_connected);

                    }
                }

            } else {
                noServerText.setVisibility(View.VISIBLE);
                mainLayout.setVisibility(View.GONE);
            }


        }

        @Override
        public HashMap<String, String> getHeaders() {
            // No extra headers are supplied for this GET request.
            return null;
        }

        @Override
        public RequestBody getRequestBody() {
            // A GET sends no request body.
            return null;
        }
    };

    /**
     * The two arguments travel in the fragment's Bundle, so they survive recreation and are read
     * back in onCreate.
     */
    public static SettingsVpnFragment newInstance(String param1, String param2) {
        SettingsVpnFragment fragment = new SettingsVpnFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Matches with contains rather than equals, so a class name that merely starts with the
     * DNSServices canonical name, such as a nested class, also counts. On newer Android versions
     * getRunningServices reports only the calling app's own services, which is where DNSServices
     * runs.
     */
    public static boolean isDnsServiceRunning(Context context) {
        // Get the ActivityManager
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // Iterate through running services
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {

            // Check for the service class name
            if (service.service.getClassName().contains(DNSServices.class.getCanonicalName())) {
                // Stops at the first match. With no running services the loop never runs and the
                // method reports false.
                return true;
            }
        }

        // If the service is not in the list, it's stopped
        return false;
    }


    /**
     * Without a saved remote config no request is made and the layout keeps its inflated initial
     * state.
     */
    private void fetchVpnList() {
        if (remoteConfig != null) {
            // The callback's isAdded checks protect against this asynchronous request finishing
            // after the fragment has gone.
            new JsonRequestTask(activity, JsonRequestTask.GET, remoteConfig.getVpn_url(), null, requestCallback).execute();

        }
    }

    /**
     * Keeps exactly one of the progress bar, connect button and disconnect button visible by
     * hiding all three and then showing the one passed in.
     */
    public final void showStatusView(View sourceView) {
        progressBar.setVisibility(View.GONE);
        connectButton.setVisibility(View.GONE);
        disconnectButton.setVisibility(View.GONE);
        sourceView.setVisibility(View.VISIBLE);

    }

    /**
     * Restores the saved mode into the two selectable layouts and flags, then installs the click
     * handlers. A tap on auto saves mode 1 at once. A tap on manual only opens the credentials
     * dialog, and mode 2 is saved later by selectManualMode after valid input.
     */
    public final void initModeSelection() {
        if (MyApplication.getInstance().getPrefManager().getVpnMode() == 1) {
            autoModeLayout.setSelected(true);
            isAutoMode = true;
            manualModeLayout.setSelected(false);

        } else if (MyApplication.getInstance().getPrefManager().getVpnMode() == 2) {
            autoModeLayout.setSelected(false);
            manualModeLayout.setSelected(true);
            isAutoMode = false;
            isManualMode = true;

        } else {
            isAutoMode = false;
            isManualMode = false;
            autoModeLayout.setSelected(false);
            manualModeLayout.setSelected(false);
        }

        // Clears manual selection so the two mode layouts never show as selected together.
        autoModeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstance().getPrefManager().setVpnMode(1);

                if (manualModeLayout.isSelected()) {
                    manualModeLayout.setSelected(false);
                }
                isManualMode = false;
                autoModeLayout.setSelected(true);
                isAutoMode = true;

            }
        });

        manualModeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The manual layout is not marked selected here. If the dialog is cancelled, its
                // cancel handler restores the auto selection instead.
                isAutoMode = false;

                if (autoModeLayout.isSelected()) {
                    autoModeLayout.setSelected(false);
                }
                showCredentialsDialog();

            }
        });
        // Auto-connect state comes from preferences both at setup and on each tap, so the toggle
        // follows the stored value rather than a possibly stale field.
        isAutoConnectEnabled = MyApplication.getInstance().getPrefManager().isAutoConnect();
        autoConnectLayout.setSelected(isAutoConnectEnabled);
        autoConnectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAutoConnectEnabled = MyApplication.getInstance().getPrefManager().isAutoConnect();
                // Inverts the stored flag both in the view and in preferences. For example, stored
                // true gives a deselected layout and false saved.
                autoConnectLayout.setSelected(!isAutoConnectEnabled);
                MyApplication.getInstance().getPrefManager().setAutoConnect(!isAutoConnectEnabled);
                // Toggling auto-connect also records the server shown in the label as the
                // remembered server key.
                currentServerKey = serverNameText.getText().toString();
                new StringBuilder().append("onClick: currentServerKey:").append(currentServerKey);
                MyApplication.getInstance().getPrefManager().saveServerKey(currentServerKey);

            }
        });
    }

    /**
     * Runs only after the credentials dialog validated and saved its input. This is the only place
     * in this class that persists mode 2.
     */
    public final void selectManualMode() {
        MyApplication.getInstance().getPrefManager().setVpnMode(2);

        if (autoModeLayout.isSelected()) {
            autoModeLayout.setSelected(false);
        }
        isAutoMode = false;
        manualModeLayout.setSelected(true);
        isManualMode = true;
    }


    /**
     * The dialog is prefilled with the stored user name and password. Cancel reselects auto
     * without changing the saved mode. OK closes the dialog only when isCredentialsValid passes,
     * then saves the trimmed values and switches to manual mode.
     */
    public final void showCredentialsDialog() {
        final Dialog dialog = new Dialog(activity, R.style.ThemeDialog);
        dialog.setContentView(R.layout.dialog_vpn_userpass);
        final TextView mTvOk = (TextView) dialog.findViewById(com.fof.android.vlcplayer.R.id.btn_ok);
        TextView mTvNo = (TextView) dialog.findViewById(com.fof.android.vlcplayer.R.id.btn_cancel);

        final EditText userText = dialog.findViewById(R.id.et_user_name);

        final EditText passText = dialog.findViewById(R.id.et_pass);


        passText.setText(MyApplication.getInstance().getPrefManager().getVpnPassword());
        userText.setText(MyApplication.getInstance().getPrefManager().getVpnUserName());

        mTvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel does not clear isManualMode or the saved mode, so an earlier manual
                // choice stays in preferences.
                isAutoMode = true;

                if (!autoModeLayout.isSelected()) {
                    autoModeLayout.setSelected(true);
                }
                dialog.dismiss();
            }
        });
        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isCredentialsValid(userText, passText)) {
                    dialog.dismiss();
                    String user_name = userText.getText().toString().trim();
                    String password = passText.getText().toString().trim();

                    MyApplication.getInstance().getPrefManager().saveVpnUserName(user_name);
                    MyApplication.getInstance().getPrefManager().saveVpnPassword(password);
                    selectManualMode();
                }
            }
        });
        // Makes the dialog window fill the screen in both directions. It is set before show so the
        // first layout already uses it.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, setting that field's error
     * text. For example, user "a b" with an empty password fails on the empty password first. Any
     * space character is rejected, so the trim in the OK handler can only remove other whitespace
     * such as tabs.
     */
    public final boolean isCredentialsValid(EditText et_user_name, EditText et_pass) {
        if (et_user_name.getText().toString().length() <= 0) {
            et_user_name.setError("Please Enter Username");
            return false;
        }
        if (et_pass.getText().toString().length() <= 0) {
            et_pass.setError("Please Enter Password");
            return false;
        }

        if (et_user_name.getText().toString().contains(" ")) {
            et_user_name.setError(activity.getString(R.string.login_enter_user_namevalid));
            return false;
        }

        if (et_pass.getText().toString().contains(" ")) {
            et_pass.setError(activity.getString(R.string.login_enter_pass_valid));
            return false;
        }

        return true;
    }

    /**
     * Must run before registerStatusReceiver, because the list callback and broadcast handler
     * write to these views. initModeSelection comes last because it needs the mode layouts found
     * here.
     */
    private void initViews(View view) {

        countryNameView = view.findViewById(R.id.tv_vpn_country_name);
        serverNameText = view.findViewById(R.id.tv_vpn_server_name);
        progressBar = view.findViewById(R.id.progressBar);
        mainProgressBar = view.findViewById(R.id.progressBar_main);
        connectButton = view.findViewById(R.id.tv_btn_connect);
        disconnectButton = view.findViewById(R.id.tv_btn_disconnect);
        mainLayout = view.findViewById(R.id.ll_vpn_main);
        noServerText = view.findViewById(R.id.tv_vpn_no_server_found);
        statusText = view.findViewById(R.id.tv_vpn_status);
        serverNameLayout = view.findViewById(R.id.rl_server_name);
        autoModeLayout = view.findViewById(R.id.vpnmode_auto);
        manualModeLayout = view.findViewById(R.id.vpnmode_manual);
        autoConnectLayout = view.findViewById(R.id.autoconnect);
        rememberAutoText = view.findViewById(R.id.txt_remember_auto);
        rememberManualText = view.findViewById(R.id.txt_remember_manual);
        autoConnectText = view.findViewById(R.id.txt_auto_connect);


        serverNameLayout.setOnClickListener(this);
        serverNameText.setOnClickListener(this);
        connectButton.setOnClickListener(this);
        disconnectButton.setOnClickListener(this);
        initModeSelection();


    }

    /*Check VPN is Active*/
    private boolean isVpnActive() {
        UtilMethods.log("vpn1234_", "checkStatus");
        // The library's global active flag counts only when the server last started from this app
        // equals the one on this screen. After resetVpnState clears lastServerKey, this reports
        // false regardless of the service.
        if (AppConstants2.lastServerKey != null && AppConstants2.lastServerKey.equals(currentServerKey)) {
            UtilMethods.log("vpn12345_isVPNActive", String.valueOf(VpnStatus.isVPNActive()));

            return VpnStatus.isVPNActive();
        } else {
            return false;
        }
    }

    /**
     * Status updates are applied to the buttons and status line only for the active server on this
     * screen. A "NOPROCESS" detail starts a one-second delayed check, and the state is reset only
     * if the VPN is still inactive then.
     */
    private void handleStatusBroadcast(Context context, Intent intent) {
        String status = intent.getStringExtra("status");
        if (isVpnActive() && status != null) {
            // The "status" extra must be the exact name of a ConnectionStatus constant for valueOf
            // to resolve it.
            UtilMethods.log("vpn12345_", String.valueOf(ConnectionStatus.valueOf(status)));
            updateServerStatus(ConnectionStatus.valueOf(status));
            statusText.setText(VpnStatus.getLastCleanLogMessage(activity));
        }
        if ("NOPROCESS".equals(intent.getStringExtra("detailstatus"))) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!VpnStatus.isVPNActive()) {
                        resetVpnState();
                    }
                }
            }, TimeUnit.SECONDS.toMillis(1));
        }
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private void registerStatusReceiver() {
        // The remote config must be loaded before fetchVpnList, which needs its list URL.
        remoteConfig = MyApplication.getInstance().getPrefManager().getSavedRemoteConfig();
        statusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                handleStatusBroadcast(context, intent);
            }
        };
        // From API 33 a runtime receiver needs an export flag. RECEIVER_NOT_EXPORTED limits it to
        // broadcasts from this app, and older versions use the two-argument overload without the
        // flag.
        if (Build.VERSION.SDK_INT >= 33) {
            activity.registerReceiver(statusReceiver, new IntentFilter(ACTION_VPN_STATUS), Context.RECEIVER_NOT_EXPORTED);

        } else {
            activity.registerReceiver(statusReceiver, new IntentFilter(ACTION_VPN_STATUS));

        }
        // The list request starts only after the receiver is registered. onDestroyView unregisters
        // the receiver.
        fetchVpnList();
    }

    /**
     * Only LEVEL_CONNECTED sets isConnected true. LEVEL_NOTCONNECTED shows the connect button but
     * leaves isConnected as it was. Every other state shows the spinner and clears isConnected.
     */
    public final void updateServerStatus(ConnectionStatus connectionState) {
        // Update UI based on connection state
        UtilMethods.log("vpn1234_", "changeServerStatus");

        switch (connectionState) {
            default:
                showStatusView(progressBar);
                isConnected = false;
                break;
            case LEVEL_CONNECTED:
                isConnected = true;
                showStatusView(disconnectButton);
                break;
            case LEVEL_NOTCONNECTED:
                showStatusView(connectButton);
                break;
        }
    }

    /**
     * Returns the screen to the disconnected state. Clearing lastServerKey makes isVpnActive
     * report false until startVpnConnection sets it again. cancel(false) lets a running task
     * finish without interruption.
     */
    public final void resetVpnState() {
        // Reset UI and connection state
        UtilMethods.log("vpn1234_", "prepareStopVPN");

        isConnected = false;
        if (errorTask != null) {
            errorTask.cancel(false);
        }
        showStatusView(connectButton);
        statusText.setText(R.string.server_not_connected);
        AppConstants2.lastServerKey = null;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_vpn_server_name:
            case R.id.rl_server_name: {
                // The server picker opens only once a list has been parsed, with its keys copied
                // into an ArrayList for the popup adapter.
                if (serverFiles != null) {
                    List<String> list = Lists.newArrayList(serverFiles.keySet());
                    ArrayList<String> mylist = new ArrayList<>();
                    mylist.addAll(list);
                    showServerPopup(mylist, serverNameLayout);

                }
                break;
            }

            case R.id.tv_btn_connect: {


                // Connecting requires one mode layout to be selected. Otherwise only a toast is
                // shown.
                if (!autoModeLayout.isSelected() && !manualModeLayout.isSelected()) {
                    Toast.makeText(activity, "Please make sure you have selected any VPN Mode", Toast.LENGTH_LONG).show();

                } else {
                    // The key comes from the label text, so it must be a serverFiles key for
                    // onActivityResult to resolve a URL. Saving it to preferences lets the choice
                    // outlive the screen.
                    currentServerKey = serverNameText.getText().toString();
                    new StringBuilder().append("onClick: currentServerKey:").append(currentServerKey);
                    MyApplication.getInstance().getPrefManager().saveServerKey(currentServerKey);
                    requestVpnPermission();
                }


                break;
            }
            case R.id.tv_btn_disconnect: {
                // While the DNS service runs, disconnect targets it: it broadcasts
                // "ACTION_DEACTIVATE", resets the UI and stops the service. Otherwise it stops the
                // VPN.
                if (isDnsServiceRunning(requireActivity())) {

                    Intent intent = new Intent("ACTION_DEACTIVATE");
                    requireActivity().sendBroadcast(intent);
                    resetVpnState();
                    requireActivity().stopService(new Intent(requireActivity(), DNSServices.class));

                } else {
                    stopVpn();
                }
                break;
            }

            default:
                break;
        }

    }

    /**
     * The connected profile is marked disconnected first. The tunnel itself is stopped only if the
     * service is bound and has a management interface; otherwise only the profile flag changes.
     */
    public final void stopVpn() {
        UtilMethods.log("vpn1234_", "stopVpn");
        ProfileManager.setConntectedVpnProfileDisconnected(activity);

        if (vpnService != null) {
            if (vpnService.getManagement() != null) {
                // Ask the management interface to stop the VPN
                vpnService.getManagement().stopVPN(false);
            }

        }
    }


    /**
     * Only one popup exists at a time, because the previous one is dismissed first. The popup is
     * as wide as the anchor and drops below it. The true focusable flag lets a touch outside
     * dismiss it.
     */
    private void showServerPopup(ArrayList<String> serverNames, View selected_text_view) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        LayoutInflater layoutInflater
                = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.layout_popup, null);
        RecyclerView recyclerView = (RecyclerView) popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        popupWindow = new PopupWindow(
                popupView,
                selected_text_view.getWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);

        recyclerView.setAdapter(new PopupMenuAdapter(activity, serverNames, new PopupMenuAdapter.OnOptionClickListener() {
            @Override
            public void onOptionClick(PopupMenuAdapter.IssueItemHolder mHolder, int position) {

                // Picking an entry only changes the label. currentServerKey is updated from the
                // label later, on connect or on the auto-connect toggle.
                String selectedServer = serverNames.get(position);
                serverNameText.setText(selectedServer);
                popupWindow.dismiss();

            }


        }));
        if (popupWindow != null)
            popupWindow.showAsDropDown(selected_text_view, 0, 0);
    }

    /**
     * Downloads the chosen config file off the UI thread while a progress dialog shows. It then
     * starts the connection from onPostExecute on the UI thread, or shows a toast when nothing was
     * read.
     */
    @SuppressLint("StaticFieldLeak")
    public class ConfigDownloadTask extends BackgroundTask<Void, Void> {

        public ProgressDialog progressDialog;
        public int attempts = 0;
        public String fileUrl;
        public String content = "";

        public ConfigDownloadTask(String file_url) {
            fileUrl = file_url;
            // The URL is saved to preferences before the download, so it is stored even when the
            // download fails.
            MyApplication.getInstance().getPrefManager().setVpnFileUrl(fileUrl);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(activity);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Getting data from server...");
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... voids) {

            UtilMethods.log("filter123_doInBackground", "doInBackground");
            try {
                URL url = new URL(fileUrl);
                HttpURLConnection connection =
                        (HttpURLConnection) url.openConnection();
                connection.connect();
                int status = connection.getResponseCode();
                UtilMethods.log("app1234_status", String.valueOf(status));
                // Only an HTTP 200 response is read. Any other status leaves content empty, which
                // onPostExecute reports as an error.
                if (status == HttpURLConnection.HTTP_OK) {
                    connection.getContentLength();
                    // The body is read through a fresh url.openStream() stream, not through the
                    // connection opened above.
                    InputStream input = new BufferedInputStream(url.openStream(), 8192);
                    BufferedReader inputS = new BufferedReader(new InputStreamReader(input));

                    String line;
                    while ((line = inputS.readLine()) != null) {
                        // Each line is appended with "\n", so the line structure of the config
                        // text is kept for the VPN library.
                        content += line + "\n";
                    }


                }
            } catch (IOException e) {
                // An IOException, including a MalformedURLException from a null or bad URL, leaves
                // content as read so far, often empty.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // TextUtils.isEmpty is true for the initial empty content, so a failed or empty
            // download ends in the toast.
            if (!TextUtils.isEmpty(content)) {

                startVpnConnection(content, fileUrl);
            } else {

                Toast.makeText(activity, "Something went wrong in vpn connection.....", Toast.LENGTH_LONG).show();

            }
        }
    }

    /**
     * Does no background work. Its onPostExecute stops the VPN and shows a server error toast when
     * no LEVEL_CONNECTED state has set isConnected.
     */
    @SuppressLint("StaticFieldLeak")
    public class ConnectErrorTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (!isConnected) {
                stopVpn();
                Toast.makeText(activity, activity.getString(R.string.vpn_server_error), Toast.LENGTH_LONG).show();

            }
        }
    }

    /**
     * VpnService.prepare returns an Intent when the user must still grant VPN consent and null
     * when consent already exists. In the null case onActivityResult is called directly with
     * RESULT_OK, so both paths reach the same download step.
     */
    private void requestVpnPermission() {
        UtilMethods.log("vpn1234_", "startVpn");

        Intent intent = VpnService.prepare(activity);

        if (intent != null) {
            // Ask for VPN permission
            VpnStatus.updateStateString("USER_VPN_PERMISSION", "", R.string.state_user_vpn_permission, ConnectionStatus.LEVEL_WAITING_FOR_USER_INPUT);
            try {
                startActivityForResult(intent, REQUEST_VPN_PERMISSION);
            } catch (ActivityNotFoundException ane) {
                VpnStatus.logError(R.string.no_vpn_support_image);
            }

        } else {
            onActivityResult(REQUEST_VPN_PERMISSION, Activity.RESULT_OK, null);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_settings_vpn, container, false);
        // Views must be bound before registerStatusReceiver, whose request callbacks update them.
        initViews(view);
        registerStatusReceiver();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so every view creation registers once and
        // every view destruction unregisters once.
        activity.unregisterReceiver(statusReceiver);
        // A popup still showing when the view goes away is dismissed here.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        UtilMethods.log("vpn1234_", "onPause");
        isPaused = true;
        // Clearing the flag before unbinding keeps a later onPause from unbinding a second time.
        if (isServiceBound) {
            isServiceBound = false;
            requireActivity().unbindService(vpnServiceConnection);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        UtilMethods.log("vpn1234_", "onResume");
        isPaused = false;
        // lastServerKey is static, so it still holds the server started earlier when the screen is
        // recreated. That server is shown again and saved as the current key.
        if (AppConstants2.lastServerKey != null) {
            currentServerKey = AppConstants2.lastServerKey;
            MyApplication.getInstance().getPrefManager().saveServerKey(currentServerKey);
            new StringBuilder().append("onResume: currentServerKey:").append(currentServerKey);
            // If the last stored server exists, select it
            serverNameText.setText(currentServerKey);
        }
        // Bind to the VPN service
        Intent intent = new Intent(activity, OpenVPNService.class);
        // Binding uses this action with BIND_AUTO_CREATE, and onServiceConnected receives the
        // local binder. The result is kept so that onPause unbinds only a successful binding.
        intent.setAction("de.blinkt.openvpn.START_SERVICE");
        isServiceBound = requireActivity().bindService(intent, vpnServiceConnection, Context.BIND_AUTO_CREATE);

        boolean isActive = isVpnActive();
        // An active VPN is shown as connected at once and rechecked after one second. If it has
        // stopped by then, lastServerKey is cleared and the disconnected state is shown.
        if (isActive) {
        /*Refresh State*/
            showStatusView(disconnectButton);
            statusText.setText(R.string.state_connected);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isVpnActive()) {
                        AppConstants2.lastServerKey = null;
                        showStatusView(connectButton);
                        statusText.setText(R.string.server_not_connected);
                    } else {
                        showStatusView(disconnectButton);
                        statusText.setText(R.string.state_connected);
                    }
                }
            }, TimeUnit.SECONDS.toMillis(1));

        } else {
            showStatusView(connectButton);
            statusText.setText(R.string.server_not_connected);

        }
    }

    /**
     * lastServerKey is set first so status broadcasts for this connection pass the isVpnActive
     * check. Connecting requires non-empty remote-config credentials even when per-server
     * credentials will be used. Otherwise a toast is shown and lastServerKey stays set. Any
     * exception from the start call is caught and reported with a toast.
     */
    public final void startVpnConnection(String config, String file_url) {
        AppConstants2.lastServerKey = currentServerKey;
        if (remoteConfig.getVpn_user_name().trim().equalsIgnoreCase("") || remoteConfig.getVpn_password().equalsIgnoreCase("")) {

            Toast.makeText(activity, "Something went wrong, Couldn't Connect Vpn... ", Toast.LENGTH_LONG).show();
        } else {
            try {
                UtilMethods.log("vpn1234_config", String.valueOf(config));
                if (isManualMode) {
                    MyApplication.getInstance().getPrefManager().setVpnUserName("");
                    MyApplication.getInstance().getPrefManager().setVpnPassword("");
                    UtilMethods.log("vpn1234_getVpn_user_name manual:", String.valueOf(MyApplication.getInstance().getPrefManager().getVpnUserName()));

                    OpenVpnApi.startVpn(activity, config, MyApplication.getInstance().getPrefManager().getVpnUserName(), MyApplication.getInstance().getPrefManager().getVpnPassword());

                } else {

                    UtilMethods.log("vpn1234_getVpn_user_name", String.valueOf(remoteConfig.getVpn_user_name().trim()));
                    // Auto mode looks for the server whose file matches file_url, ignoring case.
                    // Per-server credentials are used only when both its user name and password
                    // are non-empty; otherwise the trimmed remote-config credentials are used.
                    if (vpnModels != null && !vpnModels.isEmpty()) {
                        VpnModel selectedServer = null;
                        for (VpnModel item : vpnModels) {
                            if (item.getFile().equalsIgnoreCase(file_url)) {
                                selectedServer = item;
                                break;
                            }
                        }
                        if (selectedServer != null && !StringUtils2.isEmpty(selectedServer.getPassword()) && !StringUtils2.isEmpty(selectedServer.getUsername())) {
                            // Per-server credentials are also written to preferences, while the
                            // fallback branches store empty strings instead.
                            MyApplication.getInstance().getPrefManager().setVpnUserName(selectedServer.getUsername());
                            MyApplication.getInstance().getPrefManager().setVpnPassword(selectedServer.getPassword());
                            OpenVpnApi.startVpn(activity, config, selectedServer.getUsername(), selectedServer.getPassword());

                        } else {
                            MyApplication.getInstance().getPrefManager().setVpnUserName("");
                            MyApplication.getInstance().getPrefManager().setVpnPassword("");
                            OpenVpnApi.startVpn(activity, config, remoteConfig.getVpn_user_name().trim(), remoteConfig.getVpn_password().trim());

                        }

                    } else {
                        MyApplication.getInstance().getPrefManager().setVpnUserName("");
                        MyApplication.getInstance().getPrefManager().setVpnPassword("");
                        OpenVpnApi.startVpn(activity, config, remoteConfig.getVpn_user_name().trim(), remoteConfig.getVpn_password().trim());


                    }
                }
            } catch (Exception e) {
                Toast.makeText(activity, "Error occured", Toast.LENGTH_LONG).show();

            }

        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UtilMethods.log("vpn1234_", "onActivityResult");

        // Acts only on successful consent for this request code. A key missing from serverFiles
        // yields a null URL, which the download task ends with the error toast.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_VPN_PERMISSION) {
            String fileUrl = serverFiles.get(currentServerKey);
            UtilMethods.log("filepath123_", String.valueOf(fileUrl));
            new SettingsVpnFragment.ConfigDownloadTask(fileUrl).execute();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a SettingsFragmentActivity; any other host makes this cast throw
        // ClassCastException. The cached activity serves as the Context in all other methods.
        activity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            firstParam = getArguments().getString(ARG_PARAM1);
            secondParam = getArguments().getString(ARG_PARAM2);
        }
    }


}
