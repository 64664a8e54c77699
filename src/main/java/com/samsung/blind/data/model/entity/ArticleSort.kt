/*
 * Lists the article sort orders, each with a label string and an icon drawable, and serializes
 * each one to JSON as a numeric string code.
 */
package com.samsung.blind.data.model.entity

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.samsung.blind.R

enum class ArticleSort(@StringRes val textRes: Int, @DrawableRes val iconRes: Int) {
    @SerializedName("1") REQUEST(R.string.sort_request_article, R.drawable.ic_sort_book_request),
    @SerializedName("2") LISTEN(R.string.sort_listen_article, R.drawable.ic_sort_book_listen),
    @SerializedName("3") ARTICLE_NAME(R.string.sort_article_name, R.drawable.ic_sort_book_name),
    /**
     * The codes skip values, so INSERT is "6" and not "4". The ordinal never stands in for the
     * serialized code.
     */
    @SerializedName("6") INSERT(R.string.sort_article_latest, R.drawable.ic_sort_book_latest);
}
