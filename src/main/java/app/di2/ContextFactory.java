/*
 * Supplies a Context from AppModule.getAppContext and takes no providers. Each get() calls the
 * module again, and a null Context makes checkNotNullFromProvides throw.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ContextFactory implements Factory<Context> {
    private final AppModule module;

    public ContextFactory(AppModule module) {
        this.module = module;
    }

    public static ContextFactory create(AppModule module) {
        return new ContextFactory(module);
    }

    public static Context provideContext(AppModule module) {
        return Preconditions.checkNotNullFromProvides(
                module.getAppContext());
    }

    @Override
    public Context get() {
        return provideContext(module);
    }
}
