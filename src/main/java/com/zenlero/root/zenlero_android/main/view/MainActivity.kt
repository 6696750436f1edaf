/*
 * Hosts the main screen: a four-tab bottom bar, a dependency component built lazily from
 * App.injector with the screen's containers and callbacks, and a tab navigator obtained from that
 * component. The component's callbacks let the content show, hide or pin the bottom bar. A
 * PaymentPresenter is created at construction and asked to route in onCreate; the MainNavigator
 * overrides then either open the first tab or show a no-network dialog whose retry reloads payment
 * status. Back presses go first to visible fragments, then to the tab navigator, and only then to
 * a press-twice-to-exit check. The component's instance state manager saves and restores the
 * screen across recreation.
 */
package com.zenlero.root.zenlero_android.main.view

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.app.App
import fragments.ActivityFragmentComponentHelper
import app.rx.requireActivityView
import navigation.Tab
import app.payment.PaymentPresenter
import utils.DensityUtils
import org.solovyev.android.checkout.ActivityCheckout
import org.solovyev.android.checkout.Checkout

class MainActivity : PresenterActivity(), MainNavigator {

    private val mDrawerPb: ProgressBar by requireActivityView(R.id.main_pb)
    private val bottomNavigation: AHBottomNavigation by requireActivityView(R.id.main_bottom_navigation)
    private val obsfuscator: View by requireActivityView(R.id.main_coordinator_obfuscator)

    /**
     * Built on first access, and its findViewById lookups need the ac_main layout to be set by
     * then.
     */
    private val component by lazy {
        App.injector.mainComponentBuilder()
                .activity(this)
                .container(findViewById<FrameLayout>(R.id.main_container))
                .bottomSheetContainer(findViewById<FrameLayout>(R.id.main_bottomsheet_container))
                .obfuscator(obsfuscator)
                .callbacks(object : MainViewCallbacks {
                    // Restores the bar without animation, while onRetry passes true to animate it.
                    override fun onEmpty() {
                        bottomNavigation.restoreBottomNavigation(false)
                    }

                    override fun onRetry() {
                        bottomNavigation.restoreBottomNavigation(true)
                        bottomNavigation.setBehaviorTranslationEnabled(false)
                    }

                    override fun onRefresh() {
                        bottomNavigation.setBehaviorTranslationEnabled(true)
                    }

                    // Clearing exitPending means a back press after a tab switch warns again
                    // instead of exiting. Settings pins the bar by turning off hide-on-scroll
                    // translation through onRetry; other tabs turn translation back on.
                    override fun onTabSelected(position: Int) {
                        exitPending = false
                        bottomNavigation.setCurrentItem(position, false)
                        if (position == Tab.Settings.ordinal) {
                            onRetry()
                        } else {
                            onRefresh()
                        }
                    }

                    // Hides the bar without animation.
                    override fun onLoadFinished() {
                        bottomNavigation.hideBottomNavigation(false)
                    }
                })
                .build()
    }

    /**
     * Lazy, so the component is first built when a tab action or back press needs it.
     */
    private val tabPresenter by lazy {
        component.navigator()
    }

    private lateinit var mCheckout: ActivityCheckout

    override fun getRouter(): ActivityCheckout = mCheckout

    private var networkDialog: AlertDialog? = null

    private var menuItem: MenuItem? = null
    private var startedAfterThemeChange = false
    /**
     * Set by the first unhandled back press and cleared only by a tab selection; there is no
     * timeout, so any later back press exits.
     */
    private var exitPending = false

    /**
     * Runs at construction, before onCreate. mCheckout is only set when App.foreground is true,
     * so reading router otherwise throws UninitializedPropertyAccessException; start() sets that
     * flag first.
     */
    init {
        // Set at construction so both the checkout setup below and onCreate can cast it to
        // PaymentPresenter.
        presenter = PaymentPresenter(this)

        if (App.foreground) {
            Log.d(TAG, "starting checkout")
            mCheckout = Checkout.forActivity(this, (presenter as PaymentPresenter).getBilling())
            mCheckout.start()
        }
    }


    override fun onBackPressed() {
        // any() stops at the first visible BackPressHandler that returns true, so later handlers
        // and the tab navigator are not asked.
        if (supportFragmentManager.fragments
                        .filter { it.isVisible }
                        .filterIsInstance<BackPressHandler>()
                        .any { it.handleBack() })
            return

        if (tabPresenter.handleBack())
            return
        // The first press only warns, the second one leaves
        if (!exitPending) {
            exitPending = true
            showToast("Нажмите еще раз для выхода из приложения.", Toast.LENGTH_SHORT)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate, which recreates saved fragments through this factory;
        // lazy { component } hands over the component without building it yet.
        supportFragmentManager.fragmentFactory = ActivityFragmentComponentHelper(lazy { component })
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ac_main)

        // Decides what openDrawer shows: false opens the feed, true opens theme settings.
        startedAfterThemeChange = intent.getBooleanExtra(
                "STARTED_AFTER_CHANGE_THEME", false)

        setupBottomNavigation()
        (presenter as PaymentPresenter).routeByPaymentState()

        // Restores only on recreation; a fresh launch has no bundle.
        if (savedInstanceState != null) {
            component.instanceStateManager()
                    .restoreState(savedInstanceState)
        }
    }

    override fun openDrawer() {
        mDrawerPb.visibility = View.GONE
        // hide(), not dismiss(), so goBack can show the same dialog again.
        networkDialog?.hide()

        if (!startedAfterThemeChange) {
            tabPresenter.showFeed()
        } else {
            showDefaultTab()
        }
    }

    override fun goBack() {
        Log.d(TAG, "no network")
        mDrawerPb.visibility = View.GONE

        // Built once and reused; because it is not cancelable, only its two buttons close it.
        if (networkDialog == null) {
            networkDialog = AlertDialog
                    .Builder(this)
                    .setTitle("Нет соединения")
                    .setMessage("Не удалось подключиться к серверу")
                    .setCancelable(false)
                    .setNegativeButton("Выйти", this::onExitConfirmed)
                    .setPositiveButton("Попробовать снова",
                            this::onRetryConfirmed)
                    .create()
        }
        // Any exception from show() is swallowed, so the dialog simply does not appear and the
        // spinner stays hidden.
        try {
            networkDialog!!.show()
        } catch (ignored: Exception) {

        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the component's state into the same bundle that onCreate later passes to
        // restoreState.
        component.instanceStateManager()
                .saveState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissed so the dialog's window does not outlive the activity.
        if (networkDialog != null) {
            networkDialog!!.dismiss()
        }
        networkDialog = null
        menuItem = null
    }


    private fun setupBottomNavigation() {
        val feedItem = AHBottomNavigationItem("Лента", R.drawable.ic_menu_feed)
        val popularItem = AHBottomNavigationItem("Популярное", R.drawable.ic_menu_popular)
        val favoriteItem = AHBottomNavigationItem("Избранное", R.drawable.ic_favorite_outline)
        val settingsItem = AHBottomNavigationItem("Настройки", R.drawable.ic_settings)

        val ctx = this
        bottomNavigation.setAccentColor(DensityUtils.getColorFromAttr(ctx, R.attr.colorPrimary))
        bottomNavigation.setInactiveColor(DensityUtils.getColorFromAttr(ctx, R.attr.inactiveIconColor))
        bottomNavigation.setDefaultBackgroundColor(DensityUtils.getColorFromAttr(ctx, R.attr.backgroundColorSecondary))
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW)
        bottomNavigation.setElevation(4f)

        // Positions follow this order (0 Feed, 1 Popular, 2 Favorite, 3 Settings) and are compared
        // with Tab ordinals, so the two orders must match.
        bottomNavigation.addItem(feedItem)
        bottomNavigation.addItem(popularItem)
        bottomNavigation.addItem(favoriteItem)
        bottomNavigation.addItem(settingsItem)

        bottomNavigation.setTranslucentNavigationEnabled(true)
        bottomNavigation.setOnTabSelectedListener { position, wasSelected ->
            if (!wasSelected) {
                when {
                    position == Tab.Feed.ordinal -> tabPresenter.showFeed()
                    position == Tab.Popular.ordinal -> tabPresenter.showPopular()
                    position == Tab.Favorite.ordinal -> tabPresenter.showFavorite()
                    position == Tab.Settings.ordinal -> tabPresenter.showSettings()
                }
            }
            true
        }
    }

    /**
     * Used after a theme change: it switches to Settings and then opens the theme screen inside
     * it.
     */
    private fun showDefaultTab() {
        tabPresenter.showSettings()
        tabPresenter.openThemeSettings()
    }

    private fun onRetryConfirmed(dialog: DialogInterface, id: Int) {
        (presenter as PaymentPresenter).loadPaymentStatus()
        // The spinner stays up until openDrawer or goBack hides it again.
        mDrawerPb.visibility = View.VISIBLE
        dialog.dismiss()
    }

    private fun onExitConfirmed(dialog: DialogInterface, id: Int) {
        dialog.dismiss()
        finish()
    }

    companion object Launcher {
        private val TAG = "#MY " + MainActivity::class.java.simpleName

        /**
         * Setting App.foreground before launch makes MainActivity's init start checkout. NEW_TASK
         * with CLEAR_TASK clears the task first, so back from the main screen does not return to
         * the splash.
         */
        fun start(context: Context) {
            App.foreground = true
            val starter = Intent(context, MainActivity::class.java)
            starter.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(starter)
        }
    }
}
