package com.samsung.blind.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * message is nullable, so failures may arrive without any error text.
 */
data class CommonApiResponse(
	@SerializedName("is_success") val isSuccess: Boolean,
	@SerializedName("message") val message: String? = null
)
