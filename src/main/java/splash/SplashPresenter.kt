package splash

import app.core.LogTagHolder
import app.payment.BasePresenter
import app.rx.RxTransformers
import com.zenlero.root.zenlero_android.main.view.MainScreenView
import rx.Subscription

/**
 * Loads the init data (config and categories, saved for the main screen) while the splash is
 * shown; success and failure are both reported to the view.
 */
class SplashPresenter(private val view: MainScreenView) : BasePresenter {

    private val interactor = LogTagHolder()

    private var subscription: Subscription? = null

    fun loadData() {
        subscription?.unsubscribe()
        subscription = interactor.initAll()
                .compose(RxTransformers.applySingleSchedulers())
                .subscribe({ view.showContent() }, { view.showError() })
    }

    override fun onDestroy() {
        subscription?.unsubscribe()
        subscription = null
    }
}
