package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import unnamed.BackgroundTask;

/**
 * Measures the link to the playlist's server: the time to its first byte and the download rate
 * over at most a few seconds of data.
 */
public class SettingsSpeedTestFragment extends Fragment implements View.OnClickListener {
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public static final long MAX_TEST_MS = 5000;
    public SettingsFragmentActivity activity;
    public String param1;
    public String param2;
    public TextView pingText, speedText, startButton, backButton;
    public ProgressBar progressBar;

    public static SettingsSpeedTestFragment newInstance(String param1, String param2) {
        SettingsSpeedTestFragment fragment = new SettingsSpeedTestFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_speed_test, container, false);
        pingText = view.findViewById(R.id.text_ping);
        speedText = view.findViewById(R.id.text_download_speed);
        progressBar = view.findViewById(R.id.progressBar);
        startButton = view.findViewById(R.id.tv_btn_start_test);
        backButton = view.findViewById(R.id.tv_btn_back);
        startButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_btn_start_test) {
            startTest(activity.connectionInfo);
        } else if (v.getId() == R.id.tv_btn_back) {
            activity.finish();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void startTest(ConnectionInfoModel connectionInfo) {
        if (connectionInfo == null || connectionInfo.getDomain_url() == null) {
            speedText.setText(R.string.str_error_unknown);
            return;
        }
        new BackgroundTask<Void, long[]>() {
            @Override
            public void onPreExecute() {
                progressBar.setVisibility(View.VISIBLE);
                startButton.setEnabled(false);
            }

            // {time to first byte in ms, bytes read, ms spent reading}, or null when the server
            // could not be reached.
            @Override
            public long[] doInBackground(Void... voids) {
                HttpURLConnection connection = null;
                InputStream input = null;
                try {
                    long start = System.currentTimeMillis();
                    connection = (HttpURLConnection) new URL(connectionInfo.getDomain_url()).openConnection();
                    connection.setConnectTimeout((int) MAX_TEST_MS);
                    connection.setReadTimeout((int) MAX_TEST_MS);
                    input = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
                    long firstByte = System.currentTimeMillis();
                    long bytes = 0;
                    byte[] buffer = new byte[16384];
                    int read;
                    while (input != null && (read = input.read(buffer)) != -1 && System.currentTimeMillis() - firstByte < MAX_TEST_MS) {
                        bytes += read;
                    }
                    return new long[]{firstByte - start, bytes, Math.max(1, System.currentTimeMillis() - firstByte)};
                } catch (Exception e) {
                    return null;
                } finally {
                    try {
                        if (input != null) {
                            input.close();
                        }
                    } catch (Exception ignored) {
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }

            @Override
            public void onPostExecute(long[] result) {
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                startButton.setEnabled(true);
                if (result == null) {
                    speedText.setText(R.string.server_not_connected);
                    return;
                }
                pingText.setText(String.format(Locale.getDefault(), "%d ms", result[0]));
                // bytes per ms * 8 / 1000 = megabits per second
                speedText.setText(String.format(Locale.getDefault(), "%.2f Mbps", result[1] * 8f / result[2] / 1000f));
            }
        }.execute();
    }
}
