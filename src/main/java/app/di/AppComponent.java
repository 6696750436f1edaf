/*
 * Builds and holds the application's object graph. Builder.build2 supplies default modules and
 * constructs AppComponentImpl, whose initialize wires a chain of providers in which each provider
 * is handed the providers it depends on. Most providers are wrapped in DoubleCheck, so the first
 * get() creates the object and every later get() returns that same object for the life of the
 * graph. Objects created elsewhere call an inject overload, which passes them to a small injector
 * class that sets their fields from these providers. Builders for the main view, the articles
 * fragment and the popular filters pages create child components that reach the app-level
 * providers through a back reference and memoize their own screen-level objects.
 */
package app.di;

import account.AccountSubscriptionManager;
import account.FavoriteRepository;
import account2.AccountManager;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentActivity;
import app.account.EmailRegistrar;
import app.account.PasswordResetManager;
import app.account.ResetPasswordManager;
import app.account.presenter.AccountPresenter;
import app.article.list.ArticleBaseFragment;
import app.article.model.ArticleHistory;
import app.article.model.FavoritesSyncManager;
import app.article.presenter.ArticlePresenter;
import app.article.presenter.MainArticlesPresenter;
import app.article.presenter.PopularArticlesPresenter;
import app.articles.ArticlesFragmentSubcomponent;
import app.author.AuthorCache;
import app.author.AuthorRepository;
import app.category.CategoryPresenter;
import app.core.BaseDataLoader;
import app.core.CategoryGate;
import app.core.Startup;
import app.di2.AccountInteractorFactory;
import app.di2.AccountManagerFactory;
import app.di2.ApiModule;
import app.di2.AppModule;
import app.di2.AppModule2;
import app.di2.ArticlesApiFactory;
import app.di2.AuthorApiFactory;
import app.di2.AuthorCacheFactory;
import app.di2.AuthorRepositoryFactory;
import app.di2.AuthorSourceFactory;
import app.di2.BannerDisplayPolicyFactory;
import app.di2.BillingModule;
import app.di2.CacheFactory;
import app.di2.CategoriesApiFactory;
import app.di2.ClientFactory;
import app.di2.CommonApiFactory;
import app.di2.ContextFactory;
import app.di2.FavoriteApiFactory;
import app.di2.HttpClientFactory;
import app.di2.LaunchCountManagerFactory;
import app.di2.NetworkModule;
import app.di2.PopularFiltersInteractorFactory;
import app.di2.PreferencesFactory;
import app.di2.ReaderFactory;
import app.di2.RepositoryFactory;
import app.di2.RetrofitFactory;
import app.di2.SessionFactory;
import app.di2.StartupFactory;
import app.di2.StoreFactory;
import app.di2.SyncFactory;
import app.di2.SystemInfoManagerFactory;
import app.di2.UserApiFactory;
import app.di2.YoMoneyApiFactory;
import app.di2.YoMoneyPaymentRepositoryFactory;
import app.di2.YoMoneyRepositoryFactory;
import app.favorites.ArticleFavorites;
import app.injector.ArticleFragmentInjector;
import app.injector.ModelInjector;
import app.injector.PresenterInjector;
import app.injector.ServiceInjector;
import app.payment.PaymentPresenter;
import app.payment2.SubscriptionManager;
import app.payment2.YoMoneyPaymentRepository;
import app.payment2.YoMoneyRepository;
import app.popular.PopularFiltersInteractor;
import app.popular.PopularFiltersModel;
import app.popular.PopularFiltersModelFactory;
import app.popular.PopularFiltersModule;
import app.popular.PopularFiltersScreen;
import app.popular.PopularFiltersScreenFactory;
import app.popular.PopularFiltersSubcomponent;
import app.settings.InterfaceSettingsPresenter;
import app.settings.SettingsPresenter;
import app.settings.SettingsRouter;
import app.settings2.PrefsStore;
import app.settings2.PrefsStoreFactory;
import appinfo.LaunchCountManager;
import appinfo.SystemInfoManager;
import article.detail.presenter.ArticleDetailPresenter;
import category.CategoryDataManager;
import com.zenlero.root.zenlero_android.article.FavoriteSyncService;
import com.zenlero.root.zenlero_android.article.FavoriteUnsyncOnLogoutService;
import com.zenlero.root.zenlero_android.main.view.MainViewCallbacks;
import com.zenlero.root.zenlero_android.net.api.ArticlesApi;
import com.zenlero.root.zenlero_android.net.api.CategoriesApi;
import com.zenlero.root.zenlero_android.net.api.CommonApi;
import com.zenlero.root.zenlero_android.net.api.FavoriteApi;
import com.zenlero.root.zenlero_android.net.api.UserApi;
import com.zenlero.root.zenlero_android.net.api.YoMoneyApi;
import config.ConfigDataManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import di.ArticleDetailComponentBuilder;
import di.InterestComponent;
import javax.inject.Provider;
import org.solovyev.android.checkout.Billing;
import payment.EvtaTiaPresenter;
import payment.SubscriptionPresenter;
import share.ShareManager;
import ui.EvtaTiaView;
import ui.helpers.AppRouter;
import ui.helpers.BannerDisplayPolicy;
import ui.helpers.TabNavigator;

/**
 * Holds no state of its own and serves as the entry point: builder() returns a fresh Builder on
 * every call, and that Builder produces the graph through build2.
 */
public abstract class AppComponent {
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the five modules the graph reads and constructs the graph. The module fields are
     * assigned only inside build2.
     */
    public static final class Builder {
        private AppModule2 appModule2;
        private NetworkModule networkModule;
        private ApiModule apiModule;
        private BillingModule billingModule;
        private AppModule appModule;

        /**
         * Returns the graph as an AppGraph, so callers see only its accessors and inject overloads
         * and not the provider fields.
         */
        public AppGraph build2() {
            // The first call fills every null module with a default instance. A second build2 on
            // the same Builder finds the fields set, so it reuses those module objects for a new
            // graph.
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
            // Each call constructs a separate AppComponentImpl with its own DoubleCheck wrappers.
            // Two graphs built this way keep separate memoized instances even when they share
            // module objects.
            return new AppComponentImpl(
                        appModule2,
                        networkModule,
                        apiModule,
                        billingModule,
                        appModule);
        }

        /**
         * Private, so a Builder can be obtained only through AppComponent.builder().
         */
        private Builder() {
        }

    }

    /**
     * Owns every app-level provider. Child components and injectors read its provider fields
     * directly through their appComponentImpl reference, so these fields are the single source of
     * the shared instances.
     */
    private static final class AppComponentImpl implements AppGraph {
        /**
         * Kept after construction because getPreferences and
         * MainViewComponentImpl.sharedPreferences call the module's provide method directly. The
         * other modules are read only during initialize.
         */
        private final AppModule appModule;

        /**
         * Self reference handed to each injector and builder, so they can read this graph's
         * provider fields.
         */
        private final AppComponentImpl appComponentImpl = this;

        /**
         * The field is assigned before initialize runs, so appModule is already set while the
         * providers are being wired.
         */
        private AppComponentImpl(AppModule2 appModule2, NetworkModule networkModuleParam, ApiModule apiModuleParam, BillingModule billingModuleParam, AppModule appModuleParam) {
            this.appModule = appModuleParam;
            initialize(appModule2, networkModuleParam, apiModuleParam, billingModuleParam, appModuleParam);
        }

        /**
         * Not wrapped in DoubleCheck, so this graph does not memoize the preferences object. Each
         * get() goes back through PreferencesFactory and the AppModule.
         */
        private Provider preferencesProvider;

        private Provider contextProvider;

        /**
         * Memoized PrefsStore built from the preferences and context providers. prefsStore()
         * returns this one instance.
         */
        private Provider prefsProvider;

        private Provider cacheProvider;

        /**
         * Memoized object built by StoreFactory from AppModule2. Its use sites cast it to
         * ConfigDataManager, and it is injected into loaders, presenters and SubscriptionManager.
         */
        private Provider configDataManagerProvider;

        /**
         * Memoized account2.AccountManager, the provider most widely read here. Services, loaders,
         * presenters, repositories and the articles fragment's presenter all receive this one
         * instance.
         */
        private Provider accountManagerProvider;

        private Provider systemInfoManagerProvider;

        private Provider launchCountManagerProvider;

        private Provider bannerDisplayPolicyProvider;

        /**
         * Built by SyncFactory and cast to ShareManager at every use site. One instance is shared
         * by the presenters and by every main view and articles fragment component.
         */
        private Provider shareManagerProvider;

        private Provider popularFiltersInteractorProvider;

        /**
         * Built by ClientFactory and cast to CategoryDataManager wherever it is read, including
         * the article fragment's router field.
         */
        private Provider categoryDataManagerProvider;

        private Provider httpClientProvider;

        private Provider retrofitProvider;

        private Provider yoMoneyApiProvider;

        /**
         * Built by ReaderFactory and cast to FavoritesSyncManager wherever it is read. It is also
         * an input to the account interactor and to Startup.
         */
        private Provider favoriteSyncManagerProvider;

        private Provider userApiProvider;

        /**
         * Stays unscoped. ScreenInjector.createYoMoneyRepo builds the same type directly with the
         * same two arguments instead of calling this provider.
         */
        private Provider yoMoneyPaymentRepositoryProvider;

        /**
         * Unscoped provider of the account interactor. ScreenInjector.createUserRepo builds an
         * equivalent object directly for the presenters.
         */
        private Provider accountInteractorProvider;

        private Provider yoMoneyRepositoryProvider;

        private Provider articlesApiProvider;

        /**
         * Memoized object from RepositoryFactory, cast to ArticleHistory. It is injected under
         * several field names, such as articleManager and analyticsManager.
         */
        private Provider articleHistoryProvider;

        private Provider authorApiProvider;

        private Provider authorCacheProvider;

        private Provider authorSourceProvider;

        private Provider authorRepositoryProvider;

        private Provider commonApiProvider;

        /**
         * Memoized Billing built by SessionFactory from BillingModule. CategoryGate,
         * BaseDataLoader and SubscriptionManager all receive this one instance.
         */
        private Provider billingHelperProvider;

        private Provider categoriesApiProvider;

        private Provider favoriteApiProvider;

        /**
         * Not wrapped in DoubleCheck, so getStartup does not return a memoized object from this
         * graph.
         */
        private Provider startupProvider;

        @SuppressWarnings("unchecked")
        private void initialize(final AppModule2 appModule2, final NetworkModule networkModuleParam, final ApiModule apiModuleParam, final BillingModule billingModuleParam, final AppModule appModuleParam) {
            this.preferencesProvider = PreferencesFactory.create(appModuleParam);
            this.contextProvider = ContextFactory.create(appModuleParam);
            // DoubleCheck.provider memoizes the wrapped factory. The first get() creates the
            // PrefsStore and later calls return that instance, and concurrent first calls still
            // produce only one.
            this.prefsProvider = DoubleCheck.provider(PrefsStoreFactory.create(preferencesProvider, contextProvider));
            this.cacheProvider = DoubleCheck.provider(CacheFactory.create(appModuleParam, contextProvider));
            this.configDataManagerProvider = DoubleCheck.provider(StoreFactory.create(appModule2));
            this.accountManagerProvider = DoubleCheck.provider(AccountManagerFactory.create(contextProvider));
            this.systemInfoManagerProvider = DoubleCheck.provider(SystemInfoManagerFactory.create(preferencesProvider, cacheProvider, configDataManagerProvider, accountManagerProvider));
            this.launchCountManagerProvider = DoubleCheck.provider(LaunchCountManagerFactory.create(contextProvider));
            // The banner policy depends on three earlier providers: launch count, system info and
            // preferences. MainArticlesPresenter receives it as yoMoneyBannerHelper.
            this.bannerDisplayPolicyProvider = DoubleCheck.provider(BannerDisplayPolicyFactory.create(launchCountManagerProvider, systemInfoManagerProvider, preferencesProvider));
            this.shareManagerProvider = DoubleCheck.provider(SyncFactory.create(appModule2));
            this.popularFiltersInteractorProvider = DoubleCheck.provider(PopularFiltersInteractorFactory.create(preferencesProvider));
            this.categoryDataManagerProvider = DoubleCheck.provider(ClientFactory.create(appModule2));
            // The HTTP client is created first because retrofitProvider is built on it, and every
            // API provider below takes retrofitProvider. All the APIs therefore depend on this one
            // memoized client through one memoized Retrofit.
            this.httpClientProvider = DoubleCheck.provider(HttpClientFactory.create(networkModuleParam));
            this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(networkModuleParam, httpClientProvider));
            this.yoMoneyApiProvider = DoubleCheck.provider(YoMoneyApiFactory.create(apiModuleParam, retrofitProvider));
            this.favoriteSyncManagerProvider = DoubleCheck.provider(ReaderFactory.create(appModule2));
            this.userApiProvider = DoubleCheck.provider(UserApiFactory.create(apiModuleParam, retrofitProvider));
            // unscoped: a new instance on every get()
            this.yoMoneyPaymentRepositoryProvider = YoMoneyPaymentRepositoryFactory.create(yoMoneyApiProvider, accountManagerProvider);
            // The account interactor is unscoped. It combines the account manager, the favorites
            // sync manager, the user API and the unscoped payment repository provider.
            this.accountInteractorProvider = AccountInteractorFactory.create(accountManagerProvider, favoriteSyncManagerProvider, userApiProvider, yoMoneyPaymentRepositoryProvider);
            // This provider is memoized even though accountInteractorProvider, one of its inputs,
            // is not.
            this.yoMoneyRepositoryProvider = DoubleCheck.provider(YoMoneyRepositoryFactory.create(yoMoneyApiProvider, accountManagerProvider, accountInteractorProvider));
            this.articlesApiProvider = DoubleCheck.provider(ArticlesApiFactory.create(apiModuleParam, retrofitProvider));
            this.articleHistoryProvider = DoubleCheck.provider(RepositoryFactory.create(appModule2));
            this.authorApiProvider = DoubleCheck.provider(AuthorApiFactory.create(apiModuleParam, retrofitProvider));
            // The author cache and the author source take no arguments. The repository below
            // combines them with the author API. The same AuthorCache instance is also injected
            // into ArticleFavorites, so both work with one cache.
            this.authorCacheProvider = DoubleCheck.provider(AuthorCacheFactory.create());
            this.authorSourceProvider = DoubleCheck.provider(AuthorSourceFactory.create());
            this.authorRepositoryProvider = DoubleCheck.provider(AuthorRepositoryFactory.create(authorApiProvider, authorCacheProvider, authorSourceProvider));
            this.commonApiProvider = DoubleCheck.provider(CommonApiFactory.create(apiModuleParam, retrofitProvider));
            // BillingModule is read only here, to create the Billing instance behind
            // billingHelperProvider.
            this.billingHelperProvider = DoubleCheck.provider(SessionFactory.create(billingModuleParam));
            this.categoriesApiProvider = DoubleCheck.provider(CategoriesApiFactory.create(apiModuleParam, retrofitProvider));
            this.favoriteApiProvider = DoubleCheck.provider(FavoriteApiFactory.create(apiModuleParam, retrofitProvider));
            // Startup depends on the launch count manager and the favorites sync manager
            // singletons, and it is assigned last because it is read only through getStartup.
            this.startupProvider = StartupFactory.create(launchCountManagerProvider, favoriteSyncManagerProvider);
        }

        @Override
        public SharedPreferences getPreferences() {
            // Calls the module's provide method directly rather than going through
            // preferencesProvider. Both paths end in the same AppModule method.
            return PreferencesFactory.providePreferences(appModule);
        }

        @Override
        public ServiceInjector serviceInjector() {
            // A new injector is created on every call. Injectors hold only the back reference, so
            // creating them is cheap and discarding them loses no state.
            return new FavoriteSyncInjector(appComponentImpl);
        }

        @Override
        public Startup getStartup() {
            // The cast is needed because the provider fields are raw Provider types.
            return (Startup) startupProvider.get();
        }

        @Override
        public ui.helpers.AppComponent.Builder mainComponentBuilder() {
            // Returns a new builder on each call, so every main view gets its own
            // MainViewComponentImpl with its own navigator, router and data source.
            return new MainViewComponentBuilder(appComponentImpl);
        }

        @Override
        public PrefsStore prefsStore() {
            // Returns the memoized PrefsStore, so every caller shares one instance.
            return (PrefsStore) prefsProvider.get();
        }

        @Override
        public ArticleFragmentInjector articleFragmentInjector() {
            // A fresh ProcessorInjector is created per call and is used to fill
            // ArticleBaseFragment fields.
            return new ProcessorInjector(appComponentImpl);
        }

        @Override
        public ArticlesFragmentSubcomponent.Builder articlesFragmentComponentBuilder() {
            // Each articles fragment builder yields a component bound to the activity and view
            // that are passed to it.
            return new ArticlesFragmentComponentBuilder(appComponentImpl);
        }

        @Override
        public PresenterInjector presenterInjector() {
            // A fresh ScreenInjector is created per call. The presenter inject overloads below
            // route through it.
            return new ScreenInjector(appComponentImpl);
        }

        @Override
        public ModelInjector modelInjector() {
            // A fresh FragmentInjector is created per call. It fills loaders, repositories and
            // account helpers.
            return new FragmentInjector(appComponentImpl);
        }

        @Override
        public InterestComponent.Builder articleDetailComponent() {
            // The builder is constructed without a reference to this graph, so it cannot receive
            // any of these providers through its constructor.
            return new ArticleDetailComponentBuilder();
        }

        // Self-injection: each class calls App.injector.inject(this) and is handed to the injector
        // that sets its fields.

        @Override
        public void inject(FavoriteSyncService instance) {
            // The instance must already exist. Each overload obtains a new injector from its
            // accessor, uses it once and drops it. The target's fields are overwritten with the
            // shared instances each time inject is called.
            serviceInjector().injectSyncService(instance);
        }

        @Override
        public void inject(FavoriteUnsyncOnLogoutService instance) {
            serviceInjector().injectUnsyncService(instance);
        }

        @Override
        public void inject(ArticleBaseFragment instance) {
            // Sets only the fragment's router field, from the category data manager singleton.
            articleFragmentInjector().injectArticleFragment(instance);
        }

        @Override
        public void inject(BaseDataLoader instance) {
            // BaseDataLoader receives nine dependencies, all of them app-level singletons.
            modelInjector().injectBaseDataLoader(instance);
        }

        @Override
        public void inject(ArticleFavorites instance) {
            modelInjector().injectArticleFavorites(instance);
        }

        @Override
        public void inject(AccountSubscriptionManager instance) {
            modelInjector().injectAccountSubscription(instance);
        }

        @Override
        public void inject(EmailRegistrar instance) {
            modelInjector().injectEmailRegistrar(instance);
        }

        @Override
        public void inject(FavoriteRepository instance) {
            modelInjector().injectFavoriteRepository(instance);
        }

        @Override
        public void inject(SubscriptionManager instance) {
            modelInjector().injectSubscriptionManager(instance);
        }

        @Override
        public void inject(ResetPasswordManager instance) {
            // ResetPasswordManager is routed through injectAccountLoader, not injectPasswordReset.
            // The latter serves PasswordResetManager, and the two set different fields.
            modelInjector().injectAccountLoader(instance);
        }

        @Override
        public void inject(PasswordResetManager instance) {
            modelInjector().injectPasswordReset(instance);
        }

        @Override
        public void inject(AccountPresenter instance) {
            // Each AccountPresenter injection builds a new account interactor, so two presenters
            // never share one.
            presenterInjector().injectAccount(instance);
        }

        @Override
        public void inject(SubscriptionPresenter instance) {
            presenterInjector().injectSubscription(instance);
        }

        @Override
        public void inject(ArticlePresenter instance) {
            presenterInjector().injectArticle(instance);
        }

        @Override
        public void inject(PopularArticlesPresenter instance) {
            presenterInjector().injectPopularArticles(instance);
        }

        @Override
        public void inject(PaymentPresenter instance) {
            // PaymentPresenter gets a new CategoryGate and a new payment repository on each
            // injection.
            presenterInjector().injectPayment(instance);
        }

        @Override
        public void inject(CategoryPresenter instance) {
            presenterInjector().injectCategory(instance);
        }

        @Override
        public void inject(MainArticlesPresenter instance) {
            presenterInjector().injectMainArticles(instance);
        }

        @Override
        public void inject(InterfaceSettingsPresenter instance) {
            presenterInjector().injectInterfaceSettings(instance);
        }

        @Override
        public void inject(SettingsPresenter instance) {
            presenterInjector().injectSettings(instance);
        }

        @Override
        public void inject(ArticleDetailPresenter instance) {
            presenterInjector().injectArticleDetail(instance);
        }

        /**
         * Fills service fields from the shared API and account providers. Its only state is the
         * back reference to the graph.
         */
        private static final class FavoriteSyncInjector implements ServiceInjector {
            private final FavoriteSyncInjector favoriteSyncInjector = this;

            private final AppComponentImpl appComponentImpl;

            private FavoriteSyncInjector(AppComponentImpl appComponentImplParam) {
                this.appComponentImpl = appComponentImplParam;
            }

            /**
             * Sets four fields, each from a memoized provider, so every FavoriteSyncService uses
             * the same APIs, account manager and favorites sync manager.
             */
            private FavoriteSyncService injectFavoriteSync(FavoriteSyncService instance) {
                instance.favoriteApi = (FavoriteApi) appComponentImpl.favoriteApiProvider.get();
                instance.articleApi = (ArticlesApi) appComponentImpl.articlesApiProvider.get();
                instance.accountDataManager = (AccountManager) appComponentImpl.accountManagerProvider.get();
                instance.favoriteManager = (FavoritesSyncManager) appComponentImpl.favoriteSyncManagerProvider.get();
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
         * Fills article fragments. Its only state is the back reference to the graph.
         */
        private static final class ProcessorInjector implements ArticleFragmentInjector {
            private final ProcessorInjector processorInjector = this;

            private final AppComponentImpl appComponentImpl;

            private ProcessorInjector(AppComponentImpl appComponentImplParam) {
                this.appComponentImpl = appComponentImplParam;
            }

            private ArticleBaseFragment doInjectArticleFragment(ArticleBaseFragment instance) {
                // The field named router receives the CategoryDataManager singleton, matching the
                // field's declared type.
                instance.router = (CategoryDataManager) appComponentImpl.categoryDataManagerProvider.get();
                return instance;
            }

            @Override
            public void injectArticleFragment(ArticleBaseFragment instance) {
                doInjectArticleFragment(instance);
            }
        }

        /**
         * Fills non-presenter objects such as loaders, repositories and account helpers. It reads
         * only memoized providers, so it creates no new dependency objects.
         */
        private static final class FragmentInjector implements ModelInjector {
            private final FragmentInjector fragmentInjector = this;

            private final AppComponentImpl appComponentImpl;

            private FragmentInjector(AppComponentImpl appComponentImplParam) {
                this.appComponentImpl = appComponentImplParam;
            }

            /**
             * These nine assignments match ScreenInjector.injectCategoryGate line for line. A
             * dependency added to one is not added to the other.
             */
            private BaseDataLoader doInjectBaseDataLoader(BaseDataLoader instance) {
                instance.billing = (Billing) appComponentImpl.billingHelperProvider.get();
                instance.categoriesApi = (CategoriesApi) appComponentImpl.categoriesApiProvider.get();
                instance.articlesApi = (ArticlesApi) appComponentImpl.articlesApiProvider.get();
                instance.userApi = (UserApi) appComponentImpl.userApiProvider.get();
                instance.commonApi = (CommonApi) appComponentImpl.commonApiProvider.get();
                instance.accountDataManager = (AccountManager) appComponentImpl.accountManagerProvider.get();
                instance.categoryDataManager = (CategoryDataManager) appComponentImpl.categoryDataManagerProvider.get();
                instance.articleManager = (ArticleHistory) appComponentImpl.articleHistoryProvider.get();
                instance.configDataManager = (ConfigDataManager) appComponentImpl.configDataManagerProvider.get();
                return instance;
            }

            /**
             * The authorsCache set here is the same AuthorCache instance the AuthorRepository
             * holds, so cached authors are visible to both.
             */
            private ArticleFavorites doInjectArticleFavorites(ArticleFavorites instance) {
                instance.favoriteManager = (FavoritesSyncManager) appComponentImpl.favoriteSyncManagerProvider.get();
                instance.accountManager = (AccountManager) appComponentImpl.accountManagerProvider.get();
                instance.configDataManager = (ConfigDataManager) appComponentImpl.configDataManagerProvider.get();
                instance.authorsCache = (AuthorCache) appComponentImpl.authorCacheProvider.get();
                return instance;
            }

            /**
             * The field eventRepository receives the ConfigDataManager singleton.
             */
            private AccountSubscriptionManager doInjectAccountSubscription(AccountSubscriptionManager instance) {
                instance.accountDataManager = (AccountManager) appComponentImpl.accountManagerProvider.get();
                instance.eventRepository = (ConfigDataManager) appComponentImpl.configDataManagerProvider.get();
                instance.userApi = (UserApi) appComponentImpl.userApiProvider.get();
                return instance;
            }

            /**
             * EmailRegistrar needs only the account manager and the user API.
             */
            private EmailRegistrar doInjectEmailRegistrar(EmailRegistrar instance) {
                instance.accountDataManager = (AccountManager) appComponentImpl.accountManagerProvider.get();
                instance.api = (UserApi) appComponentImpl.userApiProvider.get();
                return instance;
            }

            /**
             * FavoriteRepository shares the account manager and favorites sync manager with
             * FavoriteSyncService and ArticleFavorites.
             */
            private FavoriteRepository doInjectFavoriteRepository(FavoriteRepository instance) {
                instance.accountManager = (AccountManager) appComponentImpl.accountManagerProvider.get();
                instance.favoriteManager = (FavoritesSyncManager) appComponentImpl.favoriteSyncManagerProvider.get();
                return instance;
            }

            /**
             * Sets only the user API, whereas PasswordResetManager also receives the account
             * manager.
             */
            private ResetPasswordManager doInjectAccountLoader(ResetPasswordManager instance) {
                instance.api = (UserApi) appComponentImpl.userApiProvider.get();
                return instance;
            }

            /**
             * Sets the user API and the account manager, the same pair EmailRegistrar receives but
             * under different field names.
             */
            private PasswordResetManager doInjectPasswordReset(PasswordResetManager instance) {
                instance.api = (UserApi) appComponentImpl.userApiProvider.get();
                instance.accountDataManager = (AccountManager) appComponentImpl.accountManagerProvider.get();
                return instance;
            }

            /**
             * Each public override delegates to a private helper. The helper returns the instance,
             * and the override discards that result.
             */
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
            public void injectAccountLoader(ResetPasswordManager instance) {
                doInjectAccountLoader(instance);
            }

            @Override
            public void injectPasswordReset(PasswordResetManager instance) {
                doInjectPasswordReset(instance);
            }
        }

        /**
         * Fills presenters. Unlike the other injectors, it also constructs new objects on every
         * injection (account interactors, payment repositories, a SubscriptionManager and a
         * CategoryGate) instead of only reading singletons.
         */
        private static final class ScreenInjector implements PresenterInjector {
            private final ScreenInjector screenInjector = this;

            private final AppComponentImpl appComponentImpl;

            private ScreenInjector(AppComponentImpl appComponentImplParam) {
                this.appComponentImpl = appComponentImplParam;
            }

            /**
             * Fills a CategoryGate that createArticleRepo has just created. Every field comes from
             * an app-level singleton.
             */
            private CategoryGate injectCategoryGate(CategoryGate instance) {
                instance.billing = (Billing) appComponentImpl.billingHelperProvider.get();
                instance.categoriesApi = (CategoriesApi) appComponentImpl.categoriesApiProvider.get();
                instance.articlesApi = (ArticlesApi) appComponentImpl.articlesApiProvider.get();
                instance.userApi = (UserApi) appComponentImpl.userApiProvider.get();
                instance.commonApi = (CommonApi) appComponentImpl.commonApiProvider.get();
                instance.accountDataManager = (AccountManager) appComponentImpl.accountManagerProvider.get();
                instance.categoryDataManager = (CategoryDataManager) appComponentImpl.categoryDataManagerProvider.get();
                instance.articleManager = (ArticleHistory) appComponentImpl.articleHistoryProvider.get();
                instance.configDataManager = (ConfigDataManager) appComponentImpl.configDataManagerProvider.get();
                return instance;
            }

            /**
             * The popularFiltersInteractor set here is the same instance that PageComponentImpl
             * passes to its popular filters model and screen. The field sessionManager receives
             * the ShareManager singleton.
             */
            private PopularArticlesPresenter injectPopularArticlesPresenter(PopularArticlesPresenter instance) {
                instance.api = (ArticlesApi) appComponentImpl.articlesApiProvider.get();
                instance.articleManager = (ArticleHistory) appComponentImpl.articleHistoryProvider.get();
                instance.authorInteractor = (AuthorRepository) appComponentImpl.authorRepositoryProvider.get();
                instance.accountDataManager = (AccountManager) appComponentImpl.accountManagerProvider.get();
                instance.sessionManager = (ShareManager) appComponentImpl.shareManagerProvider.get();
                instance.popularFiltersInteractor = (PopularFiltersInteractor) appComponentImpl.popularFiltersInteractorProvider.get();
                return instance;
            }

            /**
             * The shareManager and accountDataManager fields are singletons, while
             * accountInteractor is a new object built by createUserRepo.
             */
            private SettingsPresenter injectSettingsPresenter(SettingsPresenter instance) {
                instance.shareManager = (ShareManager) appComponentImpl.shareManagerProvider.get();
                instance.accountDataManager = (AccountManager) appComponentImpl.accountManagerProvider.get();
                instance.accountInteractor = createUserRepo();
                return instance;
            }

            /**
             * Builds a new YoMoneyPaymentRepository on every call, as the unscoped
             * yoMoneyPaymentRepositoryProvider would. PaymentPresenter receives its own instance
             * per injection.
             */
            private YoMoneyPaymentRepository createYoMoneyRepo() {
                return new YoMoneyPaymentRepository(
                        (YoMoneyApi) appComponentImpl.yoMoneyApiProvider.get(),
                        (AccountManager) appComponentImpl.accountManagerProvider.get());
            }

            /**
             * Takes the same inputs as accountInteractorProvider but constructs the object
             * directly, so each call returns a new app.account.AccountManager containing its own
             * new payment repository. For example, injecting an AccountPresenter and then a
             * SettingsPresenter yields two interactors and two payment repositories, and both wrap
             * the same account2.AccountManager and UserApi.
             */
            private app.account.AccountManager createUserRepo() {
                return new app.account.AccountManager(
                        (AccountManager) appComponentImpl.accountManagerProvider.get(),
                        (FavoritesSyncManager) appComponentImpl.favoriteSyncManagerProvider.get(),
                        (UserApi) appComponentImpl.userApiProvider.get(),
                        createYoMoneyRepo());
            }

            /**
             * AccountPresenter receives only the interactor, which is new for each injection.
             */
            private AccountPresenter injectAccountPresenter(AccountPresenter instance) {
                instance.interactor = createUserRepo();
                return instance;
            }

            /**
             * ArticlePresenter gets five of the six fields PopularArticlesPresenter gets and does
             * not receive the popular filters interactor.
             */
            private ArticlePresenter injectArticlePresenter(ArticlePresenter instance) {
                instance.api = (ArticlesApi) appComponentImpl.articlesApiProvider.get();
                instance.articleManager = (ArticleHistory) appComponentImpl.articleHistoryProvider.get();
                instance.authorInteractor = (AuthorRepository) appComponentImpl.authorRepositoryProvider.get();
                instance.accountDataManager = (AccountManager) appComponentImpl.accountManagerProvider.get();
                instance.sessionManager = (ShareManager) appComponentImpl.shareManagerProvider.get();
                return instance;
            }

            /**
             * Only the ArticleHistory singleton is set.
             */
            private InterfaceSettingsPresenter injectInterfaceSettingsPresenter(InterfaceSettingsPresenter instance) {
                instance.articleManager = (ArticleHistory) appComponentImpl.articleHistoryProvider.get();
                return instance;
            }

            /**
             * The interactor is a new SubscriptionManager per injection, while shareManager and
             * configDataManager are singletons.
             */
            private SubscriptionPresenter injectSubscriptionPresenter(SubscriptionPresenter instance) {
                instance.shareManager = (ShareManager) appComponentImpl.shareManagerProvider.get();
                instance.configDataManager = (ConfigDataManager) appComponentImpl.configDataManagerProvider.get();
                instance.interactor = createRemoteSource();
                return instance;
            }

            /**
             * MainArticlesPresenter receives nine singletons. They include the banner policy and
             * the two managers that policy is itself built from, launch count and system info, so
             * the presenter and the policy read the same instances.
             */
            private MainArticlesPresenter injectMainArticlesPresenter(MainArticlesPresenter instance) {
                instance.api = (ArticlesApi) appComponentImpl.articlesApiProvider.get();
                instance.articleManager = (ArticleHistory) appComponentImpl.articleHistoryProvider.get();
                instance.authorInteractor = (AuthorRepository) appComponentImpl.authorRepositoryProvider.get();
                instance.accountDataManager = (AccountManager) appComponentImpl.accountManagerProvider.get();
                instance.sessionManager = (ShareManager) appComponentImpl.shareManagerProvider.get();
                instance.categoryDataManager = (CategoryDataManager) appComponentImpl.categoryDataManagerProvider.get();
                instance.systemInfoManager = (SystemInfoManager) appComponentImpl.systemInfoManagerProvider.get();
                instance.yoMoneyBannerHelper = (BannerDisplayPolicy) appComponentImpl.bannerDisplayPolicyProvider.get();
                instance.launchCountManager = (LaunchCountManager) appComponentImpl.launchCountManagerProvider.get();
                return instance;
            }

            /**
             * The field analyticsManager receives the ArticleHistory singleton, and configManager
             * receives the ConfigDataManager singleton.
             */
            private ArticleDetailPresenter injectArticleDetailPresenter(ArticleDetailPresenter instance) {
                instance.analyticsManager = (ArticleHistory) appComponentImpl.articleHistoryProvider.get();
                instance.configManager = (ConfigDataManager) appComponentImpl.configDataManagerProvider.get();
                instance.commonApi = (CommonApi) appComponentImpl.commonApiProvider.get();
                instance.shareManager = (ShareManager) appComponentImpl.shareManagerProvider.get();
                return instance;
            }

            /**
             * CategoryPresenter needs only the category data manager and the account manager.
             */
            private CategoryPresenter injectCategoryPresenter(CategoryPresenter instance) {
                instance.categoryDataManager = (CategoryDataManager) appComponentImpl.categoryDataManagerProvider.get();
                instance.accountDataManager = (AccountManager) appComponentImpl.accountManagerProvider.get();
                return instance;
            }

            /**
             * Builds a new SubscriptionManager from five singletons. It is the only per-injection
             * object here that receives the Billing instance through a constructor.
             */
            private SubscriptionManager createRemoteSource() {
                return new SubscriptionManager(
                        (AccountManager) appComponentImpl.accountManagerProvider.get(),
                        (ConfigDataManager) appComponentImpl.configDataManagerProvider.get(),
                        (CategoryDataManager) appComponentImpl.categoryDataManagerProvider.get(),
                        (UserApi) appComponentImpl.userApiProvider.get(),
                        (Billing) appComponentImpl.billingHelperProvider.get());
            }

            /**
             * Creates the gate with its no-argument constructor and then assigns its fields, so
             * the gate's fields are unset until injectCategoryGate returns.
             */
            private CategoryGate createArticleRepo() {
                return injectCategoryGate(new CategoryGate());
            }

            /**
             * Neither object set here is shared with any other presenter or with a later
             * PaymentPresenter injection.
             */
            private PaymentPresenter injectPaymentPresenter(PaymentPresenter instance) {
                instance.interactor = createArticleRepo();
                instance.refreshActivePaymentUseCase = createYoMoneyRepo();
                return instance;
            }

            /**
             * These overrides delegate to the private helpers and ignore the returned instance,
             * which is the same object that was passed in.
             */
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
            public void injectSettings(SettingsPresenter instance) {
                injectSettingsPresenter(instance);
            }

            @Override
            public void injectArticleDetail(ArticleDetailPresenter instance) {
                injectArticleDetailPresenter(instance);
            }
        }

        /**
         * Collects the two values the articles fragment component needs. Both are required, and
         * build can be called again to get another component.
         */
        private static final class ArticlesFragmentComponentBuilder implements ArticlesFragmentSubcomponent.Builder {
            private FragmentActivity fragmentActivity;

            private EvtaTiaView evtaTiaView;

            private final AppComponentImpl appComponentImpl;

            private ArticlesFragmentComponentBuilder(AppComponentImpl appComponentImplParam) {
                this.appComponentImpl = appComponentImplParam;
            }

            @Override
            public ArticlesFragmentComponentBuilder activity(FragmentActivity activity) {
                // Passing null throws a NullPointerException at once, inside checkNotNull, before
                // the field is set.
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
                // If activity was never set, build throws an IllegalStateException naming
                // FragmentActivity. The view is checked only after the activity check passes.
                Preconditions.checkBuilderRequirement(fragmentActivity, FragmentActivity.class);
                Preconditions.checkBuilderRequirement(evtaTiaView, EvtaTiaView.class);
                // Each build produces a new component holding the activity and view passed to the
                // builder.
                return new ArticlesFragmentComponentImpl(appComponentImpl, fragmentActivity, evtaTiaView);
            }

        }

        /**
         * Collects the activity, callbacks, two FrameLayouts and a root view, and requires all
         * five before build succeeds.
         */
        private static final class MainViewComponentBuilder implements ui.helpers.AppComponent.Builder {
            private FragmentActivity fragmentActivity;

            private MainViewCallbacks callbacks;

            private FrameLayout contentR;

            private FrameLayout bannerR;

            private View rootView;

            private final AppComponentImpl appComponentImpl;

            private MainViewComponentBuilder(AppComponentImpl appComponentImplParam) {
                this.appComponentImpl = appComponentImplParam;
            }

            @Override
            public MainViewComponentBuilder activity(FragmentActivity activity) {
                // Every setter rejects null at once through checkNotNull, so a missing value only
                // surfaces in build when a setter was never called.
                this.fragmentActivity = Preconditions.checkNotNull(activity);
                return this;
            }

            @Override
            public MainViewComponentBuilder callbacks(MainViewCallbacks callbacks) {
                this.callbacks = Preconditions.checkNotNull(callbacks);
                return this;
            }

            @Override
            public MainViewComponentBuilder container(FrameLayout contentR) {
                this.contentR = Preconditions.checkNotNull(contentR);
                return this;
            }

            @Override
            public MainViewComponentBuilder bottomSheetContainer(FrameLayout bannerR) {
                this.bannerR = Preconditions.checkNotNull(bannerR);
                return this;
            }

            @Override
            public MainViewComponentBuilder obfuscator(View rootView) {
                this.rootView = Preconditions.checkNotNull(rootView);
                return this;
            }

            /**
             * Requirements are checked in this order. When several are missing, the
             * IllegalStateException names the activity first, then the bottom sheet container,
             * content container, obfuscator view and callbacks.
             */
            @Override
            public ui.helpers.AppComponent build() {
                Preconditions.checkBuilderRequirement(fragmentActivity, FragmentActivity.class);
                Preconditions.checkBuilderRequirement(bannerR, FrameLayout.class);
                Preconditions.checkBuilderRequirement(contentR, FrameLayout.class);
                Preconditions.checkBuilderRequirement(rootView, View.class);
                Preconditions.checkBuilderRequirement(callbacks, MainViewCallbacks.class);
                // The constructor takes the banner container before the content container, which
                // is the reverse of how the builder's setters are listed.
                return new MainViewComponentImpl(appComponentImpl, fragmentActivity, bannerR, contentR, rootView, callbacks);
            }

        }

        /**
         * Holds one main view's objects. DoubleCheck fields here are memoized per
         * MainViewComponentImpl, so each new main view gets its own tab navigator, router and data
         * source. App-level providers stay shared.
         */
        private static final class MainViewComponentImpl implements ui.helpers.AppComponent {
            /**
             * Reference used to reach app-level providers and the AppModule from this main view.
             */
            private final AppComponentImpl appComponentImpl;

            private final MainViewComponentImpl mainViewComponentImpl = this;

            /**
             * The activity, content layout and callbacks are wrapped as providers so the memoized
             * screen-level providers below can read them on first get().
             */
            private Provider fragmentActivityProvider;

            private Provider contentLayoutProvider;

            private Provider callbacksProvider;

            /**
             * Memoized per main view. router() and the TabNavigator both use this one
             * SettingsRouter.
             */
            private Provider routerProvider;

            private Provider navigatorProvider;

            /**
             * Memoized per main view. PageComponentImpl reads this field directly, so popular
             * filters screens get this view's DataComponent.
             */
            private Provider dataSourceProvider;

            private Provider appRouterProvider;

            /**
             * Stored directly so callbacks() and mainView() can return it without going through a
             * provider.
             */
            private final MainViewCallbacks callbacks;

            @SuppressWarnings("unchecked")
            private MainViewComponentImpl(AppComponentImpl appComponentImplParam, FragmentActivity fragmentActivityParam, FrameLayout bannerRParam, FrameLayout contentRParam, View rootViewParam, MainViewCallbacks callbacksParam) {
                this.appComponentImpl = appComponentImplParam;
                this.callbacks = callbacksParam;
                // InstanceFactory returns the exact object passed to build() on every get(). The
                // same holds for the content layout and callbacks below.
                this.fragmentActivityProvider = InstanceFactory.create(fragmentActivityParam);
                this.contentLayoutProvider = InstanceFactory.create(contentRParam);
                this.callbacksProvider = InstanceFactory.create(callbacksParam);
                // The settings router and the data source open their screens over the tab, in the
                // content layout.
                this.routerProvider = DoubleCheck.provider(new Provider<SettingsRouter>() {
                    @Override
                    public SettingsRouter get() {
                        // Built on first get() from this view's activity and content layout. Later
                        // calls return the same router.
                        return new SettingsRouter((FragmentActivity) fragmentActivityProvider.get(), (ViewGroup) contentLayoutProvider.get());
                    }
                });
                // navigatorProvider is assigned after routerProvider, which it reads.
                this.navigatorProvider = DoubleCheck.provider(new Provider<TabNavigator>() {
                    @Override
                    public TabNavigator get() {
                        // Reads routerProvider.get(), so the navigator holds the same
                        // SettingsRouter that router() returns.
                        return new TabNavigator((FragmentActivity) fragmentActivityProvider.get(), (FrameLayout) contentLayoutProvider.get(), (MainViewCallbacks) callbacksProvider.get(), (SettingsRouter) routerProvider.get());
                    }
                });
                this.dataSourceProvider = DoubleCheck.provider(new Provider<DataComponent>() {
                    @Override
                    public DataComponent get() {
                        // Built once per main view, from the same activity and content layout the
                        // router uses.
                        return new DataComponent((FragmentActivity) fragmentActivityProvider.get(), (ViewGroup) contentLayoutProvider.get());
                    }
                });
                // The router opens the popular filters as pages of this component.
                this.appRouterProvider = DoubleCheck.provider(new Provider<AppRouter>() {
                    @Override
                    public AppRouter get() {
                        // The AppRouter receives this component itself, giving it the accessors
                        // and the popular filters builder defined here.
                        return new AppRouter(mainViewComponentImpl);
                    }
                });
            }

            @Override
            public SharedPreferences sharedPreferences() {
                // Goes through the app module directly, the same path getPreferences uses in the
                // parent graph.
                return PreferencesFactory.providePreferences(appComponentImpl.appModule);
            }

            @Override
            public TabNavigator navigator() {
                // Returns the memoized TabNavigator, so navigator() and instanceStateManager()
                // always yield the same object for this main view.
                return (TabNavigator) navigatorProvider.get();
            }

            /**
             * The navigator keeps the selected tab, so it also saves and restores it.
             */
            @Override
            public TabNavigator instanceStateManager() {
                return (TabNavigator) navigatorProvider.get();
            }

            @Override
            public DataComponent dataSource() {
                // dataSource() and navigation() return the same memoized DataComponent.
                return (DataComponent) dataSourceProvider.get();
            }

            @Override
            public DataComponent navigation() {
                return (DataComponent) dataSourceProvider.get();
            }

            @Override
            public MainViewCallbacks callbacks() {
                // Returns the stored field, which is the same object callbacksProvider hands to
                // the navigator.
                return this.callbacks;
            }

            @Override
            public MainViewCallbacks mainView() {
                // Returns the same object as callbacks().
                return this.callbacks;
            }

            @Override
            public SettingsRouter router() {
                // Returns the same SettingsRouter the TabNavigator was built with.
                return (SettingsRouter) routerProvider.get();
            }

            @Override
            public AppRouter getApp() {
                // The AppRouter is created on first call and reused for this main view.
                return (AppRouter) appRouterProvider.get();
            }

            @Override
            public PopularFiltersSubcomponent.Builder popularFiltersBuilder() {
                // A new builder on each call. It carries both this view and the app graph, so each
                // page can read providers at both levels.
                return new PageComponentBuilder(appComponentImpl, mainViewComponentImpl);
            }

            @Override
            public ShareManager shareManager() {
                // An app-level singleton, so every main view returns the same ShareManager.
                return (ShareManager) appComponentImpl.shareManagerProvider.get();
            }

            /**
             * Requires one PopularFiltersModule before build succeeds. Each build yields a
             * separate page component.
             */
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
                    // Null is rejected at once. If module() is never called, build throws an
                    // IllegalStateException naming PopularFiltersModule.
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
             * One page of popular filters. Its model and screen are memoized per page, while the
             * interactor is app-wide and the data source belongs to the parent main view.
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
                    // The module object passed to the builder is returned as-is on every get().
                    this.popularFiltersModuleProvider = InstanceFactory.create(popularFiltersModuleParam);
                    // The model combines the app-wide popular filters interactor with this page's
                    // module, so pages built with different modules get different models that
                    // share one interactor.
                    this.popularFiltersModelProvider = DoubleCheck.provider(PopularFiltersModelFactory.create(appComponentImpl.popularFiltersInteractorProvider, popularFiltersModuleProvider));
                    // The screen reads the parent main view's dataSourceProvider, so every page
                    // built from one main view shares that view's DataComponent.
                    this.popularFiltersScreenProvider = DoubleCheck.provider(PopularFiltersScreenFactory.create(appComponentImpl.popularFiltersInteractorProvider, mainViewComponentImpl.dataSourceProvider));
                }

                @Override
                public PopularFiltersScreen screen() {
                    // Created on first call and reused for this page.
                    return (PopularFiltersScreen) popularFiltersScreenProvider.get();
                }

                @Override
                public PopularFiltersModel model() {
                    // Created on first call and reused for this page.
                    return (PopularFiltersModel) popularFiltersModelProvider.get();
                }

            }
        }

        /**
         * Holds the activity and view from its builder. Everything else it hands out comes from
         * app-level singletons.
         */
        private static final class ArticlesFragmentComponentImpl implements ArticlesFragmentSubcomponent {
            private final FragmentActivity fragmentActivity;

            private final EvtaTiaView evtaTiaView;

            private final AppComponentImpl appComponentImpl;

            private final ArticlesFragmentComponentImpl articlesFragmentComponentImpl = this;

            @SuppressWarnings("unchecked")
            private ArticlesFragmentComponentImpl(AppComponentImpl appComponentImplParam, FragmentActivity fragmentActivityParam, EvtaTiaView evtaTiaViewParam) {
                // Stores the values from the builder, which has already checked that neither is
                // null.
                this.appComponentImpl = appComponentImplParam;
                this.fragmentActivity = fragmentActivityParam;
                this.evtaTiaView = evtaTiaViewParam;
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

        }
    }
}
