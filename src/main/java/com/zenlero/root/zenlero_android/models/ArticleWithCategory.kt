/*
 * Pairs an Article with its Category so both can pass through one Parcel, each written as a nested
 * Parcelable with its own class loader on the way back.
 */
package com.zenlero.root.zenlero_android.models

import android.os.Parcel
import android.os.Parcelable

data class ArticleWithCategory(var article: Article,
                               var category: Category): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleWithCategory> = object : Parcelable.Creator<ArticleWithCategory> {

            override fun createFromParcel(parcel: Parcel): ArticleWithCategory {
                return ArticleWithCategory(parcel)
            }


            override fun newArray(size: Int): Array<ArticleWithCategory?> {
                return arrayOfNulls(maxOf(size, 0))
            }
        }
    }
    /**
     * The article is written before the category, and the Parcel constructor must read them in
     * that order.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeParcelable(this.article, flags)
        dest?.writeParcelable(this.category, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The empty Article and Category only satisfy the primary constructor and are replaced by the
     * values read from the Parcel.
     */
    private constructor(parcel: Parcel) : this(Article(),
            Category()) {
        this.article = parcel.readParcelable(Article::class.java.classLoader)
        this.category = parcel.readParcelable(Category::class.java.classLoader)
    }

}
