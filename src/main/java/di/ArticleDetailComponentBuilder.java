package di;

import android.app.Activity;

import article.detail.blocks.ContentAdapter;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builder of the detail screen's graph, handed out by AppGraph.articleDetailComponent(). The
 * activity and the module must both be set before build().
 */
public final class ArticleDetailComponentBuilder implements InterestComponent.Builder {
    private Activity activity;

    private ArticleDetailModule articleDetailModule;

    @Override
    public ArticleDetailComponentBuilder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public ArticleDetailComponentBuilder module(ArticleDetailModule module) {
        this.articleDetailModule = Preconditions.checkNotNull(module);
        return this;
    }

    @Override
    public InterestComponent build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        Preconditions.checkBuilderRequirement(articleDetailModule, ArticleDetailModule.class);
        return new InterestComponentImpl(articleDetailModule, activity);
    }

    /**
     * One screen's graph. The adapter is memoized, so every adapter() call of one screen returns
     * the same instance.
     */
    private static final class InterestComponentImpl implements InterestComponent {
        private final Provider<ContentAdapter> contentAdapterProvider;

        private InterestComponentImpl(ArticleDetailModule module, Activity activity) {
            Provider<Activity> activityProvider = InstanceFactory.create(activity);
            this.contentAdapterProvider = DoubleCheck.provider(ContentAdapterFactory.create(module, activityProvider));
        }

        @Override
        public ContentAdapter adapter() {
            return contentAdapterProvider.get();
        }
    }
}
