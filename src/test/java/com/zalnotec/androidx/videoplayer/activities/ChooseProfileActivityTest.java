package com.zalnotec.androidx.videoplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.ProfileAdapter;

@RunWith(RobolectricTestRunner.class)
public class ChooseProfileActivityTest {

    /** The view model writes on the IO dispatcher and answers on the main thread. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    @Test
    public void profileAddedWithPinAsksForItAndRefusesAWrongOne() throws InterruptedException {
        ConnectionInfoModel connection = new ConnectionInfoModel();
        connection.setUid(1);
        connection.setFriendly_name("Home");

        Intent add = new Intent(RuntimeEnvironment.getApplication(), AddProfileActivity.class)
                .putExtra("extra_connection", connection);
        AddProfileActivity addScreen = Robolectric.buildActivity(AddProfileActivity.class, add).setup().get();
        ((EditText) addScreen.findViewById(R.id.etProfileName)).setText("Kids");
        addScreen.findViewById(R.id.cbPin).performClick();
        Dialog setPin = ShadowDialog.getLatestDialog();
        ((EditText) setPin.findViewById(R.id.pinEditText)).setText("1234");
        setPin.findViewById(R.id.confirmButton).performClick();
        addScreen.findViewById(R.id.btnSave).performClick();
        settle();
        assertTrue(addScreen.isFinishing());

        Intent choose = new Intent(RuntimeEnvironment.getApplication(), ChooseProfileActivity.class)
                .putExtra("extra_connection", connection);
        ChooseProfileActivity chooser = Robolectric.buildActivity(ChooseProfileActivity.class, choose).setup().get();
        settle();
        RecyclerView profiles = chooser.findViewById(R.id.rvProfiles);
        ProfileAdapter.ProfileHolder kids = (ProfileAdapter.ProfileHolder) profiles.findViewHolderForAdapterPosition(0);
        assertEquals("Kids", kids.getBinding().tvProfileName.getText().toString());

        kids.getBinding().llProfile.performClick();
        Dialog askPin = ShadowDialog.getLatestDialog();
        assertTrue(askPin.isShowing());
        ((EditText) askPin.findViewById(R.id.pinEditText)).setText("0000");
        askPin.findViewById(R.id.confirmButton).performClick();
        assertEquals(chooser.getString(R.string.str_error_incorrect_passcode), ShadowToast.getTextOfLatestToast());
        assertTrue(askPin.isShowing());
    }
}
