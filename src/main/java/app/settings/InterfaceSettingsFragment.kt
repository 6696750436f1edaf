/*
 * Runs the interface settings screen, which has a dark theme switch, a viewed-articles switch and
 * a font size stepper. onViewCreated reads each control's starting state from shared preferences,
 * and every change is written back at once. The font size lives in a field, is stored as a string
 * and is kept inside the companion bounds. A theme change relaunches MainActivity and finishes the
 * current activity. A viewed-articles change posts a reload through InterfaceSettingsPresenter.
 */
package app.settings

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.TextView
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.rx.requireFragmentView
import app.utils.ViewUtils
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.main.view.AbstractFragment
import com.zenlero.root.zenlero_android.main.view.MainActivity
import ui.helpers.AppComponent

class InterfaceSettingsFragment(
        private val activityComponentLazy: Lazy<AppComponent>
) : AbstractFragment(), SettingsView {
    /**
     * The component comes from the injected Lazy only when it is first read, which happens when
     * preferences is first used in onViewCreated.
     */
    private val store: AppComponent by lazy { activityComponentLazy.value }

    private val preferences by lazy { store.sharedPreferences() }

    /**
     * Created only on the first viewed-articles change, so the presenter's injection runs at that
     * point.
     */
    private val presenter: InterfaceSettingsPresenter by lazy { InterfaceSettingsPresenter(this) }

    private val toolbar by requireFragmentView<Toolbar>(R.id.interface_settings_toolbar)
    private val fontMinus by requireFragmentView<View>(R.id.interface_settings_font_minus_btn)
    private val fontPlus by requireFragmentView<View>(R.id.interface_settings_font_plus_btn)
    private val fontSizeText by requireFragmentView<TextView>(R.id.interface_settings_font_size)
    private val themeLabel by requireFragmentView<View>(R.id.interface_settings_theme_label)
    private val themeSwitch by requireFragmentView<Switch>(R.id.interface_settings_theme_switch)
    private val viewedArticlesLabel by requireFragmentView<View>(R.id.interface_settings_viewed_articles_label)
    private val viewedArticlesSwitch by requireFragmentView<Switch>(R.id.interface_settings_viewed_articles_switch)

    /**
     * A -1 placeholder until onViewCreated applies the stored size; the stepper listeners are
     * attached after that, so they never see -1.
     */
    private var fontSize = -1

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws ClassCastException if the host activity is not an AppCompatActivity.
        initToolbarWithBackBtn(activity as AppCompatActivity, toolbar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fr_interface_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        themeSwitch.isChecked = preferences.getBoolean(PrefKey.DarkTheme.key, false)
        // Tapping the label toggles the switch, and the toggle fires the same change listener as a
        // direct tap.
        themeLabel.setOnClickListener { onThemeLabelClick(it) }
        viewedArticlesSwitch.isChecked = preferences.getBoolean(PrefKey.ViewedArticles.key, false)
        viewedArticlesLabel.setOnClickListener { onViewedArticlesLabelClick(it) }

        // The listeners are attached only after the stored states are applied above; attached
        // earlier, restoring a stored dark theme would call onThemeSwitchChanged and restart the
        // activity.
        themeSwitch.setOnCheckedChangeListener { buttonView, isChecked -> onThemeSwitchChanged(buttonView, isChecked) }
        viewedArticlesSwitch.setOnCheckedChangeListener { buttonView, isChecked -> onViewedArticlesSwitchChanged(buttonView, isChecked) }

        // Falls back to "16" when no size is stored; a stored value that isn't a number makes
        // parseInt throw.
        val textSizeStr = preferences.getString(PrefKey.TextSize.key, "16")
        // applyFontSize also writes the value back and sets the buttons' availability, e.g. a
        // stored "28" disables the plus button.
        applyFontSize(Integer.parseInt(textSizeStr!!))
        fontSizeText.text = fontSize.toString()
        fontMinus.setOnClickListener { onFontMinusClick(it) }
        fontPlus.setOnClickListener { onFontPlusClick(it) }
    }


    private fun onViewedArticlesSwitchChanged(view: CompoundButton, isChecked: Boolean) {
        AnalyticsTracker.instance.logEvent(AnalyticsEvent("SettingsViewedArticles"))
        preferences.edit().putBoolean(PrefKey.ViewedArticles.key, isChecked).apply()
        // Posting to a Handler defers the reload until the current listener callback has returned.
        Handler().post { reloadArticles() }
    }

    private fun reloadArticles() {
        presenter.reloadArticles()
    }

    private fun onFontMinusClick(view: View) {
        // The bounds are inclusive: at 12 a tap does nothing, and at 13 it steps to 12.
        if (fontSize > FONT_SIZE_MIN) {
            applyFontSize(fontSize - 1)
            fontSizeText.text = fontSize.toString()
        }
    }

    private fun onFontPlusClick(view: View) {
        if (fontSize < FONT_SIZE_MAX) {
            applyFontSize(fontSize + 1)
            fontSizeText.text = fontSize.toString()
        }
    }

    /**
     * Each step is persisted at once; stepping from 27 to 28 disables plus and keeps minus
     * enabled.
     */
    private fun applyFontSize(newTextSize: Int) {
        fontSize = newTextSize
        preferences.edit().putString(PrefKey.TextSize.key, fontSize.toString()).apply()
        ViewUtils.setAvailable(fontPlus, fontSize < FONT_SIZE_MAX)
        ViewUtils.setAvailable(fontMinus, fontSize > FONT_SIZE_MIN)
    }

    private fun onThemeLabelClick(v: View) {
        themeSwitch.toggle()
    }


    private fun onViewedArticlesLabelClick(v: View) {
        viewedArticlesSwitch.toggle()
    }

    private fun onThemeSwitchChanged(view: CompoundButton, isChecked: Boolean) {
        AnalyticsTracker.instance.logEvent(AnalyticsEvent("SettingsThemeChanged"))
        // apply() updates the in-memory preferences at once, so the relaunched activity reads the
        // new theme.
        preferences.edit().putBoolean(PrefKey.DarkTheme.key, isChecked).apply()

        // Restart the main activity so the new theme takes effect
        val intent = Intent(activity, MainActivity::class.java)
        // Marks this launch as one triggered by a theme change.
        intent.putExtra("STARTED_AFTER_CHANGE_THEME", true)
        // When the fragment is detached, activity is null and nothing restarts, but the new
        // preference stays saved.
        activity?.let {
            it.startActivity(intent)
            it.overridePendingTransition(R.anim.change_theme_in, R.anim.change_theme_out)
            it.finish()
        }
    }

    companion object {
        private val TAG = "#MY " + InterfaceSettingsFragment::class.java.simpleName

        private const val FONT_SIZE_MIN = 12
        private const val FONT_SIZE_MAX = 28
    }
}
