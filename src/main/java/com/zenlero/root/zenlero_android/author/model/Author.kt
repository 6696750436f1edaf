/*
 * Holds an author's id, nickname, description, avatar URL and creation time, built either from a
 * DbAuthor database row or from a Parcel. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them, and the CREATOR companion lets Android rebuild instances from
 * parcels.
 */
package com.zenlero.root.zenlero_android.author.model

import android.os.Parcel
import android.os.Parcelable
import com.zenlero.root.zenlero_android.db.entities.DbAuthor
import java.util.Date

data class Author(
    val id: Int,
    val nickname: String,
    val description: String,
    val avatarUrl: String,
    var createdTime: Date = Date()
) : Parcelable {
    constructor(dbAuthor: DbAuthor) : this(
        dbAuthor.id.toInt(),
        dbAuthor.nickname,
        dbAuthor.description,
        dbAuthor.avatarUrl,
        dbAuthor.createdTime
    )

    /**
     * A null string read from the parcel throws IllegalStateException instead of producing an
     * empty field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: throw IllegalStateException("author parse error"),
        parcel.readString() ?: throw IllegalStateException("author parse error"),
        parcel.readString() ?: throw IllegalStateException("author parse error"),
        Date(parcel.readLong())
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(id)
            writeString(nickname)
            writeString(description)
            writeString(avatarUrl)
            // Stored as epoch milliseconds, which the parcel constructor wraps back into a Date.
            writeLong(createdTime.time)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Author> {
        override fun createFromParcel(parcel: Parcel): Author {
            return Author(parcel)
        }

        override fun newArray(size: Int): Array<Author?> {
            return arrayOfNulls(size)
        }
    }
}
