// Stand-in for the analytics SDK's client (a Countly-like host service): it keeps its state and sends nothing.
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class AnalyticsClient {
    private static final AnalyticsClient INSTANCE = new AnalyticsClient();
    private final Consent consent = new Consent();
    public AnalyticsConfig config;
    public boolean sessionStarted;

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
