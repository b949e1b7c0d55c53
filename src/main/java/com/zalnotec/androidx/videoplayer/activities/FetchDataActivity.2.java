package com.zalnotec.androidx.videoplayer.activities;

import android.view.View;
import android.widget.Toast;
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
import unnamed.JsonRequestTask;
import unnamed.dsf;
import unnamed.e36;
import unnamed.g26;
import unnamed.mn8;
import unnamed.oi9;
import unnamed.t7c;
import unnamed.uc9;
import unnamed.zv9;

public class FetchDataActivity extends BaseActivity {

    /**
     * Shared by every listener and every instance because it is static. It is the one-retry flag:
     * onFailure raises it before resending, so a second failure falls through to the toast and
     * finishFetch.
     */
    public static boolean authFailed = false;
    public static boolean is247Mode = false;
    /**
     * Replaced, never cleared, on every response, so a task already handed the old map keeps it.
     */
    public HashMap<String, String> categoryMap;

    public ApiCallback liveCategoryListener = new ApiCallback() {

        @zv9(markerClass = dsf.class)
        @Override
        public void onSuccess() {
            if (authFailed) {
                authFailed = false;
                HashMap<String, String> params = new LinkedHashMap<>();
                // The same action is sent again with the credentials as URL parameters. The flag
                // is lowered first, and the reply comes back through this same listener.
                params.put("username", getAccountUsername(is247Mode, getConnectionInfo(FetchDataActivity.this)));
                params.put("password", resolveLivePassword(is247Mode, getConnectionInfo(FetchDataActivity.this)));
                params.put("action", "get_live_categories");
                new JsonRequestTask(getParentActivity(FetchDataActivity.this), 11011, UtilMethods.buildUrl(currentUrl, params), null, liveCategoryListener).execute();
            } else {
                getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
                getProgressBar(FetchDataActivity.this).setIndeterminate(false);
                // currentUrl now holds the stream URL, so any later retry built from currentUrl
                // starts from this URL rather than the category URL.
                String url = buildLiveApiUrl(is247Mode, getConnectionInfo(FetchDataActivity.this));
                currentUrl = url;
                UtilMethods.log("FetchDataActivity123_hashMap", String.valueOf(categoryMap));
                new FetchDataTask(categoryMap, false).execute(url);
                UtilMethods.log("FetchDataActivity123_live_category_success", String.valueOf(url));
            }
        }

        @Override
        public void onStream(@uc9 InputStream inputStream) {

        }

        @Override
        public void onStart() {
            getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
            getProgressBar(FetchDataActivity.this).setIndeterminate(true);
        }

        @Override
        public void onFailure(String errorMessage, int errorCode) {
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            // retry once with the parameters passed in the URL
            if ((errorCode == 5 || errorCode == 0) && !authFailed && currentUrl != null && !currentUrl.equalsIgnoreCase("")) {
                authFailed = true;
                // LinkedHashMap keeps username, password and action in this order in the built
                // URL.
                HashMap<String, String> params = new LinkedHashMap<>();
                params.put("username", getAccountUsername(is247Mode, getConnectionInfo(FetchDataActivity.this)));
                params.put("password", resolveLivePassword(is247Mode, getConnectionInfo(FetchDataActivity.this)));
                params.put("action", "get_live_categories");
                new JsonRequestTask(getParentActivity(FetchDataActivity.this), 11011, UtilMethods.buildUrl(currentUrl, params), null, liveCategoryListener).execute();
            } else {
                Toast.makeText(getParentActivity(FetchDataActivity.this), errorMessage, Toast.LENGTH_LONG).show();
                getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
                finishFetch(FetchDataActivity.this, false);
            }
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onResponse(String res) {
            // A parse failure leaves this map empty, and onSuccess still passes it on unless the
            // error was flagged as an auth error.
            categoryMap = new HashMap<>();
            try {
                authFailed = false;
                JSONArray jsonArray = new JSONArray(res);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String category_id = jsonObject.getString("category_id");
                    // The index suffix is the only record of the server's order, since HashMap
                    // keeps none. For example, "Sports" at position 3 becomes "Sports_3". A
                    // repeated category_id overwrites the earlier entry.
                    String category_name = jsonObject.getString("category_name") + "_" + i;
                    categoryMap.put(category_id, category_name);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                UtilMethods.log("FetchDataActivity123_live_category_ee", String.valueOf(e));
                if (isAuthError(e)) authFailed = true;
            }
        }

        @Override
        public t7c getBody() {
            // Carries the same three fields that the retry puts in the URL.
            return new mn8.u1820u1834u182f().ᠨᠧᠬ(mn8.ᠠ᠕ᠯ)
                    .ᠠᠴᠯ("username", getAccountUsername(is247Mode, getConnectionInfo(FetchDataActivity.this)))
                    .ᠠᠴᠯ("password", resolveLivePassword(is247Mode, getConnectionInfo(FetchDataActivity.this)))
                    .ᠠᠴᠯ("action", "get_live_categories")
                    .ᠧᠢᠬ();
        }
    };

    // Live categories read from a JSON object holding them under "content"
    public String currentUrl = "";
    public ApiCallback altLiveCategoryListener = new ApiCallback() {

        @Override
        public void onSuccess() {
            // This listener never retries. Any failure ends the fetch directly.
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
                getProgressBar(FetchDataActivity.this).setIndeterminate(false);
            String url = buildLiveContentUrl(getConnectionInfo(FetchDataActivity.this));
            currentUrl = url;
            UtilMethods.log("FetchDataActivity123_hashMap", String.valueOf(categoryMap));
            new UrlFetchTask(categoryMap, true).execute(url);
            UtilMethods.log("FetchDataActivity123_live_category_success", String.valueOf(url));
        }

        @Override
        public void onStream(@uc9 InputStream inputStream) {

        }

        @Override
        public void onStart() {
            getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
            getProgressBar(FetchDataActivity.this).setIndeterminate(true);
        }

        @Override
        public void onFailure(String errorMessage, int errorCode) {
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);

            Toast.makeText(getParentActivity(FetchDataActivity.this), errorMessage, Toast.LENGTH_LONG).show();
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            finishFetch(FetchDataActivity.this, false);
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onResponse(String res) {
            categoryMap = new HashMap<>();
            try {
                authFailed = false;
                JSONObject root = new JSONObject(res);
                // Without "content" the map stays empty and no error is raised, so onSuccess still
                // runs with an empty map.
                if (root.has("content")) {
                    JSONArray jsonArray = root.getJSONArray("content");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String category_id = jsonObject.getString("category_id");
                        String category_name = jsonObject.getString("category_name") + "_" + i;
                        categoryMap.put(category_id, category_name);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                UtilMethods.log("FetchDataActivity123_live_category_ee", String.valueOf(e));
                if (isAuthError(e)) authFailed = true;
            }
        }

        @Override
        public t7c getBody() {
            return null;
        }
    };

    public ApiCallback vodCategoryListener = new ApiCallback() {
        // Per listener instance and kept across calls. null means the last parse succeeded, and
        // the retry below reuses this instance, so the field is reset before resending.
        public String errorMessage = null;

        @Override
        public void onSuccess() {
            if (errorMessage == null) {
                UtilMethods.log("FetchDataActivity123__movieCategoryListener", "movieCategoryListener");
                // A null or empty map ends the fetch as a success without requesting the player
                // URL.
                if (categoryMap != null && categoryMap.size() > 0) {
                    String url = buildPlayerApiUrl(true, getConnectionInfo(FetchDataActivity.this));
                    UtilMethods.log("FetchDataActivity123_movie_url", String.valueOf(url));
                    currentUrl = url;
                    new FetchTask(getParentActivity(FetchDataActivity.this), 11111, url, null, searchHeaderLayout).execute();
                } else finishFetch(FetchDataActivity.this, true);
            } else {
                if (authFailed) {
                    authFailed = false;
                    errorMessage = null;
                    HashMap<String, String> params = new LinkedHashMap<>();
                    params.put("username", resolveUsername(true, getConnectionInfo(FetchDataActivity.this)));
                    params.put("password", resolvePassword(true, getConnectionInfo(FetchDataActivity.this)));
                    params.put("action", "get_vod_categories");
                    new FetchTask(getParentActivity(FetchDataActivity.this), 11011, UtilMethods.buildUrl(currentUrl, params), null, vodCategoryListener).execute();
                } else {
                    completeFetch(FetchDataActivity.this);
                    Toast.makeText(getParentActivity(FetchDataActivity.this), errorMessage, Toast.LENGTH_LONG).show();
                    finishFetch(FetchDataActivity.this, false);
                }
            }
        }

        // Reads the category list token by token, skipping every other field
        @Override
        public void onStream(@uc9 InputStream inputStream) {
            // The map is created before the null check. A null stream therefore leaves it empty
            // and non-null, with no "Uncategorised" fallback, and onSuccess then finishes with
            // true.
            categoryMap = new HashMap<>();
            if (inputStream == null) return;
            try {
                authFailed = false;
                try (g26 parser = new oi9().ᠵᠣᠷ().ᠫᠻ᠙(inputStream)) {
                    if (parser.ᠼᠰᠯ() == e36.START_ARRAY) {
                        int index = 0;
                        // Iteration ends at the first element that is not an object, normally the
                        // array's end.
                        while (parser.ᠼᠰᠯ() == e36.START_OBJECT) {
                            String category_id = null;
                            String category_name = null;
                            while (parser.ᠼᠰᠯ() != e36.END_OBJECT) {
                                String fieldName = parser.ᠸᠤ᠒();
                                // Each field takes two tokens, name then value. This step puts the
                                // value under the read or skip that follows.
                                parser.ᠼᠰᠯ();
                                if ("category_id".equals(fieldName)) {
                                    category_id = parser.ᠢᠭᠪ();
                                } else if ("category_name".equals(fieldName)) {
                                    category_name = parser.ᠢᠭᠪ();
                                } else {
                                    parser.ᠠ᠒᠖();
                                }
                            }
                            // Objects missing either field are dropped, but index still advances.
                            // The suffix therefore follows array position: if element 1 is
                            // dropped, element 2 still gets "_2".
                            if (category_id != null && category_name != null) {
                                category_name = category_name + "_" + index;
                                categoryMap.put(category_id, category_name);
                            }
                            index++;
                        }
                    } else {
                        // A top-level value that is not an array counts as an auth failure. The
                        // map then stays empty and still receives the fallback below, while
                        // onSuccess retries because errorMessage is set.
                        authFailed = true;
                        errorMessage = getParentActivity(FetchDataActivity.this).getString(com.fof.android.vlcplayer.R.string.unknown);
                    }
                }
                // Every successful parse yields at least one category. An empty array gives only
                // "10000" → "Uncategorised".
                if (categoryMap.isEmpty()) categoryMap.put("10000", "Uncategorised");
            } catch (Exception e) {
                e.printStackTrace();
                errorMessage = getParentActivity(FetchDataActivity.this).getString(com.fof.android.vlcplayer.R.string.unknown);
            }
        }

        @Override
        public void onStart() {
            getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
            getProgressBar(FetchDataActivity.this).setIndeterminate(true);
        }

        // This errorMessage is the parameter, which shadows the listener's field. The field is
        // left untouched here.
        @Override
        public void onFailure(String errorMessage, int errorCode) {
            getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
            // retry once with the parameters passed in the URL
            if ((errorCode == 5 || errorCode == 0) && !authFailed && currentUrl != null && !currentUrl.equalsIgnoreCase("")) {
                authFailed = true;
                HashMap<String, String> params = new LinkedHashMap<>();
                params.put("username", resolveUsername(true, getConnectionInfo(FetchDataActivity.this)));
                params.put("password", resolvePassword(true, getConnectionInfo(FetchDataActivity.this)));
                params.put("action", "get_vod_categories");
                new FetchTask(getParentActivity(FetchDataActivity.this), 11011, UtilMethods.buildUrl(currentUrl, params), null, vodCategoryListener).execute();
            } else {
                Toast.makeText(FetchDataActivity.getParentActivity(FetchDataActivity.this), errorMessage, Toast.LENGTH_LONG).show();
                getProgressBar(FetchDataActivity.this).setVisibility(View.GONE);
                completeFetch(FetchDataActivity.this);
                finishFetch(FetchDataActivity.this, false);
            }
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onResponse(String res) {
            categoryMap = new HashMap<>();
            try {
                authFailed = false;
                JSONArray jsonArray = new JSONArray(res);
                // An empty array gets the same "Uncategorised" fallback as the streamed path, but
                // a JSONException leaves the map empty.
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String category_id = jsonObject.getString("category_id");
                        String category_name = jsonObject.getString("category_name") + "_" + i;
                        categoryMap.put(category_id, category_name);
                    }
                } else {
                    categoryMap.put("10000", "Uncategorised");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                errorMessage = getParentActivity(FetchDataActivity.this).getString(com.fof.android.vlcplayer.R.string.unknown);
                // Only an auth error turns the message into a retry in onSuccess. Otherwise the
                // fetch ends with the message.
                if (isAuthError(e)) authFailed = true;
            }
        }

        @Override
        public t7c getBody() {
            return new mn8.u1820u1834u182f().ᠨᠧᠬ(mn8.ᠠ᠕ᠯ)
                    .ᠠᠴᠯ("username", resolveUsername(true, getConnectionInfo(FetchDataActivity.this)))
                    .ᠠᠴᠯ("password", resolvePassword(true, getConnectionInfo(FetchDataActivity.this)))
                    .ᠠᠴᠯ("action", "get_vod_categories")
                    .ᠧᠢᠬ();
        }
    };

}
