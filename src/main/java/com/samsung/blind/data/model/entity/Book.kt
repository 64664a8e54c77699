/*
 * Lets Book travel in a Parcel by borrowing Article's format. Writing turns the book into an
 * Article first, and reading parses an Article and copies its fields back. This holds only while
 * Article has the same fields in the same order.
 */
package com.samsung.blind.data.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * A book in the lists; the same JSON keys and fields as Article, which toArticle() makes from it.
 */
data class Book(
    @SerializedName("book_id") val id: Long = 0,
    @SerializedName("book_name") val name: String = "",
    @SerializedName("book_detail") val detail: String = "",
    @SerializedName("author_name") val author: String = "",
    @SerializedName("book_type") val type: Int = 0,
    @SerializedName("last_modify_date") val updateDate: Long = 0L,
    @SerializedName("user_full_name") val readBy: String = "",
    @SerializedName("category_id") val categoryId: Long = 0L,
    @SerializedName("category_name") val category: String = "",
    @SerializedName("book_image") val imageUrl: String = "",
    @SerializedName("rate") val rate: Double = 0.0,
    @SerializedName("percent") val completePercent: Double = 0.0,
    @SerializedName("read") val listenCount: Int = 0
) : Parcelable {

    /**
     * No file descriptors are written, so the flags are 0.
     */
    override fun describeContents(): Int = 0

    /**
     * Parcelled as the Article it converts to: the same fields in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = toArticle().writeToParcel(parcel, flags)

    companion object CREATOR : Parcelable.Creator<Book> {
        @Suppress("DEPRECATION")
        override fun createFromParcel(parcel: Parcel): Book = Article.CREATOR.createFromParcel(parcel).run {
            // Positional arguments: each name here is a property of the Article receiver of run.
            // Each must sit at the matching Book parameter, or values land in the wrong fields.
            Book(id, name, detail, author, type, updateDate, readBy, categoryId, category, imageUrl, rate, completePercent, listenCount)
        }

        override fun newArray(size: Int): Array<Book?> = arrayOfNulls(size)
    }
}
