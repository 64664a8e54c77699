/*
 * Holds one item code, which Gson sends under the itemCode key.
 */
package com.samsung.blind.data.model.request

import com.google.gson.annotations.SerializedName

data class GetSeEdBookByISBNRequest(
    @SerializedName("itemCode")
    val itemCode: String,
)
