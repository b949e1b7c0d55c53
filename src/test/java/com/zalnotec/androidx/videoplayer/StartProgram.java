package com.zalnotec.androidx.videoplayer;

import android.app.Activity;
import android.content.Intent;

import com.zalnotec.androidx.videoplayer.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The program's start (README): the launcher under Robolectric with MyApplication, against the
 * local server, then the screen it lands on.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {
    @Test
    public void start() {
        System.out.println("Local server: " + AppDriver.server().baseUrl());
        Activity splash = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        System.out.println(AppDriver.describe(AppDriver.follow(splash, 5000)));
    }
}
