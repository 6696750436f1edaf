/*
 * Reports whether the device has an active network that is connected or connecting, using the
 * system connectivity service fetched from the app context.
 */
package app.rx

import android.content.Context
import android.net.ConnectivityManager
import com.zenlero.root.zenlero_android.app.App

object NetworkUtils {

	/**
	 * @return Internet available
	 */
	fun isNetworkAvailable(): Boolean {
		val activeNetworkInfo = getConnectivityManager().activeNetworkInfo
		// When there is no active network, the result is false.
		return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
	}


	/**
	 * Resolved on first use, so App.context must be ready before isNetworkAvailable is first
	 * called.
	 */
	private val connectivityManager: Lazy<ConnectivityManager> = lazy { App.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }
	private fun getConnectivityManager(): ConnectivityManager { return connectivityManager.value }

}
