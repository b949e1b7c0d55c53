package com.zalnotec.androidx.videoplayer.activities;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.base.BaseActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannel247WithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.models.VodModelDummy;
import com.zalnotec.androidx.videoplayer.models.mode_code.JsonMember247;
import com.zalnotec.androidx.videoplayer.models.mode_code.Livetv;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.models.mode_code.Movie;
import com.zalnotec.androidx.videoplayer.models.mode_code.ServerInfo;
import com.zalnotec.androidx.videoplayer.models.mode_code.Show;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.json.JSONException;
import unnamed.ConnectionUtils;
import unnamed.JsonReadException;
import unnamed.StreamMapper;
import unnamed.TokenKind;
import unnamed.TokenStream;

/**
 * Loads channel, VOD and series data for a connection and saves it through ContentRepository. The
 * static helpers work out credentials and endpoints in one of three ways. In code mode they read
 * JSON from getCodelogindata(). A OneStream connection uses token URLs. Any other connection goes
 * through ConnectionUtils.
 */
public class FetchDataActivity extends BaseActivity {

    /**
     * Shared by all instances. parseVodStream resets it to false on entry. It sets it to true when
     * the payload is not a JSON array or when anything is thrown, including OutOfMemoryError.
     */
    public static boolean fetchFailed;
    public TextView percentText;
    public FetchDataActivity activity;
    public ConnectionInfoModel connectionInfo;
    public String cacheKey;
    public ProgressBar progressBar;

    /**
     * Never returns null. It gives "" when the model is null, when the chosen name is null, or
     * when code mode has no login data. In code mode, ismovie picks the movie section and false
     * picks the show section.
     */
    public static String resolveUsername(boolean ismovie, ConnectionInfoModel connectionInfoModel) {
        String str = "";
        if(connectionInfoModel == null){
            return str;
        }
        if(isCodeMode(connectionInfoModel)){
            if(connectionInfoModel.getCodelogindata() != null){
                Gson g = new Gson();
                ModelServerinfo modelServerinfo = g.fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class);

                ServerInfo serverInfo = modelServerinfo.getServerInfo();
                Movie movie = serverInfo.getMovie();

                Show show = serverInfo.getShow();
                String name = ismovie ? movie.getUsername() : show.getUsername();
                if (name != null) {
                    return name;
                } else {
                    return str;
                }
            }
        }else {
            String name = connectionInfoModel.getUsername();
            if (name != null) {
                return name;
            } else {
                return str;
            }
        }
        // Reached only in code mode when getCodelogindata() is null.
        return str;
    }

    /**
     * Follows the same rules as resolveUsername, but for the password of the chosen section.
     */
    public static String resolvePassword(boolean ismovie, ConnectionInfoModel connectionInfoModel) {
        String str = "";
        if(connectionInfoModel == null){
            return str;
        }
        if(isCodeMode(connectionInfoModel)){
            if(connectionInfoModel.getCodelogindata() != null){
                Gson g = new Gson();
                ModelServerinfo modelServerinfo = g.fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class);

                ServerInfo serverInfo = modelServerinfo.getServerInfo();
                Movie movie = serverInfo.getMovie();

                Show show = serverInfo.getShow();
                String name = ismovie ? movie.getPassowrd() : show.getPassowrd();
                if (name != null) {
                    return name;
                } else {
                    return str;
                }
            }
        }else {
            String name = connectionInfoModel.getPassword();
            if (name != null) {
                return name;
            } else {
                return str;
            }
        }
        return str;
    }

    /**
     * In code mode, is247 picks the 24/7 section over the live TV section. Outside code mode the
     * plain connection password is used whatever is247 is.
     */
    public static String resolveLivePassword(boolean is247, ConnectionInfoModel connectionInfoModel) {
        String str = "";

        new StringBuilder().append("getlivetvurl:1 ").append(is247);

        if(isCodeMode(connectionInfoModel)){
            new StringBuilder().append("getlivetvurl:2 ").append(is247);
            if(connectionInfoModel.getCodelogindata() != null){
                Gson g = new Gson();
                ModelServerinfo modelServerinfo = g.fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class);

                ServerInfo serverInfo = modelServerinfo.getServerInfo();
                JsonMember247 jsonMember247 = serverInfo.getJsonMember247();
                Livetv livetv = serverInfo.getLivetv();
                String name = is247 ? jsonMember247.getPassowrd() : livetv.getPassowrd();
                if (name != null) {
                    return name;
                } else {
                    return str;
                }
            }
        }else {
            String name = connectionInfoModel.getPassword();
            if (name != null) {
                return name;
            } else {
                return str;
            }
        }
        return str;
    }

    /**
     * In code mode, a section only gives a URL when its type equals "Xtream", ignoring case. Any
     * other type gives "". A section url of "X" becomes "X/player_api.php". Outside code mode the
     * server URL is resolved under the key "movie" or "series".
     */
    public static String buildPlayerApiUrl(boolean ismovie, ConnectionInfoModel connectionInfoModel) {
        if(isCodeMode(connectionInfoModel)){
            if(connectionInfoModel.getCodelogindata() != null){
                Gson g = new Gson();
                ModelServerinfo modelServerinfo = g.fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class);

                ServerInfo serverInfo = modelServerinfo.getServerInfo();
                Movie movie = serverInfo.getMovie();
                Show show = serverInfo.getShow();
                return ismovie ?
                        movie.getType().equalsIgnoreCase("Xtream") ?
                                movie.getUrl()+ "/player_api.php" : "" :
                        show.getType().equalsIgnoreCase("Xtream") ?
                                show.getUrl()+ "/player_api.php" : "";
            }
            return "";
        }
        String str = ismovie ? "movie" : "series";
        return ConnectionUtils.resolveServerUrl(connectionInfoModel, str) + "/player_api.php";
    }

    /**
     * The checks run in a fixed order: code mode, then OneStream, then the resolved server.
     * OneStream gets the live categories endpoint with the token as a query parameter, not
     * player_api.php. The keys used for the server are "24_7" and "live".
     */
    public static String buildLiveApiUrl(boolean is247, ConnectionInfoModel connectionInfoModel) {
        if(isCodeMode(connectionInfoModel)){
            if(connectionInfoModel.getCodelogindata() != null){
                Gson g = new Gson();
                ModelServerinfo modelServerinfo = g.fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class);
                ServerInfo serverInfo = modelServerinfo.getServerInfo();
                JsonMember247 jsonMember247 = serverInfo.getJsonMember247();
                Livetv livetv = serverInfo.getLivetv();
                return is247 ?
                        jsonMember247.getType().equalsIgnoreCase("Xtream") ?
                                jsonMember247.getUrl()+ "/player_api.php" : "" :
                        livetv.getType().equalsIgnoreCase("Xtream") ?
                                livetv.getUrl()+ "/player_api.php" : "";
            }
            return "";
        }
        if (isOneStreamConnection(connectionInfoModel)) {
            return connectionInfoModel.getDomain_url() + "/play/b2c/v1/categories/live" + "?token=" + connectionInfoModel.getOneStreamToken();
        }
        String str = is247 ? "24_7" : "live";
        return ConnectionUtils.resolveServerUrl(connectionInfoModel, str) + "/player_api.php";
    }

    /**
     * Each OneStream URL adds the token to the query string exactly as stored. Nothing is encoded.
     */
    public static String buildOneStreamLiveUrl(ConnectionInfoModel connectionInfoModel) {
        return connectionInfoModel.getDomain_url() + "/play/b2c/v1/content/live" + "?token=" + connectionInfoModel.getOneStreamToken();
    }

    public static String buildOneStreamVodCategoriesUrl(ConnectionInfoModel connectionInfoModel) {
        return connectionInfoModel.getDomain_url() + "/play/b2c/v1/categories/vod" + "?token=" + connectionInfoModel.getOneStreamToken();
    }

    public static String buildOneStreamSeriesUrl(ConnectionInfoModel connectionInfoModel) {
        return connectionInfoModel.getDomain_url() + "/play/b2c/v1/content/series" + "?token=" + connectionInfoModel.getOneStreamToken();
    }

    /**
     * streamId is put in as a path segment exactly as given.
     */
    public static String buildOneStreamVodInfoUrl(ConnectionInfoModel connectionInfoModel, String streamId) {
        return connectionInfoModel.getDomain_url() + "/play/b2c/v1/content/vod/" + streamId + "?token=" + connectionInfoModel.getOneStreamToken();
    }

    /**
     * The model must not be null. There is no guard here.
     */
    public static boolean isOneStreamConnection(ConnectionInfoModel connectionInfoModel) {
        return connectionInfoModel.isOneStream();
    }

    /**
     * These static bridges give other classes the instance fields and methods. Their names do not
     * match what they return or call. For example, getStatusMessage returns cacheKey and
     * startFetch runs onEpgFetchFinished.
     */
    public static ConnectionInfoModel getConnectionInfo(FetchDataActivity liveVODFetchDataActivity) {
        return liveVODFetchDataActivity.connectionInfo;
    }

    public static FetchDataActivity getParentActivity(FetchDataActivity liveVODFetchDataActivity) {
        return liveVODFetchDataActivity.activity;
    }

    public static TextView getStatusTextView(FetchDataActivity liveVODFetchDataActivity) {
        return liveVODFetchDataActivity.percentText;
    }

    public static ProgressBar getProgressBar(FetchDataActivity liveVODFetchDataActivity) {
        return liveVODFetchDataActivity.progressBar;
    }

    public static String getStatusMessage(FetchDataActivity liveVODFetchDataActivity) {
        return liveVODFetchDataActivity.cacheKey;
    }

    public static void startFetch(FetchDataActivity liveVODFetchDataActivity) {
        liveVODFetchDataActivity.onEpgFetchFinished();
    }

    public static void completeFetch(FetchDataActivity liveVODFetchDataActivity) {
        liveVODFetchDataActivity.onLiveFetchFinished();
    }

    public static void finishFetch(FetchDataActivity liveVODFetchDataActivity, boolean z) {
        liveVODFetchDataActivity.goToNextScreen(z);
    }

    /**
     * A null json returns without any parse. getBytes() uses the platform default charset, which
     * is UTF-8 on Android. An IOException is printed and dropped, so the caller cannot see it.
     */
    public static void parseLiveChannelsFromString(String json, Context context, ConnectionInfoModel connectionInfoModel, String jError, String TAG, HashMap<String, String> hashMap) {
        if (json == null) {
            return;
        }
        try (InputStream stream = new ByteArrayInputStream(json.getBytes())) {
            parseLiveChannels(stream, context, connectionInfoModel, jError, TAG, hashMap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void parseLive247ChannelsFromString(String json, Context context, ConnectionInfoModel connectionInfoModel, String jError, String TAG, HashMap<String, String> hashMap) {
        if (json == null) {
            return;
        }
        try (InputStream stream = new ByteArrayInputStream(json.getBytes())) {
            parseLive247Channels(stream, context, connectionInfoModel, jError, TAG, hashMap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void parseSeriesFromString(String json, Context context, ConnectionInfoModel connectionInfoModel, String jError, String TAG, HashMap<String, String> hashMap) {
        if (json == null) {
            return;
        }
        try (InputStream stream = new ByteArrayInputStream(json.getBytes())) {
            parseSeries(stream, context, connectionInfoModel, jError, TAG, hashMap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears this connection's stored VOD rows before parsing. On any failure, the table keeps
     * only the batches already inserted. The three name lists are loaded once here, not once per
     * item.
     */
    public static void parseVodStream(InputStream inputStream, Context context, ConnectionInfoModel connectionInfoModel, String jError, String TAG, HashMap<String, String> hashMap) {
        try {
            fetchFailed = false;
            ArrayList<VodModel> vodModels = new ArrayList<VodModel>();
            ArrayList<String> favouritesNames = loadLiveEpgFavouriteNames(context, connectionInfoModel);
            ArrayList<String> parentalControlNames = loadParentalControlNames("", context, connectionInfoModel);
            ArrayList<String> archivedNames = loadArchivedNames("", context, connectionInfoModel);
            ContentRepository.init(context).clearVodModels(connectionInfoModel);

            StreamMapper mapper = new StreamMapper();
            try (TokenStream parser = mapper.getTokenFactory().createTokenStream(inputStream)) {
                // The top-level value must be an array, otherwise fetchFailed is set. The loop
                // ends at the first element that is not an object, so later items are skipped.
                if (parser.nextToken() == TokenKind.START_ARRAY) {
                    while (parser.nextToken() == TokenKind.START_OBJECT) {
                        VodModelDummy dummy = mapper.readValue(parser, VodModelDummy.class);
                        VodModel vodModel = new VodModel();
                        vodModel.setConnection_id(connectionInfoModel.getUid());
                        vodModel.setNum(toInt(dummy.getNum()));
                        vodModel.setName(objectToString(dummy.getName()));
                        // Casts like this throw ClassCastException if the JSON value is not a
                        // string. The outer catch then marks the whole fetch as failed.
                        vodModel.setStream_type((String) dummy.getStream_type());
                        // A missing stream_id becomes the string "null", not an empty value.
                        vodModel.setStream_id(String.valueOf(dummy.getStream_id()));
                        vodModel.setStream_icon((String) dummy.getStream_icon());
                        vodModel.setRating(toInt(dummy.getRating()));
                        vodModel.setRating_5based(toInt(dummy.getRating_5based()));
                        vodModel.setAdded(UtilMethods.parseAddedTime(objectToString(dummy.getAdded())));

                        if (dummy.getCategory_id() != null) {
                            Object categoryId = dummy.getCategory_id();
                            // Only String or Integer ids are accepted. A Double or Boolean id gets
                            // the default category.
                            if (!(categoryId instanceof String) && !(categoryId instanceof Integer)) {
                                applyDefaultCategory(vodModel);
                            } else {
                                vodModel.setCategory_id(objectToString(dummy.getCategory_id()));
                                // With a null map the id is stored, but no name or index is set
                                // and no default is applied.
                                if (hashMap != null) {
                                    // Category entries are stored as "<name>_<index>"
                                    String categoryEntry = hashMap.get(vodModel.getCategory_id());
                                    if (categoryEntry != null && categoryEntry.contains("_")) {
                                        // Splitting at the last underscore keeps names that
                                        // contain underscores. For example, "Kids_Top_3" gives the
                                        // name "Kids_Top" and the index 3. A suffix that is not a
                                        // number throws, and the outer catch marks the fetch as
                                        // failed.
                                        String categoryName = categoryEntry.substring(0, categoryEntry.lastIndexOf("_"));
                                        int categoryIndex = Integer.parseInt(categoryEntry.substring(categoryEntry.lastIndexOf("_") + 1));
                                        vodModel.setCategory_name(categoryName);
                                        vodModel.setDefault_category_index(categoryIndex);
                                    } else {
                                        applyDefaultCategory(vodModel);
                                    }
                                }
                            }
                        } else {
                            applyDefaultCategory(vodModel);
                        }

                        vodModel.setCustom_sid((String) dummy.getCustom_sid());
                        vodModel.setContainer_extension((String) dummy.getContainer_extension());
                        vodModel.setDirect_source((String) dummy.getDirect_source());
                        // Favourite and parental flags match on the item name. The archive flag
                        // matches on the category name. Two items with the same name share their
                        // flags.
                        vodModel.setFavourite(favouritesNames != null && favouritesNames.contains(vodModel.getName()));
                        vodModel.setParental_control(parentalControlNames != null && parentalControlNames.contains(vodModel.getName()));
                        vodModel.setArchive(archivedNames != null && archivedNames.contains(vodModel.getCategory_name()));
                        vodModels.add(vodModel);

                        // Write to the database in batches to keep memory use low
                        if (vodModels.size() == 5000) {
                            ContentRepository.init(context).insertVodModels(vodModels);
                            vodModels.clear();
                        }
                    }
                } else {
                    fetchFailed = true;
                }
            }
            ContentRepository.init(context).insertVodModels(vodModels);
            // The time is stored even when the payload was not an array and nothing was parsed.
            ContentRepository.init(context).updateVodLastFetched(System.currentTimeMillis(), connectionInfoModel.getUid());
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
            fetchFailed = true;
        }
    }

    /**
     * Any JSONException or JsonReadException counts as true. For any other exception, the message
     * must contain lowercase "auth", and the check is case-sensitive. A null or empty message
     * gives false.
     */
    public static boolean isAuthError(Exception exc) {
        try {
            return exc instanceof JSONException ? true : exc instanceof JsonReadException ? true : (exc.getMessage() == null || exc.getMessage().isEmpty() || !exc.getMessage().contains("auth")) ? false : true;
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Null, a blank string or an unparseable value all give 0. A string with a '.' is rounded with
     * Math.round, so "2.5" gives 3 and "-2.5" gives -2. "1e3" has no '.', so parseInt fails and
     * the result is 0. Float and Double are rounded. Long is narrowed with intValue, so values
     * past the int range wrap. Every other type is cast to Integer, and anything that is not an
     * Integer ends in the catch and gives 0.
     */
    public static int toInt(Object obj) {
         if(obj != null){
            try {
                if (obj instanceof String) {
                    String objS = ((String) obj).trim();
                    if (objS.equalsIgnoreCase("")) {
                        return 0;
                    }
                    return objS.contains(".")
                            ? (int) Math.round(Double.parseDouble(objS)) :
                            objS.isEmpty() ? 0 : Integer.parseInt(((String) obj).trim());
                }
                return !(obj instanceof Float)
                        ? !(obj instanceof Double)
                        ? !(obj instanceof Long) ?
                        !(obj instanceof Number) ? (Integer) obj : ((Integer) obj) : ((Long) obj).intValue()
                        : (int) Math.round(((Double) obj).doubleValue())
                        : (int) Math.round(((Float) obj).floatValue());
            } catch (Exception e10) {
                e10.printStackTrace();
            }
        }
         return 0;
    }

    /**
     * Collects the names of live-with-EPG, VOD and series models whose connection id equals the
     * uid. Only the inner live TV model is checked for live entries. Other types are ignored.
     */
    public  static ArrayList<String> loadLiveEpgFavouriteNames(Context context, ConnectionInfoModel connectionInfoModel) {
        ArrayList<String> favouritesNames = new ArrayList<String>();
        List<BaseModel> baseModel = ContentRepository.init(context).getAllBaseModels(connectionInfoModel.getUid());

        UtilMethods.logDebug("previouslyFavourite123_connectionInfoModel", connectionInfoModel + "");
        UtilMethods.logDebug("previouslyFavourite123_favouriteList", baseModel.size() + "");

        for (int i4 = 0; i4 < baseModel.size(); ++i4) {
            BaseModel baseModel1 = baseModel.get(i4);
            UtilMethods.logDebug("previouslyFavourite123_baseModel", baseModel1 + "");

            if (baseModel1 instanceof LiveChannelWithEpgModel) {
                LiveChannelWithEpgModel liveChannelModel = (LiveChannelWithEpgModel) baseModel1;
                if (liveChannelModel.getLiveTVModel().getConnection_id() == connectionInfoModel.getUid()) {
                    favouritesNames.add(liveChannelModel.getLiveTVModel().getName());
                }
            } else if (baseModel1 instanceof VodModel) {
                VodModel vodModel = (VodModel) baseModel1;
                if (vodModel.getConnection_id() == connectionInfoModel.getUid()) {
                    favouritesNames.add(vodModel.getName());
                }
            } else if (baseModel1 instanceof SeriesModel) {
                SeriesModel seriesModel = (SeriesModel) baseModel1;
                if (seriesModel.getConnection_id() == connectionInfoModel.getUid()) {
                    favouritesNames.add(seriesModel.getName());
                }
            }
        }
        return favouritesNames;
    }

    /**
     * Same as loadLiveEpgFavouriteNames, but matches the 24/7 EPG wrapper instead of the live one.
     */
    public  static ArrayList<String> loadLive247EpgFavouriteNames(Context context, ConnectionInfoModel connectionInfoModel) {
        ArrayList<String> favouritesNames = new ArrayList<String>();
        List<BaseModel> baseModel = ContentRepository.init(context).getAllBaseModels(connectionInfoModel.getUid());

        UtilMethods.logDebug("previouslyFavourite123_connectionInfoModel", connectionInfoModel + "");
        UtilMethods.logDebug("previouslyFavourite123_favouriteList", baseModel.size() + "");

        for (int i4 = 0; i4 < baseModel.size(); ++i4) {
            BaseModel baseModel1 = baseModel.get(i4);

            UtilMethods.logDebug("previouslyFavourite123_baseModel", baseModel1 + "");

            if (baseModel1 instanceof LiveChannel247WithEpgModel) {
                LiveChannel247WithEpgModel liveChannelModel247 = (LiveChannel247WithEpgModel) baseModel1;
                if (liveChannelModel247.getLiveTVModel().getConnection_id() == connectionInfoModel.getUid()) {
                    favouritesNames.add(liveChannelModel247.getLiveTVModel().getName());
                }
            } else if (baseModel1 instanceof VodModel) {
                VodModel vodModel = (VodModel) baseModel1;
                if (vodModel.getConnection_id() == connectionInfoModel.getUid()) {
                    favouritesNames.add(vodModel.getName());
                }
            } else if (baseModel1 instanceof SeriesModel) {
                SeriesModel seriesModel = (SeriesModel) baseModel1;
                if (seriesModel.getConnection_id() == connectionInfoModel.getUid()) {
                    favouritesNames.add(seriesModel.getName());
                }
            }
        }
        return favouritesNames;
    }

    /**
     * reqfor is passed as-is to getBaseModelsByUid. Only LiveChannelModel247, VodModel and
     * SeriesModel names for this connection are collected.
     */
    public static ArrayList<String> loadLive247ParentalControlNames(String reqfor, Context context, ConnectionInfoModel connectionInfoModel) {
        ArrayList<String> favouritesNames = new ArrayList<String>();
        List<BaseModel> baseModel = ContentRepository.init(context).getBaseModelsByUid(connectionInfoModel.getUid(), reqfor);

        UtilMethods.logDebug("previouslyFavourite123_connectionInfoModel", connectionInfoModel + "");
        UtilMethods.logDebug("previouslyFavourite123_favouriteList", baseModel.size() + "");

        for (int i4 = 0; i4 < baseModel.size(); ++i4) {
            BaseModel baseModel1 = baseModel.get(i4);

            UtilMethods.logDebug("previouslyFavourite123_baseModel", baseModel1 + "");
            if (baseModel1 instanceof LiveChannelModel247) {
                LiveChannelModel247 liveChannelModel247 = (LiveChannelModel247) baseModel1;
                if (liveChannelModel247.getConnection_id() == connectionInfoModel.getUid()) {
                    favouritesNames.add(liveChannelModel247.getName());
                }
            } else if (baseModel1 instanceof VodModel) {
                VodModel vodModel = (VodModel) baseModel1;
                if (vodModel.getConnection_id() == connectionInfoModel.getUid()) {
                    favouritesNames.add(vodModel.getName());
                }
            } else if (baseModel1 instanceof SeriesModel) {
                SeriesModel seriesModel = (SeriesModel) baseModel1;
                if (seriesModel.getConnection_id() == connectionInfoModel.getUid()) {
                    favouritesNames.add(seriesModel.getName());
                }
            }
        }
        return favouritesNames;
    }

    /**
     * Same as loadLive247ParentalControlNames, but matches LiveChannelModel. parseVodStream calls
     * it with an empty reqfor.
     */
    public static ArrayList<String> loadParentalControlNames(String reqfor, Context context, ConnectionInfoModel connectionInfoModel) {
        ArrayList<String> favouritesNames = new ArrayList<String>();
        List<BaseModel> baseModel = ContentRepository.init(context).getBaseModelsByUid(connectionInfoModel.getUid(), reqfor);

        UtilMethods.logDebug("previouslyFavourite123_connectionInfoModel", connectionInfoModel + "");
        UtilMethods.logDebug("previouslyFavourite123_favouriteList", baseModel.size() + "");

        for (int i4 = 0; i4 < baseModel.size(); ++i4) {
            BaseModel baseModel1 = baseModel.get(i4);

            UtilMethods.logDebug("previouslyFavourite123_baseModel", baseModel1 + "");

            if (baseModel1 instanceof LiveChannelModel) {
                LiveChannelModel liveChannelModel = (LiveChannelModel) baseModel1;
                if (liveChannelModel.getConnection_id() == connectionInfoModel.getUid()) {
                    favouritesNames.add(liveChannelModel.getName());
                }
            } else if (baseModel1 instanceof VodModel) {
                VodModel vodModel = (VodModel) baseModel1;
                if (vodModel.getConnection_id() == connectionInfoModel.getUid()) {
                    favouritesNames.add(vodModel.getName());
                }
            } else if (baseModel1 instanceof SeriesModel) {
                SeriesModel seriesModel = (SeriesModel) baseModel1;
                if (seriesModel.getConnection_id() == connectionInfoModel.getUid()) {
                    favouritesNames.add(seriesModel.getName());
                }
            }
        }
        return favouritesNames;
    }

}
