/*
 * Launch screen that applies the saved locale and records whether the device reports a camera. It
 * then opens UserPlaylistActivity and closes itself, so it never stays visible.
 */
package com.zalnotec.androidx.videoplayer;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.activities.UserPlaylistActivity;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import unnamed.LocaleHelper;

public class MainActivity extends AppCompatActivity {

    public Context currentContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocaleHelper.setLocale(this);
        setContentView(R.layout.activity_main);

        UtilMethods.setupActivity(this);
        currentContext = MainActivity.this;

        // Stored as the string "true" or "false" under the key "touch1234_".
        UtilMethods.saveValue("touch1234_", String.valueOf(getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)));
        startActivity(new Intent(currentContext, UserPlaylistActivity.class));
        // Called after startActivity so this screen leaves the back stack and Back does not return
        // to it.
        finish();
    }
}
