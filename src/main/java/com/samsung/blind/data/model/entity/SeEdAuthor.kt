/*
 * Holds an author's name and prefix name, filled by Gson from the annotated JSON keys and passed
 * between Android components as a Parcelable. The Parcel constructor must read fields in the same
 * order writeToParcel writes them.
 */
package com.samsung.blind.data.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SeEdAuthor(
    @SerializedName("authorName")
    val authorName: String?,

    @SerializedName("authorPrefixName")
    val authorPrefixName: String?

) : Parcelable {
    /**
     * Reads both strings in the order writeToParcel writes them, and either one may come back
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authorName)
        parcel.writeString(authorPrefixName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SeEdAuthor> {
        override fun createFromParcel(parcel: Parcel): SeEdAuthor {
            return SeEdAuthor(parcel)
        }

        override fun newArray(size: Int): Array<SeEdAuthor?> {
            return arrayOfNulls(size)
        }
    }
}
