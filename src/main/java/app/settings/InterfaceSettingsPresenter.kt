/*
 * Passes the settings screen's request to reload articles on to an injected ArticleHistory.
 */
package app.settings

import app.article.model.ArticleHistory
import app.payment.BasePresenter
import com.zenlero.root.zenlero_android.app.App
import javax.inject.Inject

class InterfaceSettingsPresenter(private val view: SettingsView) : BasePresenter {

    @Inject
    lateinit var articleManager: ArticleHistory

    init {
        // Injection runs in the constructor, so articleManager is set before reloadArticles can be
        // called.
        App.injector.inject(this)
    }

    fun reloadArticles() {
        articleManager.notifyViewedSettingChanged()
    }

    companion object {
        private val TAG = "#MY " + InterfaceSettingsPresenter::class.java.simpleName
    }

}
