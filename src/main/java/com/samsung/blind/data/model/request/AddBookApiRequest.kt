/*
 * Carries the fields for adding a book, which Gson serializes into a JSON object whose keys are
 * the snake_case names given in each SerializedName annotation.
 */
package com.samsung.blind.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * Only bookType has a default, so a caller that omits it sends book_type as 1; every other field
 * must be given.
 */
data class AddBookApiRequest(
    @SerializedName("book_name")
    val bookName: String,
    @SerializedName("book_detail")
    val bookDetail: String,
    @SerializedName("author_name")
    val authorName: String,
    @SerializedName("publisher_name")
    val publisherName : String,
    @SerializedName("category_id")
    val categoryId: Long,
    @SerializedName("transalator_name")
    val transalatorName: String,
    @SerializedName("user_id")
    val userId: Long,
    @SerializedName("num_page")
    val numPage: Int,
    @SerializedName("is_public_book")
    val isPublicBook: Boolean,
    @SerializedName("book_type")
    val bookType: Int = 1,
)
