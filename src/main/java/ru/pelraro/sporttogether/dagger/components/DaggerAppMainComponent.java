/*
 * Builds the app's object graph. A builder supplies three modules and makes a default for any left
 * unset. initialize wraps each module factory in a caching provider. The subcomponent accessors
 * return objects that fill presenters, an activity and a fragment from those shared providers.
 * Gson feeds Retrofit, Retrofit feeds the two API providers, and the two managers come straight
 * from their module. All providers are held by the outer instance, so one component yields one
 * Gson, one Retrofit, one of each API and one of each manager, however many subcomponents are made
 * from it.
 */
package ru.pelraro.sporttogether.dagger.components;

import com.google.gson.Gson;
import com.zenlero.root.zenlero_android.activities.DrawerActivity;
import com.zenlero.root.zenlero_android.dagger.modules.RetrofitModule;
import com.zenlero.root.zenlero_android.dagger.modules.RetrofitModule_ProvideGsonFactory;
import com.zenlero.root.zenlero_android.dagger.modules.RetrofitModule_ProvideRetrofitFactory;
import com.zenlero.root.zenlero_android.fragments.articles.AbstractArticleListFragment;
import com.zenlero.root.zenlero_android.fragments.articles.AbstractArticleListFragment_MembersInjector;
import com.zenlero.root.zenlero_android.managers.ArticleManager;
import com.zenlero.root.zenlero_android.managers.CategoryManager;
import com.zenlero.root.zenlero_android.mvp.presenters.ArticleDetailPresenter;
import com.zenlero.root.zenlero_android.mvp.presenters.ArticleDetailPresenter_MembersInjector;
import com.zenlero.root.zenlero_android.mvp.presenters.CategoriesPresenter;
import com.zenlero.root.zenlero_android.mvp.presenters.CategoriesPresenter_MembersInjector;
import com.zenlero.root.zenlero_android.mvp.presenters.DrawerPresenter;
import com.zenlero.root.zenlero_android.mvp.presenters.DrawerPresenter_MembersInjector;
import com.zenlero.root.zenlero_android.mvp.presenters.SplashPresenter;
import com.zenlero.root.zenlero_android.mvp.presenters.SplashPresenter_MembersInjector;
import com.zenlero.root.zenlero_android.mvp.presenters.article_lists.ArticlesPresenter;
import com.zenlero.root.zenlero_android.mvp.presenters.article_lists.ArticlesPresenter_MembersInjector;
import com.zenlero.root.zenlero_android.net.api.ArticlesApi;
import com.zenlero.root.zenlero_android.net.api.CategoriesApi;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelraro.sporttogether.dagger.modules.AndroidModule;
import ru.pelraro.sporttogether.dagger.modules.ManagersModule;
import ru.pelraro.sporttogether.dagger.modules.ManagersModule_ProvideArticleManagerFactory;
import ru.pelraro.sporttogether.dagger.modules.ManagersModule_ProvideCategoryManagerFactory;
import ru.pelraro.sporttogether.dagger.modules.RestModule;
import ru.pelraro.sporttogether.dagger.modules.RestModule_ProvideArticlesApiFactory;
import ru.pelraro.sporttogether.dagger.modules.RestModule_ProvideCategoriesApiFactory;
import ru.pelraro.sporttogether.dagger.subcomponents.PresenterSubcomponent;
import ru.pelraro.sporttogether.dagger.subcomponents.ServiceComponent;
import ru.pelraro.sporttogether.dagger.subcomponents.SharedSubComponent;
import ru.pelraro.sporttogether.dagger.subcomponents.ViewSubComponent;

public final class DaggerAppMainComponent implements AppMainComponent {
  /**
   * Each provider field is set once in initialize and then read by the inner subcomponent classes;
   * all stay null until initialize has run.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<ArticlesApi> provideArticlesApiProvider;

  private Provider<ArticleManager> provideArticleManagerProvider;

  private Provider<CategoryManager> provideCategoryManagerProvider;

  private Provider<CategoriesApi> provideCategoriesApiProvider;

  /**
   * Reached only through Builder.build, which has already filled every module field; the assert is
   * checked only when assertions are enabled.
   */
  private DaggerAppMainComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Gives a component whose three modules are the default instances made in build.
   */
  public static AppMainComponent create() {  
    return builder().build();
  }

  /**
   * Order matters: each factory receives the provider fields it depends on as values, so Gson must
   * be set before Retrofit, and Retrofit before both API providers, or a null would reach the
   * factory constructors, whose asserts reject it. DoubleCheck makes each provider call its
   * factory at most once and return that first instance afterward, so nothing is built until it is
   * first requested.
   */
  private void initialize(final Builder builder) {  
    this.provideGsonProvider = DoubleCheck.provider(RetrofitModule_ProvideGsonFactory.create(builder.retrofitModule));

    this.provideRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideRetrofitFactory.create(builder.retrofitModule, provideGsonProvider));

    this.provideArticlesApiProvider = DoubleCheck.provider(RestModule_ProvideArticlesApiFactory.create(builder.restModule, provideRetrofitProvider));

    this.provideArticleManagerProvider = DoubleCheck.provider(ManagersModule_ProvideArticleManagerFactory.create(builder.managersModule));

    this.provideCategoryManagerProvider = DoubleCheck.provider(ManagersModule_ProvideCategoryManagerFactory.create(builder.managersModule));

    this.provideCategoriesApiProvider = DoubleCheck.provider(RestModule_ProvideCategoriesApiFactory.create(builder.restModule, provideRetrofitProvider));
  }

  /**
   * Each call returns a new subcomponent, but its injectors read this component's cached
   * providers, so all presenters share the same API and manager instances.
   */
  @Override
  public PresenterSubcomponent usePresenterComponent() {
    return new PresenterSubcomponentImpl();
  }

  @Override
  public ServiceComponent useServiceComponent() {
    return new ServiceComponentImpl();
  }

  @Override
  public ViewSubComponent useViewComponent() {
    return new ViewSubComponentImpl();
  }

  @Override
  public SharedSubComponent useSharedComponent() {
    return new SharedSubComponentImpl();
  }

  /**
   * Setters may be called in any order or not at all; build fills any module still null with a new
   * default, so replacing one module leaves the others at their defaults.
   */
  public static final class Builder {
    private ManagersModule managersModule;

    private RestModule restModule;

    private RetrofitModule retrofitModule;

    private Builder() {
    }

    public AppMainComponent build() {
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      if (restModule == null) {
        this.restModule = new RestModule();
      }
      if (managersModule == null) {
        this.managersModule = new ManagersModule();
      }
      return new DaggerAppMainComponent(this);
    }

    /**
     * Checks that the argument is non-null but keeps no reference to it, so passing a module here
     * changes nothing in the built component.
     */
    @Deprecated
    public Builder androidModule(AndroidModule androidModule) {
      Preconditions.checkNotNull(androidModule);
      return this;
    }

    /**
     * A null argument throws NullPointerException from Preconditions; if a setter is called twice,
     * the last value before build is used.
     */
    public Builder managersModule(ManagersModule managersModule) {
      this.managersModule = Preconditions.checkNotNull(managersModule);
      return this;
    }

    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    public Builder restModule(RestModule restModule) {
      this.restModule = Preconditions.checkNotNull(restModule);
      return this;
    }
  }

  /**
   * Injectors are built once per subcomponent instance in initialize. Each inject call sets the
   * presenter's injected members from the outer providers and creates a shared object on its first
   * request.
   */
  private final class PresenterSubcomponentImpl implements PresenterSubcomponent {
    private MembersInjector<ArticlesPresenter> articlesPresenterMembersInjector;

    private MembersInjector<ArticleDetailPresenter> articleDetailPresenterMembersInjector;

    private MembersInjector<CategoriesPresenter> categoriesPresenterMembersInjector;

    private MembersInjector<SplashPresenter> splashPresenterMembersInjector;

    private MembersInjector<DrawerPresenter> drawerPresenterMembersInjector;

    private PresenterSubcomponentImpl() {
      initialize();
    }

    private void initialize() {
      this.articlesPresenterMembersInjector = ArticlesPresenter_MembersInjector.create(provideArticlesApiProvider, provideArticleManagerProvider);

      this.articleDetailPresenterMembersInjector = ArticleDetailPresenter_MembersInjector.create(provideArticleManagerProvider);

      this.categoriesPresenterMembersInjector = CategoriesPresenter_MembersInjector.create(provideCategoryManagerProvider);

      // The splash presenter takes both APIs and both managers. Injecting it can therefore trigger
      // the whole Gson and Retrofit chain if nothing has requested it before.
      this.splashPresenterMembersInjector = SplashPresenter_MembersInjector.create(provideCategoriesApiProvider, provideArticlesApiProvider, provideCategoryManagerProvider, provideArticleManagerProvider);

      this.drawerPresenterMembersInjector = DrawerPresenter_MembersInjector.create(provideCategoryManagerProvider, provideCategoriesApiProvider);
    }

    @Override
    public void inject(ArticlesPresenter presenter) {
      articlesPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public void inject(ArticleDetailPresenter presenter) {
      articleDetailPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public void inject(CategoriesPresenter presenter) {
      categoriesPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public void inject(SplashPresenter presenter) {
      splashPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public void inject(DrawerPresenter presenter) {
      drawerPresenterMembersInjector.injectMembers(presenter);
    }
  }

  /**
   * Declares no methods or fields, so an instance carries no state.
   */
  private final class ServiceComponentImpl implements ServiceComponent {
  }

  private final class ViewSubComponentImpl implements ViewSubComponent {
    private MembersInjector<DrawerActivity> drawerActivityMembersInjector;

    private MembersInjector<AbstractArticleListFragment> abstractArticleListFragmentMembersInjector;

    private ViewSubComponentImpl() {
      initialize();
    }

    private void initialize() {
      // The no-op injector makes inject(DrawerActivity) leave the activity untouched.
      this.drawerActivityMembersInjector = MembersInjectors.noOp();

      // List fragments receive only the category manager, taken from the shared cached provider.
      this.abstractArticleListFragmentMembersInjector = AbstractArticleListFragment_MembersInjector.create(provideCategoryManagerProvider);
    }

    @Override
    public void inject(DrawerActivity view) {
      drawerActivityMembersInjector.injectMembers(view);
    }

    @Override
    public void inject(AbstractArticleListFragment view) {
      abstractArticleListFragmentMembersInjector.injectMembers(view);
    }
  }

  /**
   * Like the service subcomponent, it has no members and holds no state.
   */
  private final class SharedSubComponentImpl implements SharedSubComponent {
  }
}
