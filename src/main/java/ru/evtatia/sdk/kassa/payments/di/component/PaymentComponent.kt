/*
 * Builds the object graph for one payment flow by hand. The constructor takes module objects and
 * parameters, and its init block passes them straight to initDependencies, which fills the
 * lateinit fields with providers, module objects and five screen components. Most providers
 * combine per-flow modules with app-wide providers read from parent, and several providers are fed
 * into later ones, so the assignments must stay in dependency order. getViewModelFactory then
 * collects the five components under string keys and hands them to ViewModelKeyedFactory, so it
 * works only after construction, when every field it reads is set.
 */
package ru.evtatia.sdk.kassa.payments.di.component

import androidx.lifecycle.ViewModelKeyedFactory
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.UiParameters
import ru.evtatia.sdk.kassa.payments.contract.di.ContractModule
import ru.evtatia.sdk.kassa.payments.contract.di.ContractModule_ProvideContractInteractorFactory
import ru.evtatia.sdk.kassa.payments.contract.di.ContractModule_ProvideTokenizeInteractorFactory
import ru.evtatia.sdk.kassa.payments.contract.di.ContractPresenterModule
import ru.evtatia.sdk.kassa.payments.contract.di.ContractStoreModule_ProvideContractStoreFactory
import ru.evtatia.sdk.kassa.payments.contract.di.ContractViewModelModule_ProvideContractViewFactory
import ru.evtatia.sdk.kassa.payments.di.PaymentFlowModule
import ru.evtatia.sdk.kassa.payments.di.PaymentFlowModule_ProvideConfirmationComponentFactory
import ru.evtatia.sdk.kassa.payments.di.module.ApiModule
import ru.evtatia.sdk.kassa.payments.di.module.AuthModule_ProvideAuthOldFactory
import ru.evtatia.sdk.kassa.payments.di.module.CardModule
import ru.evtatia.sdk.kassa.payments.di.module.CheckoutModule
import ru.evtatia.sdk.kassa.payments.di.module.CheckoutModule_ProvideCheckout2Factory
import ru.evtatia.sdk.kassa.payments.di.module.ConfigModule
import ru.evtatia.sdk.kassa.payments.di.module.ContractServiceModule_ProvideContractServiceFactory
import ru.evtatia.sdk.kassa.payments.di.module.PaymentMethodModule
import ru.evtatia.sdk.kassa.payments.di.module.PaymentModule
import ru.evtatia.sdk.kassa.payments.di.module.PaymentOptionsModule
import ru.evtatia.sdk.kassa.payments.di.module.PaymentStateModule
import ru.evtatia.sdk.kassa.payments.di.module.ProcessorModule_ProvideProcessorFactory
import ru.evtatia.sdk.kassa.payments.di.module.ResourceModule
import ru.evtatia.sdk.kassa.payments.di.module.UiModule_ProvideResourcesFactory
import ru.evtatia.sdk.kassa.payments.paymentAuth.di.PaymentAuthComponent
import ru.evtatia.sdk.kassa.payments.paymentAuth.di.PaymentAuthDependencies
import ru.evtatia.sdk.kassa.payments.paymentAuth.di.PaymentAuthGatewayModule_ProvideInteractorFactory
import ru.evtatia.sdk.kassa.payments.paymentAuth.di.PaymentAuthInteractorModule_ProvidePaymentAuthInteractorFactory
import ru.evtatia.sdk.kassa.payments.paymentAuth.di.PaymentAuthPresenterModule_ProvideAddSecurityMethodPresenterFactory
import ru.evtatia.sdk.kassa.payments.paymentAuth.di.PaymentAuthRepositoryModule_ProvideRepositoryFactory
import ru.evtatia.sdk.kassa.payments.paymentAuth.di.PaymentAuthStateModule_ProvidePaymentAuthStateFactory
import ru.evtatia.sdk.kassa.payments.paymentAuth.di.PaymentAuthStoreModule_ProvideStoreFactory
import ru.evtatia.sdk.kassa.payments.paymentAuth.di.PaymentAuthViewModelModule_ProvidePaymentAuthViewFactory
import ru.evtatia.sdk.kassa.payments.tokenize.di.TokenizeComponent
import ru.evtatia.sdk.kassa.payments.tokenize.di.TokenizeModule
import ru.evtatia.sdk.kassa.payments.tokenize.di.TokenizeProviderModule_ProvideTokenize2Factory
import ru.evtatia.sdk.kassa.payments.unbind.di.UnbindComponent
import ru.evtatia.sdk.kassa.payments.unbind.di.UnbindModule
import ru.evtatia.sdk.kassa.payments.unbind.di.UnbindRepositoryModule_ProvideUnbindRepositoryFactory
import ru.evtatia.sdk.kassa.payments.unbind.di.UnbindViewModelModule_ProvideUnbindViewFactory
import ru.evtatia.sdk.kassa.payments.userAuth.di.UserAuthComponent
import ru.evtatia.sdk.kassa.payments.userAuth.di.UserAuthFlowModule_ProvideUserAuthFlowFactory
import ru.evtatia.sdk.kassa.payments.userAuth.di.UserAuthGatewayModule_ProvideUserAuthGatewayFactory
import ru.evtatia.sdk.kassa.payments.userAuth.di.UserAuthModule
import ru.evtatia.sdk.kassa.payments.userAuth.di.UserAuthModule_ProvideUserAuthInfoFactory
import ru.evtatia.sdk.kassa.payments.userAuth.di.UserAuthModule_ProvideUserAuthInteractorFactory
import ru.evtatia.sdk.kassa.payments.userAuth.di.UserAuthRepositoryModule_ProvideRepositoryFactory
import ru.evtatia.sdk.kassa.payments.userAuth.di.UserAuthStoreModule_ProvideStoreFactory

/**
 * The module and parameter arguments are plain constructor parameters, not properties. Only parent
 * is kept as a property. uiParameters, paymentParameters and configModule are copied into vals
 * below, and the other modules live on only inside the providers built from them.
 */
class PaymentComponent(val parent: PaymentComponent2,
                       tokenizeModule: TokenizeModule,
                       paymentModule: PaymentModule,
                       contractModule: ContractModule,
                       apiModule: ApiModule,
                       configModule: ConfigModule,
                       resourceModule: ResourceModule,
                       userAuthModule: UserAuthModule,
                       paymentAuthDependencies: PaymentAuthDependencies,
                       unbindModule: UnbindModule,
                       checkoutModule: CheckoutModule,
                       paymentParameters: PaymentParameters,
                       uiParameters: UiParameters) {

    // Wires the scoped providers and the view model creators of the payment flow.
    fun initDependencies(tokenizeModule: TokenizeModule,
                         paymentModule: PaymentModule,
                         contractModule: ContractModule,
                         apiModule: ApiModule,
                         configModule: ConfigModule,
                         resourceModule: ResourceModule,
                         userAuthModule: UserAuthModule,
                         paymentAuthDependencies: PaymentAuthDependencies,
                         unbindModule: UnbindModule,
                         checkoutModule: CheckoutModule,
                         paymentParameters: PaymentParameters,
                         uiParameters: UiParameters) {
        // userAuthProvider comes first because userAuthRepositoryProvider, tokenizeProvider and
        // the contract interactor all take it. Reading a lateinit field before it is assigned
        // throws UninitializedPropertyAccessException, so a new assignment must go after every
        // field it reads.
        userAuthProvider = cb.b_2.a(UserAuthFlowModule_ProvideUserAuthFlowFactory(userAuthModule,
                parent.testParametersProvider, parent.loggerProvider))
        userAuthRepositoryProvider =
                cb.b_2.a(UserAuthRepositoryModule_ProvideRepositoryFactory(userAuthModule,
                        parent.tokensStorageProvider, userAuthProvider))
        // The plain PaymentParameters value goes through cb.d_2.a rather than cb.b_2.a like the
        // factories. Most of the factories below take the resulting field, so it is set before any
        // of them.
        paymentParametersProvider = cb.d_2.a(paymentParameters)
        // One PaymentMethodModule instance is built here and passed to the UI, contract service,
        // unbind repository and tokenize interactor factories, so all of them receive the same
        // object.
        paymentMethodModule =
                PaymentMethodModule(configModule, parent.httpClientProvider, parent.shopPropertiesProvider,
                        parent.hostProvider)
        uiProvider = cb.b_2.a(UiModule_ProvideResourcesFactory(resourceModule, parent.contextProvider,
                paymentParametersProvider, parent.testParametersProvider, parent.errorFormatterProvider,
                parent.configRepositoryProvider, paymentMethodModule))
        serviceProvider = cb.b_2.a(ContractServiceModule_ProvideContractServiceFactory(apiModule,
                paymentMethodModule, parent.testParametersProvider))
        authProvider = cb.b_2.a(AuthModule_ProvideAuthOldFactory(apiModule, parent.contextProvider,
                paymentParametersProvider, parent.testParametersProvider, parent.errorReporterProvider,
                parent.errorFormatterProvider, parent.configRepositoryProvider))
        // PaymentStateModule is not wrapped in a provider. It takes the UI, service and auth
        // providers built just above, which are read nowhere else in this file. The same instance
        // is later passed to both PaymentFlowModule and UserAuthComponent.
        paymentStateModule =
                PaymentStateModule(configModule, paymentParametersProvider, uiProvider,
                        parent.paymentMethodsRepositoryProvider, serviceProvider, parent.tokensStorageProvider,
                        authProvider, parent.googlePayRepositoryProvider, parent.errorReporterProvider,
                        parent.selectedPaymentOptionProvider)
        userAuthStoreProvider = cb.b_2.a(UserAuthStoreModule_ProvideStoreFactory(userAuthModule))
        // paymentAuthStoreProvider is one object handed to the contract store, the tokenize
        // interactor and the payment auth view model factories, so it must be assigned before the
        // contract block that follows.
        paymentAuthStoreProvider =
                cb.b_2.a(PaymentAuthStoreModule_ProvideStoreFactory(paymentAuthDependencies,
                        parent.testParametersProvider, parent.loggerProvider))
        // The contract store factory is wrapped inline and not kept in a field. It is reachable
        // only through contractProvider, which both PaymentFlowModule and the contract presenter
        // module receive.
        contractProvider = cb.b_2.a(ContractViewModelModule_ProvideContractViewFactory(contractModule,
                cb.b_2.a(ContractStoreModule_ProvideContractStoreFactory(contractModule, parent.contextProvider,
                        parent.tokensStorageProvider, parent.loggerProvider, paymentAuthStoreProvider,
                        parent.currentUserRepositoryProvider, paymentParametersProvider,
                        parent.loadedPaymentOptionsRepositoryProvider, parent.paymentOptionsStorageProvider,
                        parent.paymentMethodIdProvider, parent.userAuthInfoRepositoryProvider,
                        parent.errorReporterProvider))))
        // processorProvider is read by both PaymentFlowModule and ContractPresenterModule, so it
        // must stay above both.
        processorProvider = cb.b_2.a(ProcessorModule_ProvideProcessorFactory(paymentModule,
                parent.contextProvider, paymentParametersProvider, parent.testParametersProvider))
        // unbindProvider is shared between the CardModule built for the payment flow and the
        // unbind view model factory at the end.
        unbindProvider = cb.b_2.a(UnbindRepositoryModule_ProvideUnbindRepositoryFactory(unbindModule,
                parent.testParametersProvider, paymentMethodModule))
        // Unlike most factories, the payment flow one goes through cb.d_2.a, and its field is
        // typed cb.c_2. CardModule and PaymentOptionsModule are created inline here, so each
        // exists only inside this PaymentFlowModule.
        paymentProcessor = cb.d_2.a(PaymentFlowModule_ProvideConfirmationComponentFactory(PaymentFlowModule(
                parent.contextProvider, paymentStateModule, paymentParametersProvider, parent.reporterProvider,
                userAuthRepositoryProvider, userAuthStoreProvider, contractProvider, processorProvider,
                CardModule(configModule, unbindProvider, parent.errorReporterProvider),
                parent.selectedPaymentOptionProvider,
                PaymentOptionsModule(configModule, parent.configRepositoryProvider), parent.testParametersProvider,
                parent.configRepositoryProvider)))
        // The tokenize interactor is built inline from paymentMethodModule and the shared payment
        // auth store. The outer factory receives userAuthProvider and that same store again.
        tokenizeProvider = cb.b_2.a(TokenizeProviderModule_ProvideTokenize2Factory(tokenizeModule,
                parent.errorReporterProvider,
                cb.b_2.a(ContractModule_ProvideTokenizeInteractorFactory(contractModule,
                        parent.testParametersProvider, paymentParametersProvider,
                        parent.paymentAuthTokenRepositoryProvider, paymentMethodModule,
                        paymentAuthStoreProvider, parent.currentUserRepositoryProvider)),
                userAuthProvider, paymentAuthStoreProvider))
        // checkoutProvider is assigned before tokenizeComponent because TokenizeComponent takes it
        // as an argument.
        checkoutProvider = cb.b_2.a(CheckoutModule_ProvideCheckout2Factory(checkoutModule, parent.reporterProvider,
                userAuthRepositoryProvider, userAuthStoreProvider))
        // uiParameters is wrapped inline with cb.d_2.a only for this component, the one place in
        // this graph that receives it.
        tokenizeComponent = TokenizeComponent(tokenizeModule,
                tokenizeProvider,
                parent.reporterProvider,
                checkoutProvider,
                paymentParametersProvider,
                cb.d_2.a(uiParameters),
                parent.loggerProvider,
                userAuthRepositoryProvider,
                userAuthStoreProvider)
        // Stored as contractComponent although its type is ContractPresenterModule, and registered
        // under the CONTRACT key. Its interactor and the user auth info factory inside it are
        // wrapped inline and kept in no field.
        contractComponent = ContractPresenterModule(contractModule, parent.contextProvider,
                cb.b_2.a(ContractModule_ProvideContractInteractorFactory(contractModule, parent.errorReporterProvider,
                        userAuthProvider, cb.b_2.a(UserAuthModule_ProvideUserAuthInfoFactory(userAuthModule,
                        parent.contextProvider, parent.httpClientProvider)),
                        parent.loggerProvider, parent.googlePayRepositoryProvider)), paymentParametersProvider,
                parent.testParametersProvider, contractProvider,
                parent.reporterProvider, userAuthRepositoryProvider, processorProvider, parent.errorReporterProvider,
                parent.loggerProvider, userAuthStoreProvider,
                parent.selectedPaymentOptionProvider, parent.configRepositoryProvider)
        // UserAuthComponent reuses paymentStateModule instead of getting its own. Its interactor
        // sits on a gateway that takes the HTTP client from parent, and neither of these is kept
        // in a field.
        userAuthComponent = UserAuthComponent(userAuthModule, parent.reporterProvider, paymentParametersProvider,
                parent.currentUserRepositoryProvider, parent.tokensStorageProvider, parent.loggerProvider,
                paymentStateModule,
                cb.b_2.a(UserAuthModule_ProvideUserAuthInteractorFactory(userAuthModule,
                        cb.b_2.a(UserAuthGatewayModule_ProvideUserAuthGatewayFactory(userAuthModule,
                                parent.contextProvider, paymentParametersProvider, parent.httpClientProvider)))),
                parent.errorReporterProvider)
        // paymentAuthGatewayProvider is stored because two later factories take it, the payment
        // auth interactor and the payment auth state factory. Both therefore receive the same
        // provider object.
        paymentAuthGatewayProvider =
                cb.b_2.a(PaymentAuthGatewayModule_ProvideInteractorFactory(paymentAuthDependencies,
                        parent.paymentAuthTokenRepositoryProvider, parent.currentUserRepositoryProvider,
                        cb.b_2.a(PaymentAuthRepositoryModule_ProvideRepositoryFactory(paymentAuthDependencies,
                                parent.httpClientProvider, parent.authCheckApiProvider, parent.hostProvider))))
        paymentAuthProvider =
                cb.b_2.a(PaymentAuthPresenterModule_ProvideAddSecurityMethodPresenterFactory(paymentAuthDependencies,
                        cb.b_2.a(PaymentAuthInteractorModule_ProvidePaymentAuthInteractorFactory(paymentAuthDependencies,
                                parent.testParametersProvider, paymentAuthGatewayProvider))))
        // The payment auth view model factory combines the state factory, tokensStorage, the
        // shared payment auth store and the error formatter. The component also keeps the
        // presenter provider built in the step above.
        paymentAuthComponent = PaymentAuthComponent(paymentAuthDependencies,
                paymentAuthProvider,
                cb.b_2.a(PaymentAuthViewModelModule_ProvidePaymentAuthViewFactory(paymentAuthDependencies,
                        cb.b_2.a(PaymentAuthStateModule_ProvidePaymentAuthStateFactory(paymentAuthDependencies,
                                parent.testParametersProvider, paymentAuthGatewayProvider)),
                        parent.tokensStorageProvider,
                        paymentAuthStoreProvider, parent.errorFormatterProvider)),
                parent.reporterProvider)
        // The last assignment builds the fifth component that getViewModelFactory registers, using
        // the unbind repository built earlier.
        unbindComponent = UnbindComponent(unbindModule, parent.reporterProvider,
                cb.b_2.a(UnbindViewModelModule_ProvideUnbindViewFactory(unbindModule, unbindProvider,
                        parent.errorReporterProvider)))
    }

    /**
     * These fields are public lateinit. They have no value until initDependencies runs from the
     * init block, and any read before that throws.
     */
    lateinit var paymentParametersProvider: cb.c_2<*>

    lateinit var uiProvider: Provider<*>

    lateinit var serviceProvider: Provider<*>

    lateinit var authProvider: Provider<*>

    lateinit var processorProvider: Provider<*>

    lateinit var tokenizeProvider: Provider<*>

    lateinit var checkoutProvider: Provider<*>

    /**
     * These three vals are filled from the constructor arguments before the init block at the end
     * runs, since Kotlin runs initializers in declaration order. initDependencies itself reads its
     * parameters, not these vals.
     */
    val uiParameters: UiParameters = uiParameters

    val paymentParameters: PaymentParameters = paymentParameters

    val configModule: ConfigModule = configModule

    lateinit var paymentMethodModule: PaymentMethodModule

    lateinit var paymentStateModule: PaymentStateModule

    lateinit var tokenizeComponent: TokenizeComponent

    lateinit var contractComponent: ContractPresenterModule

    lateinit var userAuthComponent: UserAuthComponent

    lateinit var paymentAuthComponent: PaymentAuthComponent

    lateinit var userAuthProvider: Provider<*>

    lateinit var userAuthRepositoryProvider: Provider<*>

    lateinit var paymentAuthGatewayProvider: Provider<*>

    lateinit var userAuthStoreProvider: Provider<*>

    lateinit var paymentAuthStoreProvider: Provider<*>

    lateinit var contractProvider: Provider<*>

    lateinit var unbindProvider: Provider<*>

    lateinit var paymentProcessor: cb.c_2<*>

    lateinit var paymentAuthProvider: Provider<*>

    lateinit var unbindComponent: UnbindComponent

    /**
     * Builds a new factory on each call from the five component fields. Because those fields are
     * lateinit, this works only after construction has finished.
     */
    fun getViewModelFactory(): ViewModelProvider.Factory {
        // Each entry pairs a string key with a component built in initDependencies. The argument 5
        // matches the number of entries added, so keep the two in step when adding one. The five
        // keys are distinct, and MoneyAuth is spelled differently from the rest, so copy keys
        // exactly.
        val creators = cb.e_2.b(5)
                .c("TOKENIZE", tokenizeComponent)
                .c("CONTRACT", contractComponent)
                .c("MoneyAuth", userAuthComponent)
                .c("PAYMENT_AUTH", paymentAuthComponent)
                .c("UNBIND_CARD", unbindComponent)
                .a()
        // The map of creators goes into ViewModelKeyedFactory, and the result is passed through
        // cb.f_2.d before being returned as a ViewModelProvider.Factory.
        return cb.f_2.d(ViewModelKeyedFactory(creators))
    }

    /**
     * This block sits after all property declarations, so the three vals above are already set
     * when it runs.
     */
    init {
        // Forwards every constructor argument except parent by name. Arguments are matched by name
        // rather than by position, so reordering either parameter list does not mix them up.
        initDependencies(tokenizeModule = tokenizeModule,
                paymentModule = paymentModule,
                contractModule = contractModule,
                apiModule = apiModule,
                configModule = configModule,
                resourceModule = resourceModule,
                userAuthModule = userAuthModule,
                paymentAuthDependencies = paymentAuthDependencies,
                unbindModule = unbindModule,
                checkoutModule = checkoutModule,
                paymentParameters = paymentParameters,
                uiParameters = uiParameters)
    }
}
