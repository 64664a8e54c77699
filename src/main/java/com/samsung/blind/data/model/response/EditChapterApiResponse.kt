/*
 * Holds one book's chapter list for a user, parsed from record_book into EditChapterEntity items
 * for editing.
 */
package com.samsung.blind.data.model.response

import com.google.gson.annotations.SerializedName
import com.samsung.blind.data.model.entity.EditChapterEntity

data class EditChapterApiResponse(
	@SerializedName("book_id") val bookId: Long,
	@SerializedName("user_id") val userId: Long,
	@SerializedName("record_book") val chapters: List<EditChapterEntity>
)
