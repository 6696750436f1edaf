/*
 * Carries a category between screens as a Parcelable and converts it to and from the DbCateogry
 * database entity. The parcel constructor reads the fields in the same order that writeToParcel
 * writes them (id, name, description, picture), so changing one side without the other shifts
 * every later field.
 */
package com.zenlero.root.zenlero_android.models

import android.os.Parcel
import android.os.Parcelable
import com.zenlero.root.zenlero_android.db.entities.DbCateogry

data class Category(var id: Int = 0, var name: String = "", var description: String = "", var picture: String? = null) : Parcelable {

    private constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        name = parcel.readString()
        description = parcel.readString()
        picture = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeInt(id)
        dest?.writeString(name)
        dest?.writeString(description)
        dest?.writeString(picture)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        fun fromDbForm(dbCateogry: DbCateogry): Category {
            return Category(dbCateogry.id, dbCateogry.name, dbCateogry.description, dbCateogry.picture)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
            override fun createFromParcel(`in`: Parcel): Category {
                return Category(`in`)
            }

            override fun newArray(size: Int): Array<Category?> {
                return arrayOfNulls<Category>(size)
            }
        }
    }

    /**
     * The fifth DbCateogry argument is always 0 here, and fromDbForm never reads it back, so that
     * value does not survive a round trip.
     */
    fun toDbForm(): DbCateogry {
        return DbCateogry(id, name, description, picture, 0)
    }
}
