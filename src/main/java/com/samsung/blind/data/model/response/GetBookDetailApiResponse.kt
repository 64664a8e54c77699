/*
 * Holds a book detail reply: the book_detail object, its record_book chapters and its comment_book
 * comments, each parsed by Gson through the SerializedName keys.
 */
package com.samsung.blind.data.model.response

import com.google.gson.annotations.SerializedName
import com.samsung.blind.data.model.entity.BookDetail
import com.samsung.blind.data.model.entity.BookDetailChapter
import com.samsung.blind.data.model.entity.BookDetailComment

data class GetBookDetailApiResponse(
	@SerializedName("book_detail") val detail: BookDetail,
	@SerializedName("record_book") val records: List<BookDetailChapter>,
	@SerializedName("comment_book") val comments: List<BookDetailComment>
) {

}
