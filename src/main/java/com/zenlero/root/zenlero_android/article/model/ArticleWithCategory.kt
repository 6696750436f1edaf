/*
 * Bundles an Article with its Category so both can be passed as one Parcelable, with each part
 * written and read through its own Parcelable implementation.
 */
package com.zenlero.root.zenlero_android.article.model

import android.os.Parcel
import android.os.Parcelable
import com.zenlero.root.zenlero_android.category.model.Category

/**
 * wrapping object: combines multiple objects for passing around
 * */

data class ArticleWithCategory(
        var article: Article,
        var category: Category
) :Parcelable{
    /**
     * Reads the article first, then the category, matching writeToParcel; the !! holds because
     * both properties are non-nullable and are always written.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readParcelable<Article>(Article::class.java.classLoader)!!,
            parcel.readParcelable<Category>(Category::class.java.classLoader)!!
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags are passed on so each nested object can apply them itself.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(article, flags)
        dest.writeParcelable(category, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleWithCategory> = object : Parcelable.Creator<ArticleWithCategory> {
            override fun createFromParcel(`in`: Parcel): ArticleWithCategory {
                return ArticleWithCategory(`in`)
            }

            override fun newArray(size: Int): Array<ArticleWithCategory?> {
                return arrayOfNulls(size)
            }
        }
}
}
