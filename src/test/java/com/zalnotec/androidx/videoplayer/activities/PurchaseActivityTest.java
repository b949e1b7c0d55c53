package com.zalnotec.androidx.videoplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {

    @Test
    public void plansAreListedAndAPurchaseStaysUnpaid() {
        MyApplication.getInstance().getPrefManager().setRemoteConfig("{\"premiumModelArrayList\":["
                + "{\"title\":\"Six Month\",\"sku\":\"plan_6m\"},{\"title\":\"Yearly\",\"sku\":\"plan_1y\"},"
                + "{\"title\":\"Lifetime\",\"sku\":\"plan_life\"}]}");
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.contentLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.loadingIndicator).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sixMonthPlanLayout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.yearlyPlanLayout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lifetimePlanLayout).getVisibility());
        activity.findViewById(R.id.yearlyButton).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(MyApplication.getInstance().getPrefManager().isPurchasedSubscribed());
        assertFalse(activity.isFinishing());
    }
}
