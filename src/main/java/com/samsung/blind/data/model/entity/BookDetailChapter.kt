/*
 * Holds one chapter of a book's details, read from JSON through the serialized names, and carries
 * it across a Parcel together with its nested sub-chapters. A Parcel stores values without field
 * names, so writeToParcel and Creator.createFromParcel must handle the same fields in the same
 * order and with the same types. A change to one needs the same change to the other.
 */
package com.samsung.blind.data.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BookDetailChapter(
        @SerializedName("chapter_id")
        val id: Long = 0,
        @SerializedName("chapter_no")
        val no: Long = 0,
        @SerializedName("chapter_name")
        val name: String = "",
        @SerializedName("chapter_read_count")
        val readCount: Int = 0,
        @SerializedName("chapter_record_date")
        val recordDate: Long = 0,
        @SerializedName("chapter_user_id")
        val userId: Long = 0,
        @SerializedName("chapter_user_first_name")
        val userFirstName: String = "",
        @SerializedName("chapter_user_last_name")
        val userLastName: String = "",
        @SerializedName("chapter_record_duration")
        val recordDuration: Long = 0,
        @SerializedName("is_chapter_public")
        val isPublic: Boolean = false,
        @SerializedName("chapter_sound_path")
        val soundPath: String = "",
        @SerializedName("is_chapter_old")
        val isOld: Boolean = false,
        @SerializedName("sub_chapter")
        val subChapters: List<BookDetailChapter> = emptyList()
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Booleans are written as 1 or 0. Sub-chapters are written as a count followed by each child,
     * recursively. For example, a chapter with two leaf sub-chapters writes its own fields, then
     * 2, then each child's fields ending in that child's count of 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = parcel.run {
        writeLong(id)
        writeLong(no)
        writeString(name)
        writeInt(readCount)
        writeLong(recordDate)
        writeLong(userId)
        writeString(userFirstName)
        writeString(userLastName)
        writeLong(recordDuration)
        writeInt(if (isPublic) 1 else 0)
        writeString(soundPath)
        writeInt(if (isOld) 1 else 0)
        writeInt(subChapters.size)
        subChapters.forEach { it.writeToParcel(parcel, flags) }
    }

    class Creator : Parcelable.Creator<BookDetailChapter> {
        /**
         * Each !! holds for parcels made by writeToParcel, because those strings are non-null. Any
         * nonzero int reads back as true. The sub-chapter list reads a count and then rebuilds
         * that many children through CREATOR, which recurses until it reads a count of 0.
         */
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            BookDetailChapter(
                    id = readLong(),
                    no = readLong(),
                    name = readString()!!,
                    readCount = readInt(),
                    recordDate = readLong(),
                    userId = readLong(),
                    userFirstName = readString()!!,
                    userLastName = readString()!!,
                    recordDuration = readLong(),
                    isPublic = readInt() != 0,
                    soundPath = readString()!!,
                    isOld = readInt() != 0,
                    subChapters = List(readInt()) { CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<BookDetailChapter>(size)
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which is where Android's Parcelable mechanism looks
         * for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BookDetailChapter> = Creator()
    }

}
