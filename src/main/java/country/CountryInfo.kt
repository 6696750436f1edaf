package country

import android.content.Context
import android.telephony.TelephonyManager

/**
 * The user's country: the SIM's country when there is one, else the locale's.
 */
class CountryInfo(val countryCode: String) {

    val isRussia: Boolean
        get() = countryCode.equals("RU", ignoreCase = true)

    companion object {
        @JvmStatic
        fun of(context: Context): CountryInfo {
            val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            val simCountry = telephony?.simCountryIso
            return CountryInfo(if (!simCountry.isNullOrEmpty()) simCountry else context.resources.configuration.locale.country)
        }
    }
}
