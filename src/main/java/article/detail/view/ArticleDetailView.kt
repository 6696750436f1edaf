package article.detail.view

/**
 * The detail screen with an image pager: a tapped page is zoomed over the content, a tap on the
 * overlay returns to the content.
 */
interface ArticleDetailView : BaseView {
    fun zoomImage()

    fun hideZoomedImage()
}
