/*
 * A parcelable holder for a user profile, made of eight lists of books and articles plus one
 * profile-info object, with JSON keys set by Gson annotations. writeToParcel writes each list as
 * its size followed by its elements, and then the profile info. Creator.createFromParcel reads the
 * values back in exactly that sequence, so any change to fields or order must be made in both
 * methods at once.
 */
package com.samsung.blind.data.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every list defaults to empty and profileInfo to a no-argument UserProfileInfoEntity, so Kotlin
 * callers may pass only the sections they have.
 */
data class UserProfileEntity(
    @SerializedName("record_book") val recordBooks : List<Book> = listOf(),
    @SerializedName("record_article") val recordArticles : List<Article> = listOf(),
    @SerializedName("favorite_book") val favoriteBooks: List<Book> = listOf(),
    @SerializedName("recently_read_book") val recentReadBooks : List<Book> = listOf(),
    @SerializedName("own_book") val ownBooks : List<Book> = listOf(),
    @SerializedName("recently_read_article") val recentReadArticles : List<Article> = listOf(),
    @SerializedName("exam_book") val exampleBooks : List<Book> = listOf(),
    @SerializedName("exam_article") val exampleArticles : List<Article> = listOf(),

    @SerializedName("profile_info") val profileInfo: UserProfileInfoEntity = UserProfileInfoEntity()
): Parcelable {
    // Reads the fields back in the same order writeToParcel writes them
    class Creator : Parcelable.Creator<UserProfileEntity> {
        override fun createFromParcel(parcel: Parcel): UserProfileEntity {
            // Each List(n) call reads its count first and then n elements. For example, a parcel
            // starting with 2 fills recordBooks with two books before recordArticles reads its own
            // count.
            return UserProfileEntity(
                recordBooks = List(parcel.readInt()) { Book.CREATOR.createFromParcel(parcel) },
                recordArticles = List(parcel.readInt()) { Article.CREATOR.createFromParcel(parcel) },
                favoriteBooks = List(parcel.readInt()) { Book.CREATOR.createFromParcel(parcel) },
                recentReadBooks = List(parcel.readInt()) { Book.CREATOR.createFromParcel(parcel) },
                ownBooks = List(parcel.readInt()) { Book.CREATOR.createFromParcel(parcel) },
                recentReadArticles = List(parcel.readInt()) { Article.CREATOR.createFromParcel(parcel) },
                exampleBooks = List(parcel.readInt()) { Book.CREATOR.createFromParcel(parcel) },
                exampleArticles = List(parcel.readInt()) { Article.CREATOR.createFromParcel(parcel) },
                profileInfo = UserProfileInfoEntity.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Slots start as null for the framework to fill.
         */
        override fun newArray(size: Int): Array<UserProfileEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable mechanism looks up by
         * that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserProfileEntity> = Creator()
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix tells createFromParcel how many elements to read, and an empty list
        // writes only 0.
        parcel.writeInt(recordBooks.size)
        recordBooks.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(recordArticles.size)
        recordArticles.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(favoriteBooks.size)
        favoriteBooks.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(recentReadBooks.size)
        recentReadBooks.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(ownBooks.size)
        ownBooks.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(recentReadArticles.size)
        recentReadArticles.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(exampleBooks.size)
        exampleBooks.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(exampleArticles.size)
        exampleArticles.forEach {
            it.writeToParcel(parcel, flags)
        }
        // Written last and without a count because it is one object, matching the final read in
        // createFromParcel.
        profileInfo.writeToParcel(parcel, flags)
    }
}
