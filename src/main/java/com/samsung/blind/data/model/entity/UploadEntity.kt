/*
 * Carries an upload record made of chapter, book and user ids plus a duration in seconds, a file
 * URL and a title. Gson maps it to and from JSON, and Android components pass it as a Parcelable.
 */
package com.samsung.blind.data.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The defaults let callers build an instance from the three ids alone.
 */
data class UploadEntity(
    @SerializedName("chapterId")
    val chapterId: Long,

    @SerializedName("bookId")
    val bookId: Long,

    @SerializedName("userId")
    val userId: Long,

    @SerializedName("durationSecond")
    val durationSecond: Long = 0,

    @SerializedName("fileUrl")
    val fileUrl: String = "",

    @SerializedName("title")
    val title: String = "",
) : Parcelable {
    /**
     * Reads the four longs and then the two strings in writeToParcel's order. The !! on each
     * string holds because both properties are non-null and are always written that way.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(chapterId)
        parcel.writeLong(bookId)
        parcel.writeLong(userId)
        parcel.writeLong(durationSecond)
        parcel.writeString(fileUrl)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadEntity> {
        override fun createFromParcel(parcel: Parcel): UploadEntity {
            return UploadEntity(parcel)
        }

        override fun newArray(size: Int): Array<UploadEntity?> {
            return arrayOfNulls(size)
        }
    }

}
