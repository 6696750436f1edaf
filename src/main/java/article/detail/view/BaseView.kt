package article.detail.view

import com.zenlero.root.zenlero_android.article.model.ArticleImage

/**
 * What the detail presenter tells its screen: the outcome of a favourite toggle and a tapped image.
 */
interface BaseView {
    fun showSavedMessage()

    fun showRemovedMessage()

    fun showImageGallery(gallery: List<ArticleImage>, position: Int)
}
