package com.zalnotec.androidx.videoplayer.activities;
import android.content.Context;
import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.base.BaseActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModelDummy;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModelDummy;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.models.mode_code.JsonMember247;
import com.zalnotec.androidx.videoplayer.models.mode_code.Livetv;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.models.mode_code.ServerInfo;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import unnamed.JsonTokenType;
import unnamed.JsonStreamParser;
import unnamed.JsonMapper;

public class FetchDataActivity extends BaseActivity {

    /**
     * Static and shared by parseSeries and parseLiveTv. Each call resets it at the start, so it
     * holds the outcome of whichever parse ran last.
     */
    public static boolean popupWindow;
    /**
     * Picks the branch in parseLiveTv. When true, the body is stored as 24/7 channels; when false,
     * as regular live channels.
     */
    public static boolean playerView;

    /**
     * Replaces every stored series row for this connection with the JSON array read from is.
     * Success leaves popupWindow false. A top-level value that is not an array, or any Exception,
     * sets it true. Reading uses a streaming parser, so the array never sits in memory as a whole.
     */
    public static void parseSeries(InputStream is, Context mContext, ConnectionInfoModel connectionInfoModel, String jError, String TAG, HashMap<String, String> hashMap) {
        try {
            popupWindow = false;

            ArrayList<SeriesModel> seriesListArrayList = new ArrayList<>();
            // These lists are read before the delete below. Their names are matched against the
            // new rows to carry favourite, parental and category flags forward.
            ArrayList<String> previouslyFavourite = loadLiveEpgFavouriteNames(mContext, connectionInfoModel);
            ArrayList<String> parentalcontrol = loadParentalControlNames("", mContext, connectionInfoModel);
            ArrayList<String> favouriteCategories = getFavouriteCategoryNames("", mContext, connectionInfoModel);
            // The delete runs before any parsing. If parsing fails partway, the connection keeps
            // only the batches already flushed, and the last-update time is not touched.
            ContentRepository.init(mContext).deleteSeriesByConnection(connectionInfoModel);

            JsonMapper mapper = new JsonMapper();
            JsonStreamParser parser = mapper.getFactory().createParser(is);
            try {
                // Anything other than a top-level array sets popupWindow and stores nothing. The
                // old rows are already gone at this point.
                if (parser.nextToken() == JsonTokenType.START_ARRAY) {
                    // The loop stops at the first element that is not an object, so any elements
                    // after it are never read. A normal end is the END_ARRAY token.
                    while (parser.nextToken() == JsonTokenType.START_OBJECT) {

                        SeriesModelDummy seriesModelDummy = mapper.readValue(parser, SeriesModelDummy.class);

                        SeriesModel seriesModel = new SeriesModel();

                        seriesModel.setConnection_id(connectionInfoModel.getUid());

                        // num is required. A missing value throws on longValue and a non-numeric
                        // one throws on the cast. Either aborts the whole import through the outer
                        // catch.
                        seriesModel.setNum(((Number) seriesModelDummy.getNum()).longValue());
                        seriesModel.setName(objectToString(seriesModelDummy.getName()));
                        // The mapped category value has the form "<name>_<default index>"
                        if (seriesModelDummy.getCategory_id() != null) {
                            Object category_id = seriesModelDummy.getCategory_id();
                            // Only String or Integer ids are mapped. Any other type, such as a
                            // Long or a Double like 12.0, ends up uncategorised. When hashMap is
                            // null the id is stored but the name and index are left unset, not
                            // uncategorised.
                            if (category_id instanceof String || category_id instanceof Integer) {
                                seriesModel.setCategory_id(objectToString(seriesModelDummy.getCategory_id()));

                                if (hashMap != null) {
                                    String categoryName = hashMap.get(seriesModel.getCategory_id());
                                    if (categoryName != null && categoryName.contains("_") && categoryName.lastIndexOf("_") > -1) {
                                        String category_name = categoryName.substring(0, categoryName.lastIndexOf("_"));
                                        // The split is at the last underscore, so names may
                                        // contain underscores: "Kids_Shows_3" gives name
                                        // "Kids_Shows" and index 3. A suffix that is not an
                                        // integer throws NumberFormatException and aborts the
                                        // import.
                                        int defaultindex = Integer.parseInt(categoryName.substring(categoryName.lastIndexOf("_") + 1));
                                        seriesModel.setCategory_name(category_name);
                                        seriesModel.setDefault_category_index(defaultindex);
                                    } else {
                                        setUncategorised(seriesModel);
                                    }
                                }
                            } else {
                                setUncategorised(seriesModel);
                            }
                        } else {
                            setUncategorised(seriesModel);
                        }

                        seriesModel.setSeries_id(objectToString(seriesModelDummy.getSeries_id()));
                        seriesModel.setStream_icon(objectToString(seriesModelDummy.getCover()));
                        seriesModel.setPlot(objectToString(seriesModelDummy.getPlot()));
                        seriesModel.setCast(objectToString(seriesModelDummy.getCast()));
                        seriesModel.setDirector(objectToString(seriesModelDummy.getDirector()));
                        seriesModel.setGenre(objectToString(seriesModelDummy.getGenre()));
                        seriesModel.setRating(toInt(seriesModelDummy.getRating()));
                        seriesModel.setRating_5based(toInt(seriesModelDummy.getRating_5based()));
                        seriesModel.setReleaseDate(objectToString(seriesModelDummy.getReleaseDate()));
                        seriesModel.setLast_modified(UtilMethods.toTimestamp(objectToString(seriesModelDummy.getLast_modified())));
                        seriesModel.setYoutube_trailer(objectToString(seriesModelDummy.getYoutube_trailer()));
                        seriesModel.setEpisode_run_time(objectToString(seriesModelDummy.getEpisode_run_time()));

                        Object arrayObject = seriesModelDummy.getBackdrop_path();
                        // Only an org.json JSONArray is used. For any other type, backdrop_path
                        // stays unset. From the array, only its first entry is taken.
                        if (arrayObject instanceof JSONArray) {

                            JSONArray requiredArrayList = ((JSONArray) arrayObject);

                            if (requiredArrayList.length() > 0) {
                                try {
                                    seriesModel.setBackdrop_path(String.valueOf(requiredArrayList.get(0)));
                                } catch (Exception ignored) {
                                }
                            }
                        }
                        //previouslyFavourite
                        if (previouslyFavourite != null && previouslyFavourite.contains(seriesModel.getName())) {
                            // Flags are matched by exact name. Two series with the same name get
                            // the same flag, and a renamed series loses it.
                            seriesModel.setFavourite(true);
                        } else {
                            seriesModel.setFavourite(false);

                        }
                        //parentalControl
                        if (parentalcontrol != null && parentalcontrol.contains(seriesModel.getName())) {
                            seriesModel.setParental_control(true);
                        } else {
                            seriesModel.setParental_control(false);

                        }
                        //favourite categories
                        if (favouriteCategories != null && favouriteCategories.contains(seriesModel.getCategory_name())) {
                            // The archive flag marks series whose category name is in the
                            // favourite-category list.
                            seriesModel.setArchive(true);
                        } else {
                            seriesModel.setArchive(false);

                        }
                        seriesListArrayList.add(seriesModel);

                        // Rows are flushed every 5000 to cap memory, and the list is then reused.
                        // For example, 12,345 series give two flushes of 5000 here and 2,345 in
                        // the save after the loop.
                        if (seriesListArrayList.size() == 5000) {
                            ContentRepository.init(mContext).saveSeriesListNoConnection(seriesListArrayList);
                            seriesListArrayList.clear(); // Clear list to release memory
                        }

                    }
                } else {
                    popupWindow = true;
                }
            } catch (Throwable t) {
                // This mirrors try-with-resources. The parser is closed on failure, and a close
                // error is attached as suppressed so the original error is the one reported.
                if (parser != null)
                    try {
                        parser.close();
                    } catch (Throwable suppressed) {
                        t.addSuppressed(suppressed);
                    }
                // Errors that are not Exceptions get past the outer catch and reach the caller.
                // Exceptions end up setting popupWindow.
                throw t;
            }
            parser.close();


            // This saves the remainder below 5000. The list is empty when the count is an exact
            // multiple of 5000, or when the array was not read.
            ContentRepository.init(mContext).saveSeriesListNoConnection(seriesListArrayList);
            // Reached only after every batch is saved.
            ContentRepository.init(mContext).updateLastUpdateTime(System.currentTimeMillis(), connectionInfoModel.getUid());


        } catch (Exception e) {
            e.printStackTrace();
            popupWindow = true;
        }
    }

    // OneStream URL helpers
    public static String getLiveCategoriesUrl(ConnectionInfoModel connectionInfoModel) {
        // The domain is followed directly by a path that starts with "/". A domain that ends in
        // "/" would give a doubled slash. The token is appended as given, without encoding.
        return connectionInfoModel.getDomain_url() + "/play/b2c/v1/categories/live?token=" + connectionInfoModel.getOneStreamToken();
    }

    public static String getSeriesInfoUrl(ConnectionInfoModel connectionInfoModel, String seriesId) {
        // seriesId and the token are placed into the URL as given, without encoding.
        return connectionInfoModel.getDomain_url() + "/play/b2c/v1/content/series/" + seriesId + "?token=" + connectionInfoModel.getOneStreamToken();
    }

    /**
     * Returns "" when nothing is found, never null. In code mode the name comes from the stored
     * login JSON, otherwise from the connection itself.
     */
    public static String getAccountUsername(boolean is247, ConnectionInfoModel connectionInfoModel) {
        String username = "";
        if (isCodeMode(connectionInfoModel)) {
            if (connectionInfoModel.getCodelogindata() != null) {
                // Assumes the stored JSON holds a server info object with both the 24/7 and live
                // sections. When code-login data is null, the result is "".
                ModelServerinfo modelServerinfo = new Gson().fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class);
                ServerInfo serverInfo = modelServerinfo.getServerInfo();
                JsonMember247 jsonMember247 = serverInfo.getJsonMember247();
                Livetv livevt = serverInfo.getLivetv();
                // is247 selects the 24/7 section's username, otherwise the live section's.
                if (is247) {
                    if (jsonMember247.getUsername() != null) {
                        username = jsonMember247.getUsername();
                    }
                } else {
                    if (livevt.getUsername() != null) {
                        username = livevt.getUsername();
                    }
                }
            }
        } else {
            if (connectionInfoModel.getUsername() != null) {
                username = connectionInfoModel.getUsername();
            }
        }
        return username;
    }

    /**
     * Collects the category names of the rows getBaseModelsByAll returns for this connection.
     * Duplicates and null names are kept as they are. Row types other than the three below are
     * skipped.
     */
    public static ArrayList<String> getFavouriteCategoryNames(String reqfor, Context mContext, ConnectionInfoModel connectionInfoModel) {
        ArrayList<String> getModelsFavouriteCategory = new ArrayList<>();
        List<BaseModel> favouriteList = ContentRepository.init(mContext).getBaseModelsByAll(connectionInfoModel.getUid(), reqfor);
        UtilMethods.log("previouslyFavourite123_connectionInfoModel", String.valueOf(connectionInfoModel));
        UtilMethods.log("previouslyFavourite123_favouriteList", String.valueOf(favouriteList.size()));
        for (int i = 0; i < favouriteList.size(); i++) {
            BaseModel baseModel = favouriteList.get(i);
            String name = " ";
            UtilMethods.log("previouslyFavourite123_baseModel", String.valueOf(baseModel));
            if (baseModel instanceof LiveChannelModel) {
                LiveChannelModel channelModel = (LiveChannelModel) baseModel;
                // Rows of another connection are dropped, even if the repository returned them.
                if (channelModel.getConnection_id() == connectionInfoModel.getUid()) {
                    name = channelModel.getCategory_name();
                    getModelsFavouriteCategory.add(name);
                }
            } else if (baseModel instanceof VodModel) {
                VodModel vodModel = (VodModel) baseModel;
                if (vodModel.getConnection_id() == connectionInfoModel.getUid()) {
                    name = vodModel.getCategory_name();
                    getModelsFavouriteCategory.add(name);
                }
            } else if (baseModel instanceof SeriesModel) {
                SeriesModel seriesModel = (SeriesModel) baseModel;
                if (seriesModel.getConnection_id() == connectionInfoModel.getUid()) {
                    name = seriesModel.getCategory_name();
                    getModelsFavouriteCategory.add(name);
                }
            }
        }
        return getModelsFavouriteCategory;
    }


    /**
     * A null body returns at once without touching popupWindow. The string is turned into bytes
     * and handed to parseVodStreams as a stream, which is closed afterwards.
     */
    public static void parseSeriesText(String is, Context mContext, ConnectionInfoModel connectionInfoModel, String jError, String TAG, HashMap<String, String> hashMap) {
        if (is == null) return;

        try (InputStream stream = new ByteArrayInputStream(is.getBytes())) {
            parseVodStreams(stream, mContext, connectionInfoModel, jError, TAG, hashMap);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Rebuilds either the 24/7 or the regular live channel rows for this connection from a JSON
     * array string, depending on playerView. Unlike parseSeries, the whole body is bound to an
     * array in memory. Here popupWindow is raised only for errors isAuthError accepts.
     */
    public static void parseLiveTv(String is, Context mContext, ConnectionInfoModel connectionInfoModel, String jError, String TAG, HashMap<String, String> category_map) {
        new StringBuilder().append("parseLivetv: called...........1").append("");
        try {
            popupWindow = false;

            ArrayList<LiveChannelModel> liveChannelModelArrayList = new ArrayList<>();

            // Loaded before either delete so that user flags can be reapplied by name to the new
            // rows.
            ArrayList<String> previouslyFavourite = loadLiveEpgFavouriteNames(mContext, connectionInfoModel);
            ArrayList<String> previouslyFavourite247 = loadLive247EpgFavouriteNames(mContext, connectionInfoModel);
            ArrayList<String> parentalcontrol = loadParentalControlNames("", mContext, connectionInfoModel);
            ArrayList<String> parentalcontrol247 = loadParentalControl247Names("", mContext, connectionInfoModel);
            ArrayList<String> favouriteCategories = getFavouriteCategoryNames("", mContext, connectionInfoModel);
            ArrayList<String> favouriteCategories247 = getFavouriteCategories("", mContext, connectionInfoModel);
            ArrayList<String> favouriteChannels = getFavouriteChannelNames("", mContext, connectionInfoModel);
            ArrayList<String> favouriteChannels247 = getPreviouslyFavouriteNames("", mContext, connectionInfoModel);
            if (playerView) {
                // The old 24/7 rows are deleted before the body is bound. A body that fails to
                // bind leaves this connection with no 24/7 channels.
                ContentRepository.init(mContext).deleteLive247Channels(connectionInfoModel.getUid());
                byte[] bytes = is.getBytes();
                // A null body throws here, inside the try. Any bind error means no row of this
                // call is saved.
                for (LiveChannelModelDummy liveChannelModeldummy : new JsonMapper().readValue(bytes, LiveChannelModelDummy[].class)) {

                    LiveChannelModel247 liveChannelModel247 = new LiveChannelModel247();
                    liveChannelModel247.setConnection_id(connectionInfoModel.getUid());
                    // Unlike the regular branch, which uses toInt, 24/7 rows keep num as a long. A
                    // missing num throws and stops the loop, but rows saved so far stay.
                    liveChannelModel247.setNum(((Number) liveChannelModeldummy.getNum()).longValue());
                    liveChannelModel247.setName(objectToString(liveChannelModeldummy.getName()));
                    // 24/7 rows always get the fixed type "24_7", whatever the source says.
                    liveChannelModel247.setStream_type("24_7");
                    liveChannelModel247.setStream_id(objectToString(liveChannelModeldummy.getStream_id()));
                    liveChannelModel247.setStream_icon(objectToString(liveChannelModeldummy.getStream_icon()));
                    liveChannelModel247.setEpg_channel_id(objectToString(liveChannelModeldummy.getEpg_channel_id()));
                    liveChannelModel247.setAdded(objectToString(liveChannelModel247.getAdded()));

                    // The mapped category value has the form "<name>_<default index>"
                    if (liveChannelModeldummy.getCategory_id() != null) {
                        Object category_id = liveChannelModeldummy.getCategory_id();
                        if (category_id instanceof String || category_id instanceof Integer) {
                            liveChannelModel247.setCategory_id(objectToString(liveChannelModeldummy.getCategory_id()));
                            if (category_map != null) {
                                String categoryName = category_map.get(liveChannelModel247.getCategory_id());
                                if (categoryName != null && categoryName.contains("_") && categoryName.lastIndexOf("_") > -1) {
                                    String category_name = categoryName.substring(0, categoryName.lastIndexOf("_"));
                                    // Same "<name>_<default index>" split as in parseSeries: the
                                    // text before the last underscore is the name. A suffix that
                                    // is not an integer aborts the rest of the import.
                                    int defaultindex = Integer.parseInt(categoryName.substring(categoryName.lastIndexOf("_") + 1));
                                    liveChannelModel247.setCategory_name(category_name);
                                    liveChannelModel247.setDefault_category_index(defaultindex);
                                } else {
                                    setUncategorised(liveChannelModel247);
                                }
                            }
                        } else {
                            setUncategorised(liveChannelModel247);
                        }
                    } else {
                        setUncategorised(liveChannelModel247);
                    }

                    // Optional fields are set only when present, so absent ones keep the model's
                    // defaults.
                    if (liveChannelModeldummy.getCustom_sid() != null) {
                        liveChannelModel247.setCustom_sid(objectToString(liveChannelModeldummy.getCustom_sid()));
                    }
                    if (liveChannelModeldummy.getTv_archive() != null) {
                        liveChannelModel247.setTv_archive(objectToString(liveChannelModeldummy.getTv_archive()));
                    }
                    if (liveChannelModeldummy.getDirect_source() != null) {
                        liveChannelModel247.setDirect_source(objectToString(liveChannelModeldummy.getDirect_source()));
                    }
                    if (liveChannelModeldummy.getTv_archive_duration() != null) {
                        liveChannelModel247.setTv_archive_duration(objectToString(liveChannelModeldummy.getTv_archive_duration()));
                    }
                    //previouslyFavourite
                    UtilMethods.log("previouslyFavourite123_getName", String.valueOf(liveChannelModel247.getName()));
                    if (previouslyFavourite247 != null && previouslyFavourite247.size() > 0 && previouslyFavourite247.contains(liveChannelModel247.getName())) {
                        liveChannelModel247.setFavourite(true);
                    } else {
                        liveChannelModel247.setFavourite(false);
                    }
                    if (favouriteCategories247 != null && favouriteCategories247.size() > 0 && favouriteCategories247.contains(liveChannelModel247.getCategory_name())) {
                        UtilMethods.log("previouslyFavourite123_getName", "iffff");
                        liveChannelModel247.setArchive(true);
                    } else {
                        liveChannelModel247.setArchive(false);
                    }
                    if (favouriteChannels247 != null && favouriteChannels247.size() > 0 && favouriteChannels247.contains(liveChannelModel247.getName())) {

                        liveChannelModel247.setChannelarchive(true);
                    } else {
                        liveChannelModel247.setChannelarchive(false);
                    }
                    //parentalControl
                    if (parentalcontrol247 != null && parentalcontrol247.size() > 0 && parentalcontrol247.contains(liveChannelModel247.getName())) {
                        liveChannelModel247.setParental_control(true);
                    } else {
                        liveChannelModel247.setParental_control(false);
                    }
                    // Each 24/7 channel is saved as soon as it is built, one call per row with no
                    // batching.
                    ContentRepository.init(mContext).saveLive247Channel(liveChannelModel247);

                }

                // The 24/7 branch records its time with updateConnectionTimestamp. The regular
                // branch uses updateLastUpdateTimeAlt.
                ContentRepository.init(mContext).updateConnectionTimestamp(System.currentTimeMillis(), connectionInfoModel.getUid());
                if (favouriteCategories != null) {
                    favouriteCategories.clear();
                }
                if (favouriteChannels != null) {
                    favouriteChannels.clear();
                }
                if (favouriteChannels247 != null) {
                    favouriteChannels247.clear();
                }
                if (previouslyFavourite != null) {
                    previouslyFavourite.clear();
                }
                if (previouslyFavourite247 != null) {
                    previouslyFavourite247.clear();
                }
                if (parentalcontrol != null) {
                    parentalcontrol.clear();
                }
                if (parentalcontrol247 != null) {
                    parentalcontrol247.clear();
                }
            } else {
                // The old regular rows are deleted first. A bind or mapping failure leaves only
                // the batches flushed before it.
                ContentRepository.init(mContext).deleteLiveChannelsByConnection(connectionInfoModel.getUid());
                byte[] bytes = is.getBytes();
                for (LiveChannelModelDummy liveChannelModeldummy : new JsonMapper().readValue(bytes, LiveChannelModelDummy[].class)) {
                    LiveChannelModel liveChannelModel = new LiveChannelModel();

                    liveChannelModel.setConnection_id(connectionInfoModel.getUid());
                    // Regular channels store num through toInt.
                    liveChannelModel.setNum(toInt(liveChannelModeldummy.getNum()));
                    liveChannelModel.setName(objectToString(liveChannelModeldummy.getName()));
                    // "created_live" is stored as "live", and other types are copied unchanged. A
                    // null type leaves stream_type unset.
                    if (objectToString(liveChannelModeldummy.getStream_type()) != null) {
                        liveChannelModel.setStream_type(objectToString(liveChannelModeldummy.getStream_type()).equals("created_live") ? "live" : objectToString(liveChannelModeldummy.getStream_type()));
                    }
                    liveChannelModel.setStream_id(objectToString(liveChannelModeldummy.getStream_id()));
                    liveChannelModel.setStream_icon(objectToString(liveChannelModeldummy.getStream_icon()));
                    liveChannelModel.setEpg_channel_id(objectToString(liveChannelModeldummy.getEpg_channel_id()));
                    liveChannelModel.setAdded(objectToString(liveChannelModel.getAdded()));
                    // The mapped category value has the form "<name>_<default index>"
                    if (liveChannelModeldummy.getCategory_id() != null) {
                        Object category_id = liveChannelModeldummy.getCategory_id();
                        if (category_id instanceof String || category_id instanceof Integer) {
                            liveChannelModel.setCategory_id(objectToString(liveChannelModeldummy.getCategory_id()));
                            if (category_map != null) {
                                String categoryName = category_map.get(liveChannelModel.getCategory_id());
                                if (categoryName != null && categoryName.contains("_") && categoryName.lastIndexOf("_") > -1) {
                                    String category_name = categoryName.substring(0, categoryName.lastIndexOf("_"));
                                    int defaultindex = Integer.parseInt(categoryName.substring(categoryName.lastIndexOf("_") + 1));
                                    liveChannelModel.setCategory_name(category_name);
                                    liveChannelModel.setDefault_category_index(defaultindex);
                                } else {
                                    setUncategorised(liveChannelModel);
                                }
                            }
                        } else {
                            setUncategorised(liveChannelModel);
                        }
                    } else {
                        setUncategorised(liveChannelModel);
                    }
                    if (liveChannelModeldummy.getCustom_sid() != null) {
                        liveChannelModel.setCustom_sid(objectToString(liveChannelModeldummy.getCustom_sid()));
                    }
                    if (liveChannelModeldummy.getTv_archive() != null) {
                        liveChannelModel.setTv_archive(objectToString(liveChannelModeldummy.getTv_archive()));
                    }
                    if (liveChannelModeldummy.getDirect_source() != null) {
                        liveChannelModel.setDirect_source(objectToString(liveChannelModeldummy.getDirect_source()));
                    }
                    if (liveChannelModeldummy.getTv_archive_duration() != null) {
                        liveChannelModel.setTv_archive_duration(objectToString(liveChannelModeldummy.getTv_archive_duration()));
                    }

                    //previouslyFavourite
                    if (previouslyFavourite != null && previouslyFavourite.size() > 0 && previouslyFavourite.contains(liveChannelModel.getName())) {
                        liveChannelModel.setFavourite(true);
                    } else {
                        liveChannelModel.setFavourite(false);
                    }
                    if (favouriteCategories != null && favouriteCategories.size() > 0 && favouriteCategories.contains(liveChannelModel.getCategory_name())) {
                        liveChannelModel.setArchive(true);
                    } else {
                        liveChannelModel.setArchive(false);
                    }
                    if (favouriteChannels != null && favouriteChannels.size() > 0 && favouriteChannels.contains(liveChannelModel.getName())) {
                        liveChannelModel.setChannelarchive(true);
                    } else {
                        liveChannelModel.setChannelarchive(false);
                    }
                    //parentalControl
                    if (parentalcontrol != null && parentalcontrol.size() > 0 && parentalcontrol.contains(liveChannelModel.getName())) {
                        liveChannelModel.setParental_control(true);
                    } else {
                        liveChannelModel.setParental_control(false);
                    }

                    liveChannelModelArrayList.add(liveChannelModel);
                    // Flushes every 5000 channels as in parseSeries. For example, 7,200 channels
                    // give one batch of 5000 here and 2,200 after the loop.
                    if (liveChannelModelArrayList.size() == 5000) {
                        ContentRepository.init(mContext).saveLiveChannels(liveChannelModelArrayList);
                        liveChannelModelArrayList.clear(); // Clear list to release memory

                    }
                }
                new StringBuilder().append("parseLivetv: called...........4 liveChannelModelArrayList size:")
                        .append(liveChannelModelArrayList.size());
                // Saves the remainder below 5000, which may be empty.
                ContentRepository.init(mContext).saveLiveChannels(liveChannelModelArrayList);
                // Reached only when every channel mapped and saved without an exception.
                ContentRepository.init(mContext).updateLastUpdateTimeAlt(System.currentTimeMillis(), connectionInfoModel.getUid());
                if (favouriteCategories != null) {
                    favouriteCategories.clear();
                }
                if (favouriteCategories247 != null) {
                    favouriteCategories247.clear();
                }
                if (favouriteChannels != null) {
                    favouriteChannels.clear();
                }
                if (favouriteChannels247 != null) {
                    favouriteChannels247.clear();
                }
                if (previouslyFavourite != null) {
                    previouslyFavourite.clear();
                }
                if (previouslyFavourite247 != null) {
                    previouslyFavourite247.clear();
                }
                if (parentalcontrol != null) {
                    parentalcontrol.clear();
                }
                if (parentalcontrol247 != null) {
                    parentalcontrol247.clear();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Other exceptions leave popupWindow false, as reset at the start, even though rows
            // may already have been deleted.
            if (isAuthError(e)) {
                popupWindow = true;
            }
        }
    }

    /**
     * Collects row names, not category names, from getBaseModelsForAlt for this connection.
     * Duplicates and nulls are kept as they are.
     */
    public static ArrayList<String> getFavouriteChannelNames(String reqfor, Context mContext, ConnectionInfoModel connectionInfoModel) {
        ArrayList<String> getModelsFavouriteChannels = new ArrayList<>();
        List<BaseModel> favouriteList = ContentRepository.init(mContext).getBaseModelsForAlt(connectionInfoModel.getUid(), reqfor);
        UtilMethods.log("previouslyFavourite123_connectionInfoModel", String.valueOf(connectionInfoModel));
        UtilMethods.log("previouslyFavourite123_favouriteList", String.valueOf(favouriteList.size()));
        for (int i = 0; i < favouriteList.size(); i++) {
            BaseModel baseModel = favouriteList.get(i);
            String name = " ";
            UtilMethods.log("previouslyFavourite123_baseModel", String.valueOf(baseModel));
            if (baseModel instanceof LiveChannelModel) {
                LiveChannelModel channelModel = (LiveChannelModel) baseModel;
                if (channelModel.getConnection_id() == connectionInfoModel.getUid()) {
                    name = channelModel.getName();
                    getModelsFavouriteChannels.add(name);
                }
            } else if (baseModel instanceof VodModel) {
                VodModel vodModel = (VodModel) baseModel;
                if (vodModel.getConnection_id() == connectionInfoModel.getUid()) {
                    name = vodModel.getName();
                    getModelsFavouriteChannels.add(name);
                }
            } else if (baseModel instanceof SeriesModel) {
                SeriesModel seriesModel = (SeriesModel) baseModel;
                if (seriesModel.getConnection_id() == connectionInfoModel.getUid()) {
                    name = seriesModel.getName();
                    getModelsFavouriteChannels.add(name);
                }
            }
        }
        return getModelsFavouriteChannels;
    }


    public static void triggerActivityRefresh(FetchDataActivity fetchDataActivity) {
        fetchDataActivity.clearCachedLists();
    }

    /**
     * True only in code mode when the stored login JSON has a show type equal to "m3u", ignoring
     * case. Null or malformed JSON, or any exception, yields false.
     */
    public static boolean isM3uShow(ConnectionInfoModel connectionInfoModel) {
        try {
            boolean show = false;
            if (isCodeMode(connectionInfoModel)) {
                if (connectionInfoModel.getCodelogindata() != null) {
                    ModelServerinfo serverinfo = null;
                    serverinfo = new Gson().fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class);
                    if (serverinfo != null) {
                        ServerInfo serverInfo = serverinfo.getServerInfo();
                        if (serverInfo.getShow() != null) {
                            if (serverInfo.getShow().getType() != null) {
                                // Any other non-null type yields false. A null show or type leaves
                                // the default, false.
                                if (serverInfo.getShow().getType().equalsIgnoreCase("m3u")) {
                                    show = true;
                                } else {
                                    show = false;
                                }

                            }
                        }
                    }
                }
            }
            return show;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    public static String getSeriesCategoriesUrl(ConnectionInfoModel connectionInfoModel) {
        // Same form as the live-categories URL, with the series path.
        return connectionInfoModel.getDomain_url() + "/play/b2c/v1/categories/series?token=" + connectionInfoModel.getOneStreamToken();
    }

}
