/*
 * Gson fills this response from a JSON object holding "returnCode", "returnMessage" and a single
 * book under "info".
 */
package com.samsung.blind.data.model.response

import com.google.gson.annotations.SerializedName
import com.samsung.blind.data.model.entity.SeEdBook

data class GetSeEdBookByISBNResponse(
    @SerializedName("returnCode")
    val returnCode: String,
    @SerializedName("returnMessage")
    val returnMessage: String,
    @SerializedName("info")
    val info: SeEdBook,
)
