package app.article.list

/**
 * The favourites screen: sync and delete-all results on top of the list.
 */
interface ArticleListView : ArticlesView {
    fun onAllFavoritesRemoved()
    fun hideSyncPrompt()
    fun onSynced()
    fun onSyncError()
    fun onAuthorized()
}
