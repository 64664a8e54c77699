/*
 * Holds a keyword search request; page goes out as pageIndex, while searchBy and pageSize default
 * to keyword and 20 unless overridden.
 */
package com.samsung.blind.data.model.request

import com.google.gson.annotations.SerializedName

data class GetSeEdBookByNameRequest(
    @SerializedName("keyword")
    val keyword: String,
    @SerializedName("pageIndex")
    val page: Int,
    @SerializedName("searchBy")
    val searchBy: String = "keyword",
    @SerializedName("pageSize")
    val pageSize: Int = 20,
)
