/*
 * Gson fills this response from JSON with "returnCode", "returnMessage" and a list of books taken
 * from the "infos" array.
 */
package com.samsung.blind.data.model.response

import com.google.gson.annotations.SerializedName
import com.samsung.blind.data.model.entity.SeEdBook

data class GetSeEdBookByNameResponse(
    @SerializedName("returnCode")
    val returnCode: String,
    @SerializedName("returnMessage")
    val returnMessage: String,
    @SerializedName("infos")
    val infos: List<SeEdBook>,
)
