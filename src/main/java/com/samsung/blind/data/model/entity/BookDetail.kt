package com.samsung.blind.data.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Represent for the detail of the book, it will have detail information of book
 * such as: introduction, number of request, publisher, translator ...
 *
 * @property id book's id.
 * @property name book's name.
 * @property detail book's introduction.
 * @property type book's type.
 * @property categoryId the id of category have this book.
 * @property categoryName the name of category have this book.
 * @property imageUrl book's image.
 * @property rate book's rate, by default is 0.0.
 * @property completePercent the completion percentage of this book, by default the value = 0.0.
 * @property listenCount the number of listening with this book, by default the value = 0.
 * @property timeDuration the total duration of this book.
 * @property page the number of pages this book have.
 * @property chapterCount the number of chapters this book have.
 * @property publisherName the publisher name of this book, by default the value = "".
 * @property translatorName the translator name of this book, by default the value = "".
 * @property authorName the author name of this book, by default the value = "".
 * @property totalRequest the total number of request.
 * @property date the date of this book.
 * @property isFavorite whether this book is marked as favorite.
 * @property isPublicBook this book having public or private access status.
 * @property userName the name of the book's owner.
 * @property userId the id of the book's owner.
 * @property lastListenChapterId the id of the last listened chapter.
 * @property lastListenPositionSec the position in the last listened chapter in seconds.
 */
data class BookDetail(

    @SerializedName("book_id")
    val id: Long = 0L,

    @SerializedName("book_name")
    val name: String = "",

    @SerializedName("book_detail")
    val detail: String = "",

    @SerializedName("book_type")
    val type: Int = 0,

    @SerializedName("category_id")
    val categoryId: Long = 0L,

    @SerializedName("category_name")
    val categoryName: String = "",

    @SerializedName("book_image")
    val imageUrl: String = "",

    @SerializedName("rate")
    val rate: Double = 0.0,

    @SerializedName("percent")
    val completePercent: Double = 0.0,

    @SerializedName("read")
    val listenCount: Int = 0,

    @SerializedName("time_duration")
    val timeDuration: String = "",

    @SerializedName("num_page")
    val page: Int = 0,

    @SerializedName("chapter_all")
    val chapterCount: Int = 0,

    @SerializedName("total_request")
    val totalRequest: Int = 0,

    @SerializedName("publisher_name")
    val publisherName: String = "",

    @SerializedName("translator_name")
    val translatorName: String = "",

    @SerializedName("author_name")
    val authorName: String = "",

    @SerializedName("date")
    val date: Long = 0L,

    @SerializedName("is_favorite")
    val isFavorite: Boolean = false,

    @SerializedName("is_public_book")
    val isPublicBook: Boolean = false,

    @SerializedName("user_name")
    val userName: String = "",

    @SerializedName("owner_user_id")
    val userId: Long = 0L,

    @SerializedName("last_listen_chapter_id")
    val lastListenChapterId: Long = 0L,

    @SerializedName("last_listen_position_sec")
    val lastListenPositionSec: Long = 0L,

) : Parcelable {

    // The fields are written in a fixed order, and createFromParcel reads them back in exactly
    // this order. Adding, removing or reordering a field here must be mirrored there, or every
    // later value is read from the wrong offset.
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(id)
        writeString(name)
        writeString(detail)
        writeInt(type)
        writeLong(categoryId)
        writeString(categoryName)
        writeString(imageUrl)
        writeDouble(rate)
        writeDouble(completePercent)
        writeInt(listenCount)
        writeString(timeDuration)
        writeInt(page)
        writeInt(chapterCount)
        writeInt(totalRequest)
        writeString(publisherName)
        writeString(translatorName)
        writeString(authorName)
        writeLong(date)
        // Booleans are stored as an Int: true becomes 1 and false becomes 0. On reading, any
        // non-zero value becomes true.
        writeInt(if (isFavorite) 1 else 0)
        writeInt(if (isPublicBook) 1 else 0)
        writeString(userName)
        writeLong(userId)
        writeLong(lastListenChapterId)
        writeLong(lastListenPositionSec)
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<BookDetail> {
        /**
         * Each string read uses !! because writeToParcel writes every string from a non-null
         * property, so a Parcel written by this class never holds null at those positions.
         */
        override fun createFromParcel(parcel: Parcel): BookDetail = BookDetail(
            id = parcel.readLong(),
            name = parcel.readString()!!,
            detail = parcel.readString()!!,
            type = parcel.readInt(),
            categoryId = parcel.readLong(),
            categoryName = parcel.readString()!!,
            imageUrl = parcel.readString()!!,
            rate = parcel.readDouble(),
            completePercent = parcel.readDouble(),
            listenCount = parcel.readInt(),
            timeDuration = parcel.readString()!!,
            page = parcel.readInt(),
            chapterCount = parcel.readInt(),
            totalRequest = parcel.readInt(),
            publisherName = parcel.readString()!!,
            translatorName = parcel.readString()!!,
            authorName = parcel.readString()!!,
            date = parcel.readLong(),
            isFavorite = parcel.readInt() != 0,
            isPublicBook = parcel.readInt() != 0,
            userName = parcel.readString()!!,
            userId = parcel.readLong(),
            lastListenChapterId = parcel.readLong(),
            lastListenPositionSec = parcel.readLong()
        )

        /**
         * The slots start as null and are filled by the caller, which is why the element type is
         * nullable.
         */
        override fun newArray(size: Int): Array<BookDetail?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookDetail> = Creator()
    }
}
