/*
 * Root dependency graph for the payment SDK. It takes module objects built by the caller plus a
 * Context, TestParameters and a merchant URL, wraps the plain values with Instances, and chains
 * providers built with ScopedProviders.scoped into public fields. initialize must run in strict
 * dependency order, because each module constructor receives the current value of earlier fields.
 * The context and test-parameter wrappers feed most branches, an auth, wallet, token-repository
 * and contract chain converges on the payment interactor provider, and the config repository feeds
 * settings. ConfirmationComponent reads several of these fields when it is built.
 */
package ru.evtatia.sdk.kassa.payments.di.component;

import android.content.Context;

import javax.inject.Provider;

import providers.Instances;
import providers.ScopedProviders;
import providers.ValueProvider;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters;
import ru.evtatia.sdk.kassa.payments.di.module.PaymentOptionModule;
import ru.evtatia.sdk.kassa.payments.di.module.ServiceModule;
import ru.evtatia.sdk.kassa.payments.di.module.ServiceFactory;
import ru.evtatia.sdk.kassa.payments.di.module.UserAgentModule;
import ru.evtatia.sdk.kassa.payments.di.module.PaymentProcessModule;
import ru.evtatia.sdk.kassa.payments.di.module.PaymentOptionsModule;
import ru.evtatia.sdk.kassa.payments.di.module.PaymentOptionsFactory;
import ru.evtatia.sdk.kassa.payments.di.module.GooglePayModule;
import ru.evtatia.sdk.kassa.payments.di.module.PaymentInteractorModule;
import ru.evtatia.sdk.kassa.payments.di.module.ResourceModule;
import ru.evtatia.sdk.kassa.payments.di.module.ResourcesModule;
import ru.evtatia.sdk.kassa.payments.di.module.TerminalModule;
import ru.evtatia.sdk.kassa.payments.di.module.ViewModelModule;
import ru.evtatia.sdk.kassa.payments.di.module.ApiModule;
import ru.evtatia.sdk.kassa.payments.di.module.ApiFactory;
import ru.evtatia.sdk.kassa.payments.di.module.BankListSourceModule;
import ru.evtatia.sdk.kassa.payments.di.module.PaymentParametersModule;
import ru.evtatia.sdk.kassa.payments.di.module.PaymentOptionListModule;
import ru.evtatia.sdk.kassa.payments.di.module.LoggerModule;
import ru.evtatia.sdk.kassa.payments.di.module.PaymentInteractor;
import ru.evtatia.sdk.kassa.payments.di.module.TerminalStateModule;
import ru.evtatia.sdk.kassa.payments.di.module.AuthModule;
import ru.evtatia.sdk.kassa.payments.di.module.AuthFactory;
import ru.evtatia.sdk.kassa.payments.di.module.ContextModule;
import ru.evtatia.sdk.kassa.payments.di.module.ContextProviderFactory;
import ru.evtatia.sdk.kassa.payments.di.module.DeviceModule;
import ru.evtatia.sdk.kassa.payments.di.module.ContractModule;
import ru.evtatia.sdk.kassa.payments.di.module.ShopParametersModule;
import ru.evtatia.sdk.kassa.payments.di.module.SettingsModule;
import ru.evtatia.sdk.kassa.payments.di.module.TokenRepositoryModule;
import ru.evtatia.sdk.kassa.payments.di.module.SessionModule;
import ru.evtatia.sdk.kassa.payments.di.module.LogoutModule;
import ru.evtatia.sdk.kassa.payments.di.module.TokenModule;
import ru.evtatia.sdk.kassa.payments.di.module.WalletModule;
import ru.evtatia.sdk.kassa.payments.di.module.UserAgentProviderModule;
import ru.evtatia.sdk.kassa.payments.di.module.PaymentRepositoryProviderModule;
import ru.evtatia.sdk.kassa.payments.di.module.UserInfoModule;
import ru.evtatia.sdk.kassa.payments.di.module.ShopModule;
import ru.evtatia.sdk.kassa.payments.config.ConfigComponentModule;
import ru.evtatia.sdk.kassa.payments.config.ConfigRepositoryFactory;

public final class PaymentComponent2 {

    public final Context context;
    public final TestParameters testParameters;
    public final ViewModelModule bankListModule;
    /**
     * Wraps the raw Context passed in. Most modules below take this wrapper, while contextProvider
     * is a separate provider derived from it through the payment-parameters module.
     */
    public ValueProvider contextInstance;
    public Provider contextProvider;
    public Provider serviceProvider;
    public ValueProvider testParametersInstance;
    public Provider shopParametersProvider;
    public Provider userAgentProvider;
    public Provider userAgent;
    public Provider api;
    public Provider session;
    public Provider token;
    /**
     * Held directly rather than wrapped with ScopedProviders.scoped. The same object is handed to
     * the payment repository, payment interactor and payment options modules.
     */
    public PaymentInteractor paymentInteractorFactory;
    public Provider paymentRepositoryProvider;
    public Provider auth;
    public Provider wallet;
    public Provider tokenRepository;
    public Provider contract;
    public Provider paymentInteractorProvider;
    public Provider paymentOptions;
    public Provider userInfo;
    public Provider terminalState;
    public Provider resources;
    public Provider configRepository;
    public Provider settings;
    /**
     * Made with createNullable, unlike the Context and TestParameters wrappers, which use create.
     * It feeds only paymentOptionList and bankListSource.
     */
    public ValueProvider merchantUrlInstance;
    public Provider paymentOptionList;
    public Provider googlePay;
    public Provider device;
    public Provider resource;
    public Provider logger;
    public Provider logout;
    public Provider bankListSource;

    public PaymentComponent2(ViewModelModule bankListModule,
                             ServiceModule serviceModule,
                             PaymentOptionModule paymentOptionModule,
                             TerminalModule terminalModule,
                             PaymentProcessModule paymentProcessModule,
                             ApiModule apiModule,
                             ShopModule shopModule,
                             ConfigComponentModule configComponentModule,
                             AuthModule authModule,
                             ContextModule contextModule,
                             PaymentParametersModule paymentParametersModule,
                             PaymentOptionsModule paymentOptionsModule,
                             Context context,
                             TestParameters testParameters,
                             String merchantUrl) {
        // These final fields are assigned before initialize runs; initialize itself works from its
        // parameters, not from these fields.
        this.context = context;
        this.bankListModule = bankListModule;
        this.testParameters = testParameters;
        initialize(serviceModule, paymentOptionModule, terminalModule, paymentProcessModule, apiModule, shopModule,
                configComponentModule, authModule, contextModule, paymentParametersModule, paymentOptionsModule,
                context, testParameters, merchantUrl);
    }

    public final void initialize(ServiceModule serviceModule,
                                 PaymentOptionModule paymentOptionModule,
                                 TerminalModule terminalModule,
                                 PaymentProcessModule paymentProcessModule,
                                 ApiModule apiModule,
                                 ShopModule shopModule,
                                 ConfigComponentModule configComponentModule,
                                 AuthModule authModule,
                                 ContextModule contextModule,
                                 PaymentParametersModule paymentParametersModule,
                                 PaymentOptionsModule paymentOptionsModule,
                                 Context context,
                                 TestParameters testParameters,
                                 String merchantUrl) {
        // The value wrappers come first: contextProvider on the next line needs contextInstance,
        // and testParametersInstance must exist before shopParametersProvider, its first consumer.
        contextInstance = Instances.create(context);
        // contextProvider is the shared input for service, session, token, auth and userInfo, so
        // all of those must be built after this line.
        contextProvider = ScopedProviders.scoped(new ContextProviderFactory(paymentParametersModule, contextInstance));
        serviceProvider = ScopedProviders.scoped(new ServiceFactory(terminalModule, contextProvider));
        testParametersInstance = Instances.create(testParameters);
        shopParametersProvider = ScopedProviders.scoped(
                new ShopParametersModule(shopModule, contextInstance, testParametersInstance));
        userAgentProvider = ScopedProviders.scoped(new UserAgentProviderModule(paymentOptionModule));
        // userAgentProvider is built first because both userAgent and googlePay take it.
        userAgent = ScopedProviders.scoped(new UserAgentModule(paymentOptionModule, userAgentProvider));
        api = ScopedProviders.scoped(new ApiFactory(shopModule, contextInstance));
        session = ScopedProviders.scoped(new SessionModule(terminalModule, contextProvider));
        // token takes both contextProvider and the raw contextInstance. ConfirmationComponent
        // later passes this field to its bank-list presenter module.
        token = ScopedProviders.scoped(
                new TokenModule(terminalModule, contextProvider, testParametersInstance, contextInstance));
        paymentInteractorFactory = new PaymentInteractor(serviceModule, contextInstance, testParametersInstance);
        paymentRepositoryProvider = ScopedProviders.scoped(
                new PaymentRepositoryProviderModule(authModule, paymentInteractorFactory));
        // Start of the authorization chain: auth feeds wallet, and wallet together with
        // paymentRepositoryProvider feeds both tokenRepository and contract.
        auth = ScopedProviders.scoped(new AuthFactory(terminalModule, contextProvider));
        wallet = ScopedProviders.scoped(new WalletModule(authModule, contextInstance, auth));
        tokenRepository = ScopedProviders.scoped(
                new TokenRepositoryModule(authModule, paymentRepositoryProvider, wallet));
        contract = ScopedProviders.scoped(new ContractModule(authModule, paymentRepositoryProvider, wallet));
        // The chains join here. This provider needs paymentInteractorFactory, tokenRepository and
        // contract, so it cannot move above them, and paymentOptions, paymentOptionList and
        // bankListSource all depend on it.
        paymentInteractorProvider = ScopedProviders.scoped(
                new PaymentInteractorModule(contextModule, paymentInteractorFactory, tokenRepository, contract));
        paymentOptions = ScopedProviders.scoped(new PaymentOptionsFactory(paymentOptionsModule,
                paymentInteractorProvider, paymentInteractorFactory, testParametersInstance));
        userInfo = ScopedProviders.scoped(
                new UserInfoModule(terminalModule, testParametersInstance, contextInstance, contextProvider));
        terminalState = ScopedProviders.scoped(
                new TerminalStateModule(paymentProcessModule, contextInstance, testParametersInstance));
        resources = ScopedProviders.scoped(new ResourcesModule(shopModule));
        // The config repository gathers userInfo, terminalState and resources, which is why those
        // three are built just above it. settings on the next line then depends on
        // configRepository.
        configRepository = ScopedProviders.scoped(new ConfigRepositoryFactory(configComponentModule, contextInstance,
                userInfo, testParametersInstance, terminalState, resources));
        settings = ScopedProviders.scoped(new SettingsModule(apiModule, testParametersInstance, configRepository));
        merchantUrlInstance = Instances.createNullable(merchantUrl);
        // paymentOptionList and bankListSource receive identical arguments and differ only in the
        // module class that builds them. ConfirmationComponent reads paymentOptionList, settings
        // and resources from this class.
        paymentOptionList = ScopedProviders.scoped(new PaymentOptionListModule(paymentProcessModule, contextInstance,
                testParametersInstance, merchantUrlInstance, paymentInteractorProvider));
        googlePay = ScopedProviders.scoped(new GooglePayModule(paymentOptionModule, userAgentProvider));
        // The providers from device through logout take only a module object or contextInstance,
        // and nothing later in this class reads them.
        device = ScopedProviders.scoped(new DeviceModule(shopModule));
        resource = ScopedProviders.scoped(new ResourceModule(paymentOptionModule));
        logger = ScopedProviders.scoped(new LoggerModule(shopModule));
        logout = ScopedProviders.scoped(new LogoutModule(shopModule, contextInstance));
        bankListSource = ScopedProviders.scoped(new BankListSourceModule(paymentProcessModule, contextInstance,
                testParametersInstance, merchantUrlInstance, paymentInteractorProvider));
    }
}
