package com.zalnotec.androidx.videoplayer.activities;
import android.view.View;
import android.widget.Toast;
import com.fof.android.vlcplayer.R;
import com.zalnotec.androidx.videoplayer.base.BaseActivity;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.ApiCallback;
import unnamed.FetchTask;
import unnamed.e36;
import unnamed.g26;
import unnamed.mn8;
import unnamed.oi9;
import unnamed.t7c;
import unnamed.uc9;

/**
 * Category ids map to names suffixed with their position in the response, and the map is rebuilt
 * on every parse. authFailed is static, so all callbacks and instances share one retry flag.
 */
public class FetchDataActivity extends BaseActivity {

    /**
     * Set when a parse or request suggests the credentials were rejected, and cleared before each
     * new parse. The retry paths check it so that a failed request is retried with query
     * parameters at most once before the error is shown.
     */
    public static boolean authFailed = false;
    public HashMap<String,String> categoryMap;
    public String currentUrl = "";

    public ApiCallback menuButton = new ApiCallback() {
        public String errorMessage = null;

        @Override
        public void onString(String response) {
            // A fresh map for every response, so no categories from an earlier fetch remain.
            categoryMap = new HashMap<>();
            try {
                authFailed = false;
                JSONObject jsonobject = new JSONObject(response);
                if (jsonobject.has("content")) {
                    JSONArray json_array = jsonobject.getJSONArray("content");
                    if (json_array != null && json_array.length() > 0) {
                        for (int i = 0; i < json_array.length(); i++) {
                            JSONObject category = json_array.getJSONObject(i);
                            String category_id = category.getString("category_id");
                            // The index suffix keeps names distinct when two categories share a
                            // name. For example, "Action" at index 2 becomes "Action_2". Entries
                            // with the same category_id overwrite each other, and the last one
                            // wins.
                            String category_name = category.getString("category_name") + "_" + i;
                            categoryMap.put(category_id, category_name);
                        }
                    } else {
                        // With an empty content array the map still gets one entry, so onSuccess
                        // goes on to fetch streams instead of finishing early. If there is no
                        // "content" key, the map stays empty.
                        categoryMap.put("10000", "Uncategorised");
                    }
                }
            } catch (JSONException e) {
                // getString throws when either field is missing, which stops the whole parse.
                // Entries already added stay in the map, but errorMessage is set, so onSuccess
                // shows the error instead of using them.
                e.printStackTrace();
                errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.unknown);
                if(isAuthError(e)){
                    authFailed = true;
                }
            }
        }

        @Override
        public void onStream(@uc9 InputStream response) {
            categoryMap = new HashMap<>();
            g26 jp = null;
            try {
                // This return skips the "Uncategorised" fallback below, so a null stream leaves
                // the map empty and onSuccess finishes without fetching streams.
                if (response == null) return;
                authFailed = false;

                try (g26 parser = new oi9().ᠵᠣᠷ().ᠫᠻ᠙(response)) {
                    jp = parser;
                    e36 jsonToken;
                    // advance to the "content" field
                    for (; ; ) {
                        jsonToken = jp.ᠼᠰᠯ();
                        if (jsonToken == null) {
                            break;
                        }
                        String fieldname = jp.ᠸᠤ᠒();
                        if ("content".equals(fieldname)) {
                            break;
                        }
                    }

                    // Objects are read only when the value after "content" is an array. Otherwise
                    // the map stays empty and gets the fallback below.
                    if (jsonToken != null && jp.ᠼᠰᠯ() == e36.START_ARRAY) {
                        int i = 0;
                        while (jp.ᠼᠰᠯ() == e36.START_OBJECT) {
                            String category_id = null;
                            String category_name = null;
                            while (jp.ᠼᠰᠯ() != e36.END_OBJECT) {
                                String name = jp.ᠸᠤ᠒();
                                jp.ᠼᠰᠯ(); // move to value, or START_OBJECT/START_ARRAY
                                if ("category_id".equals(name)) { category_id = jp.ᠢᠭᠪ(); }
                                else if ("category_name".equals(name)) { category_name = jp.ᠢᠭᠪ(); }
                                else { jp.ᠠ᠒᠖(); } // we don't care about any other fields
                            }
                            // Objects that lack either field are skipped. i still counts them, so
                            // suffixes match array positions and not the count of kept entries.
                            // For example, if index 1 is skipped, the next name is "X_2".
                            if (category_id != null && category_name != null) {
                                category_name = category_name + "_" + i;
                                categoryMap.put(category_id, category_name);
                            }
                            i++;
                        }
                    }
                }
                // This covers a missing "content", a non-array value and an array with no usable
                // objects.
                if (categoryMap.isEmpty()) {
                    categoryMap.put("10000", "Uncategorised");
                }
            } catch (Exception e) {
                e.printStackTrace();
                errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.unknown);
            }
        }

        @Override
        public void onStart() {
            getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
            getProgressBar(FetchDataActivity.this).setIndeterminate(true);
        }

        @Override
        public void onSuccess() {
            // The stream request is made only when parsing succeeded and left at least one
            // category. The same categoryMap is passed to the stream parsers.
            if (errorMessage == null) {
                UtilMethods.logMessage("FetchDataActivity123__movieCategoryListener", "movieCategoryListener");
                if (categoryMap != null && categoryMap.size() > 0) {
                    String SEND_URL = getVodContentUrl(getConnectionInfo(FetchDataActivity.this));
                    UtilMethods.logMessage("FetchDataActivity123_movie_url", String.valueOf(SEND_URL));
                    // Stored before the request so that later retries can append credentials to
                    // this same URL.
                    currentUrl = SEND_URL;
                        new FetchTask(getParentActivity(FetchDataActivity.this),
                                11011, SEND_URL, null, searchBackButton).execute();
                } else {
                    finishFetch(FetchDataActivity.this, true);
                }
            } else {
                completeFetch(FetchDataActivity.this);
                Toast.makeText(getParentActivity(FetchDataActivity.this), errorMessage, Toast.LENGTH_LONG).show();
                finishFetch(FetchDataActivity.this, false);
            }
        }

        @Override public HashMap<String, String> getHeaders() {
            return null;
        }
        @Override public t7c buildRequest() {
            return null;
        }
        @Override public void onError(String link, int statusCode) {
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            Toast.makeText(getParentActivity(FetchDataActivity.this), link, Toast.LENGTH_LONG).show();
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);

            completeFetch(FetchDataActivity.this);
            finishFetch(FetchDataActivity.this, false);
        }
    };

    public ApiCallback searchHeaderLayout = new ApiCallback() {
        public String errorMessage = null;

        @Override
        public void onString(String response) {
            parseVodStream(response, getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this), errorMessage, "FetchDataActivity123_", categoryMap);
        }

        @Override
        public void onStream(@uc9 InputStream response) {
            if(response ==  null){
                return;
            }
            parseVodStreams(response, getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this), errorMessage, "FetchDataActivity123_", categoryMap);
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess() {
            // Set either by the retry in onError or by the stream parsing. The flag is cleared
            // first, so this path issues only one extra request.
            if (authFailed) {
                authFailed = false;
                // LinkedHashMap keeps the order username, password, action in the appended query
                // string.
                HashMap<String, String> params = new LinkedHashMap<>();
                params.put("username", resolveUsername(true, getConnectionInfo(FetchDataActivity.this)));
                params.put("password", resolvePassword(true, getConnectionInfo(FetchDataActivity.this)));
                params.put("action", "get_vod_streams");
                String url = UtilMethods.appendParams(currentUrl, params);
                new FetchTask(getParentActivity(FetchDataActivity.this),
                        11011, url, null, searchHeaderLayout).execute();
            } else {
                UtilMethods.logMessage("FetchDataActivity123_onSuccess", "onSuccess");
                completeFetch(FetchDataActivity.this);
                finishFetch(FetchDataActivity.this, true);
            }
        }

        @Override public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override public t7c buildRequest() {
            // The same three values as the query-string retry, but sent through the request
            // builder.
            return new mn8.u1820u1834u182f().ᠨᠧᠬ(mn8.ᠠ᠕ᠯ)
                    .ᠠᠴᠯ("username", resolveUsername(true, getConnectionInfo(FetchDataActivity.this)))
                    .ᠠᠴᠯ("password", resolvePassword(true, getConnectionInfo(FetchDataActivity.this)))
                    .ᠠᠴᠯ("action", "get_vod_streams")
                    .ᠧᠢᠬ();
        }

        @Override public void onError(String link, int statusCode) {
            // Only status 5 or 0 triggers a retry, and only if no retry is in progress and a URL
            // was stored. Setting authFailed first blocks a second retry from here.
            if((statusCode == 5
                    || statusCode == 0) && !authFailed
                    && currentUrl != null && !currentUrl.equalsIgnoreCase("")){
                authFailed = true;
                HashMap<String, String> params = new LinkedHashMap<>();
                params.put("username", resolveUsername(true, getConnectionInfo(FetchDataActivity.this)));
                params.put("password", resolvePassword(true, getConnectionInfo(FetchDataActivity.this)));
                params.put("action", "get_vod_streams");
                String url = UtilMethods.appendParams(currentUrl, params);
                new FetchTask(getParentActivity(FetchDataActivity.this),
                        11011, url, null, searchHeaderLayout).execute();
            } else {
                UtilMethods.logMessage("FetchDataActivity123_onError", "onError");
                UtilMethods.logMessage("FetchDataActivity123_error", String.valueOf(link));
                Toast.makeText(getParentActivity(FetchDataActivity.this), link, Toast.LENGTH_LONG).show();
                completeFetch(FetchDataActivity.this);
                finishFetch(FetchDataActivity.this, false);
            }
        }
    };

    public ApiCallback searchBackButton = new ApiCallback() {
        public String errorMessage = null;
        @Override
        public void onStream(@uc9 InputStream response) {
            if(response ==  null){
                return;
            }
            parseStreamsFromStream(response, getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this), errorMessage, "FetchDataActivity123_", categoryMap);
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess() {
            UtilMethods.logMessage("FetchDataActivity123_onSuccess", "onSuccess");
            completeFetch(FetchDataActivity.this);
            finishFetch(FetchDataActivity.this, true);
        }

        @Override public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override public t7c buildRequest() {
            return null;
        }

        @Override public void onString(String response) {
            parseStreamsFromString(response, getParentActivity(FetchDataActivity.this), getConnectionInfo(FetchDataActivity.this), errorMessage, "FetchDataActivity123_", categoryMap);
        }

        @Override public void onError(String link, int statusCode) {
            UtilMethods.logMessage("FetchDataActivity123_onError", "onError");
            UtilMethods.logMessage("FetchDataActivity123_error", String.valueOf(link));
            Toast.makeText(getParentActivity(FetchDataActivity.this), link, Toast.LENGTH_LONG).show();
            completeFetch(FetchDataActivity.this);
            finishFetch(FetchDataActivity.this, false);
        }

    };

    /**
     * Loads series categories from a top-level JSON array. A response that is not an array is
     * treated as an auth failure, and the request is retried once with credentials in the URL.
     */
    public ApiCallback searchEditText = new ApiCallback() {
        public String errorMessage = null;

        @Override
        public void onString(String response) {
            categoryMap = new HashMap<>();
            try {
                authFailed = false;
                JSONArray json_array = new JSONArray(response);
                if (json_array.length() > 0) {
                    for (int i = 0; i < json_array.length(); i++) {
                        JSONObject category = json_array.getJSONObject(i);
                        String category_id = category.getString("category_id");
                        String category_name = category.getString("category_name") + "_" + i;
                        categoryMap.put(category_id, category_name);
                    }
                } else {
                    // An empty array counts as an error, not a success, and authFailed stays
                    // false, so onSuccess shows this message without retrying.
                    errorMessage = "No data Found";
                }

            } catch (JSONException e) {
                e.printStackTrace();
                errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.unknown);
                // Unlike the movie category parser, any JSON error here is treated as an auth
                // failure, so onSuccess retries.
                authFailed = true;
            }
        }

        @Override
        public void onStream(@uc9 InputStream response) {
            categoryMap = new HashMap<>();
            g26 jp = null;
            try {
                // A null stream leaves both errorMessage and the map empty, so onSuccess finishes
                // successfully without fetching series.
                if (response == null) return;
                authFailed = false;
                g26 parser = new oi9().ᠵᠣᠷ().ᠫᠻ᠙(response);
                jp = parser;

                try {
                    e36 jsonToken = jp.ᠼᠰᠯ();
                    // Here the array must be the first token. An object body such as an error
                    // reply goes to the else branch.
                    if (jsonToken == e36.START_ARRAY) {
                        int i = 0;
                        while (jp.ᠼᠰᠯ() == e36.START_OBJECT) {
                            String category_id = null;
                            String category_name = null;
                            while (jp.ᠼᠰᠯ() != e36.END_OBJECT) {
                                String name = jp.ᠸᠤ᠒();
                                jp.ᠼᠰᠯ(); // move to value, or START_OBJECT/START_ARRAY
                                if ("category_id".equals(name)) { category_id = jp.ᠢᠭᠪ(); }
                                else if ("category_name".equals(name)) { category_name = jp.ᠢᠭᠪ(); }
                                else { jp.ᠠ᠒᠖(); } // we don't care about any other fields
                            }
                            if (category_id != null && category_name != null) {
                                category_name = category_name + "_" + i;
                                categoryMap.put(category_id, category_name);
                            }
                            i++;
                        }
                    } else {
                        authFailed = true;
                        errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.unknown);
                    }
                } finally {
                    // Closed in finally, so the parser is released even when reading a field
                    // throws.
                    parser.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                errorMessage = getParentActivity(FetchDataActivity.this).getString(R.string.unknown);
            }
        }

        @Override
        public void onStart() {
            getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
            getProgressBar(FetchDataActivity.this).setIndeterminate(true);
        }

        @Override
        public void onSuccess() {
            if (errorMessage == null) {
                UtilMethods.logMessage("FetchDataActivity123__seriesCategoryListener", "seriesCategoryListener");
                if (categoryMap != null && categoryMap.size() > 0) {
                    String SEND_URL = buildPlayerApiUrl(false, getConnectionInfo(FetchDataActivity.this));
                    UtilMethods.logMessage("FetchDataActivity123_movie_url", String.valueOf(SEND_URL));
                    currentUrl = SEND_URL;
                    // Cleared so that the series request starts with no retry pending from the
                    // category step.
                    authFailed = false;
                        new FetchTask(getParentActivity(FetchDataActivity.this),
                                11111, SEND_URL, null, seriesListener).execute();
                } else {
                    finishFetch(FetchDataActivity.this, true);
                }
            } else if(authFailed){
                errorMessage = null;
                authFailed = false;
                HashMap<String, String> params = new LinkedHashMap<>();
                params.put("username", resolveUsername(false, getConnectionInfo(FetchDataActivity.this)));
                params.put("password", resolvePassword(false, getConnectionInfo(FetchDataActivity.this)));
                params.put("action", "get_series_categories");
                String url = UtilMethods.appendParams(currentUrl, params);
                new FetchTask(getParentActivity(FetchDataActivity.this),
                        11011, url, null, searchEditText).execute();
            } else {
                Toast.makeText(getParentActivity(FetchDataActivity.this), errorMessage, Toast.LENGTH_LONG).show();
                invokeStep1(FetchDataActivity.this);
                finishFetch(FetchDataActivity.this, false);
            }
        }

        @Override public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override public t7c buildRequest() {
            return new mn8.u1820u1834u182f().ᠨᠧᠬ(mn8.ᠠ᠕ᠯ)
                    .ᠠᠴᠯ("username", resolveUsername(false, getConnectionInfo(FetchDataActivity.this)))
                    .ᠠᠴᠯ("password", resolvePassword(false, getConnectionInfo(FetchDataActivity.this)))
                    .ᠠᠴᠯ("action", "get_series_categories").ᠧᠢᠬ();
        }

        @Override public void onError(String link, int code) {
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            // Same retry rule as the VOD stream callback. The retry here goes through the category
            // callback, with action get_series_categories.
            if((code == 5 || code == 0) && !authFailed
                    && currentUrl != null && !currentUrl.equalsIgnoreCase("")){
                authFailed = true;
                HashMap<String, String> params = new LinkedHashMap<>();
                params.put("username", resolveUsername(false, getConnectionInfo(FetchDataActivity.this)));
                params.put("password", resolvePassword(false, getConnectionInfo(FetchDataActivity.this)));
                params.put("action", "get_series_categories");
                String url = UtilMethods.appendParams(currentUrl, params);
                new FetchTask(getParentActivity(FetchDataActivity.this),
                        11011, url, null, searchEditText).execute();
            } else {
                Toast.makeText(getParentActivity(FetchDataActivity.this), link, Toast.LENGTH_LONG).show();
                getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
                invokeStep1(FetchDataActivity.this);
                finishFetch(FetchDataActivity.this, false);
            }
        }

    };


}
