/*
 * Chooses the app's language and applies it to contexts. The language code is read from a shared
 * preference, with a fallback derived through StaticMethods when none is stored. setNewLocale
 * saves a code and applies it, while setLocale applies the saved one. Applying a code sets the JVM
 * default Locale and builds a new Context whose configuration carries that locale.
 */
package com.alvorio.dailyhoroscope.service;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.presenter.StaticMethods;

import java.util.Locale;

public class LocaleManager {

    private static final String LANGUAGE_KEY = "language_key";
    private Context mContext;

    public LocaleManager(Context context) {
        mContext = context;
    }

    /**
     * this is where we update the configuration
     */
    public Context setLocale(Context context) {
        // Returns a new Context, so callers must use the returned one; the resources of the
        // context passed in are not changed.
        return updateResources(context, getLanguage());
    }

    public void setNewLocale(Context c, String language) {
        // The code is saved first so that later getLanguage calls return it. The Context built by
        // updateResources is discarded here, so for c only the default Locale changes.
        persistLanguage(language);
        updateResources(c, language);
    }

    public String getLanguage() {
        String encrypt = SharedPreferenceMethods.getFromSharedPreference(mContext, LANGUAGE_KEY);
        // get local language
        if(encrypt.equals("")){
            // An empty stored value means nothing has been saved yet; the code from
            // getLanguageCode is then converted to a locale code.
            encrypt = StaticMethods.getLanguageLocaleCode(StaticMethods.getLanguageCode(mContext));
        }
        return encrypt;
    }

    private void persistLanguage(String language) {
        SharedPreferenceMethods.setToSharedPreference(mContext, LANGUAGE_KEY, language);
    }

    private Context updateResources(Context context, String language) {

        // Locale(language) takes the code as given; for example, "hi" yields a Hindi locale with
        // no country.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources resources = context.getResources();

        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);

        context = context.createConfigurationContext(configuration);

        return context;
    }

    public static Locale getLocale(Resources resources) {
        // getLocales requires API 24 or later. It returns the first, highest-priority locale in
        // the configuration's list.
        return resources.getConfiguration().getLocales().get(0);
    }
}
