/*
 * Lists what the application graph hands out. It gives ready objects such as the shared
 * preferences, Startup and PrefsStore, builders for narrower graphs, grouped injector objects, and
 * inject methods that fill the fields of an object that already exists. Classes that build
 * themselves, such as ResetPasswordManager, call inject(this) from their init block so their
 * lateinit fields are set before use.
 */
package app.di;

import account.AccountSubscriptionManager;
import account.FavoriteRepository;
import android.content.SharedPreferences;
import app.account.EmailRegistrar;
import app.account.PasswordResetManager;
import app.account.ResetPasswordManager;
import app.account.presenter.AccountPresenter;
import app.article.list.ArticleBaseFragment;
import app.article.presenter.ArticlePresenter;
import app.article.presenter.MainArticlesPresenter;
import app.article.presenter.PopularArticlesPresenter;
import app.articles.ArticlesFragmentSubcomponent;
import app.category.CategoryPresenter;
import app.core.BaseDataLoader;
import app.core.Startup;
import app.favorites.ArticleFavorites;
import app.injector.ArticleFragmentInjector;
import app.injector.ModelInjector;
import app.injector.PresenterInjector;
import app.injector.ServiceInjector;
import app.payment.PaymentPresenter;
import app.payment2.SubscriptionManager;
import app.settings.InterfaceSettingsPresenter;
import app.settings.SettingsPresenter;
import app.settings2.PrefsStore;
import article.detail.presenter.ArticleDetailPresenter;
import com.zenlero.root.zenlero_android.article.FavoriteSyncService;
import com.zenlero.root.zenlero_android.article.FavoriteUnsyncOnLogoutService;
import di.InterestComponent;
import payment.SubscriptionPresenter;

/**
 * The application graph as the app sees it (App.injector), built by
 * AppComponent.builder().build2(). Classes that inject themselves call inject(this).
 */
public interface AppGraph {
    /**
     * The app's default shared preferences, the one store of the settings.
     */
    SharedPreferences getPreferences();

    /**
     * Its start() increments the launch count before it starts the planned favourites sync.
     */
    Startup getStartup();

    ui.helpers.AppComponent.Builder mainComponentBuilder();

    /**
     * The returned Builder takes the activity and the EvtaTiaView, and its build() yields the
     * graph holding the payment presenter.
     */
    ArticlesFragmentSubcomponent.Builder articlesFragmentComponentBuilder();

    InterestComponent.Builder articleDetailComponent();

    ServiceInjector serviceInjector();

    ArticleFragmentInjector articleFragmentInjector();

    PresenterInjector presenterInjector();

    ModelInjector modelInjector();

    PrefsStore prefsStore();

    /**
     * Each inject overload sets the injectable fields of the instance it is given. For example,
     * reading ResetPasswordManager's lateinit api before its init block has called inject throws
     * UninitializedPropertyAccessException.
     */
    void inject(FavoriteSyncService instance);

    void inject(FavoriteUnsyncOnLogoutService instance);

    void inject(ArticleBaseFragment instance);

    void inject(BaseDataLoader instance);

    void inject(ArticleFavorites instance);

    void inject(AccountSubscriptionManager instance);

    void inject(EmailRegistrar instance);

    void inject(FavoriteRepository instance);

    void inject(SubscriptionManager instance);

    /**
     * ResetPasswordManager and PasswordResetManager are different classes, and each has its own
     * overload.
     */
    void inject(ResetPasswordManager instance);

    void inject(PasswordResetManager instance);

    void inject(AccountPresenter instance);

    void inject(SubscriptionPresenter instance);

    void inject(ArticlePresenter instance);

    void inject(PopularArticlesPresenter instance);

    void inject(PaymentPresenter instance);

    void inject(CategoryPresenter instance);

    void inject(MainArticlesPresenter instance);

    void inject(InterfaceSettingsPresenter instance);

    void inject(SettingsPresenter instance);

    void inject(ArticleDetailPresenter instance);
}
