// Stand-in for MultiLanguages (com.github.getActivity:MultiLanguages has no published package): keeps the
// app's chosen locale in SharedPreferences and applies it: attach() wraps a base context in a
// configuration with that locale, setAppLanguage() saves a new one and updates the resources in use.
// With nothing saved the app follows the system language.
package com.hjq.language;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;

public final class MultiLanguages {
    private static final String PREFS = "multi_languages";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_COUNTRY = "country";

    private static Application application;

    private MultiLanguages() {
    }

    /** Applies the saved locale to the application's resources. */
    public static void init(Application app) {
        application = app;
        Locale saved = savedLocale(app);
        if (saved != null) {
            updateResources(app.getResources(), saved);
        }
    }

    /** base, or base seen through a configuration with the saved locale. */
    public static Context attach(Context base) {
        if (base == null) {
            return null;
        }
        Locale saved = savedLocale(base);
        if (saved == null) {
            return base;
        }
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocales(new LocaleList(saved));
        return base.createConfigurationContext(config);
    }

    /** The saved locale, or the system's if none is saved. */
    public static Locale getAppLanguage(Context context) {
        Locale saved = savedLocale(context);
        return saved != null ? saved : getSystemLanguage();
    }

    /** Saves locale and applies it to context's and the application's resources; false if unchanged. */
    public static boolean setAppLanguage(Context context, Locale locale) {
        if (locale.equals(getAppLanguage(context)) && savedLocale(context) != null) {
            return false;
        }
        prefs(context).edit()
                .putString(KEY_LANGUAGE, locale.getLanguage())
                .putString(KEY_COUNTRY, locale.getCountry())
                .apply();
        updateResources(context.getResources(), locale);
        Context app = application != null ? application : context.getApplicationContext();
        if (app != null && app.getResources() != context.getResources()) {
            updateResources(app.getResources(), locale);
        }
        return true;
    }

    private static Locale getSystemLanguage() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    @SuppressWarnings("deprecation")
    private static void updateResources(Resources resources, Locale locale) {
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocales(new LocaleList(locale));
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    private static Locale savedLocale(Context context) {
        SharedPreferences prefs = prefs(context);
        String language = prefs.getString(KEY_LANGUAGE, null);
        if (language == null || language.isEmpty()) {
            return null;
        }
        return new Locale(language, prefs.getString(KEY_COUNTRY, ""));
    }

    private static SharedPreferences prefs(Context context) {
        Context app = context.getApplicationContext();
        return (app != null ? app : context).getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
