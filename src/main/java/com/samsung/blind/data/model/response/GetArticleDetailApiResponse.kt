/*
 * Holds an article detail reply: the book_detail object and its record_book chapters, with no
 * comment list, unlike the book detail reply.
 */
package com.samsung.blind.data.model.response

import com.google.gson.annotations.SerializedName
import com.samsung.blind.data.model.entity.ArticleDetail
import com.samsung.blind.data.model.entity.BookDetailChapter

data class GetArticleDetailApiResponse(
	@SerializedName("book_detail") val detail: ArticleDetail,
	@SerializedName("record_book") val records: List<BookDetailChapter>
)
