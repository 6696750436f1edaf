/*
 * Builds the YoMoney banner presenter, passing the activity, system info manager and display
 * policy straight to YoMoneyBannerPresenter.
 */
package account2

import androidx.fragment.app.FragmentActivity
import banner.BannerPresenter
import banner.YoMoneyBannerPresenter
import ui.helpers.BannerDisplayPolicy
import appinfo.SystemInfoManager

object YoMoneyBannerFactory {

    fun createBannerPresenter(
        activity: FragmentActivity,
        systemInfoManager: SystemInfoManager,
        yoMoneyBannerHelper: BannerDisplayPolicy
    ): BannerPresenter {
        return YoMoneyBannerPresenter(
            activity,
            systemInfoManager,
            yoMoneyBannerHelper
        )
    }
}
