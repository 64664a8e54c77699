/*
 * Holds the Gson-parsed reply to adding an article: a success flag, a message, the article read
 * from the book_detail key, and its chapters.
 */
package com.samsung.blind.data.model.response

import com.google.gson.annotations.SerializedName
import com.samsung.blind.data.model.entity.Article
import com.samsung.blind.data.model.entity.BookChapter

data class AddArticleApiResponse(
	@SerializedName("is_success") val isSuccess: Boolean,
	@SerializedName("message") val message: String,
	@SerializedName("book_detail") val article: Article,
	@SerializedName("record_book") val chapters: List<BookChapter>
)
