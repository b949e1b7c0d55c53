package com.zalnotec.androidx.videoplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.fragments.SettingsParentControlCategoryFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ParentalControlTest {
    private ConnectionInfoModel connection;

    @Before
    public void setUp() {
        MyApplication.getInstance().getPrefManager().setRemoteConfig(new Gson().toJson(new RemoteConfigModel()));
        connection = new ConnectionInfoModel();
        connection.setUid(1);
        connection.setType("portal");
    }

    private SettingsFragmentActivity openParentalControl() {
        Intent intent = new Intent(MyApplication.getInstance(), SettingsFragmentActivity.class)
                .putExtra("req_tag", 3).putExtra("connectionInfoModel", connection);
        SettingsFragmentActivity activity = Robolectric.buildActivity(SettingsFragmentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    @Test
    public void theParentalPasswordOpensTheLockedCategoriesAndAWrongOneDoesNot() {
        // No password yet: the screen starts on setting one.
        SettingsFragmentActivity first = openParentalControl();
        type(first.getWindow().getDecorView(), R.id.cp_et_old_password, "0");
        type(first.getWindow().getDecorView(), R.id.cp_et_new_password, "1234");
        type(first.getWindow().getDecorView(), R.id.cp_et_confirm_new_password, "1234");
        first.findViewById(R.id.cp_btn_ok).performClick();
        assertTrue(first.isFinishing());

        // With a password the categories stay hidden until it is typed in.
        SettingsFragmentActivity second = openParentalControl();
        AlertDialog pin = ShadowAlertDialog.getLatestAlertDialog();
        View menu = second.findViewById(R.id.ll_parental_menu);
        EditText input = shadowOf(pin).getView() instanceof EditText ? (EditText) shadowOf(pin).getView() : null;
        input.setText("9999");
        pin.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(pin.isShowing());
        assertEquals(View.INVISIBLE, menu.getVisibility());

        input.setText("1234");
        pin.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(pin.isShowing());
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertTrue(second.currentFragment.getChildFragmentManager().findFragmentById(R.id.parental_container)
                instanceof SettingsParentControlCategoryFragment);
    }
}
