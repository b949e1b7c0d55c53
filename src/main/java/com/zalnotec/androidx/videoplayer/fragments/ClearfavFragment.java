package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.UniversalSearchHistoryLiveActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.HistoryModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.models.favhistorymodels.ModelfavoritefromServer;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.SplashSubBtnTextView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ApiCallback;
import unnamed.ApiRequests;
import unnamed.BackgroundTask;
import unnamed.DeviceInfoKt;
import unnamed.JsonRequestTask;
import androidx.annotation.Nullable;
import okhttp3.RequestBody;

public class ClearfavFragment extends Fragment implements View.OnClickListener {
    /**
     * Key for the media type in the arguments bundle and in the relaunch intents, where the value
     * is "universal_favourite" or "universal_history" depending on isFavorite.
     */
    public static final String KEY_MEDIA_TYPE = "media_type";
    public static final String KEY_UNKNOWN_LIST = "mUnknownList";
    public static final String KEY_VOD_LIST = "mVodList";
    public static final String KEY_SERIES_LIST = "mSeriesList";
    public static final String KEY_LIVE_LIST = "mLiveList";
    public static final String TAG = "ClearfavFragment";
    /**
     * Static, so every instance shares it; newInstance writes the requested type, and initViews
     * then overwrites it with the activity's own mediaType, so the activity's value is the one
     * that decides the mode.
     */
    public static String mediaType = "";
    /**
     * The seven lists below are filled only by syncCallback.onResponse, one per media kind and
     * list kind, and read by syncCallback.onSuccess to restore entries into the local database.
     */
    public ArrayList<ModelfavoritefromServer> liveFavoriteList = new ArrayList<>();
    public ArrayList<ModelfavoritefromServer> liveHistoryList = new ArrayList<>();
    public ArrayList<ModelfavoritefromServer> liveDefaultPlayList = new ArrayList<>();
    public ArrayList<ModelfavoritefromServer> movieFavoriteList = new ArrayList<>();
    public ArrayList<ModelfavoritefromServer> movieHistoryList = new ArrayList<>();
    public ArrayList<ModelfavoritefromServer> seriesFavoriteList = new ArrayList<>();
    public ArrayList<ModelfavoritefromServer> seriesHistoryList = new ArrayList<>();
    /**
     * Stream type of the pending cloud clear request, set by clearByType to "", "movie", "series",
     * "live" or "24_7" just before the matching clear method runs. clearRequestCallback reads it
     * when it builds the request body, so it must be set before refreshCloudFavorites is called.
     */
    public String streamType = "";
    /**
     * Holds the confirmation dialog of the latest clear click; its No and Yes handlers dismiss the
     * dialog through this field, and each click replaces it with a new dialog.
     */
    public Dialog confirmDialog;
    /**
     * Set by syncRecentFromCloud from the remote config; refreshCloudFavorites reads the URL into
     * a local variable of the same name instead.
     */
    public String cloudRecentFavUrl = "";
    /**
     * Stream type sent in the sync (select) request; syncRecentFromCloud sets it to "live" before
     * each request.
     */
    public String syncStreamType = "";
    /**
     * Read once when the fragment is constructed. Both cloud entry points check it for null before
     * posting, so the request bodies can dereference it.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    /**
     * Created in syncCallback.onStart and dismissed on error, on a parse failure, or at the start
     * of onSuccess.
     */
    public ProgressDialog progressDialog;
    public TextView noDataText;
    public SplashSubBtnTextView clearAllButton;
    public SplashSubBtnTextView clearLiveButton;
    public SplashSubBtnTextView clearMovieButton;
    public SplashSubBtnTextView clearSeriesButton;
    public SplashSubBtnTextView clear247Button;
    public SplashSubBtnTextView syncButton;
    /**
     * Copied from the activity in onCreateView. It supplies the credentials and friendly name for
     * both request bodies, the uid used as connectionId and as the history owner, and the extra
     * passed on relaunch.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * True unless the mode is exactly "universal_history". It decides whether clears touch
     * favourite data or history rows, the "type" parameter of both requests, the sync button label
     * and the mode of the relaunched activity.
     */
    public boolean isFavorite;
    /**
     * Static, so the static factory and the anonymous callbacks and tasks reach the host without a
     * fragment reference; every Toast, dialog, resource lookup and relaunch goes through it.
     */
    public static UniversalSearchHistoryLiveActivity activity;
    /**
     * Callback for the cloud clear request posted by refreshCloudFavorites. Only getRequestBody
     * supplies data; the lifecycle hooks take no action, so the local clear neither waits for nor
     * reports the cloud result.
     */
    public ApiCallback clearRequestCallback = new ApiCallback() {
        @Override
        public void onStart() {

        }

        @Override
        public void onResponse(String response) {

        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {

        }

        @Override
        public void onError(String error, int code) {

        }

        @Override
        public void onSuccess() {

        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequestBody() {
            // Form body for the cloud clear: app name from remote config, the connection's
            // friendly name, domain, username and password, type favorite or history, the pending
            // streamType and reqtype "clear". For example, clearing movies in history mode sends
            // type=history and stream_type=movie.
            return new ApiRequests.ApiRequestBuilder()
                    .setUrl(ApiRequests.API_URL)
                    .addParam("fbname", remoteConfig.getAbout_name())
                    .addParam("friendlyname", connectionInfo.getFriendly_name())
                    .addParam("url", connectionInfo.getDomain_url())
                    .addParam("user", connectionInfo.getUsername())
                    .addParam("pass", connectionInfo.getPassword())
                    .addParam("type", isFavorite ? "favorite" : "history")
                    .addParam("stream_type", streamType)
                    .addParam("reqtype", "clear")
                    .build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };
    /**
     * Callback that drives a sync: onStart shows a spinner, onResponse parses the reply into the
     * seven list fields, onSuccess writes those lists to the local database and relaunches, and
     * onError reports failure. onSuccess works only with what onResponse has already put in the
     * lists.
     */
    public ApiCallback syncCallback = new ApiCallback() {


        @Override
        public void onStart() {
            // The spinner uses the static activity as its context and is cancelable, so the user
            // can dismiss it with Back while the request continues.
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Please wait sync in progress...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(true);

            progressDialog.show();
        }

        @Override
        public void onResponse(String jsonResponse) {
            // Each reply starts from fresh lists so entries from an earlier sync are not restored
            // twice; if parsing stops part-way, the lists hold only the entries read before the
            // failure.
            liveFavoriteList = new ArrayList<>();
            liveHistoryList = new ArrayList<>();
            liveDefaultPlayList = new ArrayList<>();
            movieFavoriteList = new ArrayList<>();
            movieHistoryList = new ArrayList<>();
            seriesFavoriteList = new ArrayList<>();
            seriesHistoryList = new ArrayList<>();
            try {
                // Expected shape: a top-level object with optional "live", "series" and "movie"
                // objects. Live holds "defaultplay", "history" and "favorite" arrays; series and
                // movie hold "history" and "favorite". Any missing key is skipped, so {} leaves
                // all seven lists empty.
                JSONObject responseObj = new JSONObject(jsonResponse);
                // These locals shadow the fields of the same names, so parsing a reply never
                // changes the streamType that a pending clear request reads.
                String fbName = "";
                String friendlyName = "";
                String url = "";
                String user = "";
                String pass = "";
                String type = "";
                String streamType = "";
                String streamId = "";
                String seriesId = "";
                String connectionId = "";
                String fav = "";
                long currentTime = 0;
                // Live entries: each of the three arrays is read the same way, differing only in
                // the prefix stripped from stream_id and the list that receives the entry.
                if (responseObj.has("live")) {
                    JSONObject jObj = responseObj.getJSONObject("live");
                    if (jObj.has("defaultplay")) {
                        JSONArray jArr = jObj.getJSONArray("defaultplay");
                        for (int i = 0; i < jArr.length(); i++) {
                            // Every field is reset per entry so a key missing from one element
                            // does not inherit the value from the previous element; absent strings
                            // become "" and an absent current_time becomes 0.
                            fbName = "";
                            friendlyName = "";
                            url = "";
                            user = "";
                            pass = "";
                            type = "";
                            streamType = "";
                            streamId = "";
                            seriesId = "";
                            connectionId = "";
                            fav = "";
                            currentTime = 0;
                            // getJSONObject throws if the element is not an object, which ends the
                            // whole parse in the catch below rather than skipping the single
                            // element.
                            JSONObject jSONObject1 = jArr.getJSONObject(i);
                            if (jSONObject1.has("fbname")) {
                                fbName = jSONObject1.getString("fbname");
                            }
                            if (jSONObject1.has("friendlyname")) {
                                friendlyName = jSONObject1.getString("friendlyname");
                            }
                            if (jSONObject1.has("url")) {
                                url = jSONObject1.getString("url");
                            }
                            if (jSONObject1.has("user")) {
                                user = jSONObject1.getString("user");
                            }
                            if (jSONObject1.has("pass")) {
                                pass = jSONObject1.getString("pass");
                            }
                            if (jSONObject1.has("type")) {
                                type = jSONObject1.getString("type");
                            }
                            if (jSONObject1.has("fav")) {
                                fav = jSONObject1.getString("fav");
                            }
                            if (jSONObject1.has("stream_type")) {
                                streamType = jSONObject1.getString("stream_type");
                            }
                            if (jSONObject1.has("connectionId")) {
                                connectionId = jSONObject1.getString("connectionId");
                            }
                            if (jSONObject1.has("stream_id")) {
                                // Strips the list prefix from the id, for example
                                // "defaultplay_812" becomes "812". String.replace removes every
                                // occurrence of the text, not only a leading one.
                                streamId = jSONObject1.getString("stream_id").replace("defaultplay_", "");
                            }
                            if (jSONObject1.has("current_time")) {
                                // getLong throws on a value that cannot be read as a number, which
                                // also aborts the parse for all remaining entries and sections.
                                currentTime = jSONObject1.getLong("current_time");
                            }

                            // Live entries carry no series id; the builder receives every other
                            // parsed field, including the credentials returned by the server.
                            ModelfavoritefromServer modelfavoritefromServer = new ModelfavoritefromServer.Builder()
                                    .withConnectionId(connectionId)
                                    .withCurrentTime(currentTime)
                                    .withFav(fav)
                                    .withFbname(fbName)
                                    .withFriendlyname(friendlyName)
                                    .withPass(pass)
                                    .withStreamType(streamType)
                                    .withStreamId(streamId)
                                    .withType(type)
                                    .withUrl(url)
                                    .withUser(user)
                                    .build();

                            // Entries in this list are later applied through setDefaultPlayChannel
                            // in onSuccess.
                            liveDefaultPlayList.add(modelfavoritefromServer);


                        }
                    }
                    // Live history entries; their stream ids carry a "history_" prefix that is
                    // removed below.
                    if (jObj.has("history")) {
                        JSONArray jArr = jObj.getJSONArray("history");


                        for (int i = 0; i < jArr.length(); i++) {
                            fbName = "";
                            friendlyName = "";
                            url = "";
                            user = "";
                            pass = "";
                            type = "";
                            streamType = "";
                            streamId = "";
                            seriesId = "";
                            connectionId = "";
                            fav = "";
                            currentTime = 0;


                            // As in every array here, a non-object element throws and stops the
                            // parse at this point.
                            JSONObject jSONObject1 = jArr.getJSONObject(i);

                            if (jSONObject1.has("fbname")) {
                                fbName = jSONObject1.getString("fbname");
                            }
                            if (jSONObject1.has("friendlyname")) {
                                friendlyName = jSONObject1.getString("friendlyname");
                            }
                            if (jSONObject1.has("url")) {
                                url = jSONObject1.getString("url");
                            }
                            if (jSONObject1.has("user")) {
                                user = jSONObject1.getString("user");
                            }
                            if (jSONObject1.has("pass")) {
                                pass = jSONObject1.getString("pass");
                            }
                            if (jSONObject1.has("type")) {
                                type = jSONObject1.getString("type");
                            }
                            if (jSONObject1.has("fav")) {
                                fav = jSONObject1.getString("fav");
                            }
                            if (jSONObject1.has("stream_type")) {
                                streamType = jSONObject1.getString("stream_type");
                            }
                            if (jSONObject1.has("connectionId")) {
                                connectionId = jSONObject1.getString("connectionId");
                            }
                            if (jSONObject1.has("stream_id")) {
                                // For example "history_55" becomes "55", the plain id used when
                                // the history row is rebuilt.
                                streamId = jSONObject1.getString("stream_id").replace("history_", "");
                            }
                            if (jSONObject1.has("current_time")) {
                                currentTime = jSONObject1.getLong("current_time");
                            }

                            ModelfavoritefromServer modelfavoritefromServer = new ModelfavoritefromServer.Builder()
                                    .withConnectionId(connectionId)
                                    .withCurrentTime(currentTime)
                                    .withFav(fav)
                                    .withFbname(fbName)
                                    .withFriendlyname(friendlyName)
                                    .withPass(pass)
                                    .withStreamType(streamType)
                                    .withStreamId(streamId)
                                    .withType(type)
                                    .withUrl(url)
                                    .withUser(user)
                                    .build();

                            // These entries are restored as history rows in onSuccess with the
                            // current device time as their timestamp.
                            liveHistoryList.add(modelfavoritefromServer);


                        }
                    }
                    // Live favourites; the "favorite_" prefix is removed from the stream id.
                    if (jObj.has("favorite")) {
                        JSONArray jArr = jObj.getJSONArray("favorite");
                        for (int i = 0; i < jArr.length(); i++) {
                            fbName = "";
                            friendlyName = "";
                            url = "";
                            user = "";
                            pass = "";
                            type = "";
                            streamType = "";
                            streamId = "";
                            seriesId = "";
                            connectionId = "";
                            fav = "";
                            currentTime = 0;
                            JSONObject jSONObject1 = jArr.getJSONObject(i);

                            if (jSONObject1.has("fbname")) {
                                fbName = jSONObject1.getString("fbname");
                            }
                            if (jSONObject1.has("friendlyname")) {
                                friendlyName = jSONObject1.getString("friendlyname");
                            }
                            if (jSONObject1.has("url")) {
                                url = jSONObject1.getString("url");
                            }
                            if (jSONObject1.has("user")) {
                                user = jSONObject1.getString("user");
                            }
                            if (jSONObject1.has("pass")) {
                                pass = jSONObject1.getString("pass");
                            }
                            if (jSONObject1.has("type")) {
                                type = jSONObject1.getString("type");
                            }
                            if (jSONObject1.has("fav")) {
                                fav = jSONObject1.getString("fav");
                            }
                            if (jSONObject1.has("stream_type")) {
                                streamType = jSONObject1.getString("stream_type");
                            }
                            if (jSONObject1.has("connectionId")) {
                                connectionId = jSONObject1.getString("connectionId");
                            }
                            if (jSONObject1.has("stream_id")) {
                                // For example "favorite_9" becomes "9", the id passed to
                                // setLiveStreamFavourite in onSuccess.
                                streamId = jSONObject1.getString("stream_id").replace("favorite_", "");
                            }
                            if (jSONObject1.has("current_time")) {
                                currentTime = jSONObject1.getLong("current_time");
                            }

                            ModelfavoritefromServer modelfavoritefromServer = new ModelfavoritefromServer.Builder()
                                    .withConnectionId(connectionId)
                                    .withCurrentTime(currentTime)
                                    .withFav(fav)
                                    .withFbname(fbName)
                                    .withFriendlyname(friendlyName)
                                    .withPass(pass)
                                    .withStreamType(streamType)
                                    .withStreamId(streamId)
                                    .withType(type)
                                    .withUrl(url)
                                    .withUser(user)
                                    .build();

                            // Only a non-empty live favourite list leads to the "Sync
                            // Successfully" toast in onSuccess.
                            liveFavoriteList.add(modelfavoritefromServer);


                        }
                    }

                }

                // Series entries are read like live ones but also take series_id, with the same
                // list prefix stripped from it.
                if (responseObj.has("series")) {
                    JSONObject jObj = responseObj.getJSONObject("series");

                    if (jObj.has("history")) {
                        JSONArray jArr = jObj.getJSONArray("history");

                        for (int i = 0; i < jArr.length(); i++) {
                            fbName = "";
                            friendlyName = "";
                            url = "";
                            user = "";
                            pass = "";
                            type = "";
                            streamType = "";
                            streamId = "";
                            seriesId = "";
                            connectionId = "";
                            fav = "";
                            currentTime = 0;


                            // A non-object element here also aborts parsing of everything after
                            // it, including the whole movie section.
                            JSONObject jSONObject1 = jArr.getJSONObject(i);

                            if (jSONObject1.has("fbname")) {
                                fbName = jSONObject1.getString("fbname");
                            }
                            if (jSONObject1.has("friendlyname")) {
                                friendlyName = jSONObject1.getString("friendlyname");
                            }
                            if (jSONObject1.has("url")) {

                                url = jSONObject1.getString("url");
                            }
                            if (jSONObject1.has("user")) {
                                user = jSONObject1.getString("user");
                            }
                            if (jSONObject1.has("pass")) {
                                pass = jSONObject1.getString("pass");
                            }
                            if (jSONObject1.has("type")) {
                                type = jSONObject1.getString("type");
                            }
                            if (jSONObject1.has("fav")) {
                                fav = jSONObject1.getString("fav");
                            }
                            if (jSONObject1.has("stream_type")) {
                                streamType = jSONObject1.getString("stream_type");
                            }
                            if (jSONObject1.has("connectionId")) {
                                connectionId = jSONObject1.getString("connectionId");
                            }
                            if (jSONObject1.has("series_id")) {
                                // For example "history_301" becomes "301"; the result is stored in
                                // the model's series id.
                                seriesId = jSONObject1.getString("series_id").replace("history_", "");
                            }
                            if (jSONObject1.has("stream_id")) {
                                streamId = jSONObject1.getString("stream_id").replace("history_", "");
                            }
                            if (jSONObject1.has("current_time")) {
                                currentTime = jSONObject1.getLong("current_time");
                            }

                            // Series models are the only ones built with withSeriesId; live and
                            // movie entries leave it unset.
                            ModelfavoritefromServer modelfavoritefromServer = new ModelfavoritefromServer.Builder()
                                    .withSeriesId(seriesId)
                                    .withConnectionId(connectionId)
                                    .withCurrentTime(currentTime)
                                    .withFav(fav)
                                    .withFbname(fbName)
                                    .withFriendlyname(friendlyName)
                                    .withPass(pass)
                                    .withStreamType(streamType)
                                    .withStreamId(streamId)
                                    .withType(type)
                                    .withUrl(url)
                                    .withUser(user)
                                    .build();

                            // Restored later as history rows keyed by stream id and stream type.
                            seriesHistoryList.add(modelfavoritefromServer);


                        }
                    }
                    // Series favourites; both ids lose their "favorite_" prefix.
                    if (jObj.has("favorite")) {
                        JSONArray jArr = jObj.getJSONArray("favorite");

                        for (int i = 0; i < jArr.length(); i++) {
                            fbName = "";
                            friendlyName = "";
                            url = "";
                            user = "";
                            pass = "";
                            type = "";
                            streamType = "";
                            streamId = "";
                            seriesId = "";
                            connectionId = "";
                            fav = "";
                            currentTime = 0;


                            JSONObject jSONObject1 = jArr.getJSONObject(i);

                            if (jSONObject1.has("fbname")) {
                                fbName = jSONObject1.getString("fbname");
                            }
                            if (jSONObject1.has("friendlyname")) {
                                friendlyName = jSONObject1.getString("friendlyname");
                            }
                            if (jSONObject1.has("url")) {
                                url = jSONObject1.getString("url");
                            }
                            if (jSONObject1.has("user")) {
                                user = jSONObject1.getString("user");
                            }
                            if (jSONObject1.has("pass")) {
                                pass = jSONObject1.getString("pass");
                            }
                            if (jSONObject1.has("type")) {
                                type = jSONObject1.getString("type");
                            }
                            if (jSONObject1.has("fav")) {
                                fav = jSONObject1.getString("fav");
                            }
                            if (jSONObject1.has("series_id")) {
                                // The series id is read before stream_type here, unlike the
                                // history branch; the order of these reads has no effect on the
                                // built model.
                                seriesId = jSONObject1.getString("series_id").replace("favorite_", "");
                            }
                            if (jSONObject1.has("stream_type")) {
                                streamType = jSONObject1.getString("stream_type");
                            }
                            if (jSONObject1.has("connectionId")) {
                                connectionId = jSONObject1.getString("connectionId");
                            }
                            if (jSONObject1.has("stream_id")) {
                                streamId = jSONObject1.getString("stream_id").replace("favorite_", "");
                            }
                            if (jSONObject1.has("current_time")) {
                                currentTime = jSONObject1.getLong("current_time");
                            }

                            ModelfavoritefromServer modelfavoritefromServer = new ModelfavoritefromServer.Builder()
                                    .withSeriesId(seriesId)
                                    .withConnectionId(connectionId)
                                    .withCurrentTime(currentTime)
                                    .withFav(fav)
                                    .withFbname(fbName)
                                    .withFriendlyname(friendlyName)
                                    .withPass(pass)
                                    .withStreamType(streamType)
                                    .withStreamId(streamId)
                                    .withType(type)
                                    .withUrl(url)
                                    .withUser(user)
                                    .build();

                            // In onSuccess these are applied through setSeriesFavourite using the
                            // entry's stream id.
                            seriesFavoriteList.add(modelfavoritefromServer);


                        }
                    }
                }

                // Movie entries use the same fields as live history and favourites, without a
                // series id.
                if (responseObj.has("movie")) {
                    JSONObject jObj = responseObj.getJSONObject("movie");

                    if (jObj.has("history")) {
                        JSONArray jArr = jObj.getJSONArray("history");
                        for (int i = 0; i < jArr.length(); i++) {
                            fbName = "";
                            friendlyName = "";
                            url = "";
                            user = "";
                            pass = "";
                            type = "";
                            streamType = "";
                            streamId = "";
                            seriesId = "";
                            connectionId = "";
                            fav = "";
                            currentTime = 0;
                            JSONObject jSONObject1 = jArr.getJSONObject(i);

                            if (jSONObject1.has("fbname")) {
                                fbName = jSONObject1.getString("fbname");
                            }
                            if (jSONObject1.has("friendlyname")) {
                                friendlyName = jSONObject1.getString("friendlyname");
                            }

                            if (jSONObject1.has("url")) {
                                url = jSONObject1.getString("url");
                            }
                            if (jSONObject1.has("user")) {
                                user = jSONObject1.getString("user");
                            }
                            if (jSONObject1.has("pass")) {
                                pass = jSONObject1.getString("pass");
                            }
                            if (jSONObject1.has("type")) {
                                type = jSONObject1.getString("type");
                            }
                            if (jSONObject1.has("fav")) {
                                fav = jSONObject1.getString("fav");
                            }
                            if (jSONObject1.has("stream_type")) {
                                streamType = jSONObject1.getString("stream_type");
                            }
                            if (jSONObject1.has("connectionId")) {
                                connectionId = jSONObject1.getString("connectionId");
                            }


                            if (jSONObject1.has("stream_id")) {
                                // For example "history_77" becomes "77".
                                streamId = jSONObject1.getString("stream_id").replace("history_", "");
                            }
                            if (jSONObject1.has("current_time")) {
                                currentTime = jSONObject1.getLong("current_time");
                            }

                            ModelfavoritefromServer modelfavoritefromServer = new ModelfavoritefromServer.Builder()
                                    .withConnectionId(connectionId)
                                    .withCurrentTime(currentTime)
                                    .withFav(fav)
                                    .withFbname(fbName)
                                    .withFriendlyname(friendlyName)
                                    .withPass(pass)
                                    .withStreamType(streamType)
                                    .withStreamId(streamId)
                                    .withType(type)
                                    .withUrl(url)
                                    .withUser(user)
                                    .build();

                            // Restored later as history rows, like the live and series history
                            // lists.
                            movieHistoryList.add(modelfavoritefromServer);


                        }
                    }
                    // Movie favourites; the "favorite_" prefix is stripped below.
                    if (jObj.has("favorite")) {
                        JSONArray jArr = jObj.getJSONArray("favorite");

                        for (int i = 0; i < jArr.length(); i++) {
                            fbName = "";
                            friendlyName = "";
                            url = "";
                            user = "";
                            pass = "";
                            type = "";
                            streamType = "";
                            streamId = "";
                            seriesId = "";
                            connectionId = "";
                            fav = "";
                            currentTime = 0;
                            JSONObject jSONObject1 = jArr.getJSONObject(i);

                            if (jSONObject1.has("fbname")) {
                                fbName = jSONObject1.getString("fbname");
                            }
                            if (jSONObject1.has("friendlyname")) {
                                friendlyName = jSONObject1.getString("friendlyname");
                            }
                            if (jSONObject1.has("url")) {
                                url = jSONObject1.getString("url");
                            }
                            if (jSONObject1.has("user")) {
                                user = jSONObject1.getString("user");
                            }
                            if (jSONObject1.has("pass")) {
                                pass = jSONObject1.getString("pass");
                            }
                            if (jSONObject1.has("type")) {
                                type = jSONObject1.getString("type");
                            }
                            if (jSONObject1.has("fav")) {
                                fav = jSONObject1.getString("fav");
                            }
                            if (jSONObject1.has("stream_type")) {
                                streamType = jSONObject1.getString("stream_type");
                            }
                            if (jSONObject1.has("connectionId")) {
                                connectionId = jSONObject1.getString("connectionId");
                            }


                            if (jSONObject1.has("stream_id")) {
                                // For example "favorite_14" becomes "14", the id passed to
                                // setVodFavourite.
                                streamId = jSONObject1.getString("stream_id").replace("favorite_", "");
                            }

                            if (jSONObject1.has("current_time")) {
                                currentTime = jSONObject1.getLong("current_time");
                            }

                            ModelfavoritefromServer modelfavoritefromServer = new ModelfavoritefromServer.Builder()
                                    .withConnectionId(connectionId)
                                    .withCurrentTime(currentTime)
                                    .withFav(fav)
                                    .withFbname(fbName)
                                    .withFriendlyname(friendlyName)
                                    .withPass(pass)
                                    .withStreamType(streamType)
                                    .withStreamId(streamId)
                                    .withType(type)
                                    .withUrl(url)
                                    .withUser(user)
                                    .build();

                            // Applied in onSuccess through setVodFavourite with the favourite flag
                            // set.
                            movieFavoriteList.add(modelfavoritefromServer);


                        }
                    }


                }
            } catch (Exception e) {
                // Any parse error ends parsing and hides the spinner; no message is shown here,
                // and the lists keep whatever entries were added before the error.
                progressDialog.dismiss();
            }
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {

        }

        @Override
        public void onError(String error, int code) {
            // On a failed request the spinner is hidden, a short toast is shown, and
            // configureForMediaType is called on the activity instead of relaunching it.
            progressDialog.dismiss();

            Toast.makeText(activity, "No content Available", Toast.LENGTH_SHORT).show();
            activity.configureForMediaType();
        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public void onSuccess() {
            // The spinner is hidden at once; the database writes below run afterwards in their own
            // tasks.
            progressDialog.dismiss();
            // Apply the entries received from the cloud to the local database
            if (liveFavoriteList != null && !liveFavoriteList.isEmpty()) {
                // One AsyncTask per non-empty list. execute() queues them on AsyncTask's default
                // serial executor, so they run one after another in the order queued here.
                new AsyncTask<String, String, String>() {
                    @Override
                    protected String doInBackground(String... strings) {
                        for (ModelfavoritefromServer server : liveFavoriteList) {
                            try {
                                // Long.parseLong throws on an empty or non-numeric connectionId.
                                // The try inside the loop then skips only that entry.
                                ContentRepository.init(activity).setLiveStreamFavourite(Long.parseLong(server.getConnectionId()), server.getStreamId(), true);
                            } catch (Exception e) {
                            }
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(String s) {
                        super.onPostExecute(s);
                        // Only this restore task shows the success toast and calls
                        // configureForMediaType, so a sync without live favourites finishes
                        // silently apart from the relaunch.
                        Toast.makeText(activity, "Sync Successfully", Toast.LENGTH_SHORT).show();
                        activity.configureForMediaType();
                    }
                }.execute();
            }
            if (movieFavoriteList != null && !movieFavoriteList.isEmpty()) {
                new AsyncTask<String, String, String>() {
                    @Override
                    protected String doInBackground(String... strings) {
                        for (ModelfavoritefromServer server : movieFavoriteList) {
                            try {
                                // Marks each movie as a favourite for the connection id sent by
                                // the server; an id that cannot be parsed skips just that entry.
                                ContentRepository.init(activity).setVodFavourite(Long.parseLong(server.getConnectionId()), server.getStreamId(), true);
                            } catch (Exception e) {
                            }
                        }
                        return null;
                    }
                }.execute();
            }
            if (seriesFavoriteList != null && !seriesFavoriteList.isEmpty()) {
                new AsyncTask<String, String, String>() {
                    @Override
                    protected String doInBackground(String... strings) {
                        for (ModelfavoritefromServer server : seriesFavoriteList) {
                            try {
                                // Series favourites are set with the entry's stream id and the
                                // connection id from the server; an unparseable id skips that
                                // entry.
                                ContentRepository.init(activity).setSeriesFavourite(Long.parseLong(server.getConnectionId()), server.getStreamId(), true);
                            } catch (Exception e) {
                            }
                        }
                        return null;
                    }
                }.execute();
            }
            if (liveHistoryList != null && !liveHistoryList.isEmpty()) {
                new AsyncTask<String, String, String>() {
                    @Override
                    protected String doInBackground(String... strings) {
                        for (ModelfavoritefromServer server : liveHistoryList) {
                            try {
                                // Each history entry becomes a HistoryModel. The timedate is the
                                // device's current time in milliseconds when the row is restored,
                                // not the server's current_time, so all restored rows carry
                                // roughly the sync time.
                                HistoryModel model = new HistoryModel();
                                model.setConnection_id(Long.parseLong(server.getConnectionId()));
                                model.setStream_id(server.getStreamId());
                                model.setStream_type(server.getStreamType());
                                model.setTimedate(String.valueOf(System.currentTimeMillis()));
                                // The row is saved under the uid of the current connection, while
                                // the model's own connection_id comes from the server entry; these
                                // can differ.
                                ContentRepository.init(activity).saveHistory(connectionInfo.getUid(), model);
                            } catch (Exception e) {
                            }
                        }
                        return null;
                    }
                }.execute();
            }
            if (movieHistoryList != null && !movieHistoryList.isEmpty()) {
                new AsyncTask<String, String, String>() {
                    @Override
                    protected String doInBackground(String... strings) {
                        for (ModelfavoritefromServer server : movieHistoryList) {
                            try {
                                HistoryModel model = new HistoryModel();
                                model.setConnection_id(Long.parseLong(server.getConnectionId()));
                                model.setStream_id(server.getStreamId());
                                model.setStream_type(server.getStreamType());
                                model.setTimedate(String.valueOf(System.currentTimeMillis()));
                                // Same as the live history restore: current device time as
                                // timedate and the current connection's uid as owner.
                                ContentRepository.init(activity).saveHistory(connectionInfo.getUid(), model);
                            } catch (Exception e) {
                            }
                        }
                        return null;
                    }
                }.execute();
            }
            if (seriesHistoryList != null && !seriesHistoryList.isEmpty()) {
                new AsyncTask<String, String, String>() {
                    @Override
                    protected String doInBackground(String... strings) {
                        for (ModelfavoritefromServer server : seriesHistoryList) {
                            try {
                                HistoryModel model = new HistoryModel();
                                model.setConnection_id(Long.parseLong(server.getConnectionId()));
                                model.setStream_id(server.getStreamId());
                                model.setStream_type(server.getStreamType());
                                model.setTimedate(String.valueOf(System.currentTimeMillis()));
                                // Same as the other history restores; an unparseable connection id
                                // or a failing save skips only that entry.
                                ContentRepository.init(activity).saveHistory(connectionInfo.getUid(), model);
                            } catch (Exception e) {
                            }
                        }
                        return null;
                    }
                }.execute();
            }
            if (liveDefaultPlayList != null && !liveDefaultPlayList.isEmpty()) {
                new AsyncTask<String, String, String>() {
                    @Override
                    protected String doInBackground(String... strings) {
                        for (ModelfavoritefromServer server : liveDefaultPlayList) {
                            try {
                                // Each default-play entry is passed to setDefaultPlayChannel in
                                // list order with its server connection id and stripped stream id.
                                ContentRepository.init(activity).setDefaultPlayChannel(Long.parseLong(server.getConnectionId()), server.getStreamId());
                            } catch (Exception e) {
                            }
                        }
                        return null;
                    }
                }.execute();
            }
            // Relaunching in the same mode and finishing the current activity reloads the list.
            // This is queued after the restore tasks on the same serial executor, so it runs once
            // they finish.
            new AsyncTask<String, String, String>() {
                @Override
                protected String doInBackground(String... strings) {
                    return null;
                }

                // Runs on the main thread after the queued restore tasks, so the relaunched screen
                // loads the restored data.
                @Override
                protected void onPostExecute(String s) {
                    super.onPostExecute(s);
                    // Restarts the same activity with the current connection and mode, then
                    // finishes the old one, so the back stack keeps a single copy.
                    Intent intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra(KEY_MEDIA_TYPE, isFavorite ? "universal_favourite" : "universal_history");
                    startActivity(intent);
                    activity.finish();
                }
            }.execute();
        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequestBody() {
            // Form body for the sync: the same fields as the clear request plus connectionId set
            // to the current connection's uid, stream_type from syncStreamType and reqtype
            // "select".
            return new ApiRequests.ApiRequestBuilder()
                    .setUrl(ApiRequests.API_URL)
                    .addParam("fbname", remoteConfig.getAbout_name())
                    .addParam("friendlyname", connectionInfo.getFriendly_name())
                    .addParam("url", connectionInfo.getDomain_url())
                    .addParam("user", connectionInfo.getUsername())
                    .addParam("pass", connectionInfo.getPassword())
                    .addParam("type", isFavorite ? "favorite" : "history")
                    .addParam("stream_type", syncStreamType)
                    .addParam("connectionId", String.valueOf(connectionInfo.getUid()))
                    .addParam("reqtype", "select")
                    .build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

    };

    /**
     * Only the media type goes into the arguments bundle, and the activity into the static field;
     * initViews later reads the content lists directly from the activity's fields.
     */
    public static ClearfavFragment newInstance(String selectedMediaType, ArrayList<LiveChannelWithEpgModel> liveChannelList, ArrayList<VodModel> vodList, ArrayList<SeriesModel> seriesList, ArrayList<LiveChannelWithEpgModel> unknownList, UniversalSearchHistoryLiveActivity activity) {
        ClearfavFragment clearfavFragment = new ClearfavFragment();
        Bundle bundle = new Bundle();

        // Static assignment, so creating a second fragment replaces the activity reference seen by
        // every instance and callback.
        ClearfavFragment.activity = activity;
        mediaType = selectedMediaType;
        bundle.putString(KEY_MEDIA_TYPE, selectedMediaType);
        clearfavFragment.setArguments(bundle);
        return clearfavFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Casts the host, so this fragment must be attached to a
        // UniversalSearchHistoryLiveActivity or the cast throws ClassCastException.
        activity = (UniversalSearchHistoryLiveActivity) getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        UtilMethods.logDebug("search123_onCreateView", "onCreateView");
        UtilMethods.logDebug("search123_getArguments", String.valueOf(getArguments()));
        getArguments();
        // Must run before initViews, which passes connectionInfo to FetchDataActivity.isCodeMode,
        // and before either cloud request, whose bodies read from it.
        connectionInfo = activity.connectionInfo;
        View view = inflater.inflate(R.layout.fragment_fav_clear, container, false);
        initViews(view);
        DeviceInfoKt.getAnalytics().logEvent("FRAGMENT ", "Clear fav");
        return view;
    }

    private void initViews(View view) {


        // The activity's mediaType replaces the value stored by newInstance and is the one the
        // mode is decided from.
        mediaType = activity.mediaType;


        // Examples: null gives true, "universal_favourite" gives true, and "universal_history"
        // gives false, so any value other than the history mode is treated as favourites.
        isFavorite = (mediaType == null || !mediaType.equals("universal_history"));

        noDataText = view.findViewById(R.id.text_no_data);
        clearAllButton = view.findViewById(R.id.text_clearallfav);
        clearLiveButton = view.findViewById(R.id.text_clearlivefav);
        clear247Button = view.findViewById(R.id.text_clearlive247fav);
        clearMovieButton = view.findViewById(R.id.text_clearmoviefav);
        clearSeriesButton = view.findViewById(R.id.text_clearseriesfav);
        syncButton = view.findViewById(R.id.text_syncfav);


        // Labels are posted to each view's message queue, so they are applied after initViews
        // returns and the views are attached.
        clearAllButton.post(() -> setClearAllLabel());
        clearLiveButton.post(() -> setLiveButtonLabel());
        clear247Button.post(() -> set247ButtonLabel());
        clearMovieButton.post(() -> setMovieButtonLabel());
        clearSeriesButton.post(() -> setSeriesButtonLabel());
        syncButton.post(() -> updateSyncButtonLabel());


        boolean liveAvailable = false;
        boolean movieAvailable = false;
        boolean seriesAvailable = false;
        boolean channel247Available = false;

        // Each kind's clear button is shown only when the activity's matching list is non-empty;
        // otherwise it is GONE and takes no space.
        if (activity.liveChannelList != null && activity.liveChannelList.size() > 0) {
            liveAvailable = true;
            clearLiveButton.setVisibility(View.VISIBLE);
            clearLiveButton.post(() -> refreshLiveButtonLabel());
        } else {
            clearLiveButton.setVisibility(View.GONE);
        }
        // The 24/7 button also needs FetchDataActivity.isCodeMode to return true for this
        // connection; a non-empty 24/7 list alone is not enough.
        if (activity.liveChannel247List != null && activity.liveChannel247List.size() > 0 && FetchDataActivity.isCodeMode(connectionInfo)) {
            channel247Available = true;
            clear247Button.setVisibility(View.VISIBLE);
            clear247Button.post(() -> refresh247ButtonLabel());

        } else {
            clear247Button.setVisibility(View.GONE);
        }

        if (activity.seriesList != null && activity.seriesList.size() > 0) {
            seriesAvailable = true;
            clearSeriesButton.setVisibility(View.VISIBLE);
            clearSeriesButton.post(() -> refreshSeriesButtonLabel());
        } else {
            clearSeriesButton.setVisibility(View.GONE);
        }

        if (activity.vodList != null && activity.vodList.size() > 0) {
            movieAvailable = true;
            clearMovieButton.setVisibility(View.VISIBLE);
            clearMovieButton.post(() -> refreshMovieButtonLabel());
        } else {
            clearMovieButton.setVisibility(View.GONE);
        }

        // When no kind has content, the no-data text replaces the clear-all button; the sync
        // button stays visible in every case.
        if (!liveAvailable && !movieAvailable && !seriesAvailable && !channel247Available) {
            noDataText.setVisibility(View.VISIBLE);
            clearAllButton.setVisibility(View.GONE);
        } else {
            noDataText.setVisibility(View.GONE);
        }

        // A single onClick handles every button, telling them apart by view id.
        clearAllButton.setOnClickListener(this);
        clearMovieButton.setOnClickListener(this);
        clearSeriesButton.setOnClickListener(this);
        clearLiveButton.setOnClickListener(this);
        syncButton.setOnClickListener(this);
        clear247Button.setOnClickListener(this);
    }

    /**
     * setButton takes label, gravity, icon and size; the dimension is cast to int, which drops any
     * fraction of a pixel.
     */
    public final void setClearAllLabel() {
        clearAllButton.setButton(activity.getResources().getString(R.string.clearall), Gravity.CENTER, R.drawable.ic_close_svg, (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
    }

    /**
     * Label is "Sync " followed by the favourites string in favourite mode or the recents string
     * in history mode.
     */
    public final void updateSyncButtonLabel() {
        syncButton.setButton("Sync " + (isFavorite ? activity.getResources().getString(R.string.str_dashboard_favourites) : activity.getResources().getString(R.string.str_dashboard_recents)), Gravity.CENTER, R.drawable.ic_refresh_white_svg, (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
    }

    public final void setSeriesButtonLabel() {
        clearSeriesButton.setButton("Clear " + activity.getResources().getString(R.string.str_dashboard_series), Gravity.CENTER, R.drawable.new_ic_series, (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
    }

    public final void setMovieButtonLabel() {
        clearMovieButton.setButton("Clear " + activity.getResources().getString(R.string.str_dashboard_movie), Gravity.CENTER, R.drawable.new_ic_movies, (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
    }

    public final void setLiveButtonLabel() {
        clearLiveButton.setButton("Clear " + activity.getResources().getString(R.string.str_dashboard_live_tv), Gravity.CENTER, R.drawable.new_ic_tv, (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
    }

    public final void set247ButtonLabel() {
        clear247Button.setButton("Clear " + activity.getResources().getString(R.string.str_dashboard_247_channel), Gravity.CENTER, R.drawable.ic_247_video_white_24dp, (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
    }

    /**
     * Sets the same live label and icon as setLiveButtonLabel; initViews posts it only when the
     * live button is shown.
     */
    public final void refreshLiveButtonLabel() {
        clearLiveButton.setButton("Clear " + activity.getResources().getString(R.string.str_dashboard_live_tv), Gravity.CENTER, R.drawable.new_ic_tv, (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
    }

    /**
     * Same 24/7 label and icon as set247ButtonLabel, posted only when the 24/7 button is shown.
     */
    public final void refresh247ButtonLabel() {
        clear247Button.setButton("Clear " + activity.getResources().getString(R.string.str_dashboard_247_channel), Gravity.CENTER, R.drawable.ic_247_video_white_24dp, (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
    }

    /**
     * Same movie label and icon as setMovieButtonLabel, posted only when the movie button is
     * shown.
     */
    public final void refreshMovieButtonLabel() {
        clearMovieButton.setButton("Clear " + activity.getResources().getString(R.string.str_dashboard_movie), Gravity.CENTER, R.drawable.new_ic_movies, (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
    }

    /**
     * Same series label and icon as setSeriesButtonLabel, posted only when the series button is
     * shown.
     */
    public final void refreshSeriesButtonLabel() {
        clearSeriesButton.setButton("Clear " + activity.getResources().getString(R.string.str_dashboard_series), Gravity.CENTER, R.drawable.new_ic_series, (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
    }

    @Override
    public void onClick(View view) {
        // Maps each clear button to the type code that clearByType understands: all 0, movie 1,
        // series 2, live 3, 24/7 4. Sync needs no confirmation and starts straight away.
        switch (view.getId()) {
            case R.id.text_clearallfav: {
                showClearConfirmDialog(0);
                break;
            }

            case R.id.text_clearlivefav: {
                showClearConfirmDialog(3);
                break;
            }

            case R.id.text_clearlive247fav: {
                showClearConfirmDialog(4);
                break;
            }

            case R.id.text_clearmoviefav: {
                showClearConfirmDialog(1);
                break;
            }
            case R.id.text_clearseriesfav: {
                showClearConfirmDialog(2);
                break;
            }
            case R.id.text_syncfav: {
                syncRecentFromCloud();
                break;
            }
        }
    }

    public final void showClearConfirmDialog(final int type) {
        // A new full-screen dialog is built for every click and stored in confirmDialog; its
        // message text is fixed.
        confirmDialog = new Dialog(activity, R.style.ThemeDialog);
        confirmDialog.setContentView(R.layout.dialog_refreshdatawarning);
        TextView msg = confirmDialog.findViewById(R.id.text_msg);
        TextView btnNo = confirmDialog.findViewById(R.id.btn_no);
        TextView btnYes = confirmDialog.findViewById(R.id.btn_yes);
        msg.setText(" Are you sure want to clear data?");
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
                // The dialog is dismissed before clearing so it is gone when the clear task
                // relaunches the activity; choosing No clears nothing.
                clearByType(type);
            }
        });

        confirmDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        confirmDialog.show();

    }

    public final void clearByType(int type) {
        // streamType is set before each clear method because those methods end by calling
        // refreshCloudFavorites, whose request body reads it. Example: code 3 sets "live" and
        // clears live data. Codes outside 0 to 4 do nothing.
        switch (type) {
            case 0:
                streamType = "";
                clearAllFavorites();
                break;
            case 1:
                streamType = "movie";
                clearMovieFavorites();
                break;
            case 2:
                streamType = "series";
                clearSeriesOnly();
                break;
            case 3:
                streamType = "live";
                clearLiveFavorites();
                break;
            case 4:
                streamType = "24_7";
                clearLive247Favorites();
                break;
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void clearAllFavorites() {
        // The deletes run in doInBackground; onPostExecute shows a toast and relaunches the
        // activity so the emptied lists are reloaded.
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {


                // Favourite mode calls the four clear methods for live, 24/7, series and VOD data;
                // history mode deletes base models for the type strings "live", "24_7", "series"
                // and "movie".
                if (isFavorite) {

                    ContentRepository.init(getContext()).clearLiveData();

                    ContentRepository.init(getContext()).clearLive247Data();

                    ContentRepository.init(getContext()).clearSeriesData();

                    ContentRepository.init(getContext()).clearVodData();

                } else {

                    ContentRepository.init(getContext()).deleteBaseModelsByType("live");

                    ContentRepository.init(getContext()).deleteBaseModelsByType("24_7");
                    ContentRepository.init(getContext()).deleteBaseModelsByType("series");
                    ContentRepository.init(getContext()).deleteBaseModelsByType("movie");

                }

                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Relaunches the activity in the same mode with the same connection and finishes
                // the current one.
                Toast.makeText(activity, "Cleared Successfully", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra(KEY_MEDIA_TYPE, isFavorite ? "universal_favourite" : "universal_history");
                startActivity(intent);
                activity.finish();
            }
        }.execute();

        // Called right after execute, not from onPostExecute, so the cloud clear request is issued
        // without waiting for the local delete to finish.
        refreshCloudFavorites();

    }

    @SuppressLint("StaticFieldLeak")
    public final void clearLiveFavorites() {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {


                // Favourite mode clears live favourite data; history mode deletes only the rows of
                // type "live".
                if (isFavorite) {

                    ContentRepository.init(getContext()).clearLiveData();
                } else {

                    ContentRepository.init(getContext()).deleteBaseModelsByType("live");

                }

                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                Toast.makeText(activity, "Cleared Successfully", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra(KEY_MEDIA_TYPE, isFavorite ? "universal_favourite" : "universal_history");
                startActivity(intent);
                activity.finish();
            }
        }.execute();

        // Sends the cloud clear with the "live" stream type that clearByType set.
        refreshCloudFavorites();
    }

    @SuppressLint("StaticFieldLeak")
    public final void clearLive247Favorites() {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {


                // Favourite mode clears 24/7 favourite data; history mode deletes only rows of
                // type "24_7".
                if (isFavorite) {
                    ContentRepository.init(getContext()).clearLive247Data();
                } else {
                    ContentRepository.init(getContext()).deleteBaseModelsByType("24_7");
                }

                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                Toast.makeText(activity, "Cleared Successfully", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra(KEY_MEDIA_TYPE, isFavorite ? "universal_favourite" : "universal_history");
                startActivity(intent);
                activity.finish();
            }
        }.execute();

        // Sends the cloud clear with stream type "24_7".
        refreshCloudFavorites();
    }

    @SuppressLint("StaticFieldLeak")
    public final void clearMovieFavorites() {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {


                // Favourite mode clears VOD favourite data; history mode deletes rows of type
                // "movie".
                if (isFavorite) {

                    ContentRepository.init(getContext()).clearVodData();
                } else {

                    ContentRepository.init(getContext()).deleteBaseModelsByType("movie");

                }

                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                Toast.makeText(activity, "Cleared Successfully", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra(KEY_MEDIA_TYPE, isFavorite ? "universal_favourite" : "universal_history");
                startActivity(intent);
                activity.finish();
            }
        }.execute();
        // Sends the cloud clear with stream type "movie".
        refreshCloudFavorites();
    }

    @SuppressLint("StaticFieldLeak")
    public final void clearSeriesOnly() {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {

                // Favourite mode clears series favourite data; history mode deletes rows of type
                // "series".
                if (isFavorite) {

                    ContentRepository.init(getContext()).clearSeriesData();
                } else {

                    ContentRepository.init(getContext()).deleteBaseModelsByType("series");
                }

                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                Toast.makeText(activity, "Cleared Successfully", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra(KEY_MEDIA_TYPE, isFavorite ? "universal_favourite" : "universal_history");
                startActivity(intent);
                activity.finish();
            }
        }.execute();

        // Sends the cloud clear with stream type "series".
        refreshCloudFavorites();

    }

    public final void refreshCloudFavorites() {
        // Reads the URL into a local variable; a null remote config yields null here and so no
        // request.
        String cloudRecentFavUrl = remoteConfig != null ? remoteConfig.getCloud_recent_fav_url() : null;
        // The request is posted only when the URL is non-empty, the connection and its username
        // and password are non-null, and the cloud feature flag is the string "true"; otherwise
        // only the local clear takes place.
        if (cloudRecentFavUrl != null && !cloudRecentFavUrl.equals("") && remoteConfig != null && connectionInfo != null && connectionInfo.getUsername() != null && connectionInfo.getPassword() != null && remoteConfig.getCloud_recent_fav() != null && remoteConfig.getCloud_recent_fav().equals("true")) {
            // The body argument is null here; the form body comes from
            // clearRequestCallback.getRequestBody, built from the current streamType.
            new JsonRequestTask(activity, JsonRequestTask.POST, cloudRecentFavUrl, null, clearRequestCallback).execute();
        }

    }

    private void syncRecentFromCloud() {
        // Sync runs only when the remote config exists and its cloud feature flag equals "true";
        // comparing from the literal also handles a null flag.
        if (remoteConfig != null && "true".equals(remoteConfig.getCloud_recent_fav())) {
            cloudRecentFavUrl = remoteConfig.getCloud_recent_fav_url();

            // Without a non-empty URL and a connection the click does nothing, and no spinner or
            // message appears.
            if (cloudRecentFavUrl != null && !cloudRecentFavUrl.equals("") && connectionInfo != null) {

                // The select request always asks for the "live" stream type, while the response
                // parser also accepts "series" and "movie" sections whenever they are present.
                syncStreamType = "live";

                // Sync uses the same request type as the clear request, JsonRequestTask.POST. Results arrive
                // through syncCallback.
                new JsonRequestTask(activity, JsonRequestTask.POST, cloudRecentFavUrl, null, syncCallback).execute();
            }

        }

    }

}// end of class
