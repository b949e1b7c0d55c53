package com.zalnotec.androidx.videoplayer.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.MainActivity;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.services.MqttMessageService;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import unnamed.ApiCallback;
import unnamed.AppStartupConfig;
import unnamed.JsonRequestTask;
import unnamed.LegacyUpgradeGate;
import unnamed.LocaleHelper;
import unnamed.RemoteConfigParser;

/**
 * The launcher. Completes the upgrade of a legacy install, loads the base config, keeps it, starts
 * the push messages, then opens MainActivity, or OnBoardingActivity first while onboarding is not
 * completed.
 */
public class SplashActivity extends AppCompatActivity {
    public static final int REQUEST_CODE_VPN_PREPARE = 101;
    public static final int REQUEST_CODE_OVERLAY_PERMISSION = 102;
    private static final int REQUEST_CODE_ONBOARDING = 103;
    public static final String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    // The licence and main configs come Base64-encoded this many times; the base config is plain JSON.
    private static final int BASE64_ROUNDS = 4;

    public boolean isPlayVideo;

    /**
     * Returns "" for a missing or null key.
     */
    public static String getJsonStringOrEmpty(JSONObject obj, String key) {
        return obj.has(key) && !obj.isNull(key) ? obj.optString(key) : "";
    }

    /**
     * Parses a config answer into the stored remote config and keeps it as JSON, where
     * MyApplication.getRemoteConfig reads it. An answer that cannot be parsed leaves the stored
     * config as it was.
     */
    public static void saveRemoteConfig(String response, Context context) {
        if (response == null) {
            return;
        }
        try {
            String json = response.trim();
            for (int i = 0; i < BASE64_ROUNDS && !json.startsWith("{"); i++) {
                json = new String(Base64.decode(json, Base64.DEFAULT), StandardCharsets.UTF_8).trim();
            }
            RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
            if (remoteConfig == null) {
                remoteConfig = new RemoteConfigModel();
            }
            RemoteConfigParser.parseRemoteConfig(new JSONObject(json), remoteConfig, context);
            MyApplication.getInstance().getPrefManager().setRemoteConfig(new Gson().toJson(remoteConfig));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocaleHelper.setLocale(this);
        isPlayVideo = getIntent().getBooleanExtra("isPlayVideo", true);
        LegacyUpgradeGate.runWhenReady(this, () -> load(MyApplication.fjaoiigjeusirgn(), false));
    }

    /**
     * The base config is flat JSON and names the main config, which comes encoded like a licence.
     * Without a new config the app goes on with the one kept from an earlier start.
     */
    private void load(String url, boolean isMainConfig) {
        JsonRequestTask task = new JsonRequestTask(this, JsonRequestTask.GET, url, null, new ApiCallback() {
            private String mainConfigUrl;

            @Override
            public void onResponse(String body) {
                if (isMainConfig) {
                    saveRemoteConfig(body, SplashActivity.this);
                    return;
                }
                try {
                    RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
                    if (remoteConfig == null) {
                        remoteConfig = new RemoteConfigModel();
                    }
                    RemoteConfigParser.parseRemoteConfigWithAppCode(new JSONObject(body), remoteConfig, SplashActivity.this, MyApplication.getInstance().getPrefManager().getUniversalAppCode());
                    MyApplication.getInstance().getPrefManager().setRemoteConfig(new Gson().toJson(remoteConfig));
                    mainConfigUrl = remoteConfig.getMain_config_url();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess() {
                if (!isMainConfig && mainConfigUrl != null && !mainConfigUrl.isEmpty()) {
                    load(mainConfigUrl, true);
                } else {
                    goNext();
                }
            }

            @Override
            public void onError(String error, int code) {
                goNext();
            }
        });
        task.setShouldSkipJson(isMainConfig);
        task.execute();
    }

    private void goNext() {
        if (isFinishing()) {
            return;
        }
        RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
        if (remoteConfig == null) {
            remoteConfig = new RemoteConfigModel();
        }
        if (remoteConfig.getMqtt_server() != null) {
            AppStartupConfig.lastValue = remoteConfig.getMqtt_server();
            AppStartupConfig.cachedValue = remoteConfig.getMqtt_endpoint();
            startService(new Intent(this, MqttMessageService.class));
        }
        if (!MyApplication.getInstance().getPrefManager().isOnboardingCompleted()) {
            startActivityForResult(new Intent(this, OnBoardingActivity.class)
                    .putExtra("startup_device_select", remoteConfig.isShow_device_type()), REQUEST_CODE_ONBOARDING);
        } else {
            openMain();
        }
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_ONBOARDING) {
            if (resultCode == RESULT_OK) {
                openMain();
            } else {
                finish();
            }
        }
    }
}
