/*
 * Decides whether the main navigator opens its drawer or goes back. loadPaymentStatus runs init,
 * account and payment-refresh requests in parallel, merges them through InitCheckFunction and
 * sends any failure to goBack. routeByPaymentState decides directly from whether the gate has
 * categories.
 */
package app.payment

import app.core.CategoryGate
import app.payment2.YoMoneyPaymentRepository
import app.rx.RxTransformers
import com.zenlero.root.zenlero_android.app.App
import com.zenlero.root.zenlero_android.main.view.MainNavigator
import javax.inject.Inject
import rx.Single
import rx.schedulers.Schedulers

class PaymentPresenter(val view: MainNavigator) : BasePresenter {

    @Inject
    lateinit var interactor: CategoryGate

    @Inject
    lateinit var refreshActivePaymentUseCase: YoMoneyPaymentRepository

    /**
     * Injection fills both lateinit fields; any method used before it would throw
     * UninitializedPropertyAccessException.
     */
    init {
        App.injector.inject(this)
    }

    // Opens the drawer once init, user and payment refresh have all completed
    fun loadPaymentStatus() {
        // zip emits only after all three Singles succeed; an error from any one of them skips the
        // result and reaches handleError.
        Single.zip(interactor.initAll().subscribeOn(Schedulers.io()),
            interactor.loadAccountInfo().subscribeOn(Schedulers.io()),
            refreshActivePaymentUseCase.refresh().subscribeOn(Schedulers.io())) { initResponse, userResponse, yoMoneyResponse ->
            InitCheckFunction(initResponse, userResponse, yoMoneyResponse)
        }.compose(RxTransformers.singleSchedulers())
            .subscribe(
                { consumeResult({ view.openDrawer() }, it) },
                { handleError(this) }
            )
    }

    fun routeByPaymentState() {
        if (interactor.hasCategories()) {
            view.openDrawer()
        } else {
            view.goBack()
        }
    }

    fun getBilling() = interactor.billing

    companion object {
        private val TAG = "#MY ${PaymentPresenter::class.java.simpleName}"

        private fun consumeResult(onResult: (Boolean) -> Unit, result: Boolean) = onResult(result)

        private fun handleError(presenter: PaymentPresenter) = presenter.view.goBack()
    }
}
