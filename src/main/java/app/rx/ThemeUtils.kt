package app.rx

import android.content.Context
import android.graphics.Point
import android.util.TypedValue
import android.view.View
import app.settings.PrefKey
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.app.App

object ThemeUtils {

	/**
	 * Resolve theme color attribute
	 */
	fun resolveThemeAttribute(context: Context, theme: Int): Int {
		// resolveRefs=true follows references, so a color attribute yields the color itself; an
		// unresolved attribute leaves data at 0.
		val themeAttr = TypedValue()
		context.theme.resolveAttribute(theme, themeAttr, true)
		return themeAttr.data
	}

	/**
	 * Screen size
	 */
	fun getDisplaySize(view: View): Point {
		// view.display is null while the view is detached, so call this only on an attached view.
		val wm = view.display
		val display = Point()
		wm.getSize(display)
		return display
	}

	/**
	 * @return Id resource of theme: Dark or Light
	 */
	fun getThemeResId(): Int = if (isDarkTheme()) R.style.AppThemeDark else R.style.AppTheme

	/**
	 * @return is current theme Light or Dark
	 */
	fun isDarkTheme() : Boolean {
		val prefs = App.injector.getPreferences()
		// Light theme is the default until the DarkTheme preference is stored.
		return prefs.getBoolean(PrefKey.DarkTheme.key, false)
	}

}
