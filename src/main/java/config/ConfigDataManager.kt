package config

import android.preference.PreferenceManager
import com.google.gson.Gson
import com.zenlero.root.zenlero_android.app.App
import com.zenlero.root.zenlero_android.main.model.ConfigModel

/**
 * Keeps the server config from GET init in the app's preferences, so every instance sees the
 * last saved config. Before the first save the config is empty (no ids, version 0).
 */
class ConfigDataManager {

    private val prefs = PreferenceManager.getDefaultSharedPreferences(App.context)

    val config: ConfigModel
        get() = loadConfig()

    fun saveConfig(config: ConfigModel) {
        prefs.edit().putString(KEY_CONFIG, gson.toJson(config)).apply()
    }

    fun loadConfig(): ConfigModel = gson.fromJson(prefs.getString(KEY_CONFIG, "{}"), ConfigModel::class.java)

    companion object {
        private const val KEY_CONFIG = "config"
        private val gson = Gson()
    }
}
