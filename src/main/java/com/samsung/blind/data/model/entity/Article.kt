/*
 * Holds one book or article record parsed from JSON, where @SerializedName maps the server's
 * snake_case keys onto properties, and carries it between Android components as a Parcelable.
 * writeToParcel flattens all thirteen fields in declaration order, and createFromParcel reads them
 * back positionally in that same order, so the two lists must always change together.
 */
package com.samsung.blind.data.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use.
 * Keys missing from the JSON then keep these defaults.
 */
data class Article(

    @SerializedName("book_id")
    val id: Long = 0,

    @SerializedName("book_name")
    val name: String = "",

    @SerializedName("book_detail")
    val detail: String = "",

    @Deprecated("For Book Only")
    @SerializedName("author_name")
    val author: String = "",

    @SerializedName("book_type")
    val type: Int = 0,

    @SerializedName("last_modify_date")
    val updateDate: Long = 0L,

    @SerializedName("user_full_name")
    val readBy: String = "",

    @SerializedName("category_id")
    val categoryId: Long = 0L,

    @SerializedName("category_name")
    val category: String = "",

    @SerializedName("book_image")
    val imageUrl: String = "",

    @SerializedName("rate")
    val rate: Double = 0.0,

    @SerializedName("percent")
    val completePercent: Double = 0.0,

    @SerializedName("read")
    val listenCount: Int = 0
) : Parcelable {

    /**
     * Returns zero because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcels carry no field names, only this sequence of typed values, so adding, removing or
     * reordering a write requires the matching read change below.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(detail)
        parcel.writeString(author)
        parcel.writeInt(type)
        parcel.writeLong(updateDate)
        parcel.writeString(readBy)
        parcel.writeLong(categoryId)
        parcel.writeString(category)
        parcel.writeString(imageUrl)
        parcel.writeDouble(rate)
        parcel.writeDouble(completePercent)
        parcel.writeInt(listenCount)
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when it unparcels an Article.
     */
    companion object CREATOR : Parcelable.Creator<Article> {
        override fun createFromParcel(parcel: Parcel): Article {
            // Arguments are read in the constructor's parameter order, matching the writes. The !!
            // relies on each string having been written non-null.
            return Article(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt()
            )
        }

        /**
         * Android calls this to size arrays of Articles before filling them.
         */
        override fun newArray(size: Int): Array<Article?> {
            return arrayOfNulls(size)
        }
    }

}
