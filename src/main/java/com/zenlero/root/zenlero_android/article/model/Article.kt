/*
 * Holds an article's fields so it can be passed between Android components as a Parcelable. It can
 * also be built from either database entity, DbArticle or DbFavorite, with numeric fields
 * converted by toInt and images mapped through ArticleImage. A Parcel is read by position, so the
 * private constructor must read fields in exactly the order writeToParcel writes them. Any change
 * to one side has to be mirrored on the other.
 */
package com.zenlero.root.zenlero_android.article.model

import android.os.Parcel
import android.os.Parcelable
import com.zenlero.root.zenlero_android.db.entities.DbArticle
import com.zenlero.root.zenlero_android.db.entities.DbFavorite
import java.util.Date

data class Article(
        var id: Int = 0,
        var name: String = "",
        var description: String = "",
        var date: Date = Date(),
        var rating: Int = 0,
        var picture: String = "",
        var videoLink: String? = "",
        var idCategory: Int = 0,
        var artType: Int = 0,
        var interest: Int = 0,
        var slug: String = "",
        var idAuthor: Int? = null,
        var images: List<ArticleImage>? = null
) : Parcelable {
    /**
     * The !! reads rely on name, description, picture and slug being non-nullable, so
     * writeToParcel never writes null for them. Any author value of 0 or below comes back as null.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            Date(parcel.readLong()),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            // a missing author is written as 0
            parcel.readInt().let { if (it > 0) it else null },
            parcel.readArrayList(ArticleImage::class.java.classLoader) as List<ArticleImage>?
    )

    /**
     * A null image list on the entity stays null here; otherwise each entity image becomes an
     * ArticleImage in the same order.
     */
    constructor(article: DbArticle) : this(
            id = article.id.toInt(),
            name = article.name,
            description = article.description,
            date = article.date,
            rating = article.rating.toInt(),
            picture = article.picture,
            videoLink = article.videoLink,
            idCategory = article.idCategory.toInt(),
            artType = article.artType.toInt(),
            interest = article.interest.toInt(),
            slug = article.slug,
            idAuthor = article.idAuthor,
            images = article.images?.toList()?.map { ArticleImage.toImgStandartForm(it) }
    )

    /**
     * Mirrors the DbArticle mapping field for field, so a favorite yields the same Article shape
     * as a regular article.
     */
    constructor(favorite: DbFavorite) : this(
            id = favorite.id.toInt(),
            name = favorite.name,
            description = favorite.description,
            date = favorite.date,
            rating = favorite.rating.toInt(),
            picture = favorite.picture,
            videoLink = favorite.videoLink,
            idCategory = favorite.idCategory.toInt(),
            artType = favorite.artType.toInt(),
            interest = favorite.interest.toInt(),
            slug = favorite.slug,
            idAuthor = favorite.idAuthor,
            images = favorite.images?.toList()?.map { ArticleImage.toImgStandartForm(it) }
    )

    /**
     * False both for a null list and for an empty one.
     */
    val withImages: Boolean
        get() = !this.images.isNullOrEmpty()

    /**
     * A null, empty or whitespace-only link counts as no video.
     */
    val withVideo: Boolean
        get() = !this.videoLink.isNullOrBlank()

    /**
     * Ratings below 1000 are shown as is, for example 999 gives "999". Larger ones are divided by
     * 1000 and shown with one decimal and a K, so 1500 gives "1.5K".
     */
    fun formattedRating(): String =
        when {
            rating < 1000 -> rating.toString()
            else -> "%.1f".format(rating.toDouble() / 1000).replace(',', '.') + "K"
        }

    /**
     * The write order here defines the Parcel layout that the private constructor reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(id)
            writeString(name)
            writeString(description)
            writeLong(date.time)
            writeInt(rating)
            writeString(picture)
            writeString(videoLink)
            writeInt(idCategory)
            writeInt(artType)
            writeInt(interest)
            writeString(slug)
            writeInt(idAuthor ?: 0)
            // ArticleImage is Serializable, so each image is written that way; a null list is
            // written as null and read back as null.
            writeList(images)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Article> = object : Parcelable.Creator<Article> {
            override fun createFromParcel(`in`: Parcel): Article {
                return Article(`in`)
            }

            override fun newArray(size: Int): Array<Article?> {
                return arrayOfNulls(size)
            }
        }
    }
}
