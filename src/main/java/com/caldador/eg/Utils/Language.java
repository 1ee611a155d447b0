package com.caldador.eg.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The app's language, English ("en") or Arabic ("ar"), kept in SharedPreferences. Until one is
 * chosen it follows the device.
 */
public class Language {

    private static final String PREFERENCES = "language";

    private static final String KEY_LANGUAGE = "lang";

    /**
     * Always the literal "en" or "ar".
     */
    public static String getCurrentLang(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String language = preferences.getString(KEY_LANGUAGE, Locale.getDefault().getLanguage());
        return "ar".equals(language) ? "ar" : "en";
    }

    /**
     * Switches between English and Arabic and recreates the activity in the new language.
     */
    public static void changeLanguage(Activity activity) {
        String language = getCurrentLang(activity).equals("en") ? "ar" : "en";
        activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_LANGUAGE, language)
                .apply();
        loadLanguage(activity);
        activity.recreate();
    }

    /**
     * Applies the current language to the resources of the activity and of the application.
     * Updating the resources directly raises no further configuration change.
     */
    public static void loadLanguage(Activity activity) {
        Locale locale = new Locale(getCurrentLang(activity));
        applyLocale(activity.getResources(), locale);
        applyLocale(activity.getApplicationContext().getResources(), locale);
    }

    private static void applyLocale(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
