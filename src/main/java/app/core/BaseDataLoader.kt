/*
 * Loads startup data for the app from the server and falls back to locally stored data when that
 * fails. Dependencies are injected in the constructor, so subclasses can use the injected fields
 * as soon as they exist. initAll fetches init info, saves the config and promos, saves the
 * categories and starts background picture downloads. loadAccountInfo refreshes the stored user,
 * or logs out when the server rejects them.
 */
package app.core

import android.util.Log
import app.article.model.ArticleHistory
import account2.AccountManager
import app.billing.BillingHelper
import category.CategoryDataManager
import config.ConfigDataManager
import com.zenlero.root.zenlero_android.app.App
import com.zenlero.root.zenlero_android.category.model.Category
import com.zenlero.root.zenlero_android.net.api.ArticlesApi
import com.zenlero.root.zenlero_android.net.api.CategoriesApi
import com.zenlero.root.zenlero_android.net.api.CommonApi
import com.zenlero.root.zenlero_android.net.api.UserApi
import com.zenlero.root.zenlero_android.net.response.InitResponse
import com.zenlero.root.zenlero_android.net.response.UserResponse
import rx.Single
import rx.schedulers.Schedulers
import app.rx.FileCache
import javax.inject.Inject

abstract class BaseDataLoader {

    @Inject
    lateinit var billing: BillingHelper
    @Inject
    lateinit var categoriesApi: CategoriesApi
    @Inject
    lateinit var articlesApi: ArticlesApi
    @Inject
    lateinit var userApi: UserApi
    @Inject
    lateinit
    var commonApi: CommonApi

    @Inject
    lateinit
    var accountDataManager: AccountManager
    @Inject
    lateinit var categoryDataManager: CategoryDataManager
    @Inject
    lateinit var articleManager: ArticleHistory
    @Inject
    lateinit var configDataManager: ConfigDataManager

    init {
        // Injection runs in the base constructor, before any subclass initializer; reading a field
        // before this would throw UninitializedPropertyAccessException.
        App.injector.inject(this)
    }

    // Downloads category pictures that are not in the file cache yet
    private fun downloadMissingPictures(cats: List<Category>) {
        for (cat in cats.filter({ it.picture != null })) {
            val picUrl = cat.picture
            // The cache key is the text after the last '/', so ".../img/cat1.png" gives
            // "cat1.png"; two URLs with the same last segment share one cache entry.
            val catName = picUrl!!.substring(picUrl.lastIndexOf('/') + 1, picUrl.length)

            if (!FileCache.isCached(catName)) {

                // Each download is started and left running; initAll does not wait for it, and a
                // failure is only logged.
                commonApi.loadFile(picUrl)
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                { body ->

                                    val bytes = body.source().readByteArray()
                                    FileCache.saveToCache(catName, bytes)

                                },
                                { Log.e(TAG, it.message, it) }
                        )
            }
        }
    }

    fun initAll(): Single<InitResponse> {
        return commonApi.getInitInfo().toSingle()
                .map({ initResponse ->

                    if (initResponse.code == 0) {
                        configDataManager.saveConfig(initResponse.config)

                        // Promos are cleared on every code-0 response, so old promos never survive
                        // one that has promos disabled.
                        articleManager.promos().clear()
                        // A null flag counts as disabled.
                        if (initResponse.config.isPromoEnabled == true) {
                            initResponse.promo?.let { articleManager.promos().addAll(it) }
                        }

                    }

                    // A non-zero code skips the config and promo steps, but its categories are
                    // still saved in the next step.
                    initResponse
                })
                .flatMap { initResponse ->
                    categoryDataManager.saveCategories(initResponse.categories)
                            .map { categories ->
                                downloadMissingPictures(categories)
                                // The returned copy carries the categories as saveCategories
                                // emitted them, not as the server sent them.
                                initResponse.copy(categories = ArrayList(categories))
                            }
                }
                .onErrorResumeNext {
                    // Fall back to the categories stored locally
                    categoryDataManager.loadCategories()
                            .map { list ->
                                if (list.isEmpty()) {
                                    // An empty local store becomes an error for the subscriber,
                                    // since there is nothing to fall back on.
                                    throw IllegalArgumentException("empty, when getting categories from db")
                                }
                                // Code 1 marks a response built from local data; its last two
                                // lists are always empty.
                                InitResponse(1, "local variant", ArrayList(list),
                                        configDataManager.loadConfig(), ArrayList(), ArrayList() )
                            }
                }
    }

    /**
     * Emits null when no user is stored, when the server returns a non-zero code, or on any error.
     */
    fun loadAccountInfo(): Single<UserResponse?> {
        val user = accountDataManager.user
                ?: return Single.just<UserResponse>(null)
        return userApi.getUserInfo(user.uuid)
                .toSingle()
                .map { userResponse ->
                    if (userResponse.code == 0) {
                        // Only the first entry of data is used; if data is null, the error is
                        // turned into null below.
                        accountDataManager.refreshUser(userResponse.data!!.first())
                        return@map userResponse
                    } else {
                        accountDataManager.logout()
                        return@map null
                    }
                }
                .onErrorResumeNext { Single.just<UserResponse>(null) }

    }

    companion object {
        private val TAG = "#MY" + BaseDataLoader::class.java.simpleName
    }


}
