package ui.helpers

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.article.list.ArticleFeedFragment
import app.article.list.FavoriteArticlesFragment
import app.article.list.PopularArticlesFragment
import app.settings.SettingsFragment
import app.settings.SettingsRouter
import com.zenlero.root.zenlero_android.main.view.MainViewCallbacks
import navigation.Tab

/**
 * Switches the main screen's tabs in the container. Screens opened over a tab go on the fragment
 * back stack; switching tabs clears it. The fragments are built by the activity's FragmentFactory.
 */
class TabNavigator(
        private val activity: FragmentActivity,
        private val container: FrameLayout,
        private val callbacks: MainViewCallbacks,
        private val router: SettingsRouter) {

    private var currentTab: Tab? = null

    fun showFeed() = showTab(Tab.Feed, ArticleFeedFragment::class.java)

    fun showPopular() = showTab(Tab.Popular, PopularArticlesFragment::class.java)

    fun showFavorite() = showTab(Tab.Favorite, FavoriteArticlesFragment::class.java)

    fun showSettings() = showTab(Tab.Settings, SettingsFragment::class.java)

    /**
     * From the empty favorites: back to the feed.
     */
    fun openFeed() = showFeed()

    /**
     * From the empty history: back to the articles of the feed.
     */
    fun openArticles() = showFeed()

    fun openThemeSettings() = router.openInterfaceSettings()

    /**
     * A screen opened over the tab is closed first, then any other tab goes back to the feed.
     * False on the feed itself.
     */
    fun handleBack(): Boolean {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
            return true
        }
        if (currentTab != null && currentTab != Tab.Feed) {
            showFeed()
            return true
        }
        return false
    }

    fun saveState(outState: Bundle) {
        currentTab?.let { outState.putInt(KEY_TAB, it.ordinal) }
    }

    fun restoreState(savedInstanceState: Bundle) {
        if (savedInstanceState.containsKey(KEY_TAB)) {
            val tab = Tab.values()[savedInstanceState.getInt(KEY_TAB)]
            if (activity.supportFragmentManager.findFragmentById(container.id) != null) {
                currentTab = tab
                callbacks.onTabSelected(tab.ordinal)
                return
            }
            when (tab) {
                Tab.Feed -> showFeed()
                Tab.Popular -> showPopular()
                Tab.Favorite -> showFavorite()
                Tab.Settings -> showSettings()
            }
        }
    }

    private fun showTab(tab: Tab, fragmentClass: Class<out Fragment>) {
        val fragmentManager = activity.supportFragmentManager
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        fragmentManager.beginTransaction()
                .replace(container.id, fragmentClass, null, tab.name)
                .commit()
        currentTab = tab
        callbacks.onTabSelected(tab.ordinal)
    }

    companion object {
        private const val KEY_TAB = "KEY_MAIN_TAB"
    }
}
