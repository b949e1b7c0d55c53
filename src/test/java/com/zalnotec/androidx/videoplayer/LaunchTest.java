package com.zalnotec.androidx.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.activities.SplashActivity;
import com.zalnotec.androidx.videoplayer.activities.UserPlaylistActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;
import java.util.concurrent.CompletableFuture;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launchStoresTheConfigAndOpensThePlaylists() {
        String base = AppDriver.server().baseUrl();
        MyApplication.getInstance().getPrefManager().setOnboardingCompleted(true);

        Activity splash = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        Activity screen = AppDriver.follow(splash, 5000);

        assertTrue(screen.getClass().getName(), screen instanceof UserPlaylistActivity);
        assertEquals(base + "/api/code/", MyApplication.getRemoteConfig().getApp_api_endpoint());
    }

    @Test
    public void aLegacyInstallKeepsItsPlaylistThroughTheLaunch() throws Exception {
        String base = AppDriver.server().baseUrl();
        AppDatabase.destroyInstance();
        MyApplication.getInstance().getPrefManager().setOnboardingCompleted(true);
        Context app = RuntimeEnvironment.getApplication();
        // The database of an earlier version (50), under the same file name.
        File legacy = app.getDatabasePath(app.getString(R.string.app_name));
        legacy.getParentFile().mkdirs();
        try (SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(legacy, null)) {
            db.execSQL("CREATE TABLE ConnectionInfoModel (uid INTEGER PRIMARY KEY, friendly_name TEXT, type TEXT,"
                    + " domain_url TEXT, username TEXT, password TEXT)");
            db.execSQL("INSERT INTO ConnectionInfoModel VALUES (1, 'Old playlist', 'portal', ?, 'demo', 'demo123')",
                    new Object[]{base});
            db.setVersion(50);
        }

        Activity screen = AppDriver.follow(AppDriver.launch(new Intent(app, SplashActivity.class)), 5000);

        assertTrue(screen.getClass().getName(), screen instanceof UserPlaylistActivity);
        CompletableFuture<List<ConnectionInfoModel>> kept =
                CompletableFuture.supplyAsync(() -> ContentRepository.init(app).getAllConnections());
        assertTrue(AppDriver.waitFor(kept::isDone, 5000));
        assertEquals("Old playlist", kept.get().get(0).getFriendly_name());
    }
}
