/*
 * Lists the supported countries, each pairing a display string resource with the short code sent
 * to the API.
 */
package com.samsung.blind.data.model.entity

import androidx.annotation.StringRes
import com.samsung.blind.R

enum class AppCountry(@StringRes val textRes: Int, val apiValue: String) {
    THAILAND(R.string.country_thailand, "th"),
    BHUTHAN(R.string.country_bhutan, "bt");
}
