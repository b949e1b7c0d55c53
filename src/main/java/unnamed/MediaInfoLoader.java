/*
 * Loads the details of one movie or series over HTTP and turns the JSON reply into MediaInfoModel
 * and SeriesInfoModel objects for an InfoListener. loadVodInfo and loadSeriesInfo store their
 * arguments in fields, reset the retry state and send one request through JsonRequestTask, with
 * vodCallback or seriesCallback as its callback. Each of these two callbacks parses in onResponse
 * and reports in onSuccess. When the parse leaves the static retry flag set, onSuccess instead
 * sends one GET to baseUrl with the credentials and id in the query string, and that reply is
 * parsed the same way. loadFromUrl is a separate path that relays raw request events to an
 * ApiCallback supplied by the caller.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.fof.android.vlcplayer.R;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.MediaInfoModel;
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All request state lives in public mutable fields that the anonymous callbacks read when events
 * arrive. A second loadVodInfo or loadSeriesInfo call therefore overwrites the mediaId, baseUrl,
 * listener and models that callbacks of an earlier request still read.
 */
public class MediaInfoLoader {
    public static final int BUFFER_SIZE = 8192;
    public static final int CONNECT_TIMEOUT = 5000;
    public static final int READ_TIMEOUT = 5000;
    public static final int WRITE_TIMEOUT = 5000;
    public static final String GET_SERIES_INFO = "get_series_info";
    public static final String TAG = "ParseUtils";
    /**
     * Credentials for every request body and follow-up query. The load methods overwrite the value
     * the constructor stored.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * Receives start, text, result and error events for both movie and series loads. Every call
     * site checks it for null, so with a null listener the results are simply dropped.
     */
    public InfoListener infoListener;
    /**
     * Sent as series_id or vod_id, both in the first request body and in any follow-up query. It
     * stays empty until a load method sets it.
     */
    public String mediaId = "";
    public View loadingView;
    /**
     * Must be a SeriesModel whenever a series reply contains episodes, because each episode copies
     * the series id, name and category from it through a cast.
     */
    public BaseModel baseModel;
    /**
     * Target of every follow-up GET. The onError path skips its re-request when this is null or
     * empty. The onSuccess path builds its follow-up URL from this value without that check.
     */
    public String baseUrl = "";
    /**
     * Static, so one value is shared by every MediaInfoLoader instance and by both seriesCallback
     * and vodCallback. onResponse sets it when a reply needs the follow-up GET, and onError sets
     * it before sending that GET. onSuccess reads it to choose between sending a new request and
     * reporting.
     */
    public static boolean retry;
    /**
     * Per-instance guard that limits the onSuccess re-request to one per load. Only the two load
     * methods clear it and only the onSuccess paths set it, so a re-request sent from onError does
     * not count against it.
     */
    private boolean retrySent;
    /**
     * Set only by the two-argument constructor. Follow-up requests and the error-string lookup in
     * both catch blocks use this field, not the context passed to the load methods.
     */
    public Context context;
    /**
     * Receiver for the events that loadFromUrl relays. The movie and series paths never read it.
     */
    public ApiCallback externalCallback;
    /**
     * The series result handed to onSeriesInfoLoaded. It starts as the model loadSeriesInfo
     * receives, and seriesCallback.onResponse replaces it with a new model once a reply gets past
     * its info section.
     */
    public SeriesInfoModel seriesInfo = null;
    /**
     * Relays each request event unchanged to externalCallback. The field is read at call time, so
     * a later loadFromUrl call also redirects events from a request that is still running. Every
     * method does nothing when externalCallback is null.
     */
    public final ApiCallback forwardingCallback = new ApiCallback() {
        @Override
        public void onStart() {
            if (externalCallback != null) {
                externalCallback.onStart();
            }
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {
            if (externalCallback != null) {
                externalCallback.onStream(inputStream);
            }
        }

        @Override
        public void onSuccess() {
            if (externalCallback != null) {
                externalCallback.onSuccess();
            }
        }

        @Override
        public void onError(@Nullable String message, int code) {
            if (externalCallback != null) {
                externalCallback.onError(message, code);
            }
        }

        // A JSONException thrown by the external callback is not caught here; it passes straight
        // to whoever called this method.
        @Override
        public void onResponse(@Nullable String response) throws JSONException {
            if (externalCallback != null) {
                externalCallback.onResponse(response);
            }
        }

        // Supplies neither a body nor headers, so loadFromUrl's GET is sent with the URL alone.
        @Nullable
        @Override
        public RequestBody getRequestBody() {
            return null;
        }

        @Nullable
        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };
    /**
     * Receives the events for loadSeriesInfo's request and for its own follow-up GETs, which are
     * created with seriesCallback again. Results from both replies therefore build up in this
     * object's mediaInfo and in the outer seriesInfo field.
     */
    public final ApiCallback seriesCallback = new ApiCallback() {
        // Lives as long as the loader, not just one request. A reply without an info key keeps the
        // previous value. The seasons code creates an empty model here when none exists, so
        // seriesInfo.setName has a model to read from.
        public MediaInfoModel mediaInfo;
        public String errorMessage = null;

        @Override
        public void onSuccess() {
            // While retry is set and no follow-up has been sent yet, success does not deliver a
            // result. It clears the flag and sends the same series request again to baseUrl as a
            // query URL. Otherwise the listener is told about the result.
            if (retry && !retrySent) {
                retry = false;
                retrySent = true;
                // A LinkedHashMap keeps insertion order, so iterating it yields username,
                // password, action and series_id in that order. The false flag selects the same
                // credential variant that this callback's getRequestBody uses.
                HashMap<String, String> params = new LinkedHashMap<>();
                params.put("username", FetchDataActivity.resolveUsername(false, connectionInfo));
                params.put("password", FetchDataActivity.resolvePassword(false, connectionInfo));
                params.put("action", GET_SERIES_INFO);
                params.put("series_id", mediaId);

                // The follow-up is always a GET against baseUrl, whichever method the first
                // request used. It passes seriesCallback again, so its reply runs through this
                // same onResponse and onSuccess. retry was cleared above, and retrySent now blocks
                // a third request from this branch.
                JsonRequestTask jsonLoadUtils = new JsonRequestTask(context, JsonRequestTask.GET, UtilMethods.buildUrlWithParams(baseUrl, params), null, seriesCallback);
                jsonLoadUtils.execute();

            } else {
                // Reports whatever the callback holds at this point. mediaInfo may be null if no
                // reply parsed far enough to create it. seriesInfo may still be the model
                // loadSeriesInfo received.
                if (infoListener != null) {
                    infoListener.onSeriesInfoLoaded(mediaInfo, seriesInfo);
                }
            }

        }

        // Only signals the listener. Unlike vodCallback.onStart, it does not show loadingView,
        // although onError here hides it.
        @Override
        public void onStart() {
            if (infoListener != null) {
                infoListener.onLoadStarted();
            }
        }

        // Stream events are ignored for series loads; this callback works only from the response
        // string given to onResponse.
        @Override
        public void onStream(@Nullable InputStream inputStream) {

        }

        @Override
        public void onError(String message, int code) {
            // loadingView is hidden before the retry decision, so it stays hidden while any
            // follow-up request runs.
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
            // Error code 5 with no retry pending triggers one re-request, provided baseUrl is
            // non-empty. retry is set true first, so a second code-5 error skips this branch.
            // Example: the first request fails with 5 and the GET to baseUrl also fails with 5.
            // The listener then gets onLoadError(message, 5, true).
            if (code == 5 && !retry) {
                if (baseUrl != null && !baseUrl.equalsIgnoreCase("")) {
                    retry = true;
                    HashMap<String, String> params = new LinkedHashMap<>();
                    params.put("username", FetchDataActivity.resolveUsername(false, connectionInfo));
                    params.put("password", FetchDataActivity.resolvePassword(false, connectionInfo));
                    params.put("action", GET_SERIES_INFO);
                    params.put("series_id", mediaId);

                    JsonRequestTask jsonLoadUtils = new JsonRequestTask(context, JsonRequestTask.GET, UtilMethods.buildUrlWithParams(baseUrl, params), null, seriesCallback);
                    jsonLoadUtils.execute();
                    return;
                }

            }
            // Reached for any other code, and for code 5 when baseUrl is empty or retry is already
            // set. The third argument is the current retry flag.
            if (infoListener != null) {
                infoListener.onLoadError(message, code, retry);
            }
        }

        @Override
        public void onResponse(String response) {
            // onTextLoaded is sent with an empty string before parsing starts, so the listener
            // receives it even when the reply later fails to parse.
            if (infoListener != null) {
                infoListener.onTextLoaded("");
            }

            try {

                // retry starts false for each reply. A top-level user_info key then sets it, a
                // missing info key sets it below, and a JSON error sets it in the catch block.
                // Example: a reply with both user_info and info fills mediaInfo but still makes
                // onSuccess send the follow-up GET.
                retry = false;
                JSONObject json = new JSONObject(response);
                retry = json.has("user_info");

                // Parse info
                if (json.has("info")) {
                    // A new model is created for each reply, so fields absent from this info
                    // object are empty rather than carried over from an earlier reply.
                    mediaInfo = new MediaInfoModel();
                    JSONObject info = json.getJSONObject("info");
                    if (info.has("name")) {
                        mediaInfo.setName(info.getString("name"));
                    }
                    if (info.has("cover")) {
                        mediaInfo.setPoster_image(info.getString("cover"));
                    }
                    if (info.has("plot")) {
                        mediaInfo.setPlot(info.getString("plot"));
                    }
                    if (info.has("cast")) {
                        mediaInfo.setCasts(info.getString("cast"));
                    }
                    if (info.has("director")) {
                        mediaInfo.setDirector(info.getString("director"));
                    }
                    if (info.has("genre")) {
                        mediaInfo.setGenre(info.getString("genre"));
                    }
                    // The series reply is read with the camel-case key releaseDate, while the
                    // movie reply uses releasedate.
                    if (info.has("releaseDate")) {
                        mediaInfo.setRelease_date(info.getString("releaseDate"));
                    }
                    if (info.has("rating")) {
                        // getDouble also converts numeric strings such as 7.5 given as text. A
                        // value it cannot convert throws JSONException. That ends the parse before
                        // seasons and episodes are read and sets retry in the catch block.
                        mediaInfo.setRating(info.getDouble("rating"));
                    }
                    if (info.has("youtube_trailer")) {
                        mediaInfo.setYoutube_id(info.getString("youtube_trailer"));
                    }
                    // Only the array form is read, and only its first element, converted with
                    // String.valueOf. Any other backdrop_path type, or an empty array, leaves the
                    // back image unset.
                    if (info.has("backdrop_path")) {
                        if (info.get("backdrop_path") instanceof JSONArray) {
                            JSONArray backdropPath = info.getJSONArray("backdrop_path");
                            if (backdropPath.length() > 0) {
                                mediaInfo.setBack_image(String.valueOf(backdropPath.get(0)) );
                            }
                        }
                    }
                } else {
                    // Without an info key, mediaInfo keeps whatever an earlier response on this
                    // callback left in it, and the next onSuccess re-requests unless the
                    // follow-up request was already sent.
                    retry = true;
                }
                // Runs only for a non-empty JSON array. A missing key, a JSON null (which
                // getString returns as the text null), an object or an empty array all go to the
                // fallback branch further down, which builds seasons from episodes alone.
                if (json.has("seasons") && json.getString("seasons") != null && !json.getString("seasons").equalsIgnoreCase("null") &&
                        json.get("seasons") instanceof JSONArray
                        && json.getJSONArray("seasons").length() > 0) {
                    // Replaces the model passed to loadSeriesInfo with a fresh one for this reply.
                    seriesInfo = new SeriesInfoModel();
                    if (mediaInfo == null)
                        mediaInfo = new MediaInfoModel();
                    // The info section is parsed first so its name can be copied here. When this
                    // reply had no info key, the name comes from an earlier reply's mediaInfo, or
                    // from the empty model created just above.
                    seriesInfo.setName(mediaInfo.getName());
                    ArrayList<SeriesInfoModel.Seasons> mSeasonList = new ArrayList<>();
                    JSONArray seasonArray = json.getJSONArray("seasons");
                    // Each element must be a JSON object. getJSONObject throws otherwise, and the
                    // whole parse stops in the catch block.
                    for (int i = 0; i < seasonArray.length(); i++) {
                        JSONObject seasonObject = seasonArray.getJSONObject(i);
                        SeriesInfoModel.Seasons seasons = new SeriesInfoModel.Seasons();

                        if (seasonObject.has("air_date"))
                            seasons.setAir_date(seasonObject.getString("air_date"));

                        if (seasonObject.has("episode_count"))
                            seasons.setEpisode_count(seasonObject.getString("episode_count"));

                        if (seasonObject.has("id"))
                            seasons.setId(seasonObject.getString("id"));

                        if (seasonObject.has("name"))
                            seasons.setName(seasonObject.getString("name"));

                        if (seasonObject.has("overview"))
                            seasons.setOverview(seasonObject.getString("overview"));

                        if (seasonObject.has("season_number"))
                            seasons.setSeason_number(seasonObject.getString("season_number"));

                        if (seasonObject.has("cover"))
                            seasons.setCover(seasonObject.getString("cover"));

                        if (seasonObject.has("cover_big"))
                            seasons.setCover_big(seasonObject.getString("cover_big"));
                        // Season number 0 is dropped. The literal is compared first, so a season
                        // with no season_number is kept. Example: season_number values 0, 1 and 2
                        // give a list holding seasons 1 and 2.
                        if (!"0".equalsIgnoreCase(seasons.getSeason_number())) {
                            mSeasonList.add(seasons);
                        }
                    }

                    // With an episodes key, seasons that appear in episodes but not in the seasons
                    // array are added. The object form is matched against season names and the
                    // array form against season numbers.
                    if (json.has("episodes")) {
                        ArrayList<SeriesInfoModel.Seasons> seasons = new ArrayList<>(mSeasonList);
                        // seasons1 holds the names of the seasons parsed so far. A key is skipped
                        // only when its generated name, Season followed by the key, equals one of
                        // them exactly, including case.
                        ArrayList<String> seasons1 = new ArrayList<>();
                        for (SeriesInfoModel.Seasons season : seasons) {
                            seasons1.add(season.getName());
                        }

                        // episodes may be an object keyed by season number or an array of
                        // per-season arrays. Any other type adds no seasons here.
                        Object episodesValue = json.get("episodes");
                        if (episodesValue instanceof JSONObject) {
                            JSONObject episodesObject = json.getJSONObject("episodes");
                            ArrayList<String> seasonNumbers = new ArrayList<>();

                            Iterator<String> keys = episodesObject.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                seasonNumbers.add(key);
                            }


                            for (int i = 0; i < seasonNumbers.size(); i++) {
                                String seasonText = "Season " + seasonNumbers.get(i);
                                // Example: the seasons array names Season 1 and Season 2, and
                                // episodes has keys 1, 2 and 3 with three items under key 3. Only
                                // key 3 is added, as season number 3 named Season 3 with
                                // episode_count 3.
                                if (!seasons1.contains(seasonText)) {
                                    JSONArray episodesArray = episodesObject.getJSONArray(seasonNumbers.get(i));
                                    SeriesInfoModel.Seasons season = new SeriesInfoModel.Seasons();
                                    // episode_count is the length of that key's episode array,
                                    // stored as a string.
                                    season.setEpisode_count(String.valueOf(episodesArray.length()));
                                    String seasonNumber = seasonNumbers.get(i);
                                    season.setSeason_number(seasonNumber);
                                    season.setName("Season " + seasonNumber);

                                    for (int j = 0; j < episodesArray.length(); j++) {
                                        JSONObject episodesObject1 = episodesArray.getJSONObject(j);
                                        SeriesInfoModel.Episodes episode = new SeriesInfoModel.Episodes();

                                        if (episodesObject1.has("episode_num")) {
                                            episode.setEpisode_num(episodesObject1.getString("episode_num"));
                                        }

                                        if (episodesObject1.has("info") && episodesObject1.get("info") instanceof JSONObject) {
                                            JSONObject info = episodesObject1.getJSONObject("info");
                                            if (info.has("movie_image"))
                                                episode.setMovie_image(info.getString("movie_image"));
                                            // The season's air date comes only from the first
                                            // episode's info.releasedate; later episodes are not
                                            // consulted for it.
                                            if ((info.has("releasedate") && j == 0) ) {
                                                season.setAir_date(info.getString("releasedate"));
                                            }
                                        }
                                    }
                                    mSeasonList.add(season);
                                }
                            }
                        } else {
                            // In the array form each element should itself be an array of episode
                            // objects. Other elements and non-object entries are skipped without
                            // error.
                            if (episodesValue instanceof JSONArray) {

                                ArrayList<SeriesInfoModel.Episodes> tempEpisodes1 = new ArrayList<>();
                                JSONArray episodesObject = json.getJSONArray("episodes");
                                // seasonNumbers starts from the seasons already parsed, so only
                                // season values not yet listed create new entries.
                                ArrayList<SeriesInfoModel.Seasons> seasons2 = new ArrayList<>(mSeasonList);
                                ArrayList<String> seasonNumbers = new ArrayList<>();
                                for (SeriesInfoModel.Seasons season : seasons2) {
                                    seasonNumbers.add(season.getSeason_number());
                                }
                                for (int i = 0; i < episodesObject.length(); i++) {
                                    Object object = episodesObject.get(i);
                                    if (object instanceof JSONArray) {
                                        JSONArray episodes = episodesObject.getJSONArray(i);
                                        for (int j = 0; j < episodes.length(); j++) {
                                            Object episodesJSONObject = episodes.get(j);
                                            if (episodesJSONObject instanceof JSONObject) {
                                                JSONObject episodesObject1 = episodes.getJSONObject(j);
                                                SeriesInfoModel.Episodes episode = new SeriesInfoModel.Episodes();
                                                // baseModel must be a SeriesModel here. A null or
                                                // differently typed model throws an unchecked
                                                // exception, which the JSONException catch below
                                                // does not handle.
                                                episode.setSeries_id(((SeriesModel) baseModel).getSeries_id());
                                                episode.setSeries_name(((SeriesModel) baseModel).getName());
                                                episode.setCategory_id(((SeriesModel) baseModel).getCategory_id());

                                                if (episodesObject1.has("id"))
                                                    episode.setId(episodesObject1.getString("id"));

                                                if (episodesObject1.has("episode_num"))
                                                    episode.setEpisode_num(episodesObject1.getString("episode_num"));

                                                if (episodesObject1.has("title"))
                                                    episode.setTitle(episodesObject1.getString("title"));

                                                if (episodesObject1.has("container_extension"))
                                                    episode.setContainer_extension(episodesObject1.getString("container_extension"));

                                                if (episodesObject1.has("custom_sid"))
                                                    episode.setCustom_sid(episodesObject1.getString("custom_sid"));

                                                if (episodesObject1.has("added"))
                                                    episode.setAdded(episodesObject1.getString("added"));

                                                // A season number first seen on an episode adds a
                                                // season with only its number and name set, without
                                                // an episode count or air date. Example: with
                                                // seasons 1 and 2 already parsed, episodes tagged 1,
                                                // 2 and 4 add one entry, Season 4.
                                                if (episodesObject1.has("season")) {
                                                    episode.setSeason(episodesObject1.getString("season"));
                                                    if (!seasonNumbers.contains(episodesObject1.getString("season"))) {
                                                        seasonNumbers.add(episodesObject1.getString("season"));
                                                        SeriesInfoModel.Seasons season = new SeriesInfoModel.Seasons();
                                                        season.setSeason_number(episodesObject1.getString("season"));
                                                        season.setName("Season " + episodesObject1.getString("season"));
                                                        mSeasonList.add(season);
                                                    }

                                                }
                                                if (episodesObject1.has("direct_source")) {
                                                    episode.setDirect_source(episodesObject1.getString("direct_source"));
                                                }
                                                if (episodesObject1.has("info") && episodesObject1.get("info") instanceof JSONObject) {
                                                    JSONObject info = episodesObject1.getJSONObject("info");
                                                    if (info.has("movie_image")) {
                                                        episode.setMovie_image(info.getString("movie_image"));
                                                    }
                                                    if (info.has("plot")) {
                                                        episode.setPlot(info.getString("plot"));
                                                    }

                                                    if (info.has("releasedate")) {
                                                        episode.setReleasedate(info.getString("releasedate"));
                                                    }
                                                    if (info.has("rating")) {
                                                        episode.setRating(info.getString("rating"));
                                                    }
                                                    if (info.has("name")) {
                                                        episode.setName(info.getString("name"));
                                                    }
                                                    if (info.has("duration_secs")) {
                                                        episode.setDuration_secs(info.getString("duration_secs"));
                                                    }
                                                    if (info.has("duration")) {
                                                        episode.setDuration(info.getString("duration"));
                                                    }
                                                    if (info.has("bitrate")) {
                                                        episode.setBitrate(info.getString("bitrate"));
                                                    }
                                                }

                                                tempEpisodes1.add(episode);

                                            }
                                        }
                                    }
                                }
                                // This list is set only when non-empty. The second pass below then
                                // replaces the episode list with its own list, which may be empty,
                                // whenever the episodes key exists.
                                if (!tempEpisodes1.isEmpty()) {
                                    seriesInfo.setEpisodesList(tempEpisodes1);
                                }
                            }
                        }
                        // The season list is set in both branches, so from here on seriesInfo has
                        // a non-null list. It is empty when every season was number 0 and episodes
                        // added none.
                        seriesInfo.setSeasonList(mSeasonList);
                    } else {
                        seriesInfo.setSeasonList(mSeasonList);
                    }


                    // Second pass: collect the playable episodes
                    if (json.has("episodes")) {
                        if (mediaInfo == null)
                            mediaInfo = new MediaInfoModel();
                        // When no season survived, seriesInfo is replaced once more by a model
                        // that carries only the name, so the episodes below become its whole
                        // content.
                        if (seriesInfo == null || seriesInfo.getSeasonList() == null || seriesInfo.getSeasonList().isEmpty()) {
                            seriesInfo = new SeriesInfoModel();
                            seriesInfo.setName(mediaInfo.getName());
                        }

                        // This second pass builds the episode objects that reach the listener.
                        // Each one carries the series id, name and category from baseModel, plus
                        // whichever fields the reply contains.
                        Object episodesValue = json.get("episodes");
                        ArrayList<SeriesInfoModel.Episodes> episodesArrayList = new ArrayList<>();
                        if (episodesValue instanceof JSONObject) {
                            JSONObject episodesObject = json.getJSONObject("episodes");
                            ArrayList<String> seasonNumbers = new ArrayList<>();

                            Iterator<String> keys = episodesObject.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                seasonNumbers.add(key);
                            }
                            // Keys are visited in the order keys() returns them, and episodes are
                            // gathered key by key. Every value must be an array of objects, or
                            // getJSONArray or getJSONObject throws into the catch block.
                            for (int i = 0; i < seasonNumbers.size(); i++) {
                                JSONArray episodesArray = episodesObject.getJSONArray(seasonNumbers.get(i));
                                for (int j = 0; j < episodesArray.length(); j++) {
                                    JSONObject episodesObject1 = episodesArray.getJSONObject(j);
                                    SeriesInfoModel.Episodes episode = new SeriesInfoModel.Episodes();
                                    episode.setSeries_id(((SeriesModel) baseModel).getSeries_id());
                                    episode.setSeries_name(((SeriesModel) baseModel).getName());
                                    episode.setCategory_id(((SeriesModel) baseModel).getCategory_id());
                                    if (episodesObject1.has("id"))
                                        episode.setId(episodesObject1.getString("id"));

                                    if (episodesObject1.has("episode_num"))
                                        episode.setEpisode_num(episodesObject1.getString("episode_num"));

                                    if (episodesObject1.has("title"))
                                        episode.setTitle(episodesObject1.getString("title"));

                                    if (episodesObject1.has("container_extension"))
                                        episode.setContainer_extension(episodesObject1.getString("container_extension"));

                                    if (episodesObject1.has("custom_sid"))
                                        episode.setCustom_sid(episodesObject1.getString("custom_sid"));

                                    if (episodesObject1.has("added"))
                                        episode.setAdded(episodesObject1.getString("added"));

                                    if (episodesObject1.has("season"))
                                        episode.setSeason(episodesObject1.getString("season"));

                                    if (episodesObject1.has("direct_source"))
                                        episode.setDirect_source(episodesObject1.getString("direct_source"));

                                    if (episodesObject1.has("info") && episodesObject1.get("info") instanceof JSONObject) {
                                        JSONObject info = episodesObject1.getJSONObject("info");
                                        if (info.has("movie_image"))
                                            episode.setMovie_image(info.getString("movie_image"));

                                        if (info.has("plot"))
                                            episode.setPlot(info.getString("plot"));
                                        if (info.has("releasedate"))
                                            episode.setReleasedate(info.getString("releasedate"));

                                        if (info.has("rating"))
                                            episode.setRating(info.getString("rating"));
                                        if (info.has("name"))
                                            episode.setName(info.getString("name"));

                                        if (info.has("duration_secs"))
                                            episode.setDuration_secs(info.getString("duration_secs"));

                                        if (info.has("duration"))
                                            episode.setDuration(info.getString("duration"));

                                        if (info.has("bitrate"))
                                            episode.setBitrate(info.getString("bitrate"));
                                    }
                                    episodesObject1.has("links");
                                    episodesArrayList.add(episode);
                                }
                            }
                        } else {
                            // The array form is read as in the first pass, except that this pass
                            // also reads the episode's links object to get a stream link.
                            if (episodesValue instanceof JSONArray) {
                                JSONArray jsonArray = json.getJSONArray("episodes");

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    Object object = jsonArray.get(i);

                                    if (object instanceof JSONArray) {
                                        JSONArray episodes = jsonArray.getJSONArray(i);
                                        for (int j = 0; j < episodes.length(); j++) {
                                            Object episodesJSONObject = episodes.get(j);
                                            if (episodesJSONObject instanceof JSONObject) {
                                                JSONObject episodesObject1 = episodes.getJSONObject(j);
                                                SeriesInfoModel.Episodes episode = new SeriesInfoModel.Episodes();
                                                episode.setSeries_id(((SeriesModel) baseModel).getSeries_id());
                                                episode.setSeries_name(((SeriesModel) baseModel).getName());
                                                episode.setCategory_id(((SeriesModel) baseModel).getCategory_id());

                                                if (episodesObject1.has("id"))
                                                    episode.setId(episodesObject1.getString("id"));

                                                if (episodesObject1.has("episode_num"))
                                                    episode.setEpisode_num(episodesObject1.getString("episode_num"));

                                                if (episodesObject1.has("title"))
                                                    episode.setTitle(episodesObject1.getString("title"));

                                                if (episodesObject1.has("container_extension"))
                                                    episode.setContainer_extension(episodesObject1.getString("container_extension"));

                                                if (episodesObject1.has("custom_sid"))
                                                    episode.setCustom_sid(episodesObject1.getString("custom_sid"));

                                                if (episodesObject1.has("added"))
                                                    episode.setAdded(episodesObject1.getString("added"));

                                                if (episodesObject1.has("season")) {
                                                    episode.setSeason(episodesObject1.getString("season"));
                                                }
                                                if (episodesObject1.has("direct_source")) {
                                                    episode.setDirect_source(episodesObject1.getString("direct_source"));
                                                }
                                                if (episodesObject1.has("info") && episodesObject1.get("info") instanceof JSONObject) {
                                                    JSONObject info = episodesObject1.getJSONObject("info");
                                                    if (info.has("movie_image")) {
                                                        episode.setMovie_image(info.getString("movie_image"));
                                                    }
                                                    if (info.has("plot")) {
                                                        episode.setPlot(info.getString("plot"));
                                                    }

                                                    if (info.has("releasedate")) {
                                                        episode.setReleasedate(info.getString("releasedate"));
                                                    }
                                                    if (info.has("rating")) {
                                                        episode.setRating(info.getString("rating"));
                                                    }
                                                    if (info.has("name")) {
                                                        episode.setName(info.getString("name"));
                                                    }
                                                    if (info.has("duration_secs")) {
                                                        episode.setDuration_secs(info.getString("duration_secs"));
                                                    }
                                                    if (info.has("duration")) {
                                                        episode.setDuration(info.getString("duration"));
                                                    }
                                                    if (info.has("bitrate")) {
                                                        episode.setBitrate(info.getString("bitrate"));
                                                    }
                                                }
                                                // Use the first available stream link
                                                if (episodesObject1.has("links") && episodesObject1.get("links") instanceof JSONObject) {
                                                    JSONObject links = episodesObject1.getJSONObject("links");
                                                    // The first available link means the first key that
                                                    // keys() returns. An empty links object leaves
                                                    // episodeLink unset.
                                                    Iterator<String> linkKeys = links.keys();
                                                    if (linkKeys.hasNext()) {
                                                        episode.setEpisodeLink(links.getString(linkKeys.next()));
                                                    }
                                                }
                                                episodesArrayList.add(episode);

                                            }
                                        }
                                    }
                                }

                            }
                        }

                        // seriesInfo is non-null here because it was created above. The list from
                        // this pass therefore replaces any list the first pass set.
                        if (seriesInfo != null) {
                            seriesInfo.setEpisodesList(episodesArrayList);
                        }
                    }


                } else {
                    // Fallback when there is no usable seasons array. The season list starts
                    // empty, so every season key or season value found in episodes produces an
                    // entry. Example: episodes as an object with keys 1 and 2 gives Season 1 and
                    // Season 2, each with its episode count.
                    seriesInfo = new SeriesInfoModel();

                    if (mediaInfo == null)
                        mediaInfo = new MediaInfoModel();
                    seriesInfo.setName(mediaInfo.getName());
                    ArrayList<SeriesInfoModel.Seasons> mSeasonList = new ArrayList<>();
                    if (json.has("episodes")) {


                        // This copies a list that is still empty, so seasons1 is empty and no key
                        // is skipped below.
                        ArrayList<SeriesInfoModel.Seasons> seasons = new ArrayList<>(mSeasonList);
                        ArrayList<String> seasons1 = new ArrayList<>();
                        for (SeriesInfoModel.Seasons season : seasons) {
                            seasons1.add(season.getName());
                        }

                        Object episodesValue = json.get("episodes");
                        if (episodesValue instanceof JSONObject) {
                            JSONObject episodesObject = json.getJSONObject("episodes");
                            ArrayList<String> seasonNumbers = new ArrayList<>();

                            Iterator<String> keys = episodesObject.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                seasonNumbers.add(key);
                            }


                            for (int i = 0; i < seasonNumbers.size(); i++) {
                                String seasonText = "Season " + seasonNumbers.get(i);
                                if (!seasons1.contains(seasonText)) {
                                    JSONArray episodesArray = episodesObject.getJSONArray(seasonNumbers.get(i));
                                    SeriesInfoModel.Seasons season = new SeriesInfoModel.Seasons();
                                    season.setEpisode_count(String.valueOf(episodesArray.length()));
                                    String seasonNumber = seasonNumbers.get(i);
                                    season.setSeason_number(seasonNumber);
                                    season.setName("Season " + seasonNumber);

                                    for (int j = 0; j < episodesArray.length(); j++) {
                                        JSONObject episodesObject1 = episodesArray.getJSONObject(j);
                                        SeriesInfoModel.Episodes episode = new SeriesInfoModel.Episodes();

                                        if (episodesObject1.has("episode_num")) {
                                            episode.setEpisode_num(episodesObject1.getString("episode_num"));
                                        }

                                        if (episodesObject1.has("info") && episodesObject1.get("info") instanceof JSONObject) {
                                            JSONObject info = episodesObject1.getJSONObject("info");
                                            if (info.has("movie_image"))
                                                episode.setMovie_image(info.getString("movie_image"));
                                            if ((info.has("releasedate") && j == 0) ) {
                                                season.setAir_date(info.getString("releasedate"));
                                            }
                                        }
                                    }
                                    mSeasonList.add(season);
                                }
                            }
                        } else {
                            if (episodesValue instanceof JSONArray) {

                                ArrayList<SeriesInfoModel.Episodes> tempEpisodes1 = new ArrayList<>();
                                JSONArray episodesObject = json.getJSONArray("episodes");
                                // seasonNumbers also starts empty here, so the first episode seen
                                // for each season value creates that season, in order of first
                                // appearance.
                                ArrayList<SeriesInfoModel.Seasons> seasons2 = new ArrayList<>(mSeasonList);
                                ArrayList<String> seasonNumbers = new ArrayList<>();
                                for (SeriesInfoModel.Seasons season : seasons2) {
                                    seasonNumbers.add(season.getSeason_number());
                                }
                                for (int i = 0; i < episodesObject.length(); i++) {
                                    Object object = episodesObject.get(i);
                                    if (object instanceof JSONArray) {
                                        JSONArray episodes = episodesObject.getJSONArray(i);
                                        for (int j = 0; j < episodes.length(); j++) {
                                            Object episodesJSONObject = episodes.get(j);
                                            if (episodesJSONObject instanceof JSONObject) {
                                                JSONObject episodesObject1 = episodes.getJSONObject(j);
                                                SeriesInfoModel.Episodes episode = new SeriesInfoModel.Episodes();
                                                episode.setSeries_id(((SeriesModel) baseModel).getSeries_id());
                                                episode.setSeries_name(((SeriesModel) baseModel).getName());
                                                episode.setCategory_id(((SeriesModel) baseModel).getCategory_id());

                                                if (episodesObject1.has("id"))
                                                    episode.setId(episodesObject1.getString("id"));

                                                if (episodesObject1.has("episode_num"))
                                                    episode.setEpisode_num(episodesObject1.getString("episode_num"));

                                                if (episodesObject1.has("title"))
                                                    episode.setTitle(episodesObject1.getString("title"));

                                                if (episodesObject1.has("container_extension"))
                                                    episode.setContainer_extension(episodesObject1.getString("container_extension"));

                                                if (episodesObject1.has("custom_sid"))
                                                    episode.setCustom_sid(episodesObject1.getString("custom_sid"));

                                                if (episodesObject1.has("added"))
                                                    episode.setAdded(episodesObject1.getString("added"));

                                                if (episodesObject1.has("season")) {
                                                    episode.setSeason(episodesObject1.getString("season"));
                                                    if (!seasonNumbers.contains(episodesObject1.getString("season"))) {
                                                        seasonNumbers.add(episodesObject1.getString("season"));
                                                        SeriesInfoModel.Seasons season = new SeriesInfoModel.Seasons();
                                                        season.setSeason_number(episodesObject1.getString("season"));
                                                        season.setName("Season " + episodesObject1.getString("season"));
                                                        mSeasonList.add(season);
                                                    }

                                                }
                                                if (episodesObject1.has("direct_source")) {
                                                    episode.setDirect_source(episodesObject1.getString("direct_source"));
                                                }
                                                if (episodesObject1.has("info") && episodesObject1.get("info") instanceof JSONObject) {
                                                    JSONObject info = episodesObject1.getJSONObject("info");
                                                    if (info.has("movie_image")) {
                                                        episode.setMovie_image(info.getString("movie_image"));
                                                    }
                                                    if (info.has("plot")) {
                                                        episode.setPlot(info.getString("plot"));
                                                    }

                                                    if (info.has("releasedate")) {
                                                        episode.setReleasedate(info.getString("releasedate"));
                                                    }
                                                    if (info.has("rating")) {
                                                        episode.setRating(info.getString("rating"));
                                                    }
                                                    if (info.has("name")) {
                                                        episode.setName(info.getString("name"));
                                                    }
                                                    if (info.has("duration_secs")) {
                                                        episode.setDuration_secs(info.getString("duration_secs"));
                                                    }
                                                    if (info.has("duration")) {
                                                        episode.setDuration(info.getString("duration"));
                                                    }
                                                    if (info.has("bitrate")) {
                                                        episode.setBitrate(info.getString("bitrate"));
                                                    }
                                                }
                                                episodesObject1.has("links");

                                                tempEpisodes1.add(episode);

                                            }
                                        }
                                    }
                                }
                                if (!tempEpisodes1.isEmpty()) {
                                    seriesInfo.setEpisodesList(tempEpisodes1);
                                }
                            }
                        }
                        // The list is set even when episodes produced no seasons, so seriesInfo
                        // always holds a non-null season list, possibly empty.
                        seriesInfo.setSeasonList(mSeasonList);
                    } else {
                        seriesInfo.setSeasonList(mSeasonList);
                    }
                    ArrayList<SeriesInfoModel.Episodes> episodesArrayList = new ArrayList<>();
                    // Second pass: collect the playable episodes
                    if (json.has("episodes")) {
                        if (mediaInfo == null)
                            mediaInfo = new MediaInfoModel();
                        // If episodes yielded no season, the model is replaced again and keeps
                        // only the name. The episode list built below is then all it carries, and
                        // it is set even when empty.
                        if (seriesInfo == null || seriesInfo.getSeasonList() == null || seriesInfo.getSeasonList().isEmpty()) {
                            seriesInfo = new SeriesInfoModel();
                            seriesInfo.setName(mediaInfo.getName());
                        }

                        Object episodesValue = json.get("episodes");
                        // Reads the object form as the seasons branch does: episodes taken key by
                        // key in keys() order, without an episode link.
                        if (episodesValue instanceof JSONObject) {
                            JSONObject episodesObject = json.getJSONObject("episodes");
                            ArrayList<String> seasonNumbers = new ArrayList<>();

                            Iterator<String> keys = episodesObject.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                seasonNumbers.add(key);
                            }
                            for (int i = 0; i < seasonNumbers.size(); i++) {
                                JSONArray episodesArray = episodesObject.getJSONArray(seasonNumbers.get(i));
                                for (int j = 0; j < episodesArray.length(); j++) {
                                    JSONObject episodesObject1 = episodesArray.getJSONObject(j);
                                    SeriesInfoModel.Episodes episode = new SeriesInfoModel.Episodes();
                                    episode.setSeries_id(((SeriesModel) baseModel).getSeries_id());
                                    episode.setSeries_name(((SeriesModel) baseModel).getName());
                                    episode.setCategory_id(((SeriesModel) baseModel).getCategory_id());
                                    if (episodesObject1.has("id"))
                                        episode.setId(episodesObject1.getString("id"));

                                    if (episodesObject1.has("episode_num"))
                                        episode.setEpisode_num(episodesObject1.getString("episode_num"));

                                    if (episodesObject1.has("title"))
                                        episode.setTitle(episodesObject1.getString("title"));

                                    if (episodesObject1.has("container_extension"))
                                        episode.setContainer_extension(episodesObject1.getString("container_extension"));

                                    if (episodesObject1.has("custom_sid"))
                                        episode.setCustom_sid(episodesObject1.getString("custom_sid"));

                                    if (episodesObject1.has("added"))
                                        episode.setAdded(episodesObject1.getString("added"));

                                    if (episodesObject1.has("season"))
                                        episode.setSeason(episodesObject1.getString("season"));

                                    if (episodesObject1.has("direct_source"))
                                        episode.setDirect_source(episodesObject1.getString("direct_source"));

                                    if (episodesObject1.has("info") && episodesObject1.get("info") instanceof JSONObject) {
                                        JSONObject info = episodesObject1.getJSONObject("info");
                                        if (info.has("movie_image"))
                                            episode.setMovie_image(info.getString("movie_image"));

                                        if (info.has("plot"))
                                            episode.setPlot(info.getString("plot"));
                                        if (info.has("releasedate"))
                                            episode.setReleasedate(info.getString("releasedate"));

                                        if (info.has("rating"))
                                            episode.setRating(info.getString("rating"));
                                        if (info.has("name"))
                                            episode.setName(info.getString("name"));

                                        if (info.has("duration_secs"))
                                            episode.setDuration_secs(info.getString("duration_secs"));

                                        if (info.has("duration"))
                                            episode.setDuration(info.getString("duration"));

                                        if (info.has("bitrate"))
                                            episode.setBitrate(info.getString("bitrate"));
                                    }
                                    episodesObject1.has("links");
                                    episodesArrayList.add(episode);
                                }
                            }
                        } else {
                            // Reads the array form as the seasons branch does, including the first
                            // stream link from links.
                            if (episodesValue instanceof JSONArray) {
                                JSONArray jsonArray = json.getJSONArray("episodes");

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    Object object = jsonArray.get(i);

                                    if (object instanceof JSONArray) {
                                        JSONArray episodes = jsonArray.getJSONArray(i);
                                        for (int j = 0; j < episodes.length(); j++) {
                                            Object episodesJSONObject = episodes.get(j);
                                            if (episodesJSONObject instanceof JSONObject) {
                                                JSONObject episodesObject1 = episodes.getJSONObject(j);
                                                SeriesInfoModel.Episodes episode = new SeriesInfoModel.Episodes();
                                                episode.setSeries_id(((SeriesModel) baseModel).getSeries_id());
                                                episode.setSeries_name(((SeriesModel) baseModel).getName());
                                                episode.setCategory_id(((SeriesModel) baseModel).getCategory_id());

                                                if (episodesObject1.has("id"))
                                                    episode.setId(episodesObject1.getString("id"));

                                                if (episodesObject1.has("episode_num"))
                                                    episode.setEpisode_num(episodesObject1.getString("episode_num"));

                                                if (episodesObject1.has("title"))
                                                    episode.setTitle(episodesObject1.getString("title"));

                                                if (episodesObject1.has("container_extension"))
                                                    episode.setContainer_extension(episodesObject1.getString("container_extension"));

                                                if (episodesObject1.has("custom_sid"))
                                                    episode.setCustom_sid(episodesObject1.getString("custom_sid"));

                                                if (episodesObject1.has("added"))
                                                    episode.setAdded(episodesObject1.getString("added"));

                                                if (episodesObject1.has("season")) {
                                                    episode.setSeason(episodesObject1.getString("season"));
                                                }
                                                if (episodesObject1.has("direct_source")) {
                                                    episode.setDirect_source(episodesObject1.getString("direct_source"));
                                                }
                                                if (episodesObject1.has("info") && episodesObject1.get("info") instanceof JSONObject) {
                                                    JSONObject info = episodesObject1.getJSONObject("info");
                                                    if (info.has("movie_image")) {
                                                        episode.setMovie_image(info.getString("movie_image"));
                                                    }
                                                    if (info.has("plot")) {
                                                        episode.setPlot(info.getString("plot"));
                                                    }

                                                    if (info.has("releasedate")) {
                                                        episode.setReleasedate(info.getString("releasedate"));
                                                    }
                                                    if (info.has("rating")) {
                                                        episode.setRating(info.getString("rating"));
                                                    }
                                                    if (info.has("name")) {
                                                        episode.setName(info.getString("name"));
                                                    }
                                                    if (info.has("duration_secs")) {
                                                        episode.setDuration_secs(info.getString("duration_secs"));
                                                    }
                                                    if (info.has("duration")) {
                                                        episode.setDuration(info.getString("duration"));
                                                    }
                                                    if (info.has("bitrate")) {
                                                        episode.setBitrate(info.getString("bitrate"));
                                                    }
                                                }
                                                // Use the first available stream link
                                                if (episodesObject1.has("links") && episodesObject1.get("links") instanceof JSONObject) {
                                                    JSONObject links = episodesObject1.getJSONObject("links");
                                                    Iterator<String> linkKeys = links.keys();
                                                    if (linkKeys.hasNext()) {
                                                        episode.setEpisodeLink(links.getString(linkKeys.next()));
                                                    }
                                                }
                                                episodesArrayList.add(episode);

                                            }
                                        }
                                    }
                                }

                            }
                        }

                        if (seriesInfo != null) {
                            seriesInfo.setEpisodesList(episodesArrayList);
                        }
                    }

                }

            } catch (JSONException e) {
                // Any JSON failure marks the response for the follow-up request, so a later
                // onSuccess takes the retry path unless the follow-up was already sent.
                e.printStackTrace();
                // Needs the context set by the constructor. Models assigned before the failing
                // statement stay in mediaInfo and seriesInfo. onSuccess reports them if no
                // follow-up request is sent.
                errorMessage = context.getString(R.string.unknown);
                retry = true;
            }
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        // Builds a body with username, password, action get_series_info and series_id. These are
        // the same four values the follow-up GET puts into its query string, and the false flag
        // matches the one loadSeriesInfo passes to buildPlayerApiUrl.
        @Override
        public RequestBody getRequestBody() {

            return new ApiRequests.ApiRequestBuilder()
                    .setUrl(ApiRequests.API_URL)
                    .addParam("username", FetchDataActivity.resolveUsername(false, connectionInfo))
                    .addParam("password", FetchDataActivity.resolvePassword(false, connectionInfo))
                    .addParam("action", GET_SERIES_INFO)
                    .addParam("series_id", mediaId)
                    .build();
        }
    };
    /**
     * The movie counterpart of seriesCallback. It shows and hides loadingView itself, parses only
     * the vod and info sections, and reports through onMovieInfoLoaded. Unlike the other two
     * callbacks this field is not final, and its follow-up GETs use whatever value it holds when
     * they are created.
     */
    public ApiCallback vodCallback = new ApiCallback() {
        // Persists across replies. A reply without info leaves the previous value, which stays
        // null until an info section is first parsed.
        public MediaInfoModel mediaInfo;
        public String errorMessage = null;

        @Override
        public void onSuccess() {
            // Applies the same retry rule as the series callback. When a retry is pending and no
            // follow-up has been sent yet, it clears the flag and requests get_vod_info with
            // vod_id again from baseUrl. Otherwise the listener gets mediaInfo and loadingView is
            // hidden.
            if (retry && !retrySent) {
                retry = false;
                retrySent = true;
                HashMap<String, String> params = new LinkedHashMap<>();
                // Both credentials are resolved with true, matching getRequestBody and the
                // buildPlayerApiUrl call in loadVodInfo.
                params.put("username", FetchDataActivity.resolveUsername(true, connectionInfo));
                params.put("password", FetchDataActivity.resolvePassword(true, connectionInfo));
                params.put("action", "get_vod_info");
                params.put("vod_id", mediaId);

                JsonRequestTask jsonLoadUtils = new JsonRequestTask(context, JsonRequestTask.GET, UtilMethods.buildUrlWithParams(baseUrl, params), null, vodCallback);
                jsonLoadUtils.execute();

            } else {
                if (infoListener != null) {
                    infoListener.onMovieInfoLoaded(mediaInfo);
                }
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
            }

        }

        // Shows loadingView when a request starts. It is hidden again on error or when the result
        // is reported, but not before a follow-up request is sent.
        @Override
        public void onStart() {
            if (infoListener != null) {
                infoListener.onLoadStarted();
            }
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
            }
        }

        // Sends the listener empty text when a stream event arrives, in addition to the call at
        // the start of onResponse. The stream itself is not read.
        @Override
        public void onStream(@Nullable InputStream inputStream) {
            if (infoListener != null) {
                infoListener.onTextLoaded("");
            }
        }

        @Override
        public void onError(String message, int code) {
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
            // Mirrors the series error rule: code 5 with no retry pending and a non-empty baseUrl
            // sends one GET re-request. Otherwise onLoadError receives the code and the current
            // retry flag.
            if (code == 5 && !retry) {
                if (baseUrl != null && !baseUrl.equalsIgnoreCase("")) {
                    retry = true;
                    HashMap<String, String> params = new LinkedHashMap<>();
                    params.put("username", FetchDataActivity.resolveUsername(true, connectionInfo));
                    params.put("password", FetchDataActivity.resolvePassword(true, connectionInfo));
                    params.put("action", "get_vod_info");
                    params.put("vod_id", mediaId);

                    JsonRequestTask jsonLoadUtils = new JsonRequestTask(context, JsonRequestTask.GET, UtilMethods.buildUrlWithParams(baseUrl, params), null, vodCallback);
                    jsonLoadUtils.execute();
                    return;
                }

            }
            if (infoListener != null) {
                infoListener.onLoadError(message, code, retry);
            }
        }

        @Override
        public void onResponse(String response) {
            if (infoListener != null) {
                infoListener.onTextLoaded("");
            }
            try {

                // Unlike the series parse, user_info is not checked. retry is set again only by a
                // missing info key or a JSON error.
                retry = false;
                JSONObject json = new JSONObject(response);

                // Parse info
                if (json.has("info")) {
                    mediaInfo = new MediaInfoModel();
                    // The vod section is read before info, so vodLink is set even when info turns
                    // out not to be an object.
                    if (json.has("vod") && json.get("vod") instanceof JSONObject) {
                        JSONObject vodObject = json.getJSONObject("vod");
                        if (vodObject.has("links") && vodObject.get("links") instanceof JSONObject) {
                            JSONObject links = vodObject.getJSONObject("links");
                            Iterator<String> keys = links.keys();
                            // The first key that keys() returns wins. Later link entries are
                            // ignored, and an empty links object leaves vodLink unset.
                            if (keys.hasNext()) {
                                String key = keys.next();

                                mediaInfo.setVodLink(links.getString(key));
                            }
                        }
                    }
                    // info may be present without being an object, for example as an array. Then
                    // only vodLink is filled and retry stays false, so the listener receives a
                    // mostly empty model.
                    if (json.get("info") instanceof JSONObject) {
                        JSONObject info = json.getJSONObject("info");
                        // The movie name comes from o_name; a plain name key in info is not read.
                        if (info.has("o_name")) {
                            mediaInfo.setName(info.getString("o_name"));
                        }
                        if (info.has("movie_image")) {
                            mediaInfo.setPoster_image(info.getString("movie_image"));
                        }
                        if (info.has("backdrop_path")) {
                            if (info.get("backdrop_path") instanceof JSONArray) {
                                JSONArray backdropPath = info.getJSONArray("backdrop_path");
                                if (backdropPath.length() > 0) {

                                    Object firstBackdrop = backdropPath.get(0);
                                    // Only a String in the first slot is used; a number or object
                                    // there leaves the back image unset. The series parse instead
                                    // converts any first element.
                                    if (firstBackdrop instanceof String) {
                                        mediaInfo.setBack_image(String.valueOf(firstBackdrop));
                                    }
                                }
                            }
                        }
                        if (info.has("youtube_trailer")) {
                            mediaInfo.setYoutube_id(info.getString("youtube_trailer"));
                        }
                        if (info.has("genre")) {
                            mediaInfo.setGenre(info.getString("genre"));
                        }

                        if (info.has("plot")) {
                            mediaInfo.setPlot(info.getString("plot"));
                        }
                        if (info.has("cast")) {
                            mediaInfo.setCasts(info.getString("cast"));
                        }
                        // Ratings are normalised to a Double. Examples: 7.5 as a JSON number stays
                        // 7.5, and 7.5 given as text becomes 7.5. Text such as abc, or an empty
                        // string, becomes 0.0. An integer such as 8, which is not parsed as a
                        // Double, also becomes 0.0.
                        if (info.has("rating")) {
                            if (info.get("rating") instanceof Double) {
                                mediaInfo.setRating(info.getDouble("rating"));
                            } else if (info.get("rating") instanceof String && info.get("rating") != null
                                    && !((String) info.get("rating")).equalsIgnoreCase("")) {

                                // A non-numeric string makes Double.valueOf throw
                                // NumberFormatException, which the JSONException catch below does
                                // not handle, so it is mapped to 0.0 here.
                                try {
                                    mediaInfo.setRating(Double.valueOf(info.getString("rating")));
                                } catch (NumberFormatException nfe) {
                                    mediaInfo.setRating(0.0);
                                }
                            } else {
                                mediaInfo.setRating(0.0);
                            }

                        }

                        if (info.has("director")) {
                            mediaInfo.setDirector(info.getString("director"));
                        }
                        // Uses the lower-case key releasedate, unlike the releaseDate key the
                        // series parse reads.
                        if (info.has("releasedate")) {
                            mediaInfo.setRelease_date(info.getString("releasedate"));
                        }
                        if (info.has("tmdb_id")) {
                            mediaInfo.setTmdb_id(info.getString("tmdb_id"));
                        }
                        // getString also accepts a number and returns its text, so duration is
                        // filled for both forms. Example: a numeric 5400 gives duration "5400" and
                        // duration_sec 5400, while the string "5400" gives only duration.
                        if (info.has("duration_secs")) {
                            mediaInfo.setDuration(info.getString("duration_secs"));
                        }
                        // Set only when the parsed value is numeric. Other value types leave
                        // duration_sec unset.
                        if (info.has("duration_secs") && info.get("duration_secs") instanceof Number) {
                            mediaInfo.setDuration_sec(info.getLong("duration_secs"));
                        }
                    }

                } else {
                    // With no info key, retry is set so that onSuccess sends the get_vod_info
                    // follow-up. If a follow-up was already sent, onSuccess reports the previous
                    // mediaInfo instead.
                    retry = true;
                }


            } catch (JSONException e) {
                e.printStackTrace();
                // Needs the context set by the constructor. The JSON error also sets retry, so the
                // next onSuccess sends a new request if no follow-up has been sent yet.
                errorMessage = context.getString(R.string.unknown);
                retry = true;
            }
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public RequestBody getRequestBody() {
            // Builds a body with username, password, action get_vod_info and vod_id. The true flag
            // matches loadVodInfo's buildPlayerApiUrl call, and the follow-up GET carries the same
            // values in its query.
            return new ApiRequests.ApiRequestBuilder()
                    .setUrl(ApiRequests.API_URL)
                    .addParam("username", FetchDataActivity.resolveUsername(true, connectionInfo))
                    .addParam("password", FetchDataActivity.resolvePassword(true, connectionInfo))
                    .addParam("action", "get_vod_info")
                    .addParam("vod_id", mediaId)
                    .build();
        }
    };

    /**
     * Stores the context that follow-up requests and error strings need. The load methods never
     * replace it.
     */
    public MediaInfoLoader(Context context, ConnectionInfoModel connectionInfo) {
        this.context = context;
        this.connectionInfo = connectionInfo;
    }

    /**
     * Leaves context and connectionInfo null. The load methods supply connectionInfo, but
     * follow-up requests and the error-string lookup still read the null context field.
     */
    public MediaInfoLoader() {
    }

    /**
     * Relays a plain GET of url to apiCallback through forwardingCallback, without parsing. The
     * callback and view are stored before the URL check, so a null or empty URL still replaces any
     * earlier externalCallback. In that case it only shows a toast and never calls apiCallback.
     */
    public void loadFromUrl(final Context context, final String url, final ApiCallback apiCallback, final View anyView) {
        this.externalCallback = apiCallback;
        this.loadingView = anyView;
        if (url == null || url.equalsIgnoreCase("")) {
            Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
            return;
        }
        JsonRequestTask jsonLoadUtils = new JsonRequestTask(context, JsonRequestTask.GET, url, null, forwardingCallback);
        jsonLoadUtils.setShouldSkipJson(true);

        jsonLoadUtils.execute();

    }

    /**
     * Starts a movie detail load. It stores the listener, view, credentials, id, models and
     * baseUrl in fields for vodCallback, clears both retry flags, then sends one request. seriesId
     * is used as the vod_id, and seriesInfoModel is stored but not read by vodCallback. The
     * context argument reaches only this first request.
     */
    public void loadVodInfo(final Context context, ConnectionInfoModel connectionInfo, final InfoListener asyncInterface, final View loadingView, String seriesId, SeriesInfoModel seriesInfoModel, BaseModel baseModel, String buildUrl) {
        this.infoListener = asyncInterface;
        this.loadingView = loadingView;
        this.connectionInfo = connectionInfo;
        this.mediaId = seriesId;
        this.seriesInfo = seriesInfoModel;
        this.baseModel = baseModel;
        // Both flags are reset for each load. Because retry is static, this also clears a retry
        // pending on any other loader instance.
        retry = false;
        retrySent = false;
        this.baseUrl = buildUrl;
        // connectionInfo must be non-null. When isOneStream() is true, the request is a GET to a
        // URL built from connectionInfo and the id. Otherwise it is a POST whose URL carries no
        // id; the id appears only in vodCallback.getRequestBody.
        if (connectionInfo.isOneStream()) {
            JsonRequestTask jsonLoadUtils = new JsonRequestTask(context, JsonRequestTask.GET, FetchDataActivity.buildOneStreamVodInfoUrl(connectionInfo, seriesId), null, vodCallback);
            jsonLoadUtils.execute();
        } else {
            JsonRequestTask jsonLoadUtils = new JsonRequestTask(context, JsonRequestTask.POST, FetchDataActivity.buildPlayerApiUrl(true, connectionInfo), null, vodCallback);
            jsonLoadUtils.execute();
        }
    }

    /**
     * Same field setup and isOneStream() branching as loadVodInfo. The seriesInfoModel passed
     * in is replaced once a response parses as a JSON object.
     */
    public void loadSeriesInfo(final Context context, ConnectionInfoModel connectionInfo, final InfoListener asyncInterface, final View loadingView, String seriesId, SeriesInfoModel seriesInfoModel, BaseModel baseModel, String buildUrl) {
        this.infoListener = asyncInterface;
        this.loadingView = loadingView;
        this.connectionInfo = connectionInfo;
        this.mediaId = seriesId;
        // The caller's model stays in seriesInfo until a reply gets past the info section. If no
        // reply does, onSeriesInfoLoaded receives this same object.
        this.seriesInfo = seriesInfoModel;
        this.baseModel = baseModel;
        retry = false;
        retrySent = false;
        // baseUrl is the only source of the follow-up URL. A null or empty value disables the
        // re-request that onError sends, but onSuccess still builds its follow-up URL from it.
        this.baseUrl = buildUrl;
        if (connectionInfo.isOneStream()) {
            JsonRequestTask jsonLoadUtils = new JsonRequestTask(context, JsonRequestTask.GET, FetchDataActivity.getSeriesInfoUrl(connectionInfo, seriesId), null, seriesCallback);
            jsonLoadUtils.execute();
        } else {
            // The series POST passes false to buildPlayerApiUrl, where the movie load passes true.
            // The id is not part of this URL; seriesCallback.getRequestBody carries it.
            JsonRequestTask jsonLoadUtils = new JsonRequestTask(context, JsonRequestTask.POST, FetchDataActivity.buildPlayerApiUrl(false, connectionInfo), null, seriesCallback);
            jsonLoadUtils.execute();
        }
    }

}
