/*
 * Describes a book with its code, name, excerpt, prices, ISBN, page count, text fields, publisher,
 * web URL and optional author and translator lists, filled by Gson from JSON and carried between
 * Android components as a Parcelable. writeToParcel flattens the fields in declaration order and
 * nests each author or translator through that element's own writeToParcel. The Parcel constructor
 * reads them back in exactly that order and hands list elements to SeEdAuthor.CREATOR and
 * SeEdTranslator.CREATOR. Any added or moved field must change in both places at the same
 * position.
 */
package com.samsung.blind.data.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SeEdBook(
    @SerializedName("itemCode")
    val itemCode: String,

    @SerializedName("itemName")
    val itemName: String,

    @SerializedName("itemExcerpt")
    val itemExcerpt : String,

    @SerializedName("unitPrice")
    val unitPrice: Double,

    @SerializedName("unitDiscount")
    val unitDiscount: Double,

    @SerializedName("itemISBN")
    val itemISBN: String,

    @SerializedName("page")
    val page: Int,

    @SerializedName("content")
    val content: String?,

    @SerializedName("abstract")
    val abstract: String?,

    @SerializedName("publisher")
    val publisher: String,

    @SerializedName("authors")
    val authors: List<SeEdAuthor>?,

    @SerializedName("translators")
    val translators: List<SeEdTranslator>?,

    @SerializedName("webUrl")
    val webUrl: String,

):Parcelable {
    // Each list is preceded by a presence flag (0 = null) and its size
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { SeEdAuthor.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { SeEdTranslator.CREATOR.createFromParcel(parcel) },
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemCode)
        parcel.writeString(itemName)
        parcel.writeString(itemExcerpt)
        parcel.writeDouble(unitPrice)
        parcel.writeDouble(unitDiscount)
        parcel.writeString(itemISBN)
        parcel.writeInt(page)
        parcel.writeString(content)
        parcel.writeString(abstract)
        parcel.writeString(publisher)
        // A list of two authors writes 1, then 2, then the two strings of each author. A null list
        // writes only 0, so the constructor never reads a size for it.
        if (authors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(authors.size)
            for (author in authors) {
                author.writeToParcel(parcel, flags)
            }
        }
        // Uses the same layout as authors and comes after them, so the constructor's second flag
        // read lands here.
        if (translators == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(translators.size)
            for (translator in translators) {
                translator.writeToParcel(parcel, flags)
            }
        }
        // webUrl comes last, after both lists, to match the final read in the constructor.
        parcel.writeString(webUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SeEdBook> {
        override fun createFromParcel(parcel: Parcel): SeEdBook {
            return SeEdBook(parcel)
        }

        override fun newArray(size: Int): Array<SeEdBook?> {
            return arrayOfNulls(size)
        }
    }
}
