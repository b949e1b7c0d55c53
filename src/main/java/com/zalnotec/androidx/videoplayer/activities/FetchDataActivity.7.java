package com.zalnotec.androidx.videoplayer.activities;

import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.base.BaseActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModelDummy;
import com.zalnotec.androidx.videoplayer.models.LiveLinkOneStreamModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModelDummy;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.models.VodModelDummy;
import com.zalnotec.androidx.videoplayer.models.mode_code.JsonMember247;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import unnamed.BackPressedCallback;
import unnamed.ConnectionUtils;
import unnamed.JsonFactory;
import unnamed.JsonParser;
import unnamed.JsonToken;
import unnamed.StringUtils2;

/**
 * Loading screen shown while content is fetched. The static parse helpers below replace a
 * connection's stored VOD, live and series rows with the server's "content" array and report
 * failure through authFailed.
 */
public class FetchDataActivity extends BaseActivity {

    public TextView statusText;
    public ProgressBar progressBar;
    public TextView percentText;
    public LottieAnimationView animationView;

    /**
     * Shared by every parse method and every instance. Each parse clears it on entry, so it only
     * describes the most recent parse to run.
     */
    public static boolean authFailed;

    public FetchDataActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.loottvpurple.main.purple.R.layout.activity_fetch_data);
        UtilMethods.applyTheme(this);

        activity = this;

        bindViews();
        initFromIntent();

        // Back presses are swallowed and answered with a toast, so the screen cannot be left while
        // loading runs. The callback is created enabled.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Toast.makeText(FetchDataActivity.this,
                        com.loottvpurple.main.purple.R.string.please_wait_until_the_data_finishes_loading,
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void bindViews() {
        statusText = findViewById(com.loottvpurple.main.purple.R.id.text_connecting_to);
        progressBar = findViewById(com.loottvpurple.main.purple.R.id.progressBar);
        percentText = findViewById(com.loottvpurple.main.purple.R.id.text_percent);
        animationView = findViewById(com.loottvpurple.main.purple.R.id.lottieanimation);
        // Started as soon as the view is found. onDestroy cancels it.
        animationView.playAnimation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (animationView != null) animationView.cancelAnimation();
    }

    /**
     * Streams the VOD payload rather than loading it whole. Any Exception, and also
     * OutOfMemoryError, sets authFailed; stored VOD rows for the connection have already been
     * deleted by then.
     */
    public static void parseVodStream(InputStream stream, Context mContext,
                                      ConnectionInfoModel connectionInfoModel, final String jError,
                                      String TAG, HashMap<String, String> hm) {
        try {
            authFailed = false;
            ArrayList<VodModel> movieModelArrayList = new ArrayList<>();
            // These name lists are gathered before the delete below. Moving them after it would
            // read the store once this connection's rows are gone.
            ArrayList<String> favouriteList = loadLiveEpgFavouriteNames(mContext, connectionInfoModel);
            ArrayList<String> parentalControlList = loadParentalControlNames("", mContext, connectionInfoModel);
            ArrayList<String> categoryArchiveList = getFavouriteCategoryNames("", mContext, connectionInfoModel);

            // Runs before parsing starts. If the stream has no "content" field, the connection
            // ends up with no VOD rows but still gets a new connection time.
            ContentRepository.init(mContext).deleteVodByUid(connectionInfoModel);

            JsonFactory factory = new JsonFactory();
            try (JsonParser parser = factory.getMapper().createParser(stream)) {
                // Only the first "content" array is read; its objects are saved in batches of 5000.
                while (parser.nextToken() != null) {
                    // Matches the first field named "content" at any nesting depth. The break
                    // below stops the scan there even when its value is not an array.
                    if ("content".equals(parser.getCurrentName())) {
                        if (parser.nextToken() == JsonToken.START_ARRAY) {
                            // Any array element that is not an object ends the read at that point,
                            // and later elements are skipped. readValue must leave the parser on
                            // the object's closing token so the next nextToken lands on the
                            // following element.
                            while (parser.nextToken() == JsonToken.START_OBJECT) {
                                VodModelDummy vodModelDummy = factory.readValue(parser, VodModelDummy.class);
                                VodModel model = new VodModel();
                                model.setConnection_id(connectionInfoModel.getUid());
                                model.setNum(toInt(vodModelDummy.getNum()));
                                model.setName(objectToString(vodModelDummy.getName()));
                                // A non-string value in this field throws ClassCastException,
                                // which aborts the whole parse through the outer catch.
                                model.setStream_type((String) vodModelDummy.getStream_type());
                                model.setStream_id(String.valueOf(vodModelDummy.getStream_id()));
                                model.setStream_icon((String) vodModelDummy.getStream_icon());
                                model.setRating(toInt(vodModelDummy.getRating()));
                                model.setRating_5based(toInt(vodModelDummy.getRating_5based()));
                                model.setAdded(UtilMethods.parseDateToMillis(objectToString(vodModelDummy.getAdded())));

                                // Only the first category id is used. With no categories the model
                                // keeps no category name, and setUncategorised is not called.
                                if (vodModelDummy.getCategories() != null && vodModelDummy.getCategories().length > 0) {
                                    Object objCatId = vodModelDummy.getCategories()[0];
                                    // Ids of other types, such as Long or Double, are treated as
                                    // uncategorised.
                                    if (objCatId instanceof String || objCatId instanceof Integer) {
                                        model.setCategory_id(objectToString(objCatId));
                                        // With a null map the id is kept but no category name or
                                        // index is set.
                                        if (hm != null) {
                                            String result = hm.get(model.getCategory_id());
                                            // Map values have the form "name_index". Splitting at
                                            // the last underscore keeps underscores in the name:
                                            // "Kids_Films_3" gives name "Kids_Films" and index 3.
                                            // A non-numeric suffix makes parseInt throw and aborts
                                            // the whole parse.
                                            if (result != null && result.contains("_")) {
                                                String categoryName = result.substring(0, result.lastIndexOf("_"));
                                                int categoryIndex = Integer.parseInt(result.substring(result.lastIndexOf("_") + 1));
                                                model.setCategory_name(categoryName);
                                                model.setDefault_category_index(categoryIndex);
                                            } else {
                                                setUncategorised(model);
                                            }
                                        }
                                    } else {
                                        setUncategorised(model);
                                    }
                                }

                                model.setCustom_sid((String) vodModelDummy.getCustom_sid());
                                model.setContainer_extension((String) vodModelDummy.getContainer_extension());
                                model.setDirect_source((String) vodModelDummy.getDirect_source());

                                // Favourite and parental flags match on exact name. Archive
                                // matches on category name, so a renamed item or category loses
                                // its flag.
                                if (favouriteList != null && favouriteList.contains(model.getName())) {
                                    model.setFavourite(true);
                                } else {
                                    model.setFavourite(false);
                                }
                                if (parentalControlList != null && parentalControlList.contains(model.getName())) {
                                    model.setParental_control(true);
                                } else {
                                    model.setParental_control(false);
                                }
                                if (categoryArchiveList != null && categoryArchiveList.contains(model.getCategory_name())) {
                                    model.setArchive(true);
                                } else {
                                    model.setArchive(false);
                                }

                                movieModelArrayList.add(model);

                                // The list is saved and cleared as it fills. With 12,345 items,
                                // two saves of 5000 happen here and the last 2,345 are saved after
                                // the loop.
                                if (movieModelArrayList.size() == 5000) {
                                    ContentRepository.init(mContext).saveVodList(movieModelArrayList);
                                    movieModelArrayList.clear();
                                }
                            }
                        }
                        break;
                    }
                }
            }
            // Saves the remainder, which may be an empty list.
            ContentRepository.init(mContext).saveVodList(movieModelArrayList);
            ContentRepository.init(mContext).updateConnectionTime(System.currentTimeMillis(), connectionInfoModel.getUid());
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
            authFailed = true;
        }
    }

    /**
     * Never returns null. Null and unsupported types such as Boolean or arrays give "". A Double
     * keeps its decimal part, so 12.0 becomes "12.0", and Integer 7 becomes "7".
     */
    public static String objectToString(Object obj) {
        if (obj == null) return "";
        if (obj instanceof Double) {
            return String.valueOf((Double) obj);
        } else if (obj instanceof Integer) {
            return ((int) obj) + "";
        } else if (obj instanceof Long) {
            return Long.toString((Long) obj);
        } else if (obj instanceof Number) {
            return ((Integer) obj).toString();
        } else if (obj instanceof String) {
            return String.valueOf(obj);
        } else {
            return "";
        }
    }

    /**
     * Returns names of stored live 24/7, VOD and series rows for this connection. Rows of any
     * other BaseModel type are skipped, as are rows whose connection id differs from the uid.
     */
    public static ArrayList<String> getPreviouslyFavouriteNames(String category, Context mContext,
                                                                ConnectionInfoModel connectionInfoModel) {
        ArrayList<String> list = new ArrayList<>();
        List<BaseModel> favouriteList;
        favouriteList = ContentRepository.init(mContext).getBaseModelsForAlt(connectionInfoModel.getUid(), category);
        UtilMethods.logDebug("previouslyFavourite123_connectionInfoModel", String.valueOf(connectionInfoModel));
        UtilMethods.logDebug("previouslyFavourite123_favouriteList", String.valueOf(favouriteList.size()));
        for (int i = 0; i < favouriteList.size(); i++) {
            BaseModel baseModel = favouriteList.get(i);
            UtilMethods.logDebug("previouslyFavourite123_baseModel", String.valueOf(baseModel));

            if (baseModel instanceof LiveChannelModel247) {
                LiveChannelModel247 liveChannelModel247 = (LiveChannelModel247) baseModel;
                if (liveChannelModel247.getConnection_id() == connectionInfoModel.getUid()) {
                    list.add(liveChannelModel247.getName());
                }
            } else if (baseModel instanceof VodModel) {
                VodModel movieModel = (VodModel) baseModel;
                if (movieModel.getConnection_id() == connectionInfoModel.getUid()) {
                    list.add(movieModel.getName());
                }
            } else if (baseModel instanceof SeriesModel) {
                SeriesModel seriesModel = (SeriesModel) baseModel;
                if (seriesModel.getConnection_id() == connectionInfoModel.getUid()) {
                    list.add(seriesModel.getName());
                }
            }
        }
        return list;
    }

    /**
     * Unlike the stream parsers, this one holds the whole payload in memory: it parses the string,
     * re-serialises the "content" array and maps it in one call. authFailed is set only when
     * isAuthError accepts the exception; other failures leave it false.
     */
    public static void parseLiveChannels(String json, Context mContext, ConnectionInfoModel connectionInfoModel,
                                         final String jError, String TAG,
                                         HashMap<String, String> hm) {
        try {
            authFailed = false;
            ArrayList<LiveChannelModel> permanentLiveChannelsList = new ArrayList<>();
            ArrayList<String> favouriteList = loadLiveEpgFavouriteNames(mContext, connectionInfoModel);
            ArrayList<String> favourite247List = loadLive247EpgFavouriteNames(mContext, connectionInfoModel);
            ArrayList<String> parentalControlList = loadParentalControlNames("", mContext, connectionInfoModel);
            ArrayList<String> archiveList = loadArchivedNames("", mContext, connectionInfoModel);
            ArrayList<String> categoryArchiveList = getFavouriteCategoryNames("", mContext, connectionInfoModel);
            ArrayList<String> channelArchiveList = getFavouriteCategories("", mContext, connectionInfoModel);
            ArrayList<String> favouriteChannelNames = getFavouriteChannelNames("", mContext, connectionInfoModel);
            ArrayList<String> previouslyFavouriteList = getPreviouslyFavouriteNames("", mContext, connectionInfoModel);
            // Deletes before the "content" check. A payload without "content" therefore leaves no
            // live rows and does not update the last-update time.
            ContentRepository.init(mContext).deleteLiveChannelsByConnection(connectionInfoModel.getUid());

            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("content")) {
                JSONArray jsonArray = jsonObject.getJSONArray("content");
                JsonFactory factory = new JsonFactory();
                LiveChannelModelDummy[] dummyArray = factory.readValue(jsonArray.toString(), LiveChannelModelDummy[].class);

                for (LiveChannelModelDummy liveChannelModelDummy : dummyArray) {
                    LiveChannelModel model = new LiveChannelModel();

                    if (liveChannelModelDummy.getLinks() != null) {
                        LiveLinkOneStreamModel links = liveChannelModelDummy.getLinks();
                        if (!StringUtils2.isEmpty(links.getTs())) {
                            model.setLinkTS(links.getTs());
                        }
                        if (!StringUtils2.isEmpty(links.getM3u8())) {
                            model.setLinkM3u8(links.getM3u8());
                        }
                    }

                    model.setConnection_id(connectionInfoModel.getUid());
                    // A missing num makes this cast fail, which aborts the parse through the outer
                    // catch.
                    model.setNum(((Number) liveChannelModelDummy.getNum()).longValue());
                    model.setName(objectToString(liveChannelModelDummy.getName()));
                    if (objectToString(liveChannelModelDummy.getStream_type()) != null) {
                        // "created_live" is stored as plain "live"; any other type is kept as
                        // given.
                        if (objectToString(liveChannelModelDummy.getStream_type()).equals("created_live")) {
                            model.setStream_type("live");
                        } else {
                            model.setStream_type(objectToString(liveChannelModelDummy.getStream_type()));
                        }
                    }

                    model.setStream_id(objectToString(liveChannelModelDummy.getStream_id()));
                    model.setStream_icon(objectToString(liveChannelModelDummy.getStream_icon()));
                    model.setEpg_channel_id(objectToString(liveChannelModelDummy.getEpg_channel_id()));
                    model.setAdded(objectToString(model.getAdded()));
                    if (liveChannelModelDummy.getCategories() != null && liveChannelModelDummy.getCategories().length > 0) {
                        Object objCatId = liveChannelModelDummy.getCategories()[0];
                        if (objCatId instanceof String || objCatId instanceof Integer) {
                            model.setCategory_id(objectToString(objCatId));
                            if (hm != null) {
                                String result = hm.get(model.getCategory_id());
                                if (result != null && result.contains("_")) {
                                    String categoryName = result.substring(0, result.lastIndexOf("_"));
                                    int categoryIndex = Integer.parseInt(result.substring(result.lastIndexOf("_") + 1));
                                    model.setCategory_name(categoryName);
                                    model.setDefault_category_index(categoryIndex);
                                } else {
                                    setUncategorised(model);
                                }
                            }
                        } else {
                            setUncategorised(model);
                        }
                    }
                    // These fields are set only when present, so absent values keep the model's
                    // defaults instead of becoming "".
                    if (liveChannelModelDummy.getCustom_sid() != null) {
                        model.setCustom_sid(objectToString(liveChannelModelDummy.getCustom_sid()));
                    }
                    if (liveChannelModelDummy.getTv_archive() != null) {
                        model.setTv_archive(objectToString(liveChannelModelDummy.getTv_archive()));
                    }
                    if (liveChannelModelDummy.getDirect_source() != null) {
                        model.setDirect_source(objectToString(liveChannelModelDummy.getDirect_source()));
                    }
                    if (liveChannelModelDummy.getTv_archive_duration() != null) {
                        model.setTv_archive_duration(objectToString(liveChannelModelDummy.getTv_archive_duration()));
                    }

                    // An empty list is treated the same as null: every flag is false.
                    if (favouriteList != null && favouriteList.size() > 0) {
                        if (favouriteList.contains(model.getName())) {
                            model.setFavourite(true);
                        } else {
                            model.setFavourite(false);
                        }
                    } else {
                        model.setFavourite(false);
                    }
                    if (categoryArchiveList != null && categoryArchiveList.size() > 0) {
                        if (categoryArchiveList.contains(model.getCategory_name())) {
                            model.setArchive(true);
                        } else {
                            model.setArchive(false);
                        }
                    } else {
                        model.setArchive(false);
                    }
                    // Channel archive comes from favourite channel names. The category archive
                    // flag above comes from favourite category names.
                    if (favouriteChannelNames != null && favouriteChannelNames.size() > 0) {
                        if (favouriteChannelNames.contains(model.getName())) {
                            model.setChannelarchive(true);
                        } else {
                            model.setChannelarchive(false);
                        }
                    } else {
                        model.setChannelarchive(false);
                    }
                    if (parentalControlList != null && parentalControlList.size() > 0) {
                        if (parentalControlList.contains(model.getName())) {
                            model.setParental_control(true);
                        } else {
                            model.setParental_control(false);
                        }
                    } else {
                        model.setParental_control(false);
                    }

                    permanentLiveChannelsList.add(model);

                    // Same batching as the other parsers. The remainder is saved after the loop.
                    if (permanentLiveChannelsList.size() == 5000) {
                        ContentRepository.init(mContext).saveLiveChannels(permanentLiveChannelsList);
                        permanentLiveChannelsList.clear();
                    }
                }

                new StringBuilder().append("parseLivetv: called...........4 liveChannelModelArrayList size:").append(permanentLiveChannelsList.size());

                ContentRepository.init(mContext).saveLiveChannels(permanentLiveChannelsList);
                ContentRepository.init(mContext).updateLastUpdateTimeAlt(System.currentTimeMillis(), connectionInfoModel.getUid());
                if (categoryArchiveList != null) categoryArchiveList.clear();
                if (channelArchiveList != null) channelArchiveList.clear();
                if (favouriteChannelNames != null) favouriteChannelNames.clear();
                if (previouslyFavouriteList != null) previouslyFavouriteList.clear();
                if (favouriteList != null) favouriteList.clear();
                if (favourite247List != null) favourite247List.clear();
                if (parentalControlList != null) parentalControlList.clear();
                if (archiveList != null) archiveList.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (isAuthError(e)) {
                authFailed = true;
            }
        }
    }

    /**
     * Result has the form "<domain>/play/b2c/v1/content/vod?token=<token>".
     */
    public static String getVodContentUrl(ConnectionInfoModel connectionInfoModel) {
        return connectionInfoModel.getDomain_url() + "/play/b2c/v1/content/vod?token=" + connectionInfoModel.getOneStreamToken();
    }

    /**
     * In code mode the URL comes from the stored code-login JSON and only an "Xtream" server type
     * yields one; otherwise "" is returned. Outside code mode the "24_7" base URL is used.
     */
    public static String getPlayerApiUrl(ConnectionInfoModel connectionInfoModel) {
        boolean isCodemode = isCodeMode(connectionInfoModel);
        if (isCodemode) {
            if (connectionInfoModel.getCodelogindata() != null) {
                JsonMember247 jsonMember247 = new Gson().fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class).getServerInfo().getJsonMember247();
                if (jsonMember247.getType().equalsIgnoreCase("Xtream")) {
                    return jsonMember247.getUrl() + "/player_api.php";
                }
            }
            return "";
        }
        return ConnectionUtils.getBaseUrl(connectionInfoModel, "24_7") + "/player_api.php";
    }

    /**
     * True only when code-login data is present and the flag equals "true", ignoring case. A null
     * connection gives false.
     */
    public static boolean isCodeMode(ConnectionInfoModel connectionInfo) {
        return connectionInfo != null &&
                connectionInfo.getCodelogindata() != null &&
                connectionInfo.getIscodemode() != null &&
                connectionInfo.getIscodemode().equalsIgnoreCase("true");
    }

    /**
     * Catches Exception only. An OutOfMemoryError here propagates, unlike in parseVodStream.
     */
    public static void parseSeriesStream(InputStream stream, Context mContext,
                                         ConnectionInfoModel connectionInfoModel, final String jError,
                                         String TAG, HashMap<String, String> hm) {
        try {
            authFailed = false;

            ArrayList<SeriesModel> seriesModelArrayList = new ArrayList<>();
            ArrayList<String> favouriteList = loadLiveEpgFavouriteNames(mContext, connectionInfoModel);
            ArrayList<String> parentalControlList = loadParentalControlNames("", mContext, connectionInfoModel);
            ArrayList<String> categoryArchiveList = getFavouriteCategoryNames("", mContext, connectionInfoModel);

            ContentRepository.init(mContext).deleteSeriesByConnection(connectionInfoModel);

            JsonFactory factory = new JsonFactory();
            try (JsonParser parser = factory.getMapper().createParser(stream)) {
                // Only the first "content" array is read; its objects are saved in batches of 5000.
                while (parser.nextToken() != null) {
                    if ("content".equals(parser.getCurrentName())) {
                        if (parser.nextToken() == JsonToken.START_ARRAY) {
                            while (parser.nextToken() == JsonToken.START_OBJECT) {
                                SeriesModelDummy dummy = factory.readValue(parser, SeriesModelDummy.class);
                                SeriesModel model = new SeriesModel();
                                model.setConnection_id(connectionInfoModel.getUid());
                                // A missing num makes this cast fail and aborts the parse.
                                model.setNum(((Number) dummy.getNum()).longValue());
                                model.setName(objectToString(dummy.getName()));

                                if (dummy.getCategories() != null && dummy.getCategories().length > 0) {
                                    Object objCatId = dummy.getCategories()[0];
                                    if (objCatId instanceof String || objCatId instanceof Integer) {
                                        model.setCategory_id(objectToString(objCatId));
                                        if (hm != null) {
                                            String result = hm.get(model.getCategory_id());
                                            // Same "name_index" split as the VOD parser:
                                            // "Drama_Series_12" gives name "Drama_Series" and
                                            // index 12.
                                            if (result != null && result.contains("_")) {
                                                String categoryName = result.substring(0, result.lastIndexOf("_"));
                                                int categoryIndex = Integer.parseInt(result.substring(result.lastIndexOf("_") + 1));
                                                model.setCategory_name(categoryName);
                                                model.setDefault_category_index(categoryIndex);
                                            } else {
                                                setUncategorised(model);
                                            }
                                        }
                                    } else {
                                        setUncategorised(model);
                                    }
                                }

                                model.setSeries_id(objectToString(dummy.getSeries_id()));
                                // The series cover is stored as the icon.
                                model.setStream_icon(objectToString(dummy.getCover()));

                                model.setPlot(objectToString(dummy.getPlot()));
                                model.setCast(objectToString(dummy.getCast()));
                                model.setDirector(objectToString(dummy.getDirector()));
                                model.setGenre(objectToString(dummy.getGenre()));
                                model.setRating(toInt(dummy.getRating()));
                                model.setRating_5based(toInt(dummy.getRating_5based()));
                                model.setReleaseDate(objectToString(dummy.getReleaseDate()));

                                model.setLast_modified(UtilMethods.parseDateToMillis(objectToString(dummy.getLast_modified())));
                                model.setYoutube_trailer(objectToString(dummy.getYoutube_trailer()));
                                model.setEpisode_run_time(objectToString(dummy.getEpisode_run_time()));

                                // Only a JSONArray value is used, and only its first element. Any
                                // other type, or a failure reading it, leaves the backdrop unset.
                                if (dummy.getBackdrop_path() instanceof JSONArray) {
                                    JSONArray jsonArray = (JSONArray) dummy.getBackdrop_path();
                                    if (jsonArray.length() > 0) {
                                        try {
                                            model.setBackdrop_path(String.valueOf(jsonArray.get(0)));
                                        } catch (Exception ex) {
                                        }
                                    }
                                }

                                if (favouriteList != null && favouriteList.contains(model.getName())) {
                                    model.setFavourite(true);
                                } else {
                                    model.setFavourite(false);
                                }

                                if (parentalControlList != null && parentalControlList.contains(model.getName())) {
                                    model.setParental_control(true);
                                } else {
                                    model.setParental_control(false);
                                }

                                if (categoryArchiveList != null && categoryArchiveList.contains(model.getCategory_name())) {
                                    model.setArchive(true);
                                } else {
                                    model.setArchive(false);
                                }

                                seriesModelArrayList.add(model);

                                if (seriesModelArrayList.size() == 5000) {
                                    // Series rows are saved through saveSeriesListNoConnection,
                                    // both for each batch and for the remainder below.
                                    ContentRepository.init(mContext).saveSeriesListNoConnection(seriesModelArrayList);
                                    seriesModelArrayList.clear();
                                }
                            }
                        }
                        break;
                    }
                }
            }

            ContentRepository.init(mContext).saveSeriesListNoConnection(seriesModelArrayList);
            // Records this connection's update time only after the final save succeeds.
            ContentRepository.init(mContext).updateLastUpdateTime(System.currentTimeMillis(), connectionInfoModel.getUid());
        } catch (Exception e) {
            e.printStackTrace();
            authFailed = true;
        }
    }
}
