package com.zalnotec.androidx.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.zalnotec.androidx.videoplayer.activities.SplashActivity;
import com.zalnotec.androidx.videoplayer.activities.UserPlaylistActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
