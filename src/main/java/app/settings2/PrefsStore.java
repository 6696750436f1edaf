package app.settings2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences together with the context they belong to. The graph builds it from the
 * same SharedPreferences it hands out everywhere else (AppModule.getPreferences()).
 */
public final class PrefsStore {
    private final SharedPreferences preferences;

    private final Context context;

    public PrefsStore(SharedPreferences preferences, Context context) {
        this.preferences = preferences;
        this.context = context;
    }
}
