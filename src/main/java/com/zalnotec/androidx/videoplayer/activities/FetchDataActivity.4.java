package com.zalnotec.androidx.videoplayer.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.base.BaseActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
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
import unnamed.DnsSyncUtils;
import unnamed.FetchTask;
import unnamed.e36;
import unnamed.g26;
import unnamed.mn8;
import unnamed.oi9;
import unnamed.t7c;
import unnamed.uc9;

public class FetchDataActivity extends BaseActivity {

    private static final int SOCKET_TIMEOUT = 11011;
    private static final String ACTION_SERIES = "get_series";


    /**
     * Static, so every instance shares it. It serves as the single-retry guard for seriesListener,
     * and seriesCategoryListener's onData sets it when its JSON fails to parse.
     */
    public static boolean popupWindow = false;
    public ArrayList<String> pendingMediaTypes;

    public String currentUrl = "";
    public FetchDataActivity activity;
    public ConnectionInfoModel connectionInfo;
    public TextView statusText;
    public boolean fromMain;
    public boolean isRefresh = false;
    public boolean isFromSetting = false;
    public boolean isJumpToDashboard = false;
    public boolean isLiveLoaded = false;
    public boolean isDnsSyncRefresh = false;
    public RemoteConfigModel remoteConfig;
    public HashMap<String, String> categoryMap;
    public String mediaType;
    public ArrayList<String> channelList;

    @SuppressLint("StringFormatInvalid")
    private void initFromIntent() {
        // Reads every extra before touching the UI. The activity and statusText fields must
        // already be set, since both are dereferenced below.
        remoteConfig = MyApplication.getRemoteConfig();
        connectionInfo = getIntent().getParcelableExtra("connectionInfoModel");
        fromMain = getIntent().getBooleanExtra("fromMain", false);
        isRefresh = getIntent().getBooleanExtra("isrefresh", false);
        isFromSetting = getIntent().getBooleanExtra("isfromsetting", false);
        isLiveLoaded = getIntent().getBooleanExtra("isrefreshall", false);
        isJumpToDashboard = getIntent().getBooleanExtra("isjumptodashboard", false);
        mediaType = getIntent().getStringExtra("media_type");
        isDnsSyncRefresh = getIntent().getBooleanExtra("is_dns_sync_refresh", false);
        // These list extras are null when the intent does not carry them.
        pendingMediaTypes = getIntent().getStringArrayListExtra("pending_media_types");
        channelList = getIntent().getStringArrayListExtra("pending_refresh_all_media_types");
        UtilMethods.logDebug("FetchDataActivity123__stream_type", String.valueOf(mediaType));
        // Without a connectionInfoModel extra, the status text stays unchanged and no DNS update
        // or request starts.
        if (connectionInfo != null) {
            if (isRefresh) {
                statusText.setText(activity.getString(com.loottvpurple.main.purple.R.string.refreshinprogress));
            } else {
                statusText.setText(String.format(activity.getString(com.loottvpurple.main.purple.R.string.connecting_to), connectionInfo.getFriendly_name()));
            }
            // With no remote config, a null DNS array is passed.
            DnsSyncUtils.updateConnectionDns(activity, connectionInfo, remoteConfig != null ? remoteConfig.getDnsArray() : null, null, this::onSetReceived);
        }
    }

    public ApiCallback seriesCategoryListener = new ApiCallback() {
        String errorMessage = null;

        @Override
        public void onError(String error, int errorcode) {
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            Toast.makeText(getParentActivity(FetchDataActivity.this), error, Toast.LENGTH_LONG).show();
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            invokeStep1(FetchDataActivity.this);
            finishFetch(FetchDataActivity.this, false);
        }

        @Override
        public void onStart() {
            getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
            getProgressBar(FetchDataActivity.this).setIndeterminate(true);
        }

        @Override
        public void onData(String data) {
            // The map is replaced on every call, so categories from any earlier response are
            // discarded even if this body fails to parse.
            categoryMap = new HashMap<>();
            try {
                popupWindow = false;
                JSONObject jsonObject = new JSONObject(data);
                // A body without "content" leaves the map empty and errorMessage null. onSuccess
                // then calls finishFetch with true and fetches no content.
                if (jsonObject.has("content")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("content");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        // Each name gets its array position as a suffix. For example, "Drama" at
                        // position 3 is stored as "Drama_3".
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String category_id = jsonObject1.getString("category_id");
                            String category_name = jsonObject1.getString("category_name");
                            // Embed original array index (i)
                            String markedCatName = category_name + "_" + i;
                            // A repeated category_id overwrites the earlier entry, so the map
                            // keeps the last name and position seen.
                            categoryMap.put(category_id, markedCatName);
                        }
                    } else {
                        errorMessage = "No data Found";
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                errorMessage = getParentActivity(FetchDataActivity.this).getString(com.fof.android.vlcplayer.R.string.unknown);
                // Setting the shared flag here makes seriesListener's onError skip its retry
                // branch.
                popupWindow = true;
            }
        }

        @Override
        public void onStream(@uc9 InputStream data) {
            categoryMap = new HashMap<>();
            // A null stream leaves the freshly emptied map and returns without touching
            // errorMessage or popupWindow.
            if (data == null) return;
            try {
                popupWindow = false;
                g26 parser = new oi9().ᠵᠣᠷ().ᠫᠻ᠙(data);
                try {
                    while (parser.ᠼᠰᠯ() != null) {
                        // Only the array under "content" is read. The break ends the scan after
                        // it, so any fields that follow are ignored.
                        if ("content".equals(parser.ᠸᠤ᠒())) {
                            if (parser.ᠼᠰᠯ() == e36.START_ARRAY) {
                                int index = 0;
                                while (parser.ᠼᠰᠯ() == e36.START_OBJECT) {
                                    String category_id = null;
                                    String category_name = null;
                                    while (parser.ᠼᠰᠯ() != e36.END_OBJECT) {
                                        String key = parser.ᠸᠤ᠒();
                                        parser.ᠼᠰᠯ();
                                        if ("category_id".equals(key)) {
                                            category_id = parser.ᠢᠭᠪ();
                                        } else if ("category_name".equals(key)) {
                                            category_name = parser.ᠢᠭᠪ();
                                        } else {
                                            parser.ᠠ᠒᠖();
                                        }
                                    }
                                    // Objects lacking either field are dropped but still use up an
                                    // index, so suffixes match array position. If the second entry
                                    // has no id, the third is stored with "_2".
                                    if (category_id != null && category_name != null) {
                                        String markedCatName = category_name + "_" + index;
                                        categoryMap.put(category_id, markedCatName);
                                    }
                                    index++;
                                }
                            }
                            break;
                        }
                    }
                } finally {
                    // The finally block closes the parser even when reading throws.
                    parser.close();
                }

                // An empty result here gets a placeholder so onSuccess goes on to fetch content.
                // The string path in onData does not do this and finishes instead.
                if (categoryMap.isEmpty()) {
                    categoryMap.put("10000", "Uncategorised");
                }
            } catch (Exception e) {
                e.printStackTrace();
                errorMessage = getParentActivity(FetchDataActivity.this).getString(com.fof.android.vlcplayer.R.string.unknown);
            }
        }

        @Override
        public void onSuccess() {
            // errorMessage lives on this listener object and is read here after onData or onStream
            // has run.
            if (errorMessage == null) {
                UtilMethods.logDebug("FetchDataActivity123__seriesCategoryListener", "seriesCategoryListener");
                if (categoryMap != null && categoryMap.size() > 0) {
                    String movieUrl = buildSeriesContentUrl(getConnectionInfo(FetchDataActivity.this));
                    UtilMethods.logDebug("FetchDataActivity123_movie_url", String.valueOf(movieUrl));
                    currentUrl = movieUrl;
                    popupWindow = false;
                    // The content request goes to movieListener, not seriesListener.
                    new FetchTask(getParentActivity(FetchDataActivity.this), SOCKET_TIMEOUT, movieUrl, null, movieListener).execute();
                } else {
                    finishFetch(FetchDataActivity.this, true);
                }
            } else {
                Toast.makeText(getParentActivity(FetchDataActivity.this), errorMessage, Toast.LENGTH_LONG).show();
                invokeStep1(FetchDataActivity.this);
                finishFetch(FetchDataActivity.this, false);
            }
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public t7c buildRequest() {
            return null;
        }
    };

    public ApiCallback seriesListener = new ApiCallback() {
        String errorMessage = null;

        @Override
        public void onError(String error, int errorcode) {
            // Retry once with the series action appended to the URL
            if ((errorcode == 5 || errorcode == 0) && !popupWindow && currentUrl != null && !currentUrl.equalsIgnoreCase("")) {
                popupWindow = true;
                LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
                linkedHashMap.put("username", resolveUsername(false, getConnectionInfo(FetchDataActivity.this)));
                linkedHashMap.put("password", resolvePassword(false, getConnectionInfo(FetchDataActivity.this)));
                linkedHashMap.put("action", ACTION_SERIES);
                // The retry carries the credentials and action as URL parameters built by
                // addParams on currentUrl.
                new FetchTask(getParentActivity(FetchDataActivity.this), SOCKET_TIMEOUT, UtilMethods.addParams(currentUrl, linkedHashMap), null, seriesListener).execute();
            } else {
                UtilMethods.logDebug("FetchDataActivity123_onError", "onError");
                UtilMethods.logDebug("FetchDataActivity123_error", String.valueOf(error));
                Toast.makeText(getParentActivity(FetchDataActivity.this), error, Toast.LENGTH_LONG).show();
                invokeStep1(FetchDataActivity.this);
                finishFetch(FetchDataActivity.this, false);
            }
        }

        @Override
        public void onStart() {}

        @Override
        public void onData(String data) {
            parseSeriesFromString(data, getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this), errorMessage, "FetchDataActivity123_",categoryMap);
        }

        @Override
        public void onStream(@uc9 InputStream data) {
            if (data != null) {
                parseSeries(data, getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this), errorMessage, "FetchDataActivity123_",categoryMap);
            }
        }

        @Override
        public void onSuccess() {
            // When a retried request succeeds, the flag is still set, so it is cleared and the
            // request is issued once more. The success of that one finishes the fetch.
            if (popupWindow) {
                popupWindow = false;
                LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
                linkedHashMap.put("username", resolveUsername(false, getConnectionInfo(FetchDataActivity.this)));
                linkedHashMap.put("password", resolvePassword(false, getConnectionInfo(FetchDataActivity.this)));
                linkedHashMap.put("action", ACTION_SERIES);
                new FetchTask(getParentActivity(FetchDataActivity.this), SOCKET_TIMEOUT, UtilMethods.addParams(currentUrl, linkedHashMap), null, seriesListener).execute();
            } else {
                UtilMethods.logDebug("FetchDataActivity123_onSuccess", "onSuccess");
                invokeStep1(FetchDataActivity.this);
                finishFetch(FetchDataActivity.this, true);
            }
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public t7c buildRequest() {
            // This is the only listener here whose buildRequest returns a request. It carries
            // username, password and action=get_series; the other two return null.
            return new mn8.u1820u1834u182f().ᠨᠧᠬ(mn8.ᠠ᠕ᠯ)
                    .ᠠᠴᠯ("username", resolveUsername(false, getConnectionInfo(FetchDataActivity.this)))
                    .ᠠᠴᠯ("password", resolvePassword(false, getConnectionInfo(FetchDataActivity.this)))
                    .ᠠᠴᠯ("action", ACTION_SERIES)
                    .ᠧᠢᠬ();
        }
    };

    public ApiCallback movieListener = new ApiCallback() {
        String errorMessage = null;

        @Override
        public void onError(String error, int errorcode) {
            UtilMethods.logDebug("FetchDataActivity123_onError", "onError");
            UtilMethods.logDebug("FetchDataActivity123_error", String.valueOf(error));
            Toast.makeText(getParentActivity(FetchDataActivity.this), error, Toast.LENGTH_LONG).show();
            invokeStep1(FetchDataActivity.this);
            finishFetch(FetchDataActivity.this, false);
        }

        @Override
        public void onStart() {}

        @Override
        public void onData(String data) {
            parseVodFromString(data, getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this), errorMessage, "FetchDataActivity123_",categoryMap);
        }

        @Override
        public void onStream(@uc9 InputStream data) {
            if (data != null) {
                parseSeriesStream(data, getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this), errorMessage, "FetchDataActivity123_",categoryMap);
            }
        }

        @Override
        public void onSuccess() {
            UtilMethods.logDebug("FetchDataActivity123_onSuccess", "onSuccess");
            invokeStep1(FetchDataActivity.this);
            finishFetch(FetchDataActivity.this, true);
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public t7c buildRequest() {
            return null;
        }
    };

    /**
     * The id and name are both set to the same literal, and the index is set to 10000. This
     * matches the "10000" key used for the placeholder category above. Types other than these
     * three are left unchanged.
     */
    public static void markUncategorised(BaseModel baseModel) {
        if (baseModel instanceof LiveChannelModel) {
            LiveChannelModel model = (LiveChannelModel) baseModel;
            model.setCategory_id("Uncategorised");
            model.setCategory_name("Uncategorised");
            model.setDefault_category_index(10000);
        } else if (baseModel instanceof VodModel) {
            VodModel model = (VodModel) baseModel;
            model.setCategory_id("Uncategorised");
            model.setCategory_name("Uncategorised");
            model.setDefault_category_index(10000);
        } else if (baseModel instanceof SeriesModel) {
            SeriesModel model = (SeriesModel) baseModel;
            model.setCategory_id("Uncategorised");
            model.setCategory_name("Uncategorised");
            model.setDefault_category_index(10000);
        }
    }

    // Category names of the favourites stored for this connection
    public static ArrayList<String> getFavouriteCategoryNames(String reqfor, Context mContext, ConnectionInfoModel connectionInfoModel) {
        ArrayList<String> categoryNames = new ArrayList<>();
        // connectionInfoModel and the returned list are dereferenced without a null check.
        List<BaseModel> favouriteList = ContentRepository.getInstance(mContext).getFavourites(connectionInfoModel.getUid(), reqfor);
        UtilMethods.logDebug("previouslyFavourite123_connectionInfoModel", String.valueOf(connectionInfoModel));
        UtilMethods.logDebug("previouslyFavourite123_favouriteList", String.valueOf(favouriteList.size()));
        for (int i = 0; i < favouriteList.size(); i++) {
            BaseModel model = favouriteList.get(i);
            UtilMethods.logDebug("previouslyFavourite123_baseModel", String.valueOf(model));
            // Only LiveChannelModel247, VodModel and SeriesModel favourites contribute, and only
            // those whose connection id equals this connection's uid. Names are not de-duplicated,
            // so a category appears once per matching favourite.
            if (model instanceof LiveChannelModel247) {
                LiveChannelModel247 channel = (LiveChannelModel247) model;
                if (channel.getConnection_id() == connectionInfoModel.getUid()) {
                    categoryNames.add(channel.getCategory_name());
                }
            } else if (model instanceof VodModel) {
                VodModel vod = (VodModel) model;
                if (vod.getConnection_id() == connectionInfoModel.getUid()) {
                    categoryNames.add(vod.getCategory_name());
                }
            } else if (model instanceof SeriesModel) {
                SeriesModel series = (SeriesModel) model;
                if (series.getConnection_id() == connectionInfoModel.getUid()) {
                    categoryNames.add(series.getCategory_name());
                }
            }
        }
        return categoryNames;
    }
}
