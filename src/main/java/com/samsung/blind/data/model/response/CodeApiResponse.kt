/*
 * Pairs a numeric result code with a message and has no is_success flag.
 */
package com.samsung.blind.data.model.response

import com.google.gson.annotations.SerializedName

data class CodeApiResponse(
	@SerializedName("code") val code: Int,
	@SerializedName("message") val message: String
)
