package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the language the user picked (stored as a language code in the preferences) to a
 * context's resources.
 */
public class LocaleHelper {
    public static Context setLocale(Context context) {
        return setLocale(context, new PreferenceStore(context).getLanguageCode());
    }

    /** Stores the code, then applies it. */
    public static Context setLocale(Context context, String languageCode) {
        new PreferenceStore(context).setLanguageCode(languageCode);
        return updateResources(context, languageCode);
    }

    public static Context applyLocale(Context context) {
        return setLocale(context);
    }

    public static Context applyLocale(Context context, String languageCode) {
        return setLocale(context, languageCode);
    }

    public static Context apply(Context context) {
        return setLocale(context);
    }

    /** A context with the stored language, for attachBaseContext. */
    public static Context wrap(Context context) {
        return updateResources(context, new PreferenceStore(context).getLanguageCode());
    }

    public static Context wrapContext(Context context) {
        return wrap(context);
    }

    @SuppressWarnings("deprecation")
    private static Context updateResources(Context context, String languageCode) {
        if (languageCode == null || languageCode.isEmpty()) {
            return context;
        }
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context.createConfigurationContext(configuration);
    }
}
