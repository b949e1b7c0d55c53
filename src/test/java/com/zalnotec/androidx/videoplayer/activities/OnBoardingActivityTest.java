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

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.AppDriver;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.fragments.introslider.CustomSlideForAppPermission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

import unnamed.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest {

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void deviceChoiceIsStoredAndOnboardingIsNotShownAgain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnBoardingActivity.class)
                .putExtra("startup_device_select", true);
        ActivityController<OnBoardingActivity> first = Robolectric.buildActivity(OnBoardingActivity.class, intent).setup();
        settle();
        OnBoardingActivity activity = first.get();

        activity.findViewById(R.id.ll_tv).performClick();
        settle();
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.llAllSet).getVisibility());
        activity.findViewById(R.id.button_start).performClick();

        PreferenceStore prefs = MyApplication.getInstance().getPrefManager();
        assertTrue(prefs.isTvDevice());
        assertTrue(prefs.isOnboardingCompleted());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        OnBoardingActivity again = Robolectric.buildActivity(OnBoardingActivity.class, intent).setup().get();
        assertTrue(again.isFinishing());
    }

    /** The start-up device page, where the user has picked TV. */
    private static ActivityController<OnBoardingActivity> tvPicked() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnBoardingActivity.class)
                .putExtra("startup_device_select", true);
        ActivityController<OnBoardingActivity> controller = Robolectric.buildActivity(OnBoardingActivity.class, intent).setup();
        settle();
        controller.get().findViewById(R.id.ll_tv).performClick();
        settle();
        return controller;
    }

    @Test
    public void afterTheBootAnswerARecreatedScreenStaysOnAllSetAndKeepsTheAnswer() {
        PreferenceStore prefs = MyApplication.getInstance().getPrefManager();
        prefs.setStartOnBootUp(true);
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<OnBoardingActivity> controller = tvPicked();
        controller.get().findViewById(R.id.ll_yes).performClick();
        settle();

        // The boot page, answered, is left out of the rebuilt page list.
        controller.recreate();
        settle();
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.llAllSet).getVisibility());
        assertTrue(prefs.getStartOnBootUp());
    }

    @Test
    public void aDeviceTypePickedAgainstDetectionIsKeptWhenTheScreenIsRecreated() {
        // Detection sees a phone; the user says TV.
        ActivityController<OnBoardingActivity> controller = tvPicked();

        controller.recreate();
        settle();
        assertTrue(MyApplication.getInstance().getPrefManager().isTvDevice());
        assertTrue(controller.get().findViewById(R.id.ll_tv).isSelected());
    }

    @Test
    public void theConfigsDeviceAndBootPagesShowOnAFirstRunAndKeepTheChoices() {
        AppDriver.server();
        ShadowSettings.setCanDrawOverlays(true);
        Activity activity = AppDriver.follow(AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)), 5000);
        assertTrue(activity.getClass().getName(), activity instanceof OnBoardingActivity);
        settle();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.llDeviceType).getVisibility());
        activity.findViewById(R.id.ll_tv).performClick();
        settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llBootOption).getVisibility());
        activity.findViewById(R.id.ll_yes).performClick();
        settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llAllSet).getVisibility());
        activity.findViewById(R.id.button_start).performClick();

        PreferenceStore prefs = MyApplication.getInstance().getPrefManager();
        assertTrue(prefs.isTvDevice());
        assertTrue(prefs.isAutoStartEnabled());
    }

    @Test
    public void yesOnTheBootPageStaysOffWhenTheDeviceHasNoScreenToAllowTheOverlay() {
        AppDriver.server();
        // The overlay permission is missing, and none of the settings screens that grant it exists.
        ShadowSettings.setCanDrawOverlays(false);
        Activity activity = AppDriver.follow(AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)), 5000);
        assertTrue(activity.getClass().getName(), activity instanceof OnBoardingActivity);
        settle();
        activity.findViewById(R.id.ll_tv).performClick();
        settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llBootOption).getVisibility());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.ll_yes).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();

        assertFalse(MyApplication.getInstance().getPrefManager().getStartOnBootUp());
        assertTrue(activity.findViewById(R.id.ll_no).isSelected());
    }

    @Test
    public void laterOnThePermissionSlideStoresThePermissionAsNotGranted() {
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        CustomSlideForAppPermission slide = new CustomSlideForAppPermission(null);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, slide).commitNow();
        slide.getView().findViewById(R.id.ll_lator).performClick();
        assertFalse(activity.getSharedPreferences(PreferenceStore.SETTINGS_PREF_NAME, 0)
                .getBoolean(PreferenceStore.PREF_PERMISSION_GRANTED_KEY, true));
    }
}
