/*
 * Holds the Gson-parsed reply to adding a book, shaped like the article reply, but here the same
 * book_detail key parses into Book.
 */
package com.samsung.blind.data.model.response

import com.google.gson.annotations.SerializedName
import com.samsung.blind.data.model.entity.Book
import com.samsung.blind.data.model.entity.BookChapter

data class AddBookApiResponse(
	@SerializedName("is_success") val isSuccess: Boolean,
	@SerializedName("message") val message: String,
	@SerializedName("book_detail") val book: Book,
	@SerializedName("record_book") val chapters: List<BookChapter>
)
