/*
 * Holds one reader comment with its rating and date, parsed from JSON, and carries it across a
 * Parcel as two strings, a double and a long.
 */
package com.samsung.blind.data.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BookDetailComment(
        @SerializedName("message")
        val message: String = "",
        @SerializedName("name")
        val name: String = "",
        @SerializedName("rate")
        val rate: Double = 0.0,
        @SerializedName("date_comment")
        val date: Long = 0
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel exactly, since the Parcel keeps no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(message)
        writeString(name)
        writeDouble(rate)
        writeLong(date)
    }

    class Creator : Parcelable.Creator<BookDetailComment> {
        /**
         * The !! calls hold for parcels written by writeToParcel, because message and name are
         * never null there. A parcel with a null string in those positions throws.
         */
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            BookDetailComment(
                    message = readString()!!,
                    name = readString()!!,
                    rate = readDouble(),
                    date = readLong()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<BookDetailComment>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookDetailComment> = Creator()
    }

}
