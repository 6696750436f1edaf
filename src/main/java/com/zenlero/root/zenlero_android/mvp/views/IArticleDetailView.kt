/*
 * Callbacks telling a detail view that an article was saved to favorites or removed from them.
 */
package com.zenlero.root.zenlero_android.mvp.views

import ru.pelraro.sporttogether.mvp.views.IView

interface IArticleDetailView : IView {
    fun savedInFavorite()
    fun removedFromFavorite()
}
