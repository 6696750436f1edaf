/*
 * Pairs an image link with an optional description and converts it to and from the DbArticleImage
 * entity. Being Serializable lets Article write image lists into a Parcel.
 */
package com.zenlero.root.zenlero_android.article.model

import com.zenlero.root.zenlero_android.db.entities.DbArticleImage
import java.io.Serializable

data class ArticleImage(
        val imgLink: String,
        val imgDescription: String?
) : Serializable {
    companion object {
        val TAG = "#MY " + ArticleImage::class.java.simpleName

        /**
         * Converts each image in iteration order.
         */
        fun allToDbForm(images: Iterable<ArticleImage>): List<DbArticleImage> =
                images.map { toDbForm(it) }

        fun toDbForm(articleImage: ArticleImage): DbArticleImage =
                DbArticleImage(articleImage.imgLink, articleImage.imgDescription)


        fun toImgStandartForm(dbArticleImage: DbArticleImage): ArticleImage =
                ArticleImage(dbArticleImage.imgLink, dbArticleImage.imgDescription)
    }
}
