/*
 * Holds a category's id, name, description, optional picture and paid status, which defaults to
 * the FREE value from CategoryDataManager. fromDbForm and toDbForm convert to and from the
 * DbCateogry row. The Parcelable members write and read fields in the same order. A null picture
 * travels through the parcel as an empty string.
 */
package com.zenlero.root.zenlero_android.category.model

import android.os.Parcel
import android.os.Parcelable
import com.zenlero.root.zenlero_android.db.entities.DbCateogry
import category.CategoryDataManager

data class Category(
    var id: Int = 0,
    var name: String = "",
    var description: String = "",
    var picture: String? = null,
    var isPaidStatus: Int = CategoryDataManager.Companion.PaidStatus.FREE.value
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()?.ifEmpty { null },
        parcel.readInt()
    )

    companion object {
        fun fromDbForm(dbCateogry: DbCateogry): Category =
            with(dbCateogry) {
                Category(
                    id.toInt(),
                    name,
                    description,
                    picture,
                    isPaidStatus.toInt()
                )
            }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Category> {
            override fun createFromParcel(parcel: Parcel): Category {
                return Category(parcel)
            }

            override fun newArray(size: Int): Array<Category?> {
                return arrayOfNulls(size)
            }
        }
    }

    fun toDbForm(): DbCateogry =
        DbCateogry(id, name, description, picture, isPaidStatus)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(id)
            writeString(name)
            writeString(description)
            // An absent picture is written as an empty string
            writeString(picture ?: "")
            writeInt(isPaidStatus)
        }
    }
}
