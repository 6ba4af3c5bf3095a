package mm.com.sellel.a.common;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

import mm.com.sellel.a.R;

/**
 * Applies the language chosen in the settings ("en" or "my", stored by PreferencesController
 * under pref_value_language) to the default locale and to a context's resources.
 */
public class LocaleHelper {

    /**
     * Called from App at start and on configuration changes, from every activity before it
     * inflates anything, and after the language setting changes. Returns the same context, its
     * resources now in the chosen language.
     */
    public static Context onAttach(Context context) {
        return setLocale(context, getPersistedLanguage(context));
    }

    /**
     * Read from the default preferences directly, so it also works before PreferencesController
     * is initialised. Without a stored value the device language is kept.
     */
    private static String getPersistedLanguage(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.pref_value_language), Locale.getDefault().getLanguage());
    }

    /**
     * The default locale matters too: Names.getLocaleName picks English or Myanmar from it.
     */
    @SuppressWarnings("deprecation")
    private static Context setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }
}
