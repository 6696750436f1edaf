/*
 * Carries one advert's fields with defaults and lets Android pass it between components as a
 * Parcelable. The private Parcel constructor must read fields in exactly the order writeToParcel
 * writes them.
 */
package com.zenlero.root.zenlero_android.models

import android.os.Parcel
import android.os.Parcelable

data class Advert(var id: Int = 0,
                  var link: String = "",
                  var os: Int = 2,
                  var mark: Float = 5f,
                  var serialNumber: Int = 0) : Parcelable {

    /**
     * Reads id, link, os, mark, serialNumber in that order, matching writeToParcel; reordering
     * either side scrambles values.
     */
    private constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        link = parcel.readString()
        os = parcel.readInt()
        mark = parcel.readFloat()
        serialNumber = parcel.readInt()
    }

    /**
     * A null dest makes every write a no-op.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeInt(id)
        dest?.writeString(link)
        dest?.writeInt(os)
        dest?.writeFloat(mark)
        dest?.writeInt(serialNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android requires to recreate
         * Parcelables.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Advert> = object : Parcelable.Creator<Advert> {
            override fun createFromParcel(parcel: Parcel): Advert {
                return Advert(parcel)
            }

            override fun newArray(size: Int): Array<Advert?> {
                return arrayOfNulls(size)
            }
        }
    }
}
