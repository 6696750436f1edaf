/*
 * Holds one article's data and converts it between three forms: a DbArticle database entity, an
 * Android Parcel, and a new DbArticle built by toDbForm. The private Parcel constructor must read
 * fields in exactly the order writeToParcel writes them. advert travels only through the Parcel;
 * neither DbArticle path carries it. formattedRating turns the rating into short display text.
 */
package com.zenlero.root.zenlero_android.models

import android.os.Parcel
import android.os.Parcelable
import com.zenlero.root.zenlero_android.db.entities.DbArticle
import java.util.Date

data class Article(var id: Int = 0,
                   var name: String = "",
                   var description: String = "",
                   var date:Date = Date(),
                   var rating: Int = 0,
                   var picture: String = "",
                   var videoLink: String? = "",
                   var idCategory: Int = 0,
                   var artType: Int = 0,
                   var interest: Int = 0,
                   var advert: Advert? = null): Parcelable {
    /**
     * Every DbArticle field except videoLink is unwrapped with !!, so a null in any of them throws
     * NullPointerException; advert keeps its default of null.
     */
    constructor(article: DbArticle): this(){
        this.id = article.id!!
        this.name = article.name!!
        this.description = article.description!!
        this.date = article.date!!
        this.rating = article.rating!!
        this.picture = article.picture!!
        this.videoLink = article.videoLink
        this.idCategory = article.idCategory!!
        this.artType = article.artType!!
        this.interest = article.interest!!
    }
    /**
     * Ratings below 1000 are returned as plain digits, e.g. 999 gives "999"; otherwise they are
     * divided by 1000 and shown to one decimal, e.g. 1234 gives 1.234, then "1.2K".
     */
    fun formattedRating(): String {
        var strRating = this.rating.toString()
        if (rating >= 1000) {
            var dblRating = this.rating/1000.toDouble()
            // String.format uses the default locale, so the decimal separator may be a comma.
            strRating = String.format("%.1f" , dblRating)
            // Turns a locale's "1,2" into "1.2" so the suffix form is the same in every locale.
            strRating = strRating.replace(',','.')
            strRating += "K"
        }
        return strRating
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Article> = object : Parcelable.Creator<Article> {

            override fun createFromParcel(parcel: Parcel): Article {
                return Article(parcel)
            }


            override fun newArray(size: Int): Array<Article?> {
                // maxOf turns a negative size into an empty array.
                return arrayOfNulls(maxOf(size, 0))
            }
        }
    }
    /**
     * Field order here is the contract the Parcel constructor reads back, so the two must change
     * together; a null dest writes nothing.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeInt(this.id)
        dest?.writeString(this.name)
        dest?.writeString(this.description)
        dest?.writeLong(this.date.time)
        dest?.writeInt(this.rating)
        dest?.writeString(this.picture)
        dest?.writeString(this.videoLink)
        dest?.writeInt(this.idCategory)
        dest?.writeInt(this.artType)
        dest?.writeInt(this.interest)
        dest?.writeParcelable(this.advert, flags)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * advert is not passed on, so it is lost in the database form.
     */
    fun toDbForm(dbType: Int, addedTime: Long) = DbArticle(
            com.zenlero.root.zenlero_android.article.model.Article(id, name, description, date, rating, picture,
                    videoLink, idCategory, artType, interest), dbType, addedTime)

    /**
     * Each read matches the write at the same position in writeToParcel; the date is rebuilt from
     * its millisecond value.
     */
    private constructor(parcel: Parcel) : this() {
        this.id = parcel.readInt()
        this.name = parcel.readString()
        this.description = parcel.readString()
        this.date = Date(parcel.readLong())
        this.rating = parcel.readInt()
        this.picture = parcel.readString()
        this.videoLink = parcel.readString()
        this.idCategory = parcel.readInt()
        this.artType = parcel.readInt()
        this.interest = parcel.readInt()
        this.advert = parcel.readParcelable(Advert::class.java.classLoader)
    }



}
