package app.article.list

/**
 * The favourites screen: sync and delete-all results on top of the list.
 */
interface ArticleListView : ArticlesView {
    fun onAllFavoritesRemoved()
    fun onFavoritesCleared()
    fun onSynced()
    fun onSyncError()
    fun onAuthorized()
}
