// Stand-in for the analytics SDK's configuration (a Countly-like host service): it only holds the settings.
package unnamed;

import android.content.Context;

public class AnalyticsConfig {
    public final Context context;
    public final String appKey;
    public final String serverUrl;
    public boolean loggingEnabled, requiresConsent, crashReportingEnabled, sessionTrackingEnabled, viewTrackingEnabled, autoTrackingEnabled;

    public AnalyticsConfig(Context context, String appKey, String serverUrl) {
        this.context = context;
        this.appKey = appKey;
        this.serverUrl = serverUrl;
    }

    public void setLoggingEnabled(boolean enabled) { loggingEnabled = enabled; }

    public void setRequiresConsent(boolean required) { requiresConsent = required; }

    public void setCrashReportingEnabled(boolean enabled) { crashReportingEnabled = enabled; }

    public void setSessionTrackingEnabled(boolean enabled) { sessionTrackingEnabled = enabled; }

    public void setViewTrackingEnabled(boolean enabled) { viewTrackingEnabled = enabled; }

    public void setAutoTrackingEnabled(boolean enabled) { autoTrackingEnabled = enabled; }
}
