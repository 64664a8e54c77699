/*
 * Pairs a list of EditChapterEntity values with book and user ids; Gson writes that list under the
 * record_book key, not chapters.
 */
package com.samsung.blind.data.model.request

import com.google.gson.annotations.SerializedName
import com.samsung.blind.data.model.entity.EditChapterEntity

data class EditChapterApiRequest(
    @SerializedName("book_id")
    val bookId: Long,
    @SerializedName("user_id")
    val userId: Long,
    @SerializedName("record_book")
    val chapters: List<EditChapterEntity>,
)
