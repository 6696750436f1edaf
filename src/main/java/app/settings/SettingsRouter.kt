package app.settings

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zenlero.root.zenlero_android.account.view.AccountActivity
import com.zenlero.root.zenlero_android.account.view.RegisterActivity
import com.zenlero.root.zenlero_android.purchase.view.PaidCategoriesActivity

/**
 * Where the entries of the settings tab lead. Account and subscription screens are activities; the
 * interface settings and the author onboarding open over the tab, in the main container, on the
 * fragment back stack.
 */
class SettingsRouter(private val activity: FragmentActivity, private val container: ViewGroup) {

    fun openRegistration() {
        RegisterActivity.start(activity)
    }

    fun openAccount() {
        activity.startActivity(Intent(activity, AccountActivity::class.java))
    }

    fun openInterfaceSettings() {
        openOverTab(InterfaceSettingsFragment::class.java)
    }

    fun openSubscriptionSettings() {
        activity.startActivity(PaidCategoriesActivity.subscriptionIntent(activity))
    }

    /**
     * The app's page in the store app; the id must equal this app's package name.
     */
    fun openStoreSettings() {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zenlero.root.zenlero_android")))
    }

    fun openAuthorSettings() {
        openOverTab(AuthorOnboardingFragment::class.java)
    }

    /**
     * The fragment is built by the activity's FragmentFactory, which supplies the constructor
     * arguments of the settings fragments. It is added over the tab rather than replacing it: the
     * tab keeps its view, whose views its fragment looks up once and keeps.
     */
    private fun openOverTab(fragmentClass: Class<out Fragment>) {
        activity.supportFragmentManager.beginTransaction()
                .add(container.id, fragmentClass, null)
                .addToBackStack(fragmentClass.simpleName)
                .commit()
    }
}
