/*
 * Lists book sort orders, each carrying a string resource for its label and a drawable resource
 * for its icon. Gson maps them to the JSON strings 1, 2, 3 and 6, not to their names or ordinals.
 */
package com.samsung.blind.data.model.entity

import com.google.gson.annotations.SerializedName
import com.samsung.blind.R

enum class BookSort constructor(val textRes: Int, val iconRes: Int) {
    @SerializedName("1")
    REQUEST(R.string.sort_request_book, R.drawable.ic_sort_book_request),
    @SerializedName("2")
    LISTEN(R.string.sort_listen_book, R.drawable.ic_sort_book_listen),
    @SerializedName("3")
    BOOK_NAME(R.string.sort_book_name, R.drawable.ic_sort_book_name),
    @SerializedName("6")
    INSERT(R.string.sort_book_latest, R.drawable.ic_sort_book_latest)
}
