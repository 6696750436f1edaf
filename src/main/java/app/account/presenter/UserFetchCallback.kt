/*
 * Function object that turns a fetched UserResponse code into an AccountView call on the
 * presenter's view.
 */
package app.account.presenter

import com.zenlero.root.zenlero_android.net.response.UserResponse

internal class UserFetchCallback(private val presenter: AccountPresenter) : (UserResponse) -> Unit {
    override fun invoke(response: UserResponse) {
        when (response.code) {
            // Code 0 needs a non-null, non-empty data list, because it shows the first element.
            0 -> presenter.view.showProfile(response.data!![0])
            100 -> presenter.view.showAccount(null)
            else -> presenter.view.hideProgress2()
        }
    }
}
