package app.di2;

import helper.BillingHelper;
import inject.ProvideChecks;
import inject.ProvidingFactory;

/**
 * Supplies a BillingHelper by asking BillingModule to create a billing manager.
 */
public final class SessionFactory implements ProvidingFactory<BillingHelper> {
    private final BillingModule module;

    public SessionFactory(BillingModule module) {
        this.module = module;
    }

    public static SessionFactory create(BillingModule module) {
        return new SessionFactory(module);
    }

    /**
     * Each call runs createBillingManager() again, so repeated get() calls do not share one
     * instance here.
     */
    public static BillingHelper provideSession(BillingModule module) {
        return ProvideChecks.checkProvided(
                module.createBillingManager());
    }

    @Override
    public BillingHelper get() {
        return provideSession(module);
    }
}
