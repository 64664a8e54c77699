/*
 * Lists the supported languages, each pairing a display string, the Locale to apply and the API
 * code. The @SerializedName tags make Gson read and write the same short codes.
 */
package com.samsung.blind.data.model.entity

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.samsung.blind.R

import java.util.Locale

enum class AppLanguage(@StringRes val textRes: Int, val locale: Locale, val apiValue: String) {
    @SerializedName("en") ENGLISH(R.string.language_english, Locale.ENGLISH, "en"),
    @SerializedName("th") THAI(R.string.language_thai, Locale("th"), "th"),
    @SerializedName("dz") BHUTHAN(R.string.language_bhutan, Locale("dz"), "dz");
}
