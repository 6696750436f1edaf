/*
 * Builds a CheckoutComponent from the caller's Args plus thirteen dependencies, each fetched from
 * a provider held by the shared PaymentFlowModule. The factory keeps no state beyond that module,
 * so every create call reads the providers afresh, and whether two calls get the same objects
 * depends on those providers.
 */
package ru.evtatia.sdk.kassa.payments.di;

import android.content.Context;

import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters;
import ru.evtatia.sdk.kassa.payments.config.ConfigRepository;
import ru.evtatia.sdk.kassa.payments.logout.LogoutInteractor;
import ru.evtatia.sdk.kassa.payments.metrics.MetricsTracker;
import ru.evtatia.sdk.kassa.payments.metrics.MetricsReporter;
import ru.evtatia.sdk.kassa.payments.metrics.MetricsEventSender;
import ru.evtatia.sdk.kassa.payments.model.CheckoutModel;
import ru.evtatia.sdk.kassa.payments.paymentOptionList.PaymentOptionsInteractor;
import ru.evtatia.sdk.kassa.payments.paymentOptionList.PaymentOptionsRepository;
import ru.evtatia.sdk.kassa.payments.paymentOptionList.PaymentOptionsRouter;
import ru.evtatia.sdk.kassa.payments.paymentOptionList.unbind.UnbindInteractor;

public final class ConfirmationComponentFactory implements CheckoutComponent.Factory {

    /**
     * Source of every dependency except Args. It must be fully populated before create runs,
     * because create dereferences each of its provider fields.
     */
    public final PaymentFlowModule module;

    public ConfirmationComponentFactory(PaymentFlowModule module) {
        this.module = module;
    }

    @Override
    public final CheckoutComponent create(CheckoutComponent.Args args) {
        // Arguments follow the CheckoutComponent constructor's parameter order, with Args first.
        // Each cast fixes the provider's value to the type expected at that position, so a
        // provider that yields another type throws ClassCastException here, when the component is
        // created.
        return new CheckoutComponent(
                args,
                (Context) module.contextProvider.get(),
                (PaymentOptionsRouter) module.paymentOptionsRouterProvider.get(),
                (PaymentParameters) module.paymentParametersProvider.get(),
                (MetricsReporter) module.metricsReporterProvider.get(),
                (MetricsTracker) module.metricsTrackerProvider.get(),
                (MetricsEventSender) module.metricsEventSenderProvider.get(),
                (LogoutInteractor) module.logoutInteractorProvider.get(),
                (CheckoutModel) module.checkoutModelProvider.get(),
                (UnbindInteractor) module.unbindInteractorProvider.get(),
                (PaymentOptionsInteractor) module.paymentOptionsInteractorProvider.get(),
                (PaymentOptionsRepository) module.paymentOptionsRepositoryProvider.get(),
                (TestParameters) module.testParametersProvider.get(),
                (ConfigRepository) module.configRepositoryProvider.get());
    }
}
