/*
 * Holds one article chapter as Gson reads it from snake_case JSON keys, and can be passed between
 * Android components as a Parcelable. Every field has a default, so a missing key leaves zero, an
 * empty string or false.
 */
package com.samsung.blind.data.model.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A chapter can contain more chapters in subChapters, so a tree of any depth is parsed and
 * parcelled recursively. A missing sub_chapter key gives an empty list.
 */
@Parcelize
data class ArticleDetailChapter(
    @SerializedName("chapter_id") val id: Long = 0,
    @SerializedName("chapter_no") val no: Long = 0,
    @SerializedName("chapter_name") val name: String = "",
    @SerializedName("chapter_read_count") val readCount: Int = 0,
    @SerializedName("chapter_record_date") val recordDate: Long = 0,
    @SerializedName("chapter_user_id") val userId: Long = 0,
    @SerializedName("chapter_user_first_name") val userFirstName: String = "",
    @SerializedName("chapter_user_last_name") val userLastName: String = "",
    @SerializedName("chapter_record_duration") val recordDuration: Long = 0,
    @SerializedName("is_chapter_public") val isPublic: Boolean = false,
    @SerializedName("chapter_sound_path") val soundPath: String = "",
    @SerializedName("is_chapter_old") val isOld: Boolean = false,
    @SerializedName("sub_chapter") val subChapters: List<ArticleDetailChapter> = emptyList()
) : Parcelable
