package app.di2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zenlero.root.zenlero_android.app.App;

import country.CountryInfo;

/**
 * Plain module with no fields: the application context is App.context, which App.onCreate sets
 * before it builds the graph.
 */
public final class AppModule {
    public final Context getAppContext() {
        return App.context;
    }

    /**
     * The app's default preferences; every reader of the settings gets this same file.
     */
    public final SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(getAppContext());
    }

    public final CountryInfo getCountryInfo(Context context) {
        return CountryInfo.of(context);
    }
}
