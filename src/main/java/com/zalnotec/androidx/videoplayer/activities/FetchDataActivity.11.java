package com.zalnotec.androidx.videoplayer.activities;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;
import com.zalnotec.androidx.videoplayer.base.BaseActivity;
import java.util.HashMap;

public class FetchDataActivity extends BaseActivity {
    public static boolean authFailed = false;
    public static boolean is247Mode = false;
    public HashMap<String, String> category_map ;

    public String currentUrl = "";

    // Background fetch; on an auth failure it restarts itself once with the current URL.
    @SuppressLint("StaticFieldLeak")
    public class FetchDataTask extends AsyncTask<String, String, Void> {
        public int notLoadedCount = 0;
        public String NotLoadedInfoString = "";
        public HashMap<String, String> category_map;
        public boolean isGet;

        @SuppressLint("SetTextI18n")
        @Override
        public void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            // An empty value leaves the bar indeterminate and hides the percentage text.
            if (!values[0].equalsIgnoreCase("")) {
                FetchDataActivity.getProgressBar(FetchDataActivity.this).setIndeterminate(true);
                FetchDataActivity.getStatusTextView(FetchDataActivity.this).setVisibility(View.GONE);
                if (FetchDataActivity.getProgressBar(FetchDataActivity.this) != null) {
                    FetchDataActivity.getProgressBar(FetchDataActivity.this).setProgress(Integer.parseInt(values[0]));
                }
                if (FetchDataActivity.getStatusTextView(FetchDataActivity.this) != null) {
                    try {
                        FetchDataActivity.getStatusTextView(FetchDataActivity.this).setText(Integer.parseInt(values[0]) + "%");
                        // At exactly "100" the bar goes back to an indeterminate spinner and the
                        // text is hidden, since parsing still follows.
                        if (values[0].equalsIgnoreCase("100")) {
                            FetchDataActivity.getProgressBar(FetchDataActivity.this).setVisibility(View.VISIBLE);
                            FetchDataActivity.getProgressBar(FetchDataActivity.this).setIndeterminate(true);
                            FetchDataActivity.getStatusTextView(FetchDataActivity.this).setVisibility(View.GONE);
                        }
                    } catch (Exception unused) {
                    }
                    return;
                }
                return;
            }
            FetchDataActivity.getProgressBar(FetchDataActivity.this).setIndeterminate(true);
            FetchDataActivity.getStatusTextView(FetchDataActivity.this).setVisibility(View.GONE);
        }

        @Override
        public void onCancelled(Void s) {
        }

        public void requestData(String url) {
            FetchDataActivity.parseLiveTv(url, FetchDataActivity.getParentActivity(FetchDataActivity.this), FetchDataActivity.getConnectionInfo(FetchDataActivity.this), "", "FetchDataActivity123_", this.category_map);
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // A retry that fails auth again clears the flag and zeroes the count, so the check
            // below skips a second retry and reports the unknown-error message instead.
            if (FetchDataActivity.authFailed && this.isGet) {
                FetchDataActivity.authFailed = false;
                this.notLoadedCount = 0;
                this.NotLoadedInfoString = FetchDataActivity.getParentActivity(FetchDataActivity.this)
                        .getString(com.loottvpurple.main.purple.R.string.str_error_unknown);
            }
            // The shared static flag is cleared before restarting, so only a new auth failure can
            // trigger another retry.
            if (FetchDataActivity.authFailed) {
                FetchDataActivity.authFailed = false;
                // The retry fetches the activity's currentUrl with the activity's map, not the URL
                // or map this task used.
                new FetchDataTask(FetchDataActivity.this.category_map, true).execute(FetchDataActivity.this.currentUrl);
            } else {
                // Outside 24/7 mode step 3 runs even when nothing loaded.
                if (!is247Mode) {
                    invokeStep3(FetchDataActivity.this);
                }
                // A count of zero counts as failure: the message is shown and the fetch ends with
                // false, skipping the next step.
                if (this.notLoadedCount == 0) {
                    Toast.makeText(FetchDataActivity.getParentActivity(FetchDataActivity.this), this.NotLoadedInfoString, Toast.LENGTH_LONG).show();
                    FetchDataActivity.finishFetch(FetchDataActivity.this, false);
                    return;
                }
                if (!is247Mode) {
                    startFetch(FetchDataActivity.this);
                } else {
                    invokeStep2(FetchDataActivity.this);
                }
                FetchDataActivity.finishFetch(FetchDataActivity.this, true);
            }
        }
    }
}
