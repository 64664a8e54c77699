package com.samsung.blind.data.model.entity

import com.google.gson.annotations.SerializedName

/**
 * The link that book/createDeeplink made, shared as plain text.
 */
data class BookDeeplink(
    @SerializedName("url") val url: String = ""
)
