/*
 * Holds the duplicate-check reply: an overall duplicated flag plus separate counts of existing
 * books that match by name and by ISBN.
 */
package com.samsung.blind.data.model.response

import com.google.gson.annotations.SerializedName

data class CheckDuplicateBookApiResponse(
	@SerializedName("is_success") val isSuccess: Boolean,
	@SerializedName("is_duplicated") val isDuplicated: Boolean,
	@SerializedName("total_exist_book_name") val totalExistBookName: Int,
	@SerializedName("total_exist_book_isbn") val totalExsitBookISBN: Int
) {
}
