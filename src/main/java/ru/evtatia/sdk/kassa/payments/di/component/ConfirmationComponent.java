/*
 * Wires the confirmation and bank-list dependency graphs on top of a PaymentComponent2 root and
 * exposes the end of each chain as public fields. initialize builds a flow provider from the
 * root's settings, paymentOptionList and resources providers. It feeds that provider through
 * interactor and mapper stages into the confirmation component provider. Separately, it passes the
 * flow provider through a view module into the bank-list provider, which is then combined with the
 * root token to make the bank-list component provider.
 */
package ru.evtatia.sdk.kassa.payments.di.component;

import javax.inject.Provider;

import providers.Instances;
import providers.ScopedProviders;
import providers.ValueProvider;
import ru.evtatia.sdk.kassa.payments.confirmation.ConfirmationModuleArgs;
import ru.evtatia.sdk.kassa.payments.confirmation.ConfirmationProviderFactory;
import ru.evtatia.sdk.kassa.payments.di.module.ConfirmationModule;
import ru.evtatia.sdk.kassa.payments.di.module.ConfirmationInteractorModule;
import ru.evtatia.sdk.kassa.payments.di.module.BankListModule;
import ru.evtatia.sdk.kassa.payments.di.module.ConfirmationViewModule;
import ru.evtatia.sdk.kassa.payments.di.module.ConfirmationMapperModule;
import ru.evtatia.sdk.kassa.payments.di.module.ConfirmationFlowModule;
import ru.evtatia.sdk.kassa.payments.di.module.ConfirmationComponentModule;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.BankListComponentFactory;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.BankListPresenterModule;

public final class ConfirmationComponent {

    public final PaymentComponent2 rootComponent;
    public Provider confirmationProvider;
    public ValueProvider confirmationComponentProvider;

    public Provider bankListProvider;
    public ValueProvider bankListComponentProvider;

    public ConfirmationComponent(PaymentComponent2 rootComponent,
                                 ConfirmationModule confirmationModule,
                                 ConfirmationComponentModule confirmationComponentModule) {
        // This must come before initialize, which reads the root's settings, paymentOptionList,
        // resources, contextInstance and token fields. The PaymentComponent2 constructor sets
        // those fields, so the root must be fully constructed first.
        this.rootComponent = rootComponent;
        initialize(confirmationModule, confirmationComponentModule);
    }

    public final void initialize(
            ConfirmationModule confirmationModule,
            ConfirmationComponentModule confirmationComponentModule) {

        // Built first because both the interactor module and the view module take this provider.
        // Each later module receives the field's value at the moment it is constructed, so moving
        // this assignment below them would hand them null.
        confirmationProvider = ScopedProviders.scoped(new ConfirmationFlowModule(
                confirmationModule,
                rootComponent.settings,
                rootComponent.paymentOptionList,
                rootComponent.resources
        ));
        Provider confirmationInteractorProvider = ScopedProviders.scoped(
                new ConfirmationInteractorModule(confirmationComponentModule, confirmationProvider)
        );
        Provider confirmationMapperProvider = ScopedProviders.scoped(
                new ConfirmationMapperModule(confirmationComponentModule, confirmationInteractorProvider));
        // Only the mapper provider reaches the confirmation component factory; the interactor and
        // flow providers reach it solely through the mapper chain.
        ConfirmationModuleArgs args = new ConfirmationModuleArgs(confirmationMapperProvider);
        confirmationComponentProvider = Instances.create(new ConfirmationProviderFactory(args));
        Provider confirmationViewModule2Provider = ScopedProviders.scoped(new ConfirmationViewModule(
                confirmationModule,
                confirmationProvider
        ));
        // The bank-list branch reuses confirmationModule and the flow provider through the view
        // module, but takes its context wrapper from the root rather than from this component's
        // modules.
        ValueProvider contextInstance = rootComponent.contextInstance;
        bankListProvider = ScopedProviders.scoped(new BankListModule(
                confirmationModule,
                contextInstance,
                confirmationViewModule2Provider
        ));
        Provider token = rootComponent.token;
        // The token provider comes from the root, so the bank-list presenter shares it with
        // anything else built from the same PaymentComponent2.
        BankListPresenterModule bankListPresenterModule = new BankListPresenterModule(token, bankListProvider);
        bankListComponentProvider = Instances.create(new BankListComponentFactory(bankListPresenterModule));
    }
}
