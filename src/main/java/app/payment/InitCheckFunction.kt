/*
 * Reduces three responses to one flag: true when the init code is 0 and the user response is
 * absent or has code 0; the payment response is ignored.
 */
package app.payment

import com.zenlero.root.zenlero_android.net.response.InitResponse
import com.zenlero.root.zenlero_android.net.response.UserResponse
import com.zenlero.root.zenlero_android.net.response.YoMoneyResponse

internal object InitCheckFunction : Function3<InitResponse, UserResponse?, YoMoneyResponse?, Boolean> {

    override fun invoke(init: InitResponse, user: UserResponse?, yoMoney: YoMoneyResponse?): Boolean {
        return init.code == 0 && (user?.code ?: 0) == 0
    }
}
