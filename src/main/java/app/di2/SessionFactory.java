/*
 * Each get() calls BillingModule.createBillingManager again and throws if it returns null. This
 * factory keeps no instance, so whether a Billing object is shared depends on the module.
 */
package app.di2;

import org.solovyev.android.checkout.Billing;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Supplies a Billing by asking BillingModule to create a billing manager.
 */
public final class SessionFactory implements Factory<Billing> {
    /**
     * The only dependency, set once at construction.
     */
    private final BillingModule module;

    public SessionFactory(BillingModule module) {
        this.module = module;
    }

    public static SessionFactory create(BillingModule module) {
        return new SessionFactory(module);
    }

    public static Billing provideSession(BillingModule module) {
        return Preconditions.checkNotNullFromProvides(
                module.createBillingManager());
    }

    @Override
    public Billing get() {
        return provideSession(module);
    }
}
