/*
 * Sort direction with a display string resource; Gson maps the JSON values "1" and "2" to these
 * constants.
 */
package com.samsung.blind.data.model.entity

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.samsung.blind.R

enum class FilterSort(@StringRes val textRes: Int) {
    @SerializedName("1")
    ASCENDING(R.string.sort_ascending),
    @SerializedName("2")
    DESCENDING(R.string.sort_descending)
}
