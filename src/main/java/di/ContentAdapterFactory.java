/*
 * Builds the detail screen's ContentAdapter for injection. Each get() fetches the activity from
 * its provider and passes it with the module to the static provideContentAdapter. That method
 * delegates to ArticleDetailModule, so every get() yields a new adapter.
 */
package di;

import android.app.Activity;

import article.detail.blocks.ContentAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the detail screen's ContentAdapter from ArticleDetailModule and the screen's activity.
 */
public final class ContentAdapterFactory implements Factory<ContentAdapter> {
    private final ArticleDetailModule module;

    private final Provider<Activity> activityProvider;

    public ContentAdapterFactory(ArticleDetailModule module, Provider<Activity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static ContentAdapterFactory create(ArticleDetailModule module, Provider<Activity> activityProvider) {
        return new ContentAdapterFactory(module, activityProvider);
    }

    /**
     * Generated code can call this without a factory instance; checkNotNullFromProvides throws if
     * the module returns null.
     */
    public static ContentAdapter provideContentAdapter(ArticleDetailModule module, Activity activity) {
        return Preconditions.checkNotNullFromProvides(module.provideContentAdapter(activity));
    }

    @Override
    public ContentAdapter get() {
        return provideContentAdapter(module, activityProvider.get());
    }
}
