/*
 * Sets up the process in order: Realm, the static context, the dependency graph in App.injector, a
 * theme read from a stored preference, a process lifecycle observer, and finally the startup
 * routine. Services such as FavoriteSyncService inject from App.injector in their initializers, so
 * the graph must be built here first.
 */
package com.zenlero.root.zenlero_android.app

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import app.di.AppComponent
import app.di.AppGraph
import app.settings.PrefKey
import com.zenlero.root.zenlero_android.R
import io.realm.Realm

class App : Application() {
    private var lifecycleObserver: MainAppLifecycleObserver? = null

    override fun onCreate() {
        Log.d(TAG, "creating app")
        super.onCreate()

        Realm.init(this)
        context = this

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // Built before the theme lookup, because the preferences come from this graph.
        injector = AppComponent.builder().build2()

        var appTheme = R.style.AppTheme
        // The dark theme is used only when the DarkTheme preference is stored as true; a missing
        // key falls back to false and the light theme.
        if (injector.getPreferences().getBoolean(PrefKey.DarkTheme.key, false)) {
            appTheme = R.style.AppThemeDark
        }
        setTheme(appTheme)

        lifecycleObserver = MainAppLifecycleObserver()
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver!!)

        // Started last, once Realm, the graph and the theme are all in place.
        injector.getStartup().start()
    }

    override fun onTerminate() {
        super.onTerminate()

        if (lifecycleObserver != null) {
            ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver!!)
        }
    }

    companion object {
        private val TAG = "#MY " + App::class.java.simpleName
        lateinit var context: Context
        var visible: Boolean = false
        var foreground: Boolean = false
        lateinit var injector: AppGraph

        // how long the old screens' toast throttle (fragments/AbstractFragment) stays set
        const val SHOW_TOAST_INTERVAL: Long = 2000
    }
}
