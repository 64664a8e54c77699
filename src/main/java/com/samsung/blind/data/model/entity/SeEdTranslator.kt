/*
 * Holds a translator's name and prefix name, filled by Gson from the annotated JSON keys and
 * passed between Android components as a Parcelable.
 */
package com.samsung.blind.data.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SeEdTranslator(
    @SerializedName("transalatorName")
    val translatorName: String?,

    @SerializedName("translatorPrefixName")
    val translatorPrefixName: String?

) : Parcelable {
    /**
     * Reads the two strings in the order writeToParcel writes them, and either one may be null.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(translatorName)
        parcel.writeString(translatorPrefixName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SeEdTranslator> {
        override fun createFromParcel(parcel: Parcel): SeEdTranslator {
            return SeEdTranslator(parcel)
        }

        override fun newArray(size: Int): Array<SeEdTranslator?> {
            return arrayOfNulls(size)
        }
    }
}
