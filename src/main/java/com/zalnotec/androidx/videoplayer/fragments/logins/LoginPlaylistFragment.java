/*
 * Collects a playlist name, playlist URL and optional EPG URL on a login screen, checks them and
 * saves them as a new local connection. A tap on the add button runs validateInputs, then
 * checkPlaylistExists loads the saved connections off the UI thread and rejects a name that
 * matches one of them. Otherwise loadPlaylistFromUrl adds a scheme to the URL and starts
 * LoadM3uTask. That task may first pass every existing connection to updateConnectionAdd, then
 * writes the new one and records the login type. With a signed-in user it then posts the playlist
 * online through uploadCallback before the playlist screen opens. The playlistName and playlistUrl
 * fields carry the values between these steps, and activity is set in onCreate before any of them
 * run.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.PlaylistLoginActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.OnlineUserModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiCallback;
import unnamed.ApiRequests;
import unnamed.BackgroundTask;
import unnamed.DeviceInfoKt;
import unnamed.JsonRequestTask;
import androidx.annotation.Nullable;
import unnamed.ProfileStore;
import okhttp3.RequestBody;
import unnamed.StringChecks;

/**
 * The fragment is the click listener for both buttons, and the selected state of sfLinear serves
 * as the default-profile checkbox.
 */
public class LoginPlaylistFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "LoginPlaylistFragment";
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    /**
     * These values are written into every new connection; epgUrl is replaced only when the EPG
     * field is non-empty.
     */
    public String epgUrl = "";
    public String vodUrl = "";
    public String epgMode = "Normal";
    public String epgOffset = "0";
    public String groupChannelNumbering = "Yes";
    public long expireDate = -1;

    /**
     * The singleton is fetched in onCreate and used after saving to record the login type.
     */
    public ProfileStore typeManager;

    public String mParam1;
    public String mParam2;

    public EditText etPlaylistName, etPlaylistUrl, etEpgXmlUrl;
    public TextView addPlaylistButton;
    public TextView showPlaylistButton;
    /**
     * Filled in loadPlaylistFromUrl, so the save, the duplicate-free insert and the upload body
     * all use the same name and URL even if the fields are edited meanwhile.
     */
    public String playlistName;
    public String playlistUrl;
    public ProgressBar progressBar;
    /**
     * Cast in onCreate, so this fragment must be hosted by PlaylistLoginActivity or the cast
     * throws ClassCastException.
     */
    public PlaylistLoginActivity activity;
    public LinearLayout sfLinear, defaultProfileLayout;
    public TextView rememberText;
    public OnlineUserModel userModel;

    public LoginPlaylistFragment() {
        // Required empty public constructor
    }

    /**
     * Both strings go into the arguments bundle so they survive fragment recreation; onCreate
     * reads them back.
     */
    public static LoginPlaylistFragment newInstance(String param1, String param2) {
        LoginPlaylistFragment fragment = new LoginPlaylistFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    private void bindViews(View rootView) {

        etPlaylistName = rootView.findViewById(R.id.et_playlist_name);
        etPlaylistUrl = rootView.findViewById(R.id.et_playlist_url);
        etEpgXmlUrl = rootView.findViewById(R.id.et_epgxml_url);
        addPlaylistButton = rootView.findViewById(R.id.btn_add_playlist);
        showPlaylistButton = rootView.findViewById(R.id.btn_show_playlist);
        progressBar = rootView.findViewById(R.id.progress_m3u);
        defaultProfileLayout = rootView.findViewById(R.id.ll_default_profile_selection);
        sfLinear = rootView.findViewById(R.id.sf_linear);
        rememberText = rootView.findViewById(R.id.txt_remember);
        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
        // The legal text is shown only when remote config supplies a non-empty message and
        // UtilMethods allows it for this activity; Html.fromHtml renders its markup.
        if (!StringChecks.isNullOrEmpty(remoteConfigModel.getLegal_msg()) && UtilMethods.canShowLegalMsg(activity)) {
            TextView textView = rootView.findViewById(R.id.txtLegalMsg);
            textView.setText(Html.fromHtml(remoteConfigModel.getLegal_msg()));
        }
        addPlaylistButton.setOnClickListener(this);
        showPlaylistButton.setOnClickListener(this);

        // The focus order follows the visible layout: with the default-profile row shown, focus
        // moves down from the EPG field to that row, otherwise straight to the add button.
        if (UtilMethods.isDefaultProfileEnabled(MyApplication.getRemoteConfig())) {
            defaultProfileLayout.setVisibility(View.VISIBLE);
            rememberText.setOnClickListener(view -> toggleRememberSelection(view));
            sfLinear.setOnClickListener(view -> toggleSfLinearSelection(view));
            etEpgXmlUrl.setNextFocusDownId(R.id.sf_linear);
        } else {
            etEpgXmlUrl.setNextFocusDownId(R.id.btn_add_playlist);
            defaultProfileLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Toggle the checkbox when clicking the "Remember" text view.
     */
    private void toggleRememberSelection(View view) {
        // The label and the row both flip the same selected flag, so a tap on either toggles one
        // shared value; the view argument is not used.
        sfLinear.setSelected(!sfLinear.isSelected());
    }

    /**
     * Toggle the checkbox when clicking the checkbox itself.
     */
    private void toggleSfLinearSelection(View view) {
        sfLinear.setSelected(!sfLinear.isSelected());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Nothing is saved when validation fails; the error is already shown on the offending
        // field.
        if (id == R.id.btn_add_playlist) {
            DeviceInfoKt.getAnalytics().logEvent(this, "add playlist");
            if (validateInputs()) {
                DeviceInfoKt.touchAppName("Login With M3u Portal", activity);
                checkPlaylistExists();
            }
        } else if (id == R.id.btn_show_playlist) {
            DeviceInfoKt.getAnalytics().logEvent(this, "show pl");
            openPlaylistScreen();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        typeManager = ProfileStore.Companion.getInstance();
        // Must happen before onCreateView, since bindViews and every later step use activity.
        activity = (PlaylistLoginActivity) getActivity();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_login_playlist_fragment, container, false);
        bindViews(rootView);
        // The online user is read once per view creation and later decides whether the playlist is
        // uploaded.
        loadUserModel();
        DeviceInfoKt.getAnalytics().logEvent("LOGIN ", "Login With M3u Portal");
        return rootView;
    }

    private void loadUserModel() {
        userModel = MyApplication.getInstance().getPrefManager().getOnlineUser();
    }

    @SuppressLint("StaticFieldLeak")
    public final void checkPlaylistExists() {
        // Connections are read in the background, but the name comparison runs in onPostExecute
        // because it reads the EditText and shows errors.
        new BackgroundTask<Void, Void>() {
            List<ConnectionInfoModel> existingConnections;
            ArrayList<String> existingNames;

            @Override
            public Void doInBackground(Void... voids) {
                existingConnections = ContentRepository.init(activity).getAllConnections();
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // With no saved connections there is no name to clash with, so saving starts at
                // once.
                if (existingConnections == null || existingConnections.isEmpty()) {
                    loadPlaylistFromUrl();
                    return;
                }

                existingNames = new ArrayList<>();
                for (ConnectionInfoModel info : existingConnections)
                    existingNames.add(info.getFriendly_name());

                if (existingNames == null || existingNames.isEmpty()) {
                    loadPlaylistFromUrl();
                    return;
                }

                // Validation: should display an error if a playlist already exists in the profile.
                for (String item : existingNames) {
                    // The match ignores case but not spaces: "Sports" blocks "sports", while
                    // "Sports " passes. The first match sets the error, shows a toast and stops.
                    if (item.equalsIgnoreCase(etPlaylistName.getText().toString())) {
                        etPlaylistName.setError(activity.getString(R.string.already_playlist_exist_error));
                        etPlaylistName.requestFocus();
                        Toast.makeText(activity, "" + activity.getString(R.string.already_playlist_exist_error), Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                loadPlaylistFromUrl();

            }
        }.execute();
    }

    public final void loadPlaylistFromUrl() {
        String tempPlaylistUrl = etPlaylistUrl.getText().toString();

        if (!tempPlaylistUrl.contains("http://") && !tempPlaylistUrl.contains("https://")) {
            tempPlaylistUrl = "http://" + tempPlaylistUrl;
        }
        playlistName = etPlaylistName.getText().toString();
        playlistUrl = tempPlaylistUrl;
        new LoadM3uTask().execute();
    }

    public final void openPlaylistScreen() {
        activity.showFragment(2);
    }

    @SuppressLint("StaticFieldLeak")
    public class LoadM3uTask extends BackgroundTask<Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Hiding the add button while the task runs stops a second tap from starting another
            // save; the progress bar takes focus so remote-control navigation stays on screen.
            addPlaylistButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.requestFocus();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Only when the option is enabled and the checkbox is selected, each stored connection
            // is passed to updateConnectionAdd with false before the new connection is written.
            if (UtilMethods.isDefaultProfileEnabled(MyApplication.getRemoteConfig()) &&
                    sfLinear.isSelected()) {
                List<ConnectionInfoModel> connectionInfoModelList = ContentRepository.init(activity).getAllConnections();
                if (connectionInfoModelList != null && !connectionInfoModelList.isEmpty())
                    for (ConnectionInfoModel item : connectionInfoModelList)
                        ContentRepository.init(activity).updateConnectionAdd(item, false);
            }
            addPlaylistToLocalDatabase();
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The login type is recorded once the local save is done, whether or not an upload
            // follows.
            typeManager.setLoginType("M3U");

            // Upload the playlist to the online database when a user is logged in.
            if (userModel != null && userModel.getUserId() != null
                    && activity.remoteConfig != null) {
                UtilMethods.log("online123_add_m3u", String.valueOf(activity.remoteConfig.getOnlineAddM3uList()));
                new JsonRequestTask(activity, JsonRequestTask.POST,
                        activity.remoteConfig.getOnlineAddM3uList(),
                        null,
                        uploadCallback).execute();
            } else {
                Toast.makeText(activity, "Playlist added successfully.", Toast.LENGTH_SHORT).show();
                openPlaylistScreen();
            }
        }
    }

    public final boolean validateInputs() {
        if (etPlaylistName.getText().toString().length() <= 0) {
            etPlaylistName.setError(activity.getString(R.string.login_enter_friendly_name));
            etPlaylistName.requestFocus();
            return false;
        } else if (etPlaylistUrl.getText().toString().contains(" ")
                || !etPlaylistUrl.getText().toString().contains(".")
                || !etPlaylistUrl.getText().toString().contains(":")) {
            etPlaylistUrl.setError(activity.getString(R.string.login_enter_valid_url));
            etPlaylistUrl.requestFocus();
            return false;
        } else if (etPlaylistUrl.getText().toString().length() <= 0) {
            etPlaylistUrl.setError(activity.getString(R.string.login_enter_valid_url));
            etPlaylistUrl.requestFocus();
            return false;
        } else if (!etPlaylistUrl.getText().toString().contains("http")) {
            etPlaylistUrl.setError(activity.getString(R.string.str_error_url_contain_http));
            etPlaylistUrl.requestFocus();
            return false;
        }
        return true;
    }

    public final void addPlaylistToLocalDatabase() {
        // The EPG URL is optional; when the field is empty epgUrl keeps the value the field
        // already holds, which starts as an empty string.
        if (!etEpgXmlUrl.getText().toString().equals("")) {
            String tempEpgUrl = etEpgXmlUrl.getText().toString();

            if (!tempEpgUrl.contains("http://") && !tempEpgUrl.contains("https://")) {
                tempEpgUrl = "http://" + tempEpgUrl;
            }

            epgUrl = tempEpgUrl;

        }
        new StringBuilder().append("addPlaylistToLocalDatabase: et_epgxml_url:").append(epgUrl);
        ConnectionInfoModel connectionInfoModel = new ConnectionInfoModel();
        connectionInfoModel.setFriendly_name(playlistName);
        connectionInfoModel.setDomain_url(UtilMethods.toDomainUrl(playlistUrl));
        connectionInfoModel.setEpg_url(epgUrl);
        connectionInfoModel.setVod_url(vodUrl);
        connectionInfoModel.setType("playlist");
        connectionInfoModel.setEpg_mode(epgMode);
        connectionInfoModel.setEpg_offset(epgOffset);
        connectionInfoModel.setGroup_channel_numbering(groupChannelNumbering);
        // The new entry is typed "playlist" and marked not online, with the default EPG settings
        // from the fields above.
        connectionInfoModel.setOnline(false);
        connectionInfoModel.setExpire_date(expireDate);
        new StringBuilder().append("addPlaylistToLocalDatabase: model:").append(connectionInfoModel);
        // Marked as the default login profile only under the same two conditions that made
        // LoadM3uTask update the existing connections.
        connectionInfoModel.setIs_default_login_profile(UtilMethods.isDefaultProfileEnabled(MyApplication.getRemoteConfig()) &&
                sfLinear.isSelected());
        // Runs on LoadM3uTask's background thread, so the database write stays off the UI thread.
        ContentRepository.init(activity).updateConnection(connectionInfoModel);
    }


    // Upload callback
    public ApiCallback uploadCallback = new ApiCallback() {
        private String status = "";
        private boolean hasError;

        @Override
        public void onError(String error, int errorcode) {
            openPlaylistScreen();
            Toast.makeText(activity, activity.getString(R.string.str_can_not_add_to_online_server), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {

        }

        @Override
        public void onSuccess() {
            Toast.makeText(activity, "Playlist added successfully.", Toast.LENGTH_SHORT).show();
            openPlaylistScreen();
        }

        @Override
        public void onResponse(String responseData) {
            // The "error" and "status" values are read into the fields when present; a malformed
            // response only prints a stack trace and leaves them unchanged.
            try {
                JSONObject jObj = new JSONObject(responseData);
                if (jObj.has("error"))
                    hasError = jObj.getBoolean("error");

                if (jObj.has("status"))
                    status = jObj.getString("status");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public RequestBody getRequestBody() {
            // The form body sends the user id, the normalized playlistUrl and playlistName;
            // userModel was checked non-null in onPostExecute before this request started.
            return new ApiRequests.ApiRequestBuilder()
                    .setType(ApiRequests.FORM)
                    .addFormDataPart("userid", userModel.getUserId())
                    .addFormDataPart("url", playlistUrl)
                    .addFormDataPart("name", playlistName)
                    .build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            // Returning null supplies no extra headers for the request.
            return null;
        }

        @Override
        public void onStart() {
            return;
        }
    };
}
