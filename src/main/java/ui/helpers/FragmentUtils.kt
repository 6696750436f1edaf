/*
 * Shortcuts that return a FragmentActivity's support fragment manager, or that manager's fragment
 * factory.
 */
package ui.helpers

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager

object FragmentUtils {

    fun getFragmentFactory(activity: FragmentActivity): FragmentFactory =
            activity.supportFragmentManager.fragmentFactory

    fun getFragmentManager(activity: FragmentActivity): FragmentManager =
            activity.supportFragmentManager
}
