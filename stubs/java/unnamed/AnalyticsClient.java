// Stand-in for the analytics SDK's client (a Countly-like host service): it keeps its state and sends nothing.
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AnalyticsClient {
    private static final AnalyticsClient INSTANCE = new AnalyticsClient();
    private final Consent consent = new Consent();
    public AnalyticsConfig config;
    public boolean sessionStarted;
    /** Recorded events, each as "key: value"; nothing is sent. */
    public final List<String> events = new ArrayList<>();

    public static AnalyticsClient getInstance() {
        return INSTANCE;
    }

    public static void onApplicationCreate() {
    }

    public void init(AnalyticsConfig config) {
        this.config = config;
    }

    public void startSession() {
        sessionStarted = true;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void logEvent(String key, String value) {
        events.add(key + ": " + value);
    }

    public void logAction(Context context, String action) {
        events.add("ACTION: " + action);
    }

    /** A purchase screen's state when it stopped: plans offered, bought, billing failed, plan chosen. */
    public void saveState(boolean purchaseEnabled, boolean purchased, boolean billingError, String plan, String selectedPlan) {
        events.add("PURCHASE STATE: " + purchaseEnabled + " " + purchased + " " + billingError + " " + plan + " " + selectedPlan);
    }

    public Consent consent() {
        return consent;
    }

    public static class Consent {
        public final Set<String> given = new HashSet<>();

        public void giveConsent(String[] features) {
            for (String feature : features) given.add(feature);
        }
    }
}
