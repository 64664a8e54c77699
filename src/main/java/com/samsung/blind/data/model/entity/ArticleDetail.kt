package com.samsung.blind.data.model.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The part of BookDetail that the article screens read, under the same keys.
 */
@Parcelize
data class ArticleDetail(
    @SerializedName("book_id") val id: Long = 0L,
    @SerializedName("book_name") val name: String = "",
    @SerializedName("book_detail") val detail: String = "",
    @SerializedName("category_id") val categoryId: Long = 0L,
    @SerializedName("category_name") val categoryName: String = "",
    @SerializedName("book_image") val imageUrl: String = "",
    @SerializedName("time_duration") val timeDuration: String = "",
    @SerializedName("date") val date: Long = 0L,
    @SerializedName("is_favorite") val isFavorite: Boolean = false,
    @SerializedName("user_name") val userName: String = "",
    @SerializedName("owner_user_id") val userId: Long = 0L,
    @SerializedName("last_listen_position_sec") val lastListenPositionSec: Long = 0L
) : Parcelable
