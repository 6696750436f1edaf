package app.di;

import account.AccountSubscriptionManager;
import account.AccountSubscriptionMembers;
import account.FavoriteRepository;
import account.FavoriteRepositoryMembers;
import account2.AccountComponent;
import account2.AccountManager;
import account2.AccountManagerFactory;
import account2.AccountPresenterFactory;
import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.j_2;
import app.account.AccountInteractor;
import app.account.AccountInteractorFactory;
import app.account.AccountLoader;
import app.account.AccountLoaderMembers;
import app.account.EmailRegistrar;
import app.account.EmailRegistrarMembers;
import app.account.PasswordResetManager;
import app.account.PasswordResetMembers;
import app.account.presenter.AccountPresenter;
import app.account.presenter.AccountPresenterMembers;
import app.activity.ActivityModule;
import app.activity.ActivitySubcomponent;
import app.activity.view.ActivityView;
import app.activity.view.ViewModule;
import app.activity.view.ViewPresenter;
import app.activity.view.ViewPresenterFactory;
import app.activity.view.ViewRouter;
import app.activity.view.ViewRouterFactory;
import app.activity.view.ViewSubcomponent;
import app.activity.view.ViewSubcomponentFactory;
import app.article.list.ArticleBaseFragment;
import app.article.list.ArticleBaseFragmentMembers;
import app.article.model.ArticleHistory;
import app.article.model.FavoriteSyncManager;
import app.article.model.FavoriteSyncMembers;
import app.article.presenter.ArticlePresenter;
import app.article.presenter.ArticlePresenterMembers;
import app.article.presenter.MainArticlesInjector;
import app.article.presenter.MainArticlesPresenter;
import app.article.presenter.PopularArticlesInjector;
import app.article.presenter.PopularArticlesPresenter;
import app.articles.ArticlesFragmentSubcomponent;
import app.author.AuthorCache;
import app.author.AuthorCacheFactory;
import app.author.AuthorRepository;
import app.author.AuthorRepositoryFactory;
import app.author.presenter.AuthorPresenter;
import app.author.presenter.AuthorPresenterMembers;
import app.author.source.AuthorSourceFactory;
import app.billing.BillingHelper;
import app.category.CategoryPresenter;
import app.category.CategoryPresenterMembers;
import app.category.data.CategoryDataManager;
import app.config.ConfigDataManager;
import app.core.BaseDataLoader;
import app.core.BaseDataLoaderMembers;
import app.core.CategoryGate;
import app.core.CategoryGateFactory;
import app.di2.ApiModule;
import app.di2.AppModule;
import app.di2.AppModule2;
import app.di2.ArticleHistoryFactory;
import app.di2.ArticlesApiFactory;
import app.di2.AuthorApiFactory;
import app.di2.BillingHelperFactory;
import app.di2.BillingModule;
import app.di2.CacheFactory;
import app.di2.CategoriesApiFactory;
import app.di2.CategoryDataManagerFactory;
import app.di2.CommonApiFactory;
import app.di2.ConfigDataManagerFactory;
import app.di2.ContextFactory;
import app.di2.FavoriteApiFactory;
import app.di2.FavoriteSyncManagerFactory;
import app.di2.HttpClientFactory;
import app.di2.NetworkModule;
import app.di2.PreferencesFactory;
import app.di2.RetrofitFactory;
import app.di2.ShareManagerFactory;
import app.di2.UserApiFactory;
import app.di2.YoMoneyApiFactory;
import app.favorites.ArticleFavorites;
import app.favorites.ArticleFavoritesMembers;
import app.injector.ArticleFragmentInjector;
import app.injector.ModelInjector;
import app.injector.PresenterInjector;
import app.injector.ServiceInjector;
import app.list.ListPresenter;
import app.list.ListPresenterFactory;
import app.list.ListScreen;
import app.list.ListScreenFactory;
import app.main.ViewHolderFactory;
import app.main.source.DataSource;
import app.main.source.DataSourceFactory;
import app.payment.PaymentPresenter;
import app.payment.PaymentPresenterMembers;
import app.payment2.SubscriptionManager;
import app.payment2.YoMoneyPaymentRepository;
import app.payment2.YoMoneyPaymentRepositoryFactory;
import app.payment2.YoMoneyRepository;
import app.payment2.YoMoneyRepositoryFactory;
import app.popular.PopularFiltersInteractor;
import app.popular.PopularFiltersInteractorFactory;
import app.popular.PopularFiltersModel;
import app.popular.PopularFiltersModelFactory;
import app.popular.PopularFiltersModule;
import app.popular.PopularFiltersScreen;
import app.popular.PopularFiltersScreenFactory;
import app.popular.PopularFiltersSubcomponent;
import app.settings.InterfaceSettingsMembers;
import app.settings.InterfaceSettingsPresenter;
import app.settings.SettingsInjector;
import app.settings.SettingsPresenter;
import app.settings2.PrefsStore;
import app.settings2.PrefsStoreFactory;
import app.share.ShareManager;
import payment.SubscriptionPresenter;
import app.subscription.SubscriptionPresenterMembers;
import payment.EvtaTiaPresenter;
import app.subscription.view.EvtaTiaView;
import app.system.LaunchCountManager;
import app.system.LaunchCountManagerFactory;
import app.system.SystemInfoManager;
import app.system.SystemInfoManagerFactory;
import article.detail.presenter.ArticleDetailPresenter;
import article.detail.presenter.ArticleDetailPresenterMembers;
import com.zenlero.root.zenlero_android.article.FavoriteSyncService;
import com.zenlero.root.zenlero_android.article.FavoriteUnsyncOnLogoutService;
import com.zenlero.root.zenlero_android.main.view.MainViewCallbacks;
import com.zenlero.root.zenlero_android.net.api.ArticlesApi;
import com.zenlero.root.zenlero_android.net.api.CategoriesApi;
import com.zenlero.root.zenlero_android.net.api.CommonApi;
import com.zenlero.root.zenlero_android.net.api.FavoriteApi;
import com.zenlero.root.zenlero_android.net.api.UserApi;
import com.zenlero.root.zenlero_android.net.api.YoMoneyApi;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ui.helpers.BannerDisplayPolicy;
import ui.helpers.BannerDisplayPolicyFactory;
import ui.helpers.LifecycleOwnerFactory;
import app.di.MainViewComponent;
import ui.helpers.NavigationFactory;

/**
 * Entry point of the application graph. builder() returns a Builder whose build2() creates the
 * graph behind the AppGraph interface.
 */
public abstract class AppComponent {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AppModule2 appModule2;
        private NetworkModule networkModule;
        private ApiModule apiModule;
        private BillingModule billingModule;
        private AppModule appModule;

        /**
         * Any module still null is replaced by a default instance, so build2() never fails for
         * want of a module. This class has no way to set these fields, so every graph built here
         * uses default modules.
         */
        public AppGraph build2() {
            if (appModule2 == null) {
                this.appModule2 = new AppModule2();
            }
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (apiModule == null) {
                this.apiModule = new ApiModule();
            }
            if (billingModule == null) {
                this.billingModule = new BillingModule();
            }
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            // Each build2() call yields an independent graph. Scoped objects are never shared
            // between two graphs, so building twice gives two sets of app-wide singletons.
            return new AppComponentImpl(
                        appModule2,
                        networkModule,
                        apiModule,
                        billingModule,
                        appModule);
        }

        /**
         * Private, so Builder instances come only from AppComponent.builder().
         */
        private Builder() {
        }

    }

    /**
     * Root graph. It owns every app-wide provider, and each injector and subcomponent keeps a
     * reference to it to read those providers.
     */
    private static final class AppComponentImpl implements AppGraph {
        /**
         * Only AppModule is kept after construction, because sharedPreferences() calls into it on
         * every request. The other modules are used only inside initialize().
         */
        private final AppModule appModule;

        /**
         * Self-reference passed to the nested static classes, which cannot reach the outer
         * instance implicitly.
         */
        private final AppComponentImpl appComponentImpl = this;

        private AppComponentImpl(AppModule2 appModule2, NetworkModule networkModuleParam, ApiModule apiModuleParam, BillingModule billingModuleParam, AppModule appModuleParam) {
            this.appModule = appModuleParam;
            initialize(appModule2, networkModuleParam, apiModuleParam, billingModuleParam, appModuleParam);
        }

        private Provider preferencesProvider;

        private Provider contextProvider;

        private Provider prefsProvider;

        private Provider cacheProvider;

        private Provider configDataManagerProvider;

        private Provider accountManagerProvider;

        private Provider systemInfoManagerProvider;

        private Provider launchCountManagerProvider;

        private Provider bannerDisplayPolicyProvider;

        private Provider shareManagerProvider;

        private Provider popularFiltersInteractorProvider;

        private Provider categoryDataManagerProvider;

        private Provider httpClientProvider;

        private Provider retrofitProvider;

        private Provider yoMoneyApiProvider;

        private Provider favoriteSyncManagerProvider;

        private Provider userApiProvider;

        private Provider yoMoneyPaymentRepositoryProvider;

        private Provider accountInteractorProvider;

        private Provider yoMoneyRepositoryProvider;

        private Provider articlesApiProvider;

        private Provider articleHistoryProvider;

        private Provider authorApiProvider;

        private Provider authorCacheProvider;

        private Provider authorSourceProvider;

        private Provider authorRepositoryProvider;

        private Provider commonApiProvider;

        private Provider billingHelperProvider;

        private Provider categoriesApiProvider;

        private Provider favoriteApiProvider;

        /**
         * Each provider field must be assigned before any later line passes it to a factory,
         * because the factory keeps the field's value as it is at that moment. Moving a line above
         * the line that assigns one of its inputs hands the factory null, and the failure only
         * shows on the first get(). For example, retrofitProvider needs httpClientProvider set
         * first, and systemInfoManagerProvider needs the preferences, cache, config data and
         * account manager providers set first. The unchecked warning is suppressed because raw
         * Provider fields are passed to factories with generic parameters.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final AppModule2 appModule2, final NetworkModule networkModuleParam, final ApiModule apiModuleParam, final BillingModule billingModuleParam, final AppModule appModuleParam) {
            // preferencesProvider and contextProvider are not wrapped in DoubleCheck, so this
            // graph does not memoize them. Everything that needs preferences or a context takes
            // these providers, not fixed instances.
            this.preferencesProvider = PreferencesFactory.create(appModuleParam);
            this.contextProvider = ContextFactory.create(appModuleParam);
            // DoubleCheck.provider memoizes the factory it wraps. The factory runs at most once
            // per AppComponentImpl, on the first get(), and locking makes concurrent callers
            // receive the same instance. Every DoubleCheck field below follows this rule, so these
            // singletons are shared within one built graph only.
            this.prefsProvider = DoubleCheck.provider(PrefsStoreFactory.create(preferencesProvider, contextProvider));
            this.cacheProvider = DoubleCheck.provider(CacheFactory.create(appModuleParam, contextProvider));
            this.configDataManagerProvider = DoubleCheck.provider(ConfigDataManagerFactory.create(appModule2));
            this.accountManagerProvider = DoubleCheck.provider(AccountManagerFactory.create(contextProvider));
            // System info is shared with MainArticlesPresenter and with the list presenters of the
            // subcomponents. Keeping it scoped means they all see the same instance.
            this.systemInfoManagerProvider = DoubleCheck.provider(SystemInfoManagerFactory.create(preferencesProvider, cacheProvider, configDataManagerProvider, accountManagerProvider));
            this.launchCountManagerProvider = DoubleCheck.provider(LaunchCountManagerFactory.create(preferencesProvider, contextProvider));
            // The banner policy is built from launch count, system info and preferences, so those
            // providers must already be assigned above.
            this.bannerDisplayPolicyProvider = DoubleCheck.provider(BannerDisplayPolicyFactory.create(launchCountManagerProvider, systemInfoManagerProvider, preferencesProvider));
            this.shareManagerProvider = DoubleCheck.provider(ShareManagerFactory.create(appModule2));
            this.popularFiltersInteractorProvider = DoubleCheck.provider(PopularFiltersInteractorFactory.create(preferencesProvider));
            this.categoryDataManagerProvider = DoubleCheck.provider(CategoryDataManagerFactory.create(appModule2));
            this.httpClientProvider = DoubleCheck.provider(HttpClientFactory.create(networkModuleParam));
            // Every API client below takes retrofitProvider, so one HTTP client and one Retrofit
            // instance serve them all within the graph.
            this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(networkModuleParam, httpClientProvider));
            this.yoMoneyApiProvider = DoubleCheck.provider(YoMoneyApiFactory.create(apiModuleParam, retrofitProvider));
            this.favoriteSyncManagerProvider = DoubleCheck.provider(FavoriteSyncManagerFactory.create(appModule2));
            this.userApiProvider = DoubleCheck.provider(UserApiFactory.create(apiModuleParam, retrofitProvider));
            // unscoped: a new instance on every get()
            this.yoMoneyPaymentRepositoryProvider = YoMoneyPaymentRepositoryFactory.create(yoMoneyApiProvider, accountManagerProvider);
            // accountInteractorProvider is not wrapped in DoubleCheck either. It receives the
            // unscoped payment repository provider rather than a single repository.
            this.accountInteractorProvider = AccountInteractorFactory.create(accountManagerProvider, favoriteSyncManagerProvider, userApiProvider, yoMoneyPaymentRepositoryProvider);
            // This singleton depends on the unscoped accountInteractorProvider. Scoping the
            // repository does not make the interactor a singleton for anyone else who asks
            // accountInteractorProvider.
            this.yoMoneyRepositoryProvider = DoubleCheck.provider(YoMoneyRepositoryFactory.create(yoMoneyApiProvider, accountManagerProvider, accountInteractorProvider));
            this.articlesApiProvider = DoubleCheck.provider(ArticlesApiFactory.create(apiModuleParam, retrofitProvider));
            this.articleHistoryProvider = DoubleCheck.provider(ArticleHistoryFactory.create(appModule2));
            this.authorApiProvider = DoubleCheck.provider(AuthorApiFactory.create(apiModuleParam, retrofitProvider));
            this.authorCacheProvider = DoubleCheck.provider(AuthorCacheFactory.create());
            this.authorSourceProvider = DoubleCheck.provider(AuthorSourceFactory.create());
            this.authorRepositoryProvider = DoubleCheck.provider(AuthorRepositoryFactory.create(authorApiProvider, authorCacheProvider, authorSourceProvider));
            this.commonApiProvider = DoubleCheck.provider(CommonApiFactory.create(apiModuleParam, retrofitProvider));
            // The billing helper is shared by the data loaders, CategoryGate and
            // SubscriptionManager.
            this.billingHelperProvider = DoubleCheck.provider(BillingHelperFactory.create(billingModuleParam));
            this.categoriesApiProvider = DoubleCheck.provider(CategoriesApiFactory.create(apiModuleParam, retrofitProvider));
            this.favoriteApiProvider = DoubleCheck.provider(FavoriteApiFactory.create(apiModuleParam, retrofitProvider));
        }

        @Override
        public SharedPreferences sharedPreferences() {
            // This asks the module directly on each call and does not go through
            // preferencesProvider. Nothing in this class caches the result.
            return PreferencesFactory.providePreferences(appModule);
        }

        @Override
        public ServiceInjector serviceInjector() {
            // Each call returns a new injector. All injectors read the same provider fields, so
            // the objects they inject are the same singletons whichever injector is used.
            return new FavoriteSyncInjector(appComponentImpl);
        }

        @Override
        public AccountComponent.Builder accountComponentBuilder() {
            return new HomeComponentBuilder(appComponentImpl);
        }

        @Override
        public MainViewComponent.Builder mainViewComponentBuilder() {
            return new MainViewComponentBuilder(appComponentImpl);
        }

        @Override
        public PrefsStore prefsStore() {
            // Provider fields are raw, so every get() needs a cast. A wrong factory in
            // initialize() surfaces here as a ClassCastException at runtime, not at compile time.
            return (PrefsStore) prefsProvider.get();
        }

        @Override
        public ArticleFragmentInjector articleFragmentInjector() {
            return new ProcessorInjector(appComponentImpl);
        }

        @Override
        public ArticlesFragmentSubcomponent.Builder articlesFragmentComponentBuilder() {
            return new ArticlesFragmentComponentBuilder(appComponentImpl);
        }

        @Override
        public PresenterInjector presenterInjector() {
            return new ScreenInjector(appComponentImpl);
        }

        @Override
        public ModelInjector modelInjector() {
            return new FragmentInjector(appComponentImpl);
        }

        @Override
        public ActivitySubcomponent.Builder activityComponentBuilder() {
            return new ActivityComponentBuilder(appComponentImpl);
        }

        /**
         * Fills a FavoriteSyncService with the favorite and articles API clients, the account
         * manager and the favorite sync manager, all app-wide singletons.
         */
        private static final class FavoriteSyncInjector implements ServiceInjector {
            private final FavoriteSyncInjector favoriteSyncInjector = this;

            private final AppComponentImpl appComponentImpl;

            private FavoriteSyncInjector(AppComponentImpl appComponentImplParam) {
                this.appComponentImpl = appComponentImplParam;
            }

            /**
             * The instance is returned as given after its members are set.
             */
            private FavoriteSyncService injectFavoriteSync(FavoriteSyncService instance) {
                FavoriteSyncMembers.injectFavoriteApi(instance, (FavoriteApi) appComponentImpl.favoriteApiProvider.get());
                FavoriteSyncMembers.injectArticlesApi(instance, (ArticlesApi) appComponentImpl.articlesApiProvider.get());
                FavoriteSyncMembers.injectAccountManager(instance, (AccountManager) appComponentImpl.accountManagerProvider.get());
                FavoriteSyncMembers.injectSyncManager(instance, (FavoriteSyncManager) appComponentImpl.favoriteSyncManagerProvider.get());
                return instance;
            }

            @Override
            public void injectUnsyncService(FavoriteUnsyncOnLogoutService instance) {
            }

            @Override
            public void injectSyncService(FavoriteSyncService instance) {
                injectFavoriteSync(instance);
            }
        }

        /**
         * Injects article fragments. The category data manager is the only dependency they receive
         * here.
         */
        private static final class ProcessorInjector implements ArticleFragmentInjector {
            private final ProcessorInjector processorInjector = this;

            private final AppComponentImpl appComponentImpl;

            private ProcessorInjector(AppComponentImpl appComponentImplParam) {
                this.appComponentImpl = appComponentImplParam;
            }

            private ArticleBaseFragment doInjectArticleFragment(ArticleBaseFragment instance) {
                ArticleBaseFragmentMembers.injectCategoryDataManager(instance, (CategoryDataManager) appComponentImpl.categoryDataManagerProvider.get());
                return instance;
            }

            @Override
            public void injectArticleFragment(ArticleBaseFragment instance) {
                doInjectArticleFragment(instance);
            }
        }

        /**
         * Injects loaders, repositories and account helpers. Every dependency it sets is an
         * app-wide singleton.
         */
        private static final class FragmentInjector implements ModelInjector {
            private final FragmentInjector fragmentInjector = this;

            private final AppComponentImpl appComponentImpl;

            private FragmentInjector(AppComponentImpl appComponentImplParam) {
                this.appComponentImpl = appComponentImplParam;
            }

            /**
             * BaseDataLoader receives nine dependencies. The APIs all share one Retrofit instance.
             */
            private BaseDataLoader doInjectBaseDataLoader(BaseDataLoader instance) {
                BaseDataLoaderMembers.injectBillingHelper(instance, (BillingHelper) appComponentImpl.billingHelperProvider.get());
                BaseDataLoaderMembers.injectCategoriesApi(instance, (CategoriesApi) appComponentImpl.categoriesApiProvider.get());
                BaseDataLoaderMembers.injectArticlesApi(instance, (ArticlesApi) appComponentImpl.articlesApiProvider.get());
                BaseDataLoaderMembers.injectUserApi(instance, (UserApi) appComponentImpl.userApiProvider.get());
                BaseDataLoaderMembers.injectCommonApi(instance, (CommonApi) appComponentImpl.commonApiProvider.get());
                BaseDataLoaderMembers.injectAccountManager(instance, (AccountManager) appComponentImpl.accountManagerProvider.get());
                BaseDataLoaderMembers.injectCategoryDataManager(instance, (CategoryDataManager) appComponentImpl.categoryDataManagerProvider.get());
                BaseDataLoaderMembers.injectArticleHistory(instance, (ArticleHistory) appComponentImpl.articleHistoryProvider.get());
                BaseDataLoaderMembers.injectConfigDataManager(instance, (ConfigDataManager) appComponentImpl.configDataManagerProvider.get());
                return instance;
            }

            private ArticleFavorites doInjectArticleFavorites(ArticleFavorites instance) {
                ArticleFavoritesMembers.injectSyncManager(instance, (FavoriteSyncManager) appComponentImpl.favoriteSyncManagerProvider.get());
                ArticleFavoritesMembers.injectAccountManager(instance, (AccountManager) appComponentImpl.accountManagerProvider.get());
                ArticleFavoritesMembers.injectConfigDataManager(instance, (ConfigDataManager) appComponentImpl.configDataManagerProvider.get());
                ArticleFavoritesMembers.injectAuthorCache(instance, (AuthorCache) appComponentImpl.authorCacheProvider.get());
                return instance;
            }

            private AccountSubscriptionManager doInjectAccountSubscription(AccountSubscriptionManager instance) {
                AccountSubscriptionMembers.injectAccountManager(instance, (AccountManager) appComponentImpl.accountManagerProvider.get());
                AccountSubscriptionMembers.injectConfigDataManager(instance, (ConfigDataManager) appComponentImpl.configDataManagerProvider.get());
                AccountSubscriptionMembers.injectUserApi(instance, (UserApi) appComponentImpl.userApiProvider.get());
                return instance;
            }

            private EmailRegistrar doInjectEmailRegistrar(EmailRegistrar instance) {
                EmailRegistrarMembers.injectAccountManager(instance, (AccountManager) appComponentImpl.accountManagerProvider.get());
                EmailRegistrarMembers.injectUserApi(instance, (UserApi) appComponentImpl.userApiProvider.get());
                return instance;
            }

            private FavoriteRepository doInjectFavoriteRepository(FavoriteRepository instance) {
                FavoriteRepositoryMembers.injectAccountManager(instance, (AccountManager) appComponentImpl.accountManagerProvider.get());
                FavoriteRepositoryMembers.injectSyncManager(instance, (FavoriteSyncManager) appComponentImpl.favoriteSyncManagerProvider.get());
                return instance;
            }

            private AccountLoader doInjectAccountLoader(AccountLoader instance) {
                AccountLoaderMembers.injectUserApi(instance, (UserApi) appComponentImpl.userApiProvider.get());
                return instance;
            }

            private PasswordResetManager doInjectPasswordReset(PasswordResetManager instance) {
                PasswordResetMembers.injectUserApi(instance, (UserApi) appComponentImpl.userApiProvider.get());
                PasswordResetMembers.injectAccountManager(instance, (AccountManager) appComponentImpl.accountManagerProvider.get());
                return instance;
            }

            @Override
            public void injectBaseDataLoader(BaseDataLoader instance) {
                doInjectBaseDataLoader(instance);
            }

            @Override
            public void injectArticleFavorites(ArticleFavorites instance) {
                doInjectArticleFavorites(instance);
            }

            @Override
            public void injectAccountSubscription(AccountSubscriptionManager instance) {
                doInjectAccountSubscription(instance);
            }

            @Override
            public void injectEmailRegistrar(EmailRegistrar instance) {
                doInjectEmailRegistrar(instance);
            }

            @Override
            public void injectFavoriteRepository(FavoriteRepository instance) {
                doInjectFavoriteRepository(instance);
            }

            @Override
            public void injectSubscriptionManager(SubscriptionManager instance) {
            }

            @Override
            public void injectAccountLoader(AccountLoader instance) {
                doInjectAccountLoader(instance);
            }

            @Override
            public void injectPasswordReset(PasswordResetManager instance) {
                doInjectPasswordReset(instance);
            }
        }

        /**
         * Injects presenters. Most fields are app-wide singletons, but payment repositories,
         * account interactors, subscription managers and category gates are built anew for each
         * injection.
         */
        private static final class ScreenInjector implements PresenterInjector {
            private final ScreenInjector screenInjector = this;

            private final AppComponentImpl appComponentImpl;

            private ScreenInjector(AppComponentImpl appComponentImplParam) {
                this.appComponentImpl = appComponentImplParam;
            }

            /**
             * CategoryGate is filled through BaseDataLoaderMembers with the same nine
             * dependencies, in the same order, as doInjectBaseDataLoader in FragmentInjector. A
             * change to one list leaves the other as it was.
             */
            private CategoryGate injectCategoryGate(CategoryGate instance) {
                BaseDataLoaderMembers.injectBillingHelper(instance, (BillingHelper) appComponentImpl.billingHelperProvider.get());
                BaseDataLoaderMembers.injectCategoriesApi(instance, (CategoriesApi) appComponentImpl.categoriesApiProvider.get());
                BaseDataLoaderMembers.injectArticlesApi(instance, (ArticlesApi) appComponentImpl.articlesApiProvider.get());
                BaseDataLoaderMembers.injectUserApi(instance, (UserApi) appComponentImpl.userApiProvider.get());
                BaseDataLoaderMembers.injectCommonApi(instance, (CommonApi) appComponentImpl.commonApiProvider.get());
                BaseDataLoaderMembers.injectAccountManager(instance, (AccountManager) appComponentImpl.accountManagerProvider.get());
                BaseDataLoaderMembers.injectCategoryDataManager(instance, (CategoryDataManager) appComponentImpl.categoryDataManagerProvider.get());
                BaseDataLoaderMembers.injectArticleHistory(instance, (ArticleHistory) appComponentImpl.articleHistoryProvider.get());
                BaseDataLoaderMembers.injectConfigDataManager(instance, (ConfigDataManager) appComponentImpl.configDataManagerProvider.get());
                return instance;
            }

            /**
             * The fields every article presenter shares come first, then the popular filters
             * interactor. That interactor is the same app-wide instance the page subcomponents
             * use.
             */
            private PopularArticlesPresenter injectPopularArticlesPresenter(PopularArticlesPresenter instance) {
                ArticlePresenterMembers.injectArticlesApi(instance, (ArticlesApi) appComponentImpl.articlesApiProvider.get());
                ArticlePresenterMembers.injectArticleHistory(instance, (ArticleHistory) appComponentImpl.articleHistoryProvider.get());
                ArticlePresenterMembers.injectAuthorRepository(instance, (AuthorRepository) appComponentImpl.authorRepositoryProvider.get());
                ArticlePresenterMembers.injectAccountManager(instance, (AccountManager) appComponentImpl.accountManagerProvider.get());
                ArticlePresenterMembers.injectShareManager(instance, (ShareManager) appComponentImpl.shareManagerProvider.get());
                PopularArticlesInjector.injectPopularFilters(instance, (PopularFiltersInteractor) appComponentImpl.popularFiltersInteractorProvider.get());
                return instance;
            }

            private AuthorPresenter injectAuthorPresenter(AuthorPresenter instance) {
                AuthorPresenterMembers.injectAuthorRepository(instance, (AuthorRepository) appComponentImpl.authorRepositoryProvider.get());
                AuthorPresenterMembers.injectSyncManager(instance, (FavoriteSyncManager) appComponentImpl.favoriteSyncManagerProvider.get());
                // Each injection gives this presenter a new payment repository.
                AuthorPresenterMembers.injectYoMoneyRepository(instance, createYoMoneyRepo());
                return instance;
            }

            private SettingsPresenter injectSettingsPresenter(SettingsPresenter instance) {
                SettingsInjector.injectShareManager(instance, (ShareManager) appComponentImpl.shareManagerProvider.get());
                SettingsInjector.injectAccountManager(instance, (AccountManager) appComponentImpl.accountManagerProvider.get());
                SettingsInjector.injectAccountInteractor(instance, createUserRepo());
                return instance;
            }

            /**
             * Builds a new YoMoneyPaymentRepository on every call, as the unscoped
             * yoMoneyPaymentRepositoryProvider would. AuthorPresenter and PaymentPresenter each
             * receive their own instance per injection.
             */
            private YoMoneyPaymentRepository createYoMoneyRepo() {
                return new YoMoneyPaymentRepository(
                        (YoMoneyApi) appComponentImpl.yoMoneyApiProvider.get(),
                        (AccountManager) appComponentImpl.accountManagerProvider.get());
            }

            /**
             * Each call also builds its own payment repository through createYoMoneyRepo(). A
             * SettingsPresenter and an AccountPresenter therefore never share an AccountInteractor
             * or the repository inside it. The other three inputs are app-wide singletons.
             */
            private AccountInteractor createUserRepo() {
                return new AccountInteractor(
                        (AccountManager) appComponentImpl.accountManagerProvider.get(),
                        (FavoriteSyncManager) appComponentImpl.favoriteSyncManagerProvider.get(),
                        (UserApi) appComponentImpl.userApiProvider.get(),
                        createYoMoneyRepo());
            }

            private AccountPresenter injectAccountPresenter(AccountPresenter instance) {
                // Each injection builds a separate AccountInteractor.
                AccountPresenterMembers.injectAccountInteractor(instance, createUserRepo());
                return instance;
            }

            private ArticlePresenter injectArticlePresenter(ArticlePresenter instance) {
                ArticlePresenterMembers.injectArticlesApi(instance, (ArticlesApi) appComponentImpl.articlesApiProvider.get());
                ArticlePresenterMembers.injectArticleHistory(instance, (ArticleHistory) appComponentImpl.articleHistoryProvider.get());
                ArticlePresenterMembers.injectAuthorRepository(instance, (AuthorRepository) appComponentImpl.authorRepositoryProvider.get());
                ArticlePresenterMembers.injectAccountManager(instance, (AccountManager) appComponentImpl.accountManagerProvider.get());
                ArticlePresenterMembers.injectShareManager(instance, (ShareManager) appComponentImpl.shareManagerProvider.get());
                return instance;
            }

            private InterfaceSettingsPresenter injectInterfaceSettingsPresenter(InterfaceSettingsPresenter instance) {
                InterfaceSettingsMembers.injectArticleHistory(instance, (ArticleHistory) appComponentImpl.articleHistoryProvider.get());
                return instance;
            }

            private SubscriptionPresenter injectSubscriptionPresenter(SubscriptionPresenter instance) {
                SubscriptionPresenterMembers.injectShareManager(instance, (ShareManager) appComponentImpl.shareManagerProvider.get());
                SubscriptionPresenterMembers.injectConfigDataManager(instance, (ConfigDataManager) appComponentImpl.configDataManagerProvider.get());
                SubscriptionPresenterMembers.injectSubscriptionManager(instance, createRemoteSource());
                return instance;
            }

            /**
             * Beyond the shared article presenter fields, the main articles presenter gets
             * category data, system info, banner policy and launch count. The system info and
             * banner policy are the same singletons the list presenters in the subcomponents
             * receive.
             */
            private MainArticlesPresenter injectMainArticlesPresenter(MainArticlesPresenter instance) {
                ArticlePresenterMembers.injectArticlesApi(instance, (ArticlesApi) appComponentImpl.articlesApiProvider.get());
                ArticlePresenterMembers.injectArticleHistory(instance, (ArticleHistory) appComponentImpl.articleHistoryProvider.get());
                ArticlePresenterMembers.injectAuthorRepository(instance, (AuthorRepository) appComponentImpl.authorRepositoryProvider.get());
                ArticlePresenterMembers.injectAccountManager(instance, (AccountManager) appComponentImpl.accountManagerProvider.get());
                ArticlePresenterMembers.injectShareManager(instance, (ShareManager) appComponentImpl.shareManagerProvider.get());
                MainArticlesInjector.injectCategoryDataManager(instance, (CategoryDataManager) appComponentImpl.categoryDataManagerProvider.get());
                MainArticlesInjector.injectSystemInfoManager(instance, (SystemInfoManager) appComponentImpl.systemInfoManagerProvider.get());
                MainArticlesInjector.injectBannerDisplayPolicy(instance, (BannerDisplayPolicy) appComponentImpl.bannerDisplayPolicyProvider.get());
                MainArticlesInjector.injectLaunchCountManager(instance, (LaunchCountManager) appComponentImpl.launchCountManagerProvider.get());
                return instance;
            }

            private ArticleDetailPresenter injectArticleDetailPresenter(ArticleDetailPresenter instance) {
                ArticleDetailPresenterMembers.injectArticleHistory(instance, (ArticleHistory) appComponentImpl.articleHistoryProvider.get());
                ArticleDetailPresenterMembers.injectConfigDataManager(instance, (ConfigDataManager) appComponentImpl.configDataManagerProvider.get());
                ArticleDetailPresenterMembers.injectCommonApi(instance, (CommonApi) appComponentImpl.commonApiProvider.get());
                ArticleDetailPresenterMembers.injectShareManager(instance, (ShareManager) appComponentImpl.shareManagerProvider.get());
                return instance;
            }

            private CategoryPresenter injectCategoryPresenter(CategoryPresenter instance) {
                CategoryPresenterMembers.injectCategoryDataManager(instance, (CategoryDataManager) appComponentImpl.categoryDataManagerProvider.get());
                CategoryPresenterMembers.injectAccountManager(instance, (AccountManager) appComponentImpl.accountManagerProvider.get());
                return instance;
            }

            /**
             * A new SubscriptionManager is built for each injected SubscriptionPresenter. All five
             * of its inputs are app-wide singletons.
             */
            private SubscriptionManager createRemoteSource() {
                return new SubscriptionManager(
                        (AccountManager) appComponentImpl.accountManagerProvider.get(),
                        (ConfigDataManager) appComponentImpl.configDataManagerProvider.get(),
                        (CategoryDataManager) appComponentImpl.categoryDataManagerProvider.get(),
                        (UserApi) appComponentImpl.userApiProvider.get(),
                        (BillingHelper) appComponentImpl.billingHelperProvider.get());
            }

            /**
             * A fresh CategoryGate is created and fully injected before it is returned, so
             * PaymentPresenter never receives an empty gate. Each payment injection gets its own
             * gate.
             */
            private CategoryGate createArticleRepo() {
                return injectCategoryGate(CategoryGateFactory.create());
            }

            private PaymentPresenter injectPaymentPresenter(PaymentPresenter instance) {
                PaymentPresenterMembers.injectCategoryGate(instance, createArticleRepo());
                PaymentPresenterMembers.injectYoMoneyRepository(instance, createYoMoneyRepo());
                return instance;
            }

            @Override
            public void injectAccount(AccountPresenter instance) {
                injectAccountPresenter(instance);
            }

            @Override
            public void injectSubscription(SubscriptionPresenter instance) {
                injectSubscriptionPresenter(instance);
            }

            @Override
            public void injectArticle(ArticlePresenter instance) {
                injectArticlePresenter(instance);
            }

            @Override
            public void injectPopularArticles(PopularArticlesPresenter instance) {
                injectPopularArticlesPresenter(instance);
            }

            @Override
            public void injectPayment(PaymentPresenter instance) {
                injectPaymentPresenter(instance);
            }

            @Override
            public void injectCategory(CategoryPresenter instance) {
                injectCategoryPresenter(instance);
            }

            @Override
            public void injectMainArticles(MainArticlesPresenter instance) {
                injectMainArticlesPresenter(instance);
            }

            @Override
            public void injectInterfaceSettings(InterfaceSettingsPresenter instance) {
                injectInterfaceSettingsPresenter(instance);
            }

            @Override
            public void injectAuthor(AuthorPresenter instance) {
                injectAuthorPresenter(instance);
            }

            @Override
            public void injectSettings(SettingsPresenter instance) {
                injectSettingsPresenter(instance);
            }

            @Override
            public void injectArticleDetail(ArticleDetailPresenter instance) {
                injectArticleDetailPresenter(instance);
            }
        }

        private static final class ArticlesFragmentComponentBuilder implements ArticlesFragmentSubcomponent.Builder {
            private j_2 fragmentActivity;

            private EvtaTiaView evtaTiaView;

            private final AppComponentImpl appComponentImpl;

            private ArticlesFragmentComponentBuilder(AppComponentImpl appComponentImplParam) {
                this.appComponentImpl = appComponentImplParam;
            }

            @Override
            public ArticlesFragmentComponentBuilder activity(j_2 activity) {
                // checkNotNull throws NullPointerException immediately on null, so a null argument
                // never reaches build().
                this.fragmentActivity = Preconditions.checkNotNull(activity);
                return this;
            }

            @Override
            public ArticlesFragmentComponentBuilder view(EvtaTiaView view) {
                this.evtaTiaView = Preconditions.checkNotNull(view);
                return this;
            }

            @Override
            public ArticlesFragmentSubcomponent build() {
                // checkBuilderRequirement throws IllegalStateException naming the type when its
                // setter was never called. Both inputs are required.
                Preconditions.checkBuilderRequirement(fragmentActivity, j_2.class);
                Preconditions.checkBuilderRequirement(evtaTiaView, EvtaTiaView.class);
                return new ArticlesFragmentComponentImpl(appComponentImpl, fragmentActivity, evtaTiaView);
            }

        }

        private static final class HomeComponentBuilder implements AccountComponent.Builder {
            private j_2 fragmentActivity;

            private final AppComponentImpl appComponentImpl;

            private HomeComponentBuilder(AppComponentImpl appComponentImplParam) {
                this.appComponentImpl = appComponentImplParam;
            }

            @Override
            public HomeComponentBuilder activity(j_2 activity) {
                this.fragmentActivity = Preconditions.checkNotNull(activity);
                return this;
            }

            @Override
            public AccountComponent build() {
                // The activity is the only input and it is required.
                Preconditions.checkBuilderRequirement(fragmentActivity, j_2.class);
                return new HomeComponentImpl(appComponentImpl, fragmentActivity);
            }

        }

        private static final class MainViewComponentBuilder implements MainViewComponent.Builder {
            private j_2 fragmentActivity;

            private MainViewCallbacks callbacks;

            private FrameLayout contentR;

            private FrameLayout bannerR;

            private View rootView;

            private final AppComponentImpl appComponentImpl;

            private MainViewComponentBuilder(AppComponentImpl appComponentImplParam) {
                this.appComponentImpl = appComponentImplParam;
            }

            @Override
            public MainViewComponentBuilder activity(j_2 activity) {
                this.fragmentActivity = Preconditions.checkNotNull(activity);
                return this;
            }

            @Override
            public MainViewComponentBuilder callbacks(MainViewCallbacks callbacks) {
                this.callbacks = Preconditions.checkNotNull(callbacks);
                return this;
            }

            @Override
            public MainViewComponentBuilder contentLayout(FrameLayout contentR) {
                this.contentR = Preconditions.checkNotNull(contentR);
                return this;
            }

            @Override
            public MainViewComponentBuilder bannerLayout(FrameLayout bannerR) {
                this.bannerR = Preconditions.checkNotNull(bannerR);
                return this;
            }

            @Override
            public MainViewComponentBuilder view(View rootView) {
                this.rootView = Preconditions.checkNotNull(rootView);
                return this;
            }

            /**
             * Requirements are checked in this order. When several are missing, the
             * IllegalStateException names the activity first, then the banner layout, content
             * layout, root view and callbacks.
             */
            @Override
            public MainViewComponent build() {
                Preconditions.checkBuilderRequirement(fragmentActivity, j_2.class);
                Preconditions.checkBuilderRequirement(bannerR, FrameLayout.class);
                Preconditions.checkBuilderRequirement(contentR, FrameLayout.class);
                Preconditions.checkBuilderRequirement(rootView, View.class);
                Preconditions.checkBuilderRequirement(callbacks, MainViewCallbacks.class);
                return new MainViewComponentImpl(appComponentImpl, fragmentActivity, bannerR, contentR, rootView, callbacks);
            }

        }

        /**
         * Holds one main view's objects. DoubleCheck fields here are memoized per
         * MainViewComponentImpl, so each new main view gets its own list screen, list presenter,
         * view holder and data source. App-level providers stay shared.
         */
        private static final class MainViewComponentImpl implements MainViewComponent {
            private final AppComponentImpl appComponentImpl;

            private final MainViewComponentImpl mainViewComponentImpl = this;

            private Provider rootViewProvider;

            private Provider viewHolderProvider;

            private Provider fragmentActivityProvider;

            private Provider navigationProvider;

            private Provider lifecycleOwnerProvider;

            private Provider bannerLayoutProvider;

            private Provider listScreenProvider;

            private Provider callbacksProvider;

            private Provider listPresenterProvider;

            private Provider contentLayoutProvider;

            private Provider dataSourceProvider;

            private final MainViewCallbacks callbacks;

            @SuppressWarnings("unchecked")
            private MainViewComponentImpl(AppComponentImpl appComponentImplParam, j_2 fragmentActivityParam, FrameLayout bannerRParam, FrameLayout contentRParam, View rootViewParam, MainViewCallbacks callbacksParam) {
                this.appComponentImpl = appComponentImplParam;
                this.callbacks = callbacksParam;
                // InstanceFactory returns the exact object passed to build() on every get(). The
                // same holds for the activity, banner layout, callbacks and content layout below.
                this.rootViewProvider = InstanceFactory.create(rootViewParam);
                this.viewHolderProvider = DoubleCheck.provider(ViewHolderFactory.create(rootViewProvider));
                this.fragmentActivityProvider = InstanceFactory.create(fragmentActivityParam);
                // Navigation and lifecycle owner providers are not wrapped in DoubleCheck. The
                // list screen and the data source each receive them as providers.
                this.navigationProvider = NavigationFactory.create(fragmentActivityProvider);
                this.lifecycleOwnerProvider = LifecycleOwnerFactory.create(fragmentActivityProvider);
                this.bannerLayoutProvider = InstanceFactory.create(bannerRParam);
                this.listScreenProvider = DoubleCheck.provider(ListScreenFactory.create(navigationProvider, lifecycleOwnerProvider, bannerLayoutProvider));
                this.callbacksProvider = InstanceFactory.create(callbacksParam);
                // The list presenter is scoped to this component but built from the app-wide
                // system info and banner policy providers.
                this.listPresenterProvider = DoubleCheck.provider(ListPresenterFactory.create(fragmentActivityProvider, appComponentImpl.systemInfoManagerProvider, appComponentImpl.bannerDisplayPolicyProvider));
                this.contentLayoutProvider = InstanceFactory.create(contentRParam);
                // dataSourceProvider is assigned last because it takes eight providers set earlier
                // in this constructor. Any of them still null here would be kept as null.
                this.dataSourceProvider = DoubleCheck.provider(DataSourceFactory.create(viewHolderProvider, listScreenProvider, callbacksProvider, fragmentActivityProvider, navigationProvider, lifecycleOwnerProvider, listPresenterProvider, contentLayoutProvider));
            }

            @Override
            public SharedPreferences sharedPreferences() {
                return PreferencesFactory.providePreferences(appComponentImpl.appModule);
            }

            @Override
            public DataSource dataSource() {
                return (DataSource) dataSourceProvider.get();
            }

            @Override
            public ListScreen listScreen() {
                return (ListScreen) listScreenProvider.get();
            }

            @Override
            public MainViewCallbacks callbacks() {
                // Returns the stored field, which is the same object callbacksProvider hands to
                // the data source.
                return this.callbacks;
            }

            @Override
            public PopularFiltersSubcomponent.Builder popularFiltersBuilder() {
                // This component is passed along so each page subcomponent can reach its
                // DataSource provider.
                return new PageComponentBuilder(appComponentImpl, mainViewComponentImpl);
            }

            @Override
            public ShareManager shareManager() {
                return (ShareManager) appComponentImpl.shareManagerProvider.get();
            }

            private static final class PageComponentBuilder implements PopularFiltersSubcomponent.Builder {
                private PopularFiltersModule popularFiltersModule;

                private final AppComponentImpl appComponentImpl;

                private final MainViewComponentImpl mainViewComponentImpl;

                private PageComponentBuilder(AppComponentImpl appComponentImplParam, MainViewComponentImpl mainViewComponentImplParam) {
                    this.appComponentImpl = appComponentImplParam;
                    this.mainViewComponentImpl = mainViewComponentImplParam;
                }

                @Override
                public PageComponentBuilder module(PopularFiltersModule popularFiltersModuleParam) {
                    this.popularFiltersModule = Preconditions.checkNotNull(popularFiltersModuleParam);
                    return this;
                }

                @Override
                public PopularFiltersSubcomponent build() {
                    Preconditions.checkBuilderRequirement(popularFiltersModule, PopularFiltersModule.class);
                    return new PageComponentImpl(appComponentImpl, mainViewComponentImpl, popularFiltersModule);
                }

            }

            /**
             * One popular filters page. Its model and screen are each memoized for the life of the
             * page.
             */
            private static final class PageComponentImpl implements PopularFiltersSubcomponent {
                private final MainViewComponentImpl mainViewComponentImpl;

                private final AppComponentImpl appComponentImpl;

                private final PageComponentImpl pageComponentImpl = this;

                private Provider popularFiltersModuleProvider;

                private Provider popularFiltersModelProvider;

                private Provider popularFiltersScreenProvider;

                @SuppressWarnings("unchecked")
                private PageComponentImpl(AppComponentImpl appComponentImplParam, MainViewComponentImpl mainViewComponentImplParam, PopularFiltersModule popularFiltersModuleParam) {
                    this.appComponentImpl = appComponentImplParam;
                    this.mainViewComponentImpl = mainViewComponentImplParam;
                    this.popularFiltersModuleProvider = InstanceFactory.create(popularFiltersModuleParam);
                    // Only the model receives the PopularFiltersModule passed to this page's
                    // builder. The screen is built without it.
                    this.popularFiltersModelProvider = DoubleCheck.provider(PopularFiltersModelFactory.create(appComponentImpl.popularFiltersInteractorProvider, popularFiltersModuleProvider));
                    // The screen is built on the parent main view's dataSourceProvider, which is
                    // memoized there. Every page created from one main view therefore shares one
                    // DataSource. The screen also shares the app-wide popular filters interactor.
                    this.popularFiltersScreenProvider = DoubleCheck.provider(PopularFiltersScreenFactory.create(appComponentImpl.popularFiltersInteractorProvider, mainViewComponentImpl.dataSourceProvider));
                }

                @Override
                public PopularFiltersScreen screen() {
                    return (PopularFiltersScreen) popularFiltersScreenProvider.get();
                }

                @Override
                public PopularFiltersModel model() {
                    return (PopularFiltersModel) popularFiltersModelProvider.get();
                }

            }
        }

        /**
         * Holds the activity and view given to its builder for presenters built on demand. The
         * list presenter is memoized per component.
         */
        private static final class ArticlesFragmentComponentImpl implements ArticlesFragmentSubcomponent {
            private final j_2 fragmentActivity;

            private final EvtaTiaView evtaTiaView;

            private final AppComponentImpl appComponentImpl;

            private final ArticlesFragmentComponentImpl articlesFragmentComponentImpl = this;

            private Provider fragmentActivityProvider;

            private Provider listPresenterProvider;

            @SuppressWarnings("unchecked")
            private ArticlesFragmentComponentImpl(AppComponentImpl appComponentImplParam, j_2 fragmentActivityParam, EvtaTiaView evtaTiaViewParam) {
                this.appComponentImpl = appComponentImplParam;
                this.fragmentActivity = fragmentActivityParam;
                this.evtaTiaView = evtaTiaViewParam;
                this.fragmentActivityProvider = InstanceFactory.create(fragmentActivityParam);
                this.listPresenterProvider = DoubleCheck.provider(ListPresenterFactory.create(fragmentActivityProvider, appComponentImpl.systemInfoManagerProvider, appComponentImpl.bannerDisplayPolicyProvider));
            }

            @Override
            public EvtaTiaPresenter paymentPresenter() {
                // A new EvtaTiaPresenter is built on every call. The repository, account manager,
                // category data manager and share manager are shared singletons, while the
                // activity and view are those passed to the builder.
                return new EvtaTiaPresenter(
                        fragmentActivity,
                        evtaTiaView,
                        (CategoryDataManager) appComponentImpl.categoryDataManagerProvider.get(),
                        (AccountManager) appComponentImpl.accountManagerProvider.get(),
                        (YoMoneyRepository) appComponentImpl.yoMoneyRepositoryProvider.get(),
                        (ShareManager) appComponentImpl.shareManagerProvider.get());
            }

            @Override
            public ListPresenter listPresenter() {
                return (ListPresenter) listPresenterProvider.get();
            }

        }

        /**
         * Each AccountComponent holds one list presenter. AccountPresenterFactory creates it on
         * the first request, and later calls reuse it.
         */
        private static final class HomeComponentImpl implements AccountComponent {
            private final AppComponentImpl appComponentImpl;

            private final HomeComponentImpl homeComponentImpl = this;

            private Provider fragmentActivityProvider;

            private Provider listPresenterProvider;

            @SuppressWarnings("unchecked")
            private HomeComponentImpl(AppComponentImpl appComponentImplParam, j_2 fragmentActivityParam) {
                this.appComponentImpl = appComponentImplParam;
                this.fragmentActivityProvider = InstanceFactory.create(fragmentActivityParam);
                this.listPresenterProvider = DoubleCheck.provider(AccountPresenterFactory.create(fragmentActivityProvider, appComponentImpl.systemInfoManagerProvider, appComponentImpl.bannerDisplayPolicyProvider));
            }

            @Override
            public ListPresenter listPresenter() {
                return (ListPresenter) listPresenterProvider.get();
            }

        }

        private static final class ActivityComponentBuilder implements ActivitySubcomponent.Builder {
            private Activity activity;

            private ActivityModule activityModule;

            private final AppComponentImpl appComponentImpl;

            private ActivityComponentBuilder(AppComponentImpl appComponentImplParam) {
                this.appComponentImpl = appComponentImplParam;
            }

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = Preconditions.checkNotNull(activity);
                return this;
            }

            @Override
            public ActivityComponentBuilder module(ActivityModule module) {
                this.activityModule = Preconditions.checkNotNull(module);
                return this;
            }

            @Override
            public ActivitySubcomponent build() {
                // Both the activity and the module must be set before build(). Otherwise it throws
                // IllegalStateException.
                Preconditions.checkBuilderRequirement(activity, Activity.class);
                Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
                return new ActivityComponentImpl(appComponentImpl, activity, activityModule);
            }

        }

        /**
         * One activity's graph. It keeps its ActivityModule so view routers created under it can
         * use it.
         */
        private static final class ActivityComponentImpl implements ActivitySubcomponent {
            private final ActivityModule activityModule;

            private final AppComponentImpl appComponentImpl;

            private final ActivityComponentImpl activityComponentImpl = this;

            private Provider viewSubcomponentBuilderProvider;

            private Provider activityViewProvider;

            @SuppressWarnings("unchecked")
            private ActivityComponentImpl(AppComponentImpl appComponentImplParam, Activity activityParam, ActivityModule activityModuleParam) {
                this.appComponentImpl = appComponentImplParam;
                // viewSubcomponentBuilderProvider must be set before activityViewProvider, which
                // keeps a reference to it.
                this.activityModule = activityModuleParam;
                // hands out a fresh view subcomponent builder on every get()
                this.viewSubcomponentBuilderProvider = new Provider<ViewSubcomponent.Builder>() {
                    @Override
                    public ViewSubcomponent.Builder get() {
                        return new ViewSubcomponentBuilder(appComponentImpl, activityComponentImpl);
                    }
                };
                // ActivityView is memoized per activity component. Its factory receives the
                // builder provider, not a built view subcomponent, so any view subcomponents it
                // creates come from fresh builders.
                this.activityViewProvider = DoubleCheck.provider(ViewSubcomponentFactory.create(viewSubcomponentBuilderProvider));
            }

            @Override
            public ActivityView activityView() {
                return (ActivityView) activityViewProvider.get();
            }

            /**
             * Creates view subcomponents tied to this activity component and a required view
             * group.
             */
            private static final class ViewSubcomponentBuilder implements ViewSubcomponent.Builder {
                private ViewGroup viewGroup;

                private final AppComponentImpl appComponentImpl;

                private final ActivityComponentImpl activityComponentImpl;

                private ViewSubcomponentBuilder(AppComponentImpl appComponentImplParam, ActivityComponentImpl activityComponentImplParam) {
                    this.appComponentImpl = appComponentImplParam;
                    this.activityComponentImpl = activityComponentImplParam;
                }

                @Override
                public ViewSubcomponentBuilder viewGroup(ViewGroup viewGroup) {
                    this.viewGroup = Preconditions.checkNotNull(viewGroup);
                    return this;
                }

                @Override
                public ViewSubcomponent build() {
                    // The view group is required. A builder used without viewGroup() fails here
                    // rather than in the subcomponent.
                    Preconditions.checkBuilderRequirement(viewGroup, ViewGroup.class);
                    // A new ViewModule is created on every build(). Callers cannot supply their
                    // own.
                    return new ViewSubcomponentImpl(appComponentImpl, activityComponentImpl, new ViewModule(), viewGroup);
                }

            }

            /**
             * Presenter and router are created on every request, always from the same module and
             * view group.
             */
            private static final class ViewSubcomponentImpl implements ViewSubcomponent {
                private final ActivityComponentImpl activityComponentImpl;

                private final ViewModule viewModule;

                private final ViewGroup viewGroup;

                private final AppComponentImpl appComponentImpl;

                private final ViewSubcomponentImpl viewSubcomponentImpl = this;

                private ViewSubcomponentImpl(AppComponentImpl appComponentImplParam, ActivityComponentImpl activityComponentImplParam, ViewModule viewModuleParam, ViewGroup viewGroupParam) {
                    this.appComponentImpl = appComponentImplParam;
                    this.activityComponentImpl = activityComponentImplParam;
                    this.viewModule = viewModuleParam;
                    this.viewGroup = viewGroupParam;
                }

                @Override
                public ViewPresenter presenter() {
                    // Nothing is memoized here. Every call asks ViewPresenterFactory again with
                    // the same module and view group.
                    return ViewPresenterFactory.create(viewModule, viewGroup);
                }

                @Override
                public ViewRouter router() {
                    // The router also takes the ActivityModule held by the parent activity
                    // component, so all views built under one activity use that one module.
                    return ViewRouterFactory.create(viewModule, viewGroup, activityComponentImpl.activityModule);
                }
            }
        }
    }
}
