package com.zalnotec.androidx.videoplayer;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SmokeTest {
    @Test
    public void readsAppString() {
        Context c = RuntimeEnvironment.getApplication();
        assertEquals("Purple Player", c.getString(com.loottvpurple.main.purple.R.string.app_name));
        new androidx.appcompat.view.ContextThemeWrapper(c, com.loottvpurple.main.purple.R.style.AppTheme).getTheme();
    }
}
