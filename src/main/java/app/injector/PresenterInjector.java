/*
 * Entry points for presenters that are created outside the graph: each method takes one presenter
 * and returns nothing, so it works by setting fields on that instance. There are ten methods, one
 * per presenter type listed.
 */
package app.injector;

import app.account.presenter.AccountPresenter;
import app.article.presenter.ArticlePresenter;
import app.article.presenter.MainArticlesPresenter;
import app.article.presenter.PopularArticlesPresenter;
import app.category.CategoryPresenter;
import app.payment.PaymentPresenter;
import app.settings.InterfaceSettingsPresenter;
import app.settings.SettingsPresenter;
import article.detail.presenter.ArticleDetailPresenter;
import payment.SubscriptionPresenter;

/**
 * Sets the injected fields of the presenters.
 */
public interface PresenterInjector {
    void injectAccount(AccountPresenter instance);

    void injectSubscription(SubscriptionPresenter instance);

    /**
     * The ArticlePresenter parameter also accepts its subclasses, such as AuthorPresenter.
     */
    void injectArticle(ArticlePresenter instance);

    void injectPopularArticles(PopularArticlesPresenter instance);

    void injectPayment(PaymentPresenter instance);

    void injectCategory(CategoryPresenter instance);

    void injectMainArticles(MainArticlesPresenter instance);

    void injectInterfaceSettings(InterfaceSettingsPresenter instance);

    void injectSettings(SettingsPresenter instance);

    void injectArticleDetail(ArticleDetailPresenter instance);
}
