package com.zalnotec.androidx.videoplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.AppDriver;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.fragments.LiveFullScreenFragmentForsc;
import com.zalnotec.androidx.videoplayer.fragments.SettingsParentControlCategoryFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;
import java.util.concurrent.CompletableFuture;

@RunWith(RobolectricTestRunner.class)
public class ParentalControlTest {
    private ConnectionInfoModel connection;

    @Before
    public void setUp() throws Exception {
        // A database another test class left open would hold its rows.
        AppDatabase.destroyInstance();
        MyApplication.getInstance().getPrefManager().setRemoteConfig(new Gson().toJson(new RemoteConfigModel()));
        connection = new ConnectionInfoModel();
        connection.setUid(1);
        connection.setType("portal");
        ContentRepository repository = ContentRepository.init(MyApplication.getInstance());
        // Room refuses the main thread.
        CompletableFuture.runAsync(() -> repository.saveConnection(connection)).get();
        LiveChannelModel news = new LiveChannelModel();
        news.setConnection_id(1);
        news.setCategory_id("10");
        news.setCategory_name("News");
        news.setStream_type("live");
        news.setStream_id("101");
        news.setName("News One");
        CompletableFuture.runAsync(() -> repository.saveLiveChannels(Collections.singletonList(news))).get();
    }

    private static boolean newsLocked() {
        return CompletableFuture.supplyAsync(() -> ContentRepository.init(MyApplication.getInstance())
                .getLiveCategoriesAllTypes(1, false, "live").get(0).isParental_control()).join();
    }

    @After
    public void tearDown() throws Exception {
        AppDatabase.destroyInstance();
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
        EditText input = (EditText) shadowOf(pin).getView();
        input.setText("9999");
        pin.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(pin.isShowing());
        assertEquals(View.INVISIBLE, menu.getVisibility());

        input.setText("1234");
        pin.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(pin.isShowing());
        assertEquals(View.VISIBLE, menu.getVisibility());
        SettingsParentControlCategoryFragment categories = (SettingsParentControlCategoryFragment)
                second.currentFragment.getChildFragmentManager().findFragmentById(R.id.parental_container);

        // Tapping the category locks it for this connection.
        awaitRows(categories.recyclerView);
        assertFalse(newsLocked());
        categories.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        for (int i = 0; i < 200 && !newsLocked(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        assertTrue(newsLocked());
    }

    @Test
    public void cancellingThePinOnTheFullScreenGroupArrowKeepsTheLockedGroupClosed() throws Exception {
        MyApplication.getInstance().getPrefManager().setParentalControlPassword("1234");
        ContentRepository repository = ContentRepository.init(MyApplication.getInstance());
        LiveChannelModel kids = new LiveChannelModel();
        kids.setConnection_id(1);
        kids.setCategory_id("20");
        kids.setCategory_name("Kids");
        kids.setStream_type("live");
        kids.setStream_id("201");
        kids.setName("Kids One");
        kids.setParental_control(true);
        LiveChannelModel247 sports = new LiveChannelModel247();
        sports.setConnection_id(1);
        sports.setCategory_name("Sports");
        sports.setStream_id("301");
        LiveChannelModel247 late = new LiveChannelModel247();
        late.setConnection_id(1);
        late.setCategory_name("Late");
        late.setStream_id("302");
        late.setParental_control(true);
        CompletableFuture.runAsync(() -> {
            repository.saveLiveChannels(Collections.singletonList(kids));
            repository.saveLive247Channel(sports);
            repository.saveLive247Channel(late);
        }).get();

        // The 24/7 full screen, on Sports.
        LiveTVActivity247 tv247 = Robolectric.buildActivity(LiveTVActivity247.class, new Intent(MyApplication.getInstance(), LiveTVActivity247.class)
                .putExtra("media_type", "live_fullscreen").putExtra("connectionInfoModel", connection)
                .putExtra("currentlySelectedGroupName", "Sports")).setup().get();
        assertTrue(AppDriver.waitFor(() -> tv247.findViewById(R.id.recycler_channels) != null, 10000));
        pinGuardsTheNextGroup(tv247, "Sports", "Late");

        // The reminder full screen, hosted as its code expects by the live screen, on News.
        LiveTVActivity tv = Robolectric.buildActivity(LiveTVActivity.class, new Intent(MyApplication.getInstance(), LiveTVActivity.class)
                .putExtra("media_type", "live").putExtra("connectionInfoModel", connection)
                .putExtra("currentlySelectedGroupName", "News")).setup().get();
        assertTrue(AppDriver.waitFor(() -> tv.currentFragment != null, 10000));
        tv.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, LiveFullScreenFragmentForsc.newInstance("", "")).commitNow();
        pinGuardsTheNextGroup(tv, "News", "Kids");
    }

    /** The right group arrow leads to the locked group: cancelling its PIN stays, the PIN opens it. */
    private static void pinGuardsTheNextGroup(Activity activity, String shown, String locked) {
        awaitRows(activity.findViewById(R.id.recycler_channels));
        TextView header = activity.findViewById(R.id.text_channel_category_name);
        activity.findViewById(R.id.iv_right_category).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, header.getText().toString());
        activity.findViewById(R.id.iv_right_category).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog pin = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(pin).getView()).setText("1234");
        pin.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(locked, header.getText().toString());
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    // The list loads off the main thread; it is laid out once its adapter is set.
    private static void awaitRows(RecyclerView list) {
        for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
    }
}
