package com.samsung.blind.data.model.entity

import com.google.gson.annotations.SerializedName

/**
 * A chapter that book/addBook created; only its id is read.
 */
data class BookChapter(
    @SerializedName("chapter_id") val chapterId: Long = 0
)
