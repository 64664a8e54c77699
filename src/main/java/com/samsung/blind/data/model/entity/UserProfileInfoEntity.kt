/*
 * Holds a user's profile strings and their record and read counters under the JSON keys named in
 * each `@SerializedName`, and moves them between Android components as a Parcel. Every constructor
 * parameter has a default, so an instance can be built with no arguments. `writeToParcel` and
 * `CREATOR.createFromParcel` must use the same field order and types: six strings, then four
 * int-total and long-time pairs, then the long last-reading book id.
 */
package com.samsung.blind.data.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserProfileInfoEntity(
    @SerializedName("first_name") val firstName: String = "",
    @SerializedName("last_name") val lastName: String = "",
    @SerializedName("image") val image: String = "",
    @SerializedName("email") val email: String = "",
    @SerializedName("language") val language: String = "",
    @SerializedName("username") val username: String = "",
    @SerializedName("record_book_total") val recordBookTotal: Int = 0,
    @SerializedName("record_book_time") val recordBookTime: Long = 0L,
    @SerializedName("record_article_total") val recordArticleTotal: Int = 0,
    @SerializedName("record_article_time") val recordArticleTime: Long = 0L,
    @SerializedName("read_book_total") val readBookTotal: Int = 0,
    @SerializedName("read_book_time") val readBookTime: Long = 0L,
    @SerializedName("read_article_total") val readArticleTotal: Int = 0,
    @SerializedName("read_article_time") val readArticleTime: Long = 0L,
    @SerializedName("blind_last_reading_book_id") val blindLastReadingBookId: Long = 0L
) : Parcelable {

    /**
     * Writes fields in the exact order `createFromParcel` reads them back. Adding or moving a
     * field here without the same change there shifts every later read onto the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(image)
        parcel.writeString(email)
        parcel.writeString(language)
        parcel.writeString(username)
        // Each total is written as an int and each time as a long. Changing one type without
        // changing its matching read misaligns every later field.
        parcel.writeInt(recordBookTotal)
        parcel.writeLong(recordBookTime)
        parcel.writeInt(recordArticleTotal)
        parcel.writeLong(recordArticleTime)
        parcel.writeInt(readBookTotal)
        parcel.writeLong(readBookTime)
        parcel.writeInt(readArticleTotal)
        parcel.writeLong(readArticleTime)
        parcel.writeLong(blindLastReadingBookId)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserProfileInfoEntity> {
        /**
         * Rebuilds the entity positionally in the constructor's parameter order. `readString()!!`
         * throws if a string slot holds null, which a parcel from `writeToParcel` cannot produce
         * because every string field is non-null.
         */
        override fun createFromParcel(parcel: Parcel): UserProfileInfoEntity {
            return UserProfileInfoEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong()
            )
        }

        /**
         * Returns an array of `size` nulls for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<UserProfileInfoEntity?> {
            return arrayOfNulls(size)
        }
    }
}
